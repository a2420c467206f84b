/*
 * Holds the webhook URL and batch period, and checks the URL looks usable.
 */
package com.allavel.dcl;

public final class DclConfig {
    public String webhookUrl = "";
    public long batchPeriodMillis = 2000;

    public boolean hasUsableWebhook() {
        return webhookUrl.matches("https?://.+");
    }
}
