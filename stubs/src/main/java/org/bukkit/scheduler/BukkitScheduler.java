// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
    /** Runs the task on the server's thread once delay ticks have passed. */
    void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay);
}
