package de.allerex.cmds;

import de.allerex.utils.BanManager;
import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ban: with a name and words, bans with those words as the reason; with only a name, bans
 * with the reason "unbekannt". With no arguments it does nothing.
 */
public class CMD_ban implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("ban")) {
			
			if(commandSender.hasPermission("essentials.ban")) {
				
				if(args.length > 1) {
					
					OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
					
					Player sender = commandSender instanceof Player ? (Player) commandSender : null;
					
					// UUIDs are compared with ==, so this self-ban guard holds only when both
					// calls return the same UUID instance.
					if(sender != null && player.getUniqueId() == sender.getUniqueId()) {
						
						commandSender.sendMessage(Data.getPrefix() + "§cDu kannst dich nicht selbst bannen!");
						
						return false;
					}
					
					if(!(BanManager.isBanned(player.getUniqueId()))) {
						
						StringBuilder reason = new StringBuilder();
						
						for(int i = 1; i < args.length; i++) {
							
							reason.append(args[i]).append(" ");
						}
						
						// Drops the trailing space left by the loop; args.length > 1 guarantees at
						// least one word was appended, so the builder is never empty here.
						reason.deleteCharAt(reason.length() - 1);
						
						BanManager.banPlayer(player.getUniqueId(), reason.toString());
						
						commandSender.sendMessage(Data.getPrefix() + "§aErfolgreich gebannt!");
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + "§cDer Spieler ist bereits gebannt!");
					}
					
				}else if(args.length == 1) {
					
					// The one-argument branch has no self-ban check, unlike the branch above.
					OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
					
					if(!(BanManager.isBanned(player.getUniqueId()))) {
						
						String reason = "unbekannt";
						
						BanManager.banPlayer(player.getUniqueId(), reason);
						
						commandSender.sendMessage(Data.getPrefix() + "§aErfolgreich gebannt!");
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + "§cDer Spieler ist bereits gebannt!");
					}
					
				}
				
				
			}else {
				
				commandSender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
		}
		
		// Always returns false, even on success.
		return false;
	}

}
