/*
 * Handles the ban command: after a permission check, the first argument is resolved to an offline
 * player, a player banning themselves is refused, and a ban is recorded through BanManager unless
 * one already exists. Any words after the name are joined with single spaces into the reason. With
 * only a name, the reason is the fixed text "unbekannt". Every outcome goes back to the sender as
 * a prefixed chat message.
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
import org.bukkit.entity.Player;

public class CMD_ban implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("ban")) {
			
			if(commandSender.hasPermission("essentials.ban")) {
				
				// Console senders get null here, so the self-ban check below is skipped for them.
				Player sender = commandSender instanceof Player ? (Player) commandSender : null;
				
				// Holds for both forms below: nobody bans themselves.
				if(sender != null && args.length > 0 && Bukkit.getOfflinePlayer(args[0]).getUniqueId().equals(sender.getUniqueId())) {
					
					commandSender.sendMessage(Data.getPrefix() + "§cDu kannst dich nicht selbst bannen!");
					
					return false;
				}
				
				if(args.length > 1) {
					
					OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
					
					if(!(BanManager.isBanned(player.getUniqueId()))) {
						
						StringBuilder reason = new StringBuilder();
						
						// The loop runs at least once because there are two or more arguments, so
						// the builder is never empty when the trailing space is deleted.
						for(int i = 1; i < args.length; i++) {
							
							reason.append(args[i]).append(" ");
						}
						
						// Each word was followed by one space, so dropping the last character
						// gives, e.g., ["Bob","spam","again"] -> "spam again".
						reason.deleteCharAt(reason.length() - 1);
						
						BanManager.banPlayer(player.getUniqueId(), reason.toString());
						
						commandSender.sendMessage(Data.getPrefix() + "§aErfolgreich gebannt!");
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + "§cDer Spieler ist bereits gebannt!");
					}
					
				}else if(args.length == 1) {
					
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
		
		// The self-ban refusal returns false and every other path returns true. With no arguments,
		// neither branch runs and nothing is sent.
		return true;
	}

}
