// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Logger logger;
    private Map<String, PluginCommand> commands;

    /** Called by the server that loads the plug-in, before onEnable, with what its plugin.yml declares. */
    public final void init(String name, Map<String, PluginCommand> commands) {
        this.logger = Logger.getLogger(name);
        this.commands = commands;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The command that plugin.yml declares under this name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
