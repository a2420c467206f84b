/*
 * Forwards each chat message as one "name (uuid): text" line to the webhook sender, but only while
 * the configured webhook URL counts as usable.
 */
package com.allavel.dcl;

public final class ChatRelay {
    private final DclConfig config;
    private final WebhookSender sender;

    public ChatRelay(DclConfig config, WebhookSender sender) {
        this.config = config;
        this.sender = sender;
    }

    public void onChat(String playerName, String playerUuid, String text) {
        if (config.hasUsableWebhook()) {
            sender.send(playerName + " (" + playerUuid + "): " + text);
        }
    }
}
