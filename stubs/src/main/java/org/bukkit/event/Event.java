// Stand-in for the Bukkit server API (stubs/): an event; here every event can be cancelled, and the server acts on
// the cancel state that the last listener left.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
