// Stand-in for a Minecraft (Bukkit) server: loads one plug-in and runs console lines typed as players or as the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private final Sender console = new Sender("CONSOLE");
    private JavaPlugin plugin;
    private long tick;

    public StandInServer(PrintStream out) {
        this.out = out;
    }

    /** java -jar this.jar PLUGIN.jar, then console lines on standard input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (server.run(line == null ? "stop" : line));
    }

    /** Reads plugin.yml from the loader, creates its main class, declares its commands and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) yml.get("name"), commands);
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("grant") && words.length == 3) {
                player(words[1]).permissions.add(words[2]);
            } else if (words[0].equals("tick") && words.length == 2) {
                tick(Long.parseLong(words[1]));
            } else if (words[0].equals("stop")) {
                plugin.onDisable();
                return false;
            } else if (!words[0].isEmpty()) {
                dispatch(console, words[0].replaceFirst("^/", ""), Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
        return true;
    }

    /** The player of that name, made with no permissions the first time it is named. */
    public StandInPlayer player(String name) {
        return players.computeIfAbsent(name, StandInPlayer::new);
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else {
            // The boolean from onCommand is dropped, unlike Bukkit, which sends the command's
            // usage message when it is false.
            command.getExecutor().onCommand(sender, command, label, args);
        }
    }

    /**
     * Time moves only when a tick line is typed, unlike a Bukkit server, which advances about 20
     * ticks a second on its own.
     */
    private void tick(long ticks) {
        long end = tick + ticks;
        while (!tasks.isEmpty() && tasks.firstKey() <= end) {
            tick = tasks.firstKey();
            tasks.remove(tick).forEach(Runnable::run);
        }
        tick = end;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    /**
     * Returns no task id, unlike Bukkit, whose scheduleSyncDelayedTask returns an int id.
     */
    @Override
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
    }

    /** Prints what it is told; as the console, which is no player, it holds every permission. */
    private class Sender implements CommandSender {
        final String name;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println(name + ": " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    }

    public class StandInPlayer extends Sender implements Player {
        final Set<String> permissions = new HashSet<>();
        private final List<PotionEffect> effects = new ArrayList<>();
        private ItemStack item;

        StandInPlayer(String name) {
            super(name);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Only granted names count, unlike Bukkit, where operators and permission defaults
            // also grant permissions.
            return permissions.contains(permission);
        }

        @Override
        public void setItemInHand(ItemStack item) {
            this.item = item;
            out.println(name + " holds " + item);
        }

        public ItemStack getItemInHand() {
            return item;
        }

        @Override
        public void addPotionEffect(PotionEffect effect) {
            effects.add(effect);
            out.println(name + " gets " + effect);
        }

        public List<PotionEffect> getActivePotionEffects() {
            return effects;
        }
    }
}
