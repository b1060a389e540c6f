// Paper 1.16.5 stand-in, scheduler: runs the tasks that are due each time the clock is advanced a tick.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;

    void schedule(BukkitRunnable task, long delay) {
        task.nextTick = currentTick + Math.max(1, delay);
        tasks.add(task);
    }

    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.nextTick <= currentTick) {
                task.nextTick += task.period;
                task.run();
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }

    public void cancelTasks(Plugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }
}
