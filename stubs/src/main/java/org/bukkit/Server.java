// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    BukkitScheduler getScheduler();
}
