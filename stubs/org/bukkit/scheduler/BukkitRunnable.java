// Paper 1.16.5 API stand-in: a task that the scheduler runs every period ticks until it is cancelled.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    Plugin plugin;
    long period, nextTick;
    boolean cancelled;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.plugin = plugin;
        this.period = period;
        plugin.getServer().getScheduler().schedule(this, delay);
    }

    public void cancel() { cancelled = true; }
}
