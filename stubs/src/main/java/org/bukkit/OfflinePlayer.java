// Stand-in for the Bukkit 1.8.8 server API: a player known by name, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
