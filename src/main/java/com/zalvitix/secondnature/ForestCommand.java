/*
 * Handles the /forest chat command for players. onCommand checks the sender and the permission,
 * then dispatches on the first argument to small handler methods. Settings handlers parse a number
 * or a name and write it into the PlayerSettings object that config.get returns for the player.
 * Task handlers build an OrganicForester and pass it, with a tick interval, to the shared
 * TaskHandler. Safe zones take two calls in order: newzone stores a one-column region in the
 * player's settings, and tohere widens it to the player's position and registers it with the
 * RegionHandler.
 */
package com.zalvitix.secondnature;

import com.zalvitix.chattools.Chat;
import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.Region;
import com.zalvitix.worldtools.RegionHandler;
import com.zalvitix.worldtools.SmallPlant;
import com.zalvitix.worldtools.VegetationType;
import com.zalvitix.worldtools.WorldScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

/**
 * Holds only the references passed to the constructor plus two fixed messages. Per-player state
 * lives in PlayerSettings, tasks in TaskHandler and zones in RegionHandler, so one instance serves
 * all players.
 */
public class ForestCommand implements CommandExecutor {

    private final PluginConfig config;
    private final TaskHandler taskHandler;
    private final RegionHandler regionHandler;
    private final Chat chat;
    /**
     * Checked in onCommand before any subcommand runs. Without it a player gets only the info
     * block (for an empty argument list) and the no-permission line.
     */
    public final static String USE_PERMISSION = "secondnature.use";
    /**
     * Instance fields rather than constants because HELP embeds the highlight code of the Chat
     * given to the constructor.
     */
    public final String HELP, NO_PERMS;

    public ForestCommand(final PluginConfig config, final TaskHandler taskHandler, final RegionHandler regionHandler,
                         final Chat chat) {
        // Fails fast on any missing dependency, before any field is assigned.
        if (config == null || taskHandler == null || regionHandler == null || chat == null)
            throw new NullPointerException();
        this.config = config;
        this.taskHandler = taskHandler;
        this.regionHandler = regionHandler;
        this.chat = chat;
        HELP = "Use " + chat.HIGHLIGHT + "/forest help " + chat.HIGHLIGHT + "for help.";
        NO_PERMS = "No permission.";
    }

