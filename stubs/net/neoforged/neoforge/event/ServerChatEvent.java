// Stand-in for NeoForge's ServerChatEvent.
package net.neoforged.neoforge.event;

import java.util.UUID;
import net.neoforged.bus.api.*;

public class ServerChatEvent extends Event implements ICancellableEvent {
    private final Player player;
    private final String rawText;

    public ServerChatEvent(String name, String rawText) {
        // NeoForge passes the server's player; this stub derives one from the name alone.
        player = new Player(new Name(name), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()).toString());
        this.rawText = rawText;
    }

    public Player getPlayer() {
        return player;
    }

    public String getRawText() {
        return rawText;
    }

    public record Name(String getString) {}

    public record Player(Name getName, String getStringUUID) {}
}
