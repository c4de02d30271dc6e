/* Stand-in of the Bukkit server for running this plug-in here; not the real server. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The world "world", one online op player standing on its ground at 0 64 0, and the plug-in that plugin.yml on the
 * class path names, loaded and enabled as a server does. Its console reads what the player and the server do.
 */
public class Server {
    public static final String CONSOLE_HELP = "Console: /<command> [args], place <MATERIAL> <x> <y> <z>, "
            + "tp <x> <y> <z>, tick <n>, op, deop, look, stop";
    /** Every line logged, in order. */
    public final List<String> log = new ArrayList<>();
    public final World world;
    public final Player player;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder, Biome biome) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) root.removeHandler(handler);
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String line = "[" + record.getLevel() + "] " + record.getMessage();
                log.add(line);
                System.out.println(line);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        world = new World("world", biome);
        player = new Player("Steve", new Location(world, 0, 64, 0), true);

        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        if (permissions != null) permissions.forEach((name, permission) -> permissionDefaults.put(name, String.valueOf(permission.get("default"))));
        String name = description.get("name").toString();
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, name), commands);
        Logger.getLogger("Minecraft").info("Enabling " + name + " v" + description.get("version"));
        // Only onEnable runs; a real server calls onLoad first.
        plugin.onEnable();
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.singletonList(player);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** What plugin.yml gives a permission by default; one it doesn't declare is given to ops. */
    public String permissionDefault(String permission) {
        return permissionDefaults.getOrDefault(permission, "op");
    }

    /** Does what a console line says; false for stop. */
    public boolean console(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
        case "place":
            Block block = world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
            block.setType(Material.valueOf(words[1].toUpperCase()));
            // The block stays whatever listeners do; a real server undoes a placement whose event
            // is cancelled.
            pluginManager.callEvent(new BlockPlaceEvent(block, player));
            break;
        case "tp":
            player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3])), TeleportCause.COMMAND);
            break;
        case "tick":
            // A server ticks 20 times a second.
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                scheduler.tick();
                Thread.sleep(50);
            }
            break;
        case "op":
        case "deop":
            player.setOp(words[0].equals("op"));
            break;
        case "look":
            System.out.println(world.look());
            break;
        case "stop":
            return false;
        default:
            if (!words[0].startsWith("/")) {
                System.out.println(CONSOLE_HELP);
                break;
            }
            PluginCommand command = commands.get(words[0].substring(1).toLowerCase());
            if (command == null) player.sendMessage("Unknown command. Type \"/help\" for help.");
            else command.execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
        }
        return true;
    }

    public void stop() {
        // Only calls onDisable; a real server's plugin manager also cancels the plug-in's tasks
        // and unregisters its listeners, so here tasks stop only if the plug-in cancels them.
        plugin.onDisable();
    }

    /** Starts the server in plugins/, its world's biome the first argument (FOREST when none), and reads its console. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), Biome.valueOf(args.length > 0 ? args[0].toUpperCase() : "FOREST"));
        System.out.println(CONSOLE_HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.console(line)) break;
            } catch (RuntimeException e) {
                System.out.println("Could not do that: " + e);
                System.out.println(CONSOLE_HELP);
            }
        }
        server.stop();
    }
}
