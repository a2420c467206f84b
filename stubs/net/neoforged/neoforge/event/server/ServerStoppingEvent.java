// Stand-in for NeoForge's ServerStoppingEvent.
package net.neoforged.neoforge.event.server;

public class ServerStoppingEvent extends net.neoforged.bus.api.Event {}
