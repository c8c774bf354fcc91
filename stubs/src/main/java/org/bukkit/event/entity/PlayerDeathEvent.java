// Stand-in for the Bukkit 1.8.8 server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Unlike Bukkit's, extends PlayerEvent, not EntityDeathEvent, and lacks drops.
 */
public class PlayerDeathEvent extends PlayerEvent {

    public PlayerDeathEvent(Player player, String message) {
        super(player, message);
    }

    public Player getEntity() {
        return player;
    }

    public String getDeathMessage() {
        return message;
    }

    public void setDeathMessage(String message) {
        this.message = message;
    }
}
