// Stand-in for the Bukkit 1.8.8 server API: the members that the plug-in calls on an online player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends OfflinePlayer, CommandSender {

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    void setAllowFlight(boolean flight);

    void setGameMode(GameMode mode);

    void setHealth(double health);

    void kickPlayer(String message);
}
