/*
 * When the static msgenabled flag is set, replaces each quit message with the prefix plus the quit
 * template, filling {playername} with the leaving player's name; otherwise the default message
 * stays.
 */
package de.allerex.listeners;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveListener implements Listener {

    public static boolean msgenabled;

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e) {
        if(msgenabled) {
            String msg = Messages.quitmsg.replace("{playername}", e.getPlayer().getName());
            e.setQuitMessage(Data.getPrefix() + msg);
        }
    }
}
