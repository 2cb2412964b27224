// Forge stand-in: only RegisterCommandsEvent is posted here, so each listener takes every event.
package net.minecraftforge.common;

import java.util.function.Consumer;

public class MinecraftForge {
	public static final MinecraftForge EVENT_BUS = new MinecraftForge();
	private final java.util.List<Consumer> listeners = new java.util.ArrayList<>();

	public void addListener(Consumer<?> listener) { listeners.add(listener); }
	@SuppressWarnings("unchecked")
	public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}
