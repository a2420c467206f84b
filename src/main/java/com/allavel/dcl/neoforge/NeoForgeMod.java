/*
 * Loads this mod's settings from its folder under the game config directory, then builds a webhook
 * sender and a chat relay from them. It registers two listeners on the NeoForge game event bus:
 * each chat event that is not canceled passes the player's name, UUID string and raw text to the
 * relay, and server stopping shuts the sender down. The config must be applied before the sender
 * and relay are built, because they read its values.
 */
package com.allavel.dcl.neoforge;

import com.allavel.dcl.ChatRelay;
import com.allavel.dcl.ConfigFiles;
import com.allavel.dcl.DclConfig;
import com.allavel.dcl.SimpleYaml;
import com.allavel.dcl.WebhookSender;

import java.io.File;
import java.io.IOException;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** NeoForge entry point. Relays server chat to a Discord webhook. */
@Mod("discordchatlogger")
public final class NeoForgeMod {

    private static final Logger LOGGER = LoggerFactory.getLogger("discordchatlogger");

    private final DclConfig config = new DclConfig();
    private WebhookSender sender;
    private ChatRelay relay;

    public NeoForgeMod(IEventBus modEventBus) {
        File dataDir = FMLPaths.CONFIGDIR.get().resolve("discordchatlogger").toFile();
        try {
            SimpleYaml yaml = ConfigFiles.loadOrCreate(dataDir,
                    getClass().getClassLoader().getResourceAsStream("config.yml"));
            // If reading fails, the DclConfig defaults stay in place and setup continues.
            yaml.applyTo(config);
        } catch (IOException e) {
            LOGGER.warn("Could not read config.yml; using defaults.", e);
        }

        // The webhook URL and batch period are read here, once, so later changes to config do not
        // reach the sender.
        sender = new WebhookSender(config.webhookUrl, config.batchPeriodMillis,
                "DiscordChatLogger/2.0.0 (+https://chatlogger.example)", new WebhookSender.Logger() {
            @Override
            public void info(String message) {
                LOGGER.info(message);
            }
            @Override
            public void warn(String message) {
                LOGGER.warn(message);
            }
        });
        relay = new ChatRelay(config, sender);

        // Listeners go on the game bus, not the modEventBus passed in, because chat and
        // server-stopping are game events.
        NeoForge.EVENT_BUS.addListener(this::onServerChat);
        NeoForge.EVENT_BUS.addListener(this::onServerStopping);

        if (!config.hasUsableWebhook()) {
            LOGGER.warn("No valid webhook-url is set in config/discordchatlogger/config.yml; nothing will be sent to Discord.");
        } else {
            LOGGER.info("Relaying chat to Discord.");
        }
    }

    private void onServerChat(ServerChatEvent event) {
        // Skips messages that another listener canceled, so they never reach the relay.
        if (event.isCanceled()) {
            return;
        }
        relay.onChat(event.getPlayer().getName().getString(), event.getPlayer().getStringUUID(), event.getRawText());
    }

    private void onServerStopping(ServerStoppingEvent event) {
        // Clearing the field after shutdown means a repeated stopping event does nothing.
        if (sender != null) {
            sender.shutdown();
            sender = null;
        }
    }
}
