// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's events, has no HandlerList.
 */
public class PlayerQuitEvent extends PlayerEvent {

    public PlayerQuitEvent(Player player, String message) {
        super(player, message);
    }

    public String getQuitMessage() {
        return message;
    }

    public void setQuitMessage(String message) {
        this.message = message;
    }
}
