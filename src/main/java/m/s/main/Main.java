/*
 * Wires each tea command name to its executor when the server enables the plugin. It also
 * publishes the running instance in a static field, which the tea executors pass to the scheduler
 * for their cooldown timers.
 */
package m.s.main;

import m.s.main.teas.DarkTea;
import m.s.main.teas.Lavender;
import m.s.main.teas.Mint;
import m.s.main.teas.Strawberry;
import m.s.main.teas.TeaList;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main plugin;
 public void onEnable(){
        plugin = this;
        getLogger().info("onEnable has been invoked");
        getCommand("mint").setExecutor(new Mint());
        getCommand("darktea").setExecutor(new DarkTea());
        getCommand("lavender").setExecutor(new Lavender());
        getCommand("strawberry").setExecutor(new Strawberry());
        getCommand("tealist").setExecutor(new TeaList());

    }
 
    @Override
    public void onDisable() {
        getLogger().info("onDisable has been invoked");  
        plugin = null;
    }
}
