// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's events, has no HandlerList.
 */
public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player player, String message) {
        super(player, message);
    }

    public String getJoinMessage() {
        return message;
    }

    public void setJoinMessage(String message) {
        this.message = message;
    }
}
