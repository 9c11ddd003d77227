// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.command;

public abstract class Command {
}
