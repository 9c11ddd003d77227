// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.command;

/** A command that a plug-in's plugin.yml declares; the server dispatches it to its executor. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