    /**
     * Returns true on every path, so the server never prints the command's registered usage text;
     * errors are reported through chat instead.
     */
    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label,
                                final String[] args) {
        if (sender == null || command == null || label == null || args == null)
            throw new NullPointerException();

        // Console and other non-player senders get no reply, since the handlers need a player
        // location or per-player settings.
        if (!(sender instanceof Player))
            return true;

        // Any other command name routed to this executor is accepted without a reply.
        if (!command.getName().equalsIgnoreCase("forest")) {
            return true;
        }

        Player player = (Player) sender;

        // Sent whatever the permission, and execution continues below. A player lacking the
        // permission then also gets the no-permission line.
        if (args.length == 0) {
            // Print plugin info.
            chat.toPlayer(player, "SecondNature version " + chat.HIGHLIGHT + Plugin.VERSION,
                    "Copyright (c) Alex Sample 2019", " ", "All rights reserved.", " ",
                    "Email: " + chat.HIGHLIGHT + "contact@plugin-author.example",
                    "SpigotMC: " + chat.HIGHLIGHT + "http://spigot.plugin-author.example/");
        }

        // Fetched before the permission check and shared by all handlers. The toggles below write
        // its public fields directly, so changes reach later config.get calls only if config hands
        // back this same object.
        final PlayerSettings playerSettings = config.get(player);

        if (args.length > 0 && player.hasPermission(USE_PERMISSION)) {
            // Subcommand names match case-insensitively. Each case returns, so only an unmatched
            // name reaches the "doesn't exist" reply.
            switch (args[0].toLowerCase()) {
                case "help":
                    helpCommand(player);
                    return true;
                case "enable":
                    // Enable player forest
                    playerSettings.forestEnabled = true;
                    chat.toPlayer(player, "Placing saplings now generates a forest for you.");
                    return true;
                case "disable":
                    // Disable player forest
                    playerSettings.forestEnabled = false;
                    chat.toPlayer(player, "You can now place saplings without generating forests.");
                    return true;
                case "configs":
                    configsCommand(player, playerSettings);
                    return true;
                case "setshape":
                    // Set the shape of the grown forest.
                    // Possible values: flat, center, ring
                    if (args.length > 1 && ForestShape.exists(args[1])) {
                        setShapeCommand(player, playerSettings, args, args[1].toUpperCase());
                        return true;
                    }
                    // Message args usage otherwise.
                    chat.toPlayer(player, "Usage: " + chat.HIGHLIGHT + "/forest setshape <shape>" + chat.NORMAL
                            + ", possible shapes: flat, center, ring.");
                    // Reached when the shape argument is missing or ForestShape.exists rejects it.
                    return true;
                case "setspeed":
                    // Set growth speed
                    if (args.length > 1) {
                        // Without a value the case returns with no reply; parsing and range checks
                        // happen in the called method.
                        setSpeedCommand(player, playerSettings, args);
                        return true;
                    }
                    return true;
                case "settime":
                    // Set growth time
                    if (args.length > 1) {
                        // As with setspeed, a missing value gets no reply.
                        setTimeCommand(player, playerSettings, args);
                        return true;
                    }
                    return true;
                case "setrange":
                    // Set growth range
                    if (args.length > 1) {
                        // As with setspeed, a missing value gets no reply.
                        setRangeCommand(player, playerSettings, args);
                        return true;
                    }
                    return true;
                case "startrandom":
                    // The argument count is checked inside startRandomCommand, which sends the
                    // usage text itself.
                    startRandomCommand(player, playerSettings, args);
                    return true;
                case "tasks":
                    tasksCommand(player);
                    return true;
                case "stop":
                    // stop cancels only this player's tasks. stopall below cancels those of every
                    // player and needs no permission beyond the use permission.
                    end(player);
                    return true;
                case "stopall":
                    stopAll(player);
                    return true;
                case "newzone":
                    // newzone and tohere must run in that order, because tohere reads the region
                    // newzone stored in the player's settings.
                    createNewZone(player, playerSettings, args);
                    return true;
                case "tohere":
                    secondCorner(player, playerSettings);
                    return true;
                case "delzone":
                    deleteZone(player, args);
                    return true;
                case "zones":
                    listZones(player);
                    return true;
                case "tpzone":
                    teleportToZone(player, args);
                    return true;
                case "enablegrass":
                    // Enable player grass generate
                    playerSettings.grassEnabled = true;
                    chat.toPlayer(player, "Grass now enabled for you.");
                    return true;
                case "disablegrass":
                    // Disable player grass generation
                    playerSettings.grassEnabled = false;
                    chat.toPlayer(player, "Grass now disabled for you.");
                    return true;
                case "plantsaplings":
                    // Disable planting trees.
                    playerSettings.plantTrees = false;
                    chat.toPlayer(player, "Saplings will now be planted instead of " +
                            "grown trees.");
                    return true;
                case "planttrees":
                    // Enable planting trees.
                    playerSettings.plantTrees = true;
                    chat.toPlayer(player, "Fully grown trees will now be planted " +
                            "instead of saplings.");
                    return true;
                case "defaults":
                    resetDefaults(player);
                    return true;
                case "place":
                    // Places a cactus at the player's location and sends no reply.
                    place(player);
                    return true;
            }

            // Reached for any unmatched first argument from a permitted player.
            chat.toPlayer(player, "Command doesn't exist.", HELP);
        } else if (!player.hasPermission(USE_PERMISSION)) {
            // Reached only when the player lacks the permission, including the empty-argument case
            // after the info block.
            chat.toPlayer(player, NO_PERMS);
        }
        return true;
    }

    /**
     * Sends a fixed block of help text; only the highlight and normal codes taken from Chat vary.
     */
    private void helpCommand(final Player player) {
        // Validate.notNull throws IllegalArgumentException with this message on null.
        Validate.notNull(player, "player can't be null");
        chat.toPlayer(player,
                chat.HIGHLIGHT + "SecondNature's main features:",
                " ",
                chat.HIGHLIGHT + "1. Background Reforestation" + chat.NORMAL,
                "Background forest generation, configurable in config.yml.",
                " ",
                chat.HIGHLIGHT + "2. Area Forestation" + chat.NORMAL,
                "A configurable area around a placed sapling or grass block gets populated with plants. "
                        + "When this feature is enabled, placing saplings down will start a forest of the "
                        + "sapling's type and placing a grass block down will generate forests matching the "
                        + "location's biome.",
                " ",
                chat.HIGHLIGHT + "3. Organic Forestation" + chat.NORMAL,
                "Random forests generate organically and unpredictably just like a real world forest would.",
                " ",
                chat.HIGHLIGHT + "4. Vertical Consistency" + chat.NORMAL,
                "The generator respects vertical distance. This means that it will not jump cliffs, or skip "
                        + "caves. For example if in your world thereis a giant cave with dirt/grass floors, the "
                        + "forest will enter the cave and not simply jump to its surface.",
                " ",
                chat.HIGHLIGHT + "5. Safe Zones" + chat.NORMAL,
                "You can create safe zones where trees and vegetation will not generate.",
                " ",
                chat.HIGHLIGHT + "SecondNature's commands:",
                " ",
                chat.HIGHLIGHT + "/forest (enable/disable)" + chat.NORMAL + " toggles feature (2).",
                chat.HIGHLIGHT + "/forest configs" + chat.NORMAL + " displays your configuration.",
                chat.HIGHLIGHT + "/forest setshape (ring/center/flat)" + chat.NORMAL
                        + " changes the shape of sapling/grassblock forests of feature (2).",
                chat.HIGHLIGHT + "/forest setspeed <trees per min>" + chat.NORMAL
                        + " where trees/min is a number. This setting affects both the sapling forester "
                        + "AND the random forester.",
                chat.HIGHLIGHT + "/forest settime <seconds>" + chat.NORMAL
                        + " sets the time that a sapling/grassblock forest, feature (2), will grow before stopping.",
                chat.HIGHLIGHT + "/forest setrange <blocks>" + chat.NORMAL
                        + " changes the maximum range trees will generate from the sapling/grassblock of feature (2).",
                chat.HIGHLIGHT + "/forest startrandom <size> [optional:type]" + chat.NORMAL
                        + " starts feature (3). Values for type are:",
                "adaptive, oak, spruce, birch, jungle, darkoak, acacia.",
                chat.HIGHLIGHT + "/forest tasks" + chat.NORMAL + " displays currently running tasks.",
                chat.HIGHLIGHT + "/forest stop" + chat.NORMAL + " stops your current tasks.",
                chat.HIGHLIGHT + "/forest stopall" + chat.NORMAL + " stops all players' tasks.",
                chat.HIGHLIGHT + "/forest newzone <name>" + chat.NORMAL
                        + " places a corner down at your location to create a safe zone, described in "
                        + "feature (5), with the provided name.",
                chat.HIGHLIGHT + "/forest tohere" + chat.NORMAL
                        + " completes an already started zone with the second corner at your location.",
                chat.HIGHLIGHT + "/forest delzone <name>" + chat.NORMAL
                        + " deletes the zone with the provided name.",
                chat.HIGHLIGHT + "/forest zones" + chat.NORMAL + " lists all the zones.",
                chat.HIGHLIGHT + "/forest tpzone <name>" + chat.NORMAL
                        + " teleports you to the zone with the provided name.",
                chat.HIGHLIGHT + "/forest (enablegrass/disablegrass)" + chat.NORMAL
                        + " toggles the generation of small vegetation alongside the tree generation.",
                chat.HIGHLIGHT + "/forest (plantsaplings/planttrees)" + chat.NORMAL
                        + " toggles between placing down fully grown trees or saplings.",
                chat.HIGHLIGHT + "/forest defaults" + chat.NORMAL + " resets your configuration to default.",
                " ",
                "In case you need further help and assistance, please use the plugin's SpigotMC page to ask "
                        + "questions.",
                "SpigotMC: " + chat.HIGHLIGHT + "http://secondnature.plugin-author.example/");
    }

    /**
     * Removes the player's entry from config rather than resetting fields one by one, so the next
     * config.get for this player decides what the defaults are.
     */
    private void resetDefaults(Player player) {
        // Reset to default.
        config.remove(player);
        chat.toPlayer(player, "Your configurations were set to their defaults.");
    }

    private void place(final Player player) {
        // The two boolean flags are passed to the schematic's place call as they stand.
        SmallPlant.CACTUS.getSchematic().place(player.getLocation(), true, false);
    }

    /**
     * Accepts only integers above zero. For example "12" sets a radius of 12, "0" or "-3" gets the
     * positive-number reply, and a non-numeric or out-of-int-range argument throws
     * NumberFormatException and gets the usage text.
     */
    private void setRangeCommand(final Player player, final PlayerSettings playerSettings, final String[] args) {
        try {
            // Error if not positive
            int radius = Integer.parseInt(args[1]);
            if (radius > 0) {
                playerSettings.setRadius(radius);
                chat.toPlayer(player, "Range now set to " + chat.HIGHLIGHT + radius + " blocks from center.");
                return;
            }

            chat.toPlayer(player, "Range must be a positive number.");
        } catch (NumberFormatException e) {
            chat.toPlayer(player, "Usage: " + chat.HIGHLIGHT + "/forest setrange <range>" + chat.NORMAL +
                    ", range is a positive number of blocks from the sapling/grassblock.");
        }
    }

    /**
     * Unlike range and speed, zero is accepted here. "0" stores a growth time of 0 seconds, "-1"
     * gets the rejection reply, and "abc" gets the usage text.
     */
    private void setTimeCommand(final Player player, final PlayerSettings playerSettings, final String[] args) {
        try {
            // Error if negative
            int time = Integer.parseInt(args[1]);
            if (time >= 0) {
                playerSettings.setGrowthSeconds(time);
                chat.toPlayer(player, "Time now set to "
                        + chat.HIGHLIGHT + time + " seconds.");
                return;
            }
            chat.toPlayer(player, "Time must be a positive number.");
        } catch (NumberFormatException e) {
            chat.toPlayer(player, "Usage: " + chat.HIGHLIGHT + "/forest settime <time>" + chat.NORMAL +
                    ", time is a positive number of seconds the forest will generate for.");
        }
    }

    /**
     * The speed feeds startRandomCommand's tick interval, 1200 divided by trees per minute. For
     * example, 60 gives one tree every 20 ticks.
     */
    private void setSpeedCommand(final Player player, final PlayerSettings playerSettings, final String[] args) {
        try {
            int tpm = Integer.parseInt(args[1]);
            // Zero would make the tick interval a division by zero.
            if (tpm > 0) {
                playerSettings.setTreesPerMinute(tpm);
                chat.toPlayer(player, "Speed now set to " + chat.HIGHLIGHT + tpm
                        + " trees/minute.");
                return;
            }
            chat.toPlayer(player, "Speed must be a positive number.");
        } catch (NumberFormatException e) {
            chat.toPlayer(player, "Usage: " + chat.HIGHLIGHT + "/forest setspeed <speed>" + chat.NORMAL +
                    ", speed is a positive number of trees/minute.");
        }
    }

    /**
     * onCommand calls this only after ForestShape.exists has accepted args[1]. The enum constant
     * is then looked up again from args[1].
     */
    private void setShapeCommand(final Player player, final PlayerSettings playerSettings, final String[] args,
                                 final String shape) {
        // Set shape
        ForestShape selected = ForestShape.valueOf(args[1].toUpperCase());
        playerSettings.setShape(selected);
        chat.toPlayer(player, "The shape of forests initiated with saplings or a " +
                "dirt block is now " + chat.HIGHLIGHT + selected.toString().toLowerCase() + chat.NORMAL + ".");
    }

    /**
     * Reads the settings for display only. Booleans are mapped to words and the shape's enum name
     * is lower-cased.
     */
    private void configsCommand(final Player player, final PlayerSettings playerSettings) {
        // Show configs
        String isForestEnabled = ((playerSettings.forestEnabled) ? "enabled" : "disabled");
        String treesOrSaplings = ((playerSettings.plantTrees) ? "trees" : "saplings");
        String grassPopulatorEnabled = (playerSettings.grassEnabled) ? "enabled" : "disabled";

        chat.toPlayer(player,
                chat.HIGHLIGHT + "Your configuration:",
                "Forest : " + chat.HIGHLIGHT + isForestEnabled,
                "Plant : " + chat.HIGHLIGHT + treesOrSaplings,
                "Grass populator : " + chat.HIGHLIGHT + grassPopulatorEnabled,
                "Forest radius : " + chat.HIGHLIGHT + playerSettings.getRadius() + " blocks from center",
                "Growth speed : " + chat.HIGHLIGHT + playerSettings.getTreesPerMinute() + " trees/min",
                "Growth time : " + chat.HIGHLIGHT + playerSettings.getGrowthSeconds() + " seconds",
                "Forest shape : " + chat.HIGHLIGHT + playerSettings.getShape().toString().toLowerCase());
    }

    /**
     * Needs a positive tree count in args[1] and takes an optional type in args[2]. With more than
     * two arguments and a type VegetationType.exists rejects, it replies with an error and starts
     * nothing.
     */
    private void startRandomCommand(final Player player, final PlayerSettings playerSettings, final String[] args) {

        // Shared by the missing-argument branch and the non-numeric branch.
        String errMsg = "Usage: " + chat.HIGHLIGHT + "/forest startrandom <size> [optional:type]"
                + chat.NORMAL + ", size is a positive number of trees, if no type is provided the default 'adaptive' "
                + "type will be used. Possible types: adaptive, oak, birch, spruce, jungle, acacia, darkoak.";

        if (args.length >= 2) {
            try {
                int n = Integer.parseInt(args[1]);

                if (n > 0) {
                    VegetationType selectedType = VegetationType.ADAPTIVE;

                    // A fresh Random for each call, so each started forest draws its own sequence.
                    Random random = new Random();
                    WorldScanner worldScanner = new WorldScanner(random);
                    // Grass is added to the scanner's air set, which is then handed back through
                    // setAir. The change holds whether getAir returns the live set or a copy.
                    Set<Material> naturalForestMaterials = worldScanner.getAir();

                    naturalForestMaterials.add(Material.GRASS);

                    worldScanner.setAir(naturalForestMaterials);

                    // Ticks to wait between trees.
                    long waitTicks = 1200L / config.get(player).getTreesPerMinute();


                    // The interval computed above divides 1200 ticks, one minute at 20 ticks per
                    // second, by trees per minute using integer division: 30 gives 40 ticks and 7
                    // gives 171. A third argument is used only if VegetationType.exists accepts
                    // it.
                    if (args.length > 2 && VegetationType.exists(args[2])) {
                        selectedType = VegetationType.valueOf(args[2].toUpperCase());

                        // The forester starts from the player's current location, gets n as its
                        // tree count and takes the plantTrees and grassEnabled values as they are
                        // at this moment.
                        OrganicForester forester = new OrganicForester(regionHandler, chat, player.getLocation(),
                                selectedType, worldScanner,
                                playerSettings.plantTrees, playerSettings.grassEnabled, n);

                        // The player is passed along with the forester and interval; the tasks and
                        // stop subcommands query TaskHandler with the same player.
                        taskHandler.start(player, forester, waitTicks);

                        chat.toPlayer(player, "New random forester task started. Display your tasks with "
                                + chat.HIGHLIGHT + "/forest tasks" + chat.NORMAL + ".");

                    } else if (args.length == 2) {
                        // Exactly two arguments means no type was given, so the adaptive type is
                        // used.
                        selectedType = VegetationType.ADAPTIVE;

                        OrganicForester forester = new OrganicForester(regionHandler, chat, player.getLocation(),
                                selectedType, worldScanner,
                                playerSettings.plantTrees, playerSettings.grassEnabled, n);

                        taskHandler.start(player, forester, waitTicks);

                        chat.toPlayer(player, "New random forester task started. Display your tasks with "
                                + chat.HIGHLIGHT + "/forest tasks" + chat.NORMAL + ".");

                    } else {
                        // More than two arguments with a type that VegetationType.exists rejects.
                        chat.toPlayer(player, "Vegetation type " + chat.HIGHLIGHT + args[2] + " doesn't exist."
                                + " Possible types: adaptive, oak, birch, spruce, jungle, acacia, darkoak.");
                    }
                } else {
                    // A tree count of zero or below.
                    chat.toPlayer(player, "The number of trees must be a positive number.");
                }
            } catch (NumberFormatException e) {
                // Also reached when args[1] exceeds the int range, for example "3000000000".
                chat.toPlayer(player, errMsg);
            }
        } else {
            chat.toPlayer(player, errMsg);
        }
    }

    /**
     * Reports counts only: the tasks TaskHandler counts for this player and its total across the
     * server.
     */
    private void tasksCommand(final Player player) {
        int playerTasks = taskHandler.size(player);
        int allTasks = taskHandler.size();
        String msgYourTasks = "Your tasks : " + chat.HIGHLIGHT + playerTasks;
        String msgTotal = "Total server tasks : " + chat.HIGHLIGHT + allTasks;
        String msgCancel = "You can use " + chat.HIGHLIGHT + "/forest stop " + chat.NORMAL
                + "to stop your tasks, and " + chat.HIGHLIGHT
                + "/forest stopall " + chat.NORMAL + "to stop all SecondNature "
                + "tasks on this server.";
        chat.toPlayer(player, msgYourTasks, msgTotal, msgCancel);
    }

    private void stopAll(Player player) {
        // Cancels the tasks of every player and reports the number TaskHandler returns.
        int stopped = taskHandler.cancelAllPlayers();
        chat.toPlayer(player, "Stopped " + chat.HIGHLIGHT + stopped + chat.NORMAL + " tasks.");
    }

    private void end(Player player) {
        // Cancels only this player's tasks, reporting the number TaskHandler returns.
        int stopped = taskHandler.cancel(player);
        chat.toPlayer(player, "Stopped " + chat.HIGHLIGHT + stopped + chat.NORMAL + " tasks.");
    }

    /**
     * First half of zone creation. It stores a pending region in the player's settings without
     * registering it, so the region takes no effect until tohere completes it.
     */
    private void createNewZone(Player player, PlayerSettings playerSettings, String[] args) {

        String errMsg = "Usage: " + chat.HIGHLIGHT + "/forest newzone [name]" + chat.NORMAL
                + ", where name will be the name of the safezone. The first corner of"
                + " the safezone will be placed at your location. To complete the "
                + "safezone creation go where you want the second corner to be and"
                + " use " + chat.HIGHLIGHT + "/forest " + chat.HIGHLIGHT + "tohere" + chat.NORMAL +
                ".";

        // Only the name in args[1] is used; extra arguments are ignored.
        if (args.length <= 1) {
            chat.toPlayer(player, errMsg);
            return;
        }

        String name = args[1];

        // Checks registered zones only. A name another player has started but not completed still
        // passes here, which is why secondCorner checks again.
        if (regionHandler.contains(name)) {
            chat.toPlayer(player,
                    "Name " + chat.HIGHLIGHT + name + chat.NORMAL + " already exists. "
                            + "Use " + chat.HIGHLIGHT + "/forest zones"
                            + chat.NORMAL + " to show already existing safezones."
            );
            return;
        }

        Location location = player.getLocation();

        // Both corners start at the player's x and z, so the region is one column wide and spans y
        // 0 to 255; the player's height is ignored.
        Region region = new Region(name, location.getWorld(), location.getX(), 0, location.getZ(),
                location.getX(), 255, location.getZ());

        // Stored as the player's pending zone, which secondCorner reads back through getSafeZone.
        playerSettings.setSafeZone(region.clone());
        chat.toPlayer(player, "First corner set. Use " + chat.HIGHLIGHT + "/forest tohere"
                + chat.NORMAL + " to complete the safezone.");
    }

    /**
     * Second half of zone creation. It clones the pending region, checks the world and the name,
     * widens the region to the player's position and registers it.
     */
    private void secondCorner(Player player, PlayerSettings playerSettings) {
        Region safeZone = playerSettings.getSafeZone();
        Region region = (safeZone == null) ? null : safeZone.clone();
        // Covers players who never ran newzone.
        if (region == null) {
            chat.toPlayer(player, "You must first start the creation of a safezone using "
                    + chat.HIGHLIGHT + "/forest newzone [name]" + chat.NORMAL + ".");
            return;
        }
        Location location = player.getLocation();

        // The region keeps the world of its first corner; an x and z from another world cannot be
        // combined with it.
        if (!region.getWorld().equals(location.getWorld())) {
            chat.toPlayer(player, "You started a region in anotehr world. "
                    + "Go back to that world or start a new region in the current world.");
            return;
        } else if (regionHandler.contains(region.getName())) {
            chat.toPlayer(player, "Another player created a zone wtih the " +
                    "same name. Start a zone with a different name.");
            return;
        }

        // Offsets run from the first corner's minimum x and z to the player, with 0 for y so the
        // height stays 0 to 255. For example, a first corner at x=10, z=20 and a player at x=25,
        // z=5 give offsets 15 and -15.
        region.expandDirectional(location.getX() - region.getMinX(), 0, location.getZ() - region.getMinZ());

        // The pending zone stays in the settings after this, so running tohere again fails the
        // name check above.
        regionHandler.add(region);

        chat.toPlayer(player, "Safezone created from bedrock to sky. View safezones using "
                + chat.HIGHLIGHT + "/forest zones" + chat.NORMAL + ". Vegetation from " +
                "SecondNature will not grow inside the safezone.");
    }

    /**
     * Deletes by name for any permitted player; the code keeps no record of who created a zone.
     */
    private void deleteZone(Player player, String[] args) {
        String errMsg = "Usage: " + chat.HIGHLIGHT + "/forest delzone [name]" + chat.NORMAL
                + ", where name is the safezone to be delete.";

        if (args.length < 2) {
            chat.toPlayer(player, errMsg);
            return;
        }

        String name = args[1];
        if (!regionHandler.contains(name)) {
            chat.toPlayer(player, "There is no safezone called " + chat.HIGHLIGHT + name + chat.NORMAL +
                    ", use " + chat.HIGHLIGHT + "/forest zones" + chat.NORMAL + " to show existing safezones.");
            return;
        }

        regionHandler.remove(name);
        chat.toPlayer(player, "Safezone removed.");
    }

    private void listZones(Player player) {
        // List zones
        List<Region> zones = regionHandler.getAll();

        // The capacity is only a starting size. The list grows as each zone adds four lines to the
        // two header lines and the one footer line.
        List<String> messages = new ArrayList<>(zones.size() + 3);

        String zonesTotal = "Safezones on this server: " + chat.HIGHLIGHT + zones.size();

        messages.add(zonesTotal);
        messages.add(" ");

        for (Region region : zones) {
            // The cast to int truncates toward zero before Double.toString, so 10.7 prints "10.0"
            // and -3.5 prints "-3.0".
            String x1 = Double.toString((int) region.getMinX());
            String z1 = Double.toString((int) region.getMinZ());
            String x2 = Double.toString((int) region.getMaxX());
            String z2 = Double.toString((int) region.getMaxZ());

            String name = region.getName();
            String world = region.getWorld().getName();

            messages.add("  " + chat.HIGHLIGHT + name + " : " + chat.NORMAL + world);
            // The heights here are fixed text, not read from the region.
            messages.add("  from XYZ: " + x1 + " / 0.0 / " + z1);
            messages.add("  to   XYZ: " + x2 + " / 256.0 / " + z2);
            messages.add(" ");
        }

        messages.add("Use " + chat.HIGHLIGHT + "/forest delzone [name]" + chat.NORMAL
                + " to remove a safezone, and " + chat.HIGHLIGHT
                + "/forest tpzone [name]" + chat.NORMAL + " to teleport to a safezone.");

        // Converted to an array because toPlayer is called with an array here and with separate
        // strings elsewhere.
        String[] msgArray = new String[messages.size()];
        messages.toArray(msgArray);

        chat.toPlayer(player, msgArray);
    }

    private void teleportToZone(final Player player, final String[] args) {


        // Only args[1] is used as the zone name.
        if (args.length < 2) {
            chat.toPlayer(player, "Usage: " + chat.HIGHLIGHT + "/forest tpzone [name]"
                    + chat.NORMAL + ".");
            return;
        }

        String name = args[1];

        if (!regionHandler.contains(name)) {
            chat.toPlayer(player, "Zone doesn't exist.");
            return;
        }

        // Fetched only after contains has confirmed the name.
        Region region = regionHandler.get(name);
        Location location = new Location(region.getWorld(), region.getCenterX(), 0,
                region.getCenterZ());
        // The y of 0 has no effect, since the highest block is found from the location's x and z.
        Location pLoc = location.getWorld().getHighestBlockAt(location).getLocation();

        // Location.add changes pLoc in place, lifting the target one block so the player lands on
        // top of the highest block rather than inside it.
        pLoc.add(0, 1, 0);
        player.teleport(pLoc, TeleportCause.COMMAND);

        chat.toPlayer(player, "Teleported to the center of the safezone.");
    }

}
