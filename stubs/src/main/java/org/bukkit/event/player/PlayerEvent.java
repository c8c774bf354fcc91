// Stand-in for the Bukkit 1.8.8 server API: an event about a player, with the message the server shows for it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's PlayerEvent, this does not extend Event.
 */
public abstract class PlayerEvent {

    protected final Player player;
    protected String message;

    protected PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }
}
