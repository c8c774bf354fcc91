// Stand-in for the CraftBukkit 1.8.8 server: loads the plug-ins in plugins/, runs the lines typed at its
// console, and prints what players are sent, the join, quit, death and kick messages and each change of state.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

    private final File folder;
    private final PrintStream out;
    private final World world = new World("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    /**
     * Ops stay in memory only and vanish when a new server is made; CraftBukkit keeps them in
     * ops.json.
     */
    private final Set<String> ops = new HashSet<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            print("[CONSOLE] " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    private int joins;

    public CraftServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Starts in the current folder, enables each jar in plugins/ and runs standard input's lines until "stop". */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars)
            server.loadPlugin(jar.toURI().toURL());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line))
            ;
        server.stop();
    }

    /** Reads plugin.yml at url (a jar or a folder), creates its main class and enables it with plugins/<name>/. */
    @SuppressWarnings("unchecked")
    public void loadPlugin(URL url) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {url}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Object> names = (Map<String, Object>) description.get("commands");
        if (names != null)
            for (String name : names.keySet())
                commands.put(name.toLowerCase(), new PluginCommand(name));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), loader);
        print("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.onEnable();
        plugins.add(plugin);
    }

    /** Runs one console line; false when it is "stop". */
    public boolean run(String line) {
        String[] words = line.trim().split(" +", 3);
        try {
            // join, quit and as are lines of this stub only, and op here just marks a name in
            // memory; CraftBukkit's console runs every line as a command.
            switch (words[0]) {
            case "":
                break;
            case "stop":
                return false;
            case "join":
                join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                break;
            case "quit":
                quit(online(words[1]));
                break;
            case "op":
                ops.add(words[1].toLowerCase());
                break;
            case "as":
                dispatch(online(words[1]), words[2]);
                break;
            default:
                dispatch(console, line.trim());
            }
        } catch (IllegalArgumentException e) {
            print(e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            print("Lines: join <name> [ping], quit <name>, op <name>, as <name> <command>, stop, or a command");
        }
        return true;
    }

    public void stop() {
        for (JavaPlugin plugin : plugins)
            plugin.onDisable();
        plugins.clear();
        print("Server stopped");
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            Bukkit.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
        }
    }

    private CraftPlayer online(String name) {
        CraftPlayer player = getPlayer(name);
        if (player == null)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void join(String name, int ping) {
        // Players here stand ten blocks apart on x in join order and get the ping typed, where
        // CraftBukkit uses their saved or spawn location and the measured latency.
        CraftPlayer player = new CraftPlayer(this, name, new Location(world, 10 * joins++, 64, 0));
        player.getHandle().ping = ping;
        players.put(name.toLowerCase(), player);
        print(name + " joined, location = " + player.getLocation());
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (players.containsValue(player))
            show(event.getJoinMessage());
    }

    private void quit(CraftPlayer player) {
        players.remove(player.getName().toLowerCase());
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        show(event.getQuitMessage());
    }

    /**
     * No PlayerKickEvent is fired here; CraftBukkit fires one first and kicks only if no plug-in
     * cancels it.
     */
    public void kick(CraftPlayer player, String reason) {
        print(player.getName() + " was kicked: " + reason);
        quit(player);
    }

    public void die(CraftPlayer player) {
        PlayerDeathEvent event = new PlayerDeathEvent(player, player.getName() + " died");
        pluginManager.callEvent(event);
        show(event.getDeathMessage());
    }

    private void show(String message) {
        if (message != null)
            print(message);
    }

    public void print(String line) {
        out.println(line);
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public CraftPlayer getPlayer(String name) {
        // Only the exact name, ignoring case, matches here; Bukkit's getPlayer also returns a
        // player whose name merely starts with the text.
        return players.get(name.toLowerCase());
    }

    /** The online player of that name, else an offline player with the name's offline-mode UUID. */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayer(name);
        if (player != null)
            return player;
        UUID id = CraftPlayer.offlineId(name);
        return new OfflinePlayer() {
            public String getName() {
                return name;
            }

            public UUID getUniqueId() {
                return id;
            }
        };
    }
}
