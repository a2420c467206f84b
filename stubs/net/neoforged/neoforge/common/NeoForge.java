// Stand-in for NeoForge; main plays the server.
package net.neoforged.neoforge.common;

import com.allavel.dcl.neoforge.NeoForgeMod;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    public static void main(String[] args) {
        // NeoForge's loader constructs mods itself; here main does it, with a fresh bus.
        new NeoForgeMod(BusBuilder.builder().build());
        for (int i = 0; i + 1 < args.length; i += 2) {
            EVENT_BUS.post(new ServerChatEvent(args[i], args[i + 1]));
        }
        EVENT_BUS.post(new ServerStoppingEvent());
    }
}
