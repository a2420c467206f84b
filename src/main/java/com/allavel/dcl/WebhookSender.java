/*
 * Collects chat lines and posts them to a webhook in batches, one JSON message per period. send
 * only enqueues, so callers never block on the network; the single timer thread drains the queue,
 * escapes backslashes and quotes, joins the lines with JSON newline escapes and posts the result.
 * Failures and statuses of 300 or more are logged, never thrown. shutdown stops the timer and
 * flushes once more on the caller's thread.
 */
package com.allavel.dcl;

import java.net.URI;
import java.net.http.*;
import java.util.Queue;
import java.util.concurrent.*;

public final class WebhookSender {

    public interface Logger {
        void info(String message);
        void warn(String message);
    }

    private final Queue<String> queue = new ConcurrentLinkedQueue<>();
    private final HttpClient client = HttpClient.newHttpClient();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final String url, userAgent;
    private final Logger logger;

    public WebhookSender(String url, long batchPeriodMillis, String userAgent, Logger logger) {
        this.url = url;
        this.userAgent = userAgent;
        this.logger = logger;
        timer.scheduleAtFixedRate(this::flush, batchPeriodMillis, batchPeriodMillis, TimeUnit.MILLISECONDS);
    }

    public void send(String line) {
        queue.add(line);
    }

    public void shutdown() {
        timer.shutdown();
        flush();
    }

    /**
     * Synchronized because shutdown's flush can run while a timer flush is still posting.
     */
    private synchronized void flush() {
        String content = "";
        for (String line; (line = queue.poll()) != null; ) {
            content += (content.isEmpty() ? "" : "\\n") + line.replace("\\", "\\\\").replace("\"", "\\\"");
        }
        if (content.isEmpty()) {
            return;
        }
        try {
            int status = client.send(HttpRequest.newBuilder(URI.create(url))
                    .headers("Content-Type", "application/json", "User-Agent", userAgent)
                    .POST(HttpRequest.BodyPublishers.ofString("{\"content\":\"" + content + "\"}"))
                    .build(), HttpResponse.BodyHandlers.discarding()).statusCode();
            if (status >= 300) {
                logger.warn("Webhook answered HTTP " + status);
            }
        } catch (Exception e) {
            logger.warn("Webhook post failed: " + e);
        }
    }
}
