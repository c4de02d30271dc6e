/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class Player implements CommandSender {
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private Location location;
    private boolean op;
    /** Every message sent to this player, in order. */
    public final List<String> received = new ArrayList<>();

    public Player(String name, Location location, boolean op) {
        this.name = name;
        this.location = location;
        this.op = op;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** A permission the plug-in gives by default to ops ("op"), to everyone ("true"), to no one or to non-ops. */
    public boolean hasPermission(String permission) {
        String given = Bukkit.getServer().permissionDefault(permission);
        if ("true".equals(given) || "false".equals(given)) return "true".equals(given);
        return "not op".equals(given) ? !op : op;
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public boolean teleport(Location location, TeleportCause cause) {
        this.location = location.clone();
        return true;
    }
}
