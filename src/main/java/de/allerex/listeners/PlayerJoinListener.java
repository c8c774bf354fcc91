/*
 * On join, kicks a player whose UUID BanManager reports as banned and shows the stored reason.
 * When the static msgenabled flag is set, it swaps the join message for the prefixed template.
 */
package de.allerex.listeners;

import de.allerex.utils.BanManager;
import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    /**
     * Shared by all instances and false by default, so the server's own join message stays until
     * something sets it.
     */
    public static boolean msgenabled;

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (BanManager.isBanned(e.getPlayer().getUniqueId())) {
            String reason = BanManager.getReason(e.getPlayer().getUniqueId());
            e.getPlayer().kickPlayer("§cDu wurdest gebannt!\n\n§7Grund: §e"+reason);
        }

        if (msgenabled) {
            String msg = Messages.joinmsg.replace("{playername}", e.getPlayer().getName());
            e.setJoinMessage(Data.getPrefix() + msg);
        }
    }
}
