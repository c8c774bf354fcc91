// Stand-in for the CraftBukkit 1.8.8 server: its one player class; the server prints each change of the player's state.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private Location location;

    public CraftPlayer(CraftServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    /** The UUID that a server in offline mode gives a name. */
    public static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return offlineId(name);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // The permission name is ignored and only op status counts here; CraftBukkit also honours
        // each permission's default and attachments.
        return server.isOp(name);
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        state("location", location);
        return true;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        state("allow flight", flight);
    }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null)
            throw new IllegalArgumentException("Mode cannot be null");
        state("game mode", mode);
    }

    @Override
    public void setHealth(double health) {
        // No health is stored and any value is accepted here; CraftBukkit throws for values below
        // zero or above the maximum health.
        if (health <= 0)
            server.die(this);
    }

    @Override
    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    private void state(String what, Object value) {
        server.print(name + ": " + what + " = " + value);
    }
}
