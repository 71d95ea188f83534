// Stand-in for NeoForge's mod event bus: the mod posts nothing to it.
package net.neoforged.bus.api;

public interface IEventBus {}
