/*
 * Lifts a ban through BanManager for the player named by the single argument. The name is resolved
 * as an offline player, so the target need not be online. The sender is told whether a ban
 * existed, and a wrong argument count gets a usage line.
 */
package de.allerex.cmds;

import de.allerex.utils.BanManager;
import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_unban implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("unban")) {
			
			if(commandSender.hasPermission("essentials.unban")) {
				
				if(args.length == 1) {
					
					OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
					
					// Checking first means a player who is not banned gets a message, and
					// unbanPlayer is never called for them.
					if(BanManager.isBanned(player.getUniqueId())) {
						
						BanManager.unbanPlayer(player.getUniqueId());
						
						commandSender.sendMessage(Data.getPrefix() + "§aErfolgreich entbannt!");
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + "§cDer Spieler ist nicht gebannt!");
					}
					
				}else {
					
					commandSender.sendMessage(Data.getPrefix() + "§c/unban <Spieler>");
				}
				
			}else {
				
				commandSender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
		}
		
		
		
		// Returns true on every path.
		return true;
	}

}
