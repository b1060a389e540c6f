// Paper 1.16.5 API stand-in: an event; the stand-in dispatches by type, not through handler lists.
package org.bukkit.event;

public abstract class Event {
    public HandlerList getHandlers() { return null; }
}
