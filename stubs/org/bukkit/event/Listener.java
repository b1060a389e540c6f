// Paper 1.16.5 API stand-in: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
