/*
 * Replaces the death message of a player found in the shared Data.suicide list with the prefixed
 * suicide template, then removes that player so later deaths keep the default message.
 */
package de.allerex.listeners;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if(Data.suicide.contains(e.getEntity())) {
            String msg = Messages.suicide.replace("{playername}", e.getEntity().getName());
            e.setDeathMessage(Data.getPrefix() + msg);
            Data.suicide.remove(e.getEntity());
        }
    }
}
