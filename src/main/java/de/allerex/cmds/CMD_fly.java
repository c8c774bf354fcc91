/*
 * Toggles flight for the sender, or for a named online player. Data.allowed is the shared record
 * of who has flight switched on through this command. Membership in it decides which way the
 * toggle goes, and the set and setAllowFlight are always changed together so they stay in step.
 * When another player is toggled, both that player and the sender get a message, and the sender's
 * message has {playername} filled in.
 */
package de.allerex.cmds;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_fly implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("fly")) {
			
			if(sender.hasPermission("essentials.fly")) {
				
				if(args.length == 0) {
					
					if(sender instanceof Player) {
						
						Player player = (Player) sender;
						
						// The direction comes from Data.allowed, not from player.getAllowFlight(),
						// so flight granted outside this command is not seen here.
						if(Data.allowed.contains(player)) {
							
							Data.allowed.remove(player);
							
							player.setAllowFlight(false);
							
							player.sendMessage(Data.getPrefix() + Messages.flightfalse);
							
						}else {
							
							player.setAllowFlight(true);
							
							Data.allowed.add(player);
							
							player.sendMessage(Data.getPrefix() + Messages.flighttrue);
						}
						
						
						
						
					}else {
						
						sender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
					}
					
				}else if(args.length == 1) {
					
					// The lookup happens before the online check, but the result is only used
					// after the scan below has confirmed the name.
					Player player = Bukkit.getPlayer(args[0]);
					
					boolean online = false;
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						
						if(all.getName().equalsIgnoreCase(args[0])) {
							
							online = true;
						}
					}
					
					if(online) {
						
						if(Data.allowed.contains(player)) {
							
							Data.allowed.remove(player);
							
							player.setAllowFlight(false);
							
							player.sendMessage(Data.getPrefix() + Messages.flightfalse);
							
							// The target already got their own message above; the sender gets the
							// template with the target's name in place of {playername}.
							String msg = Messages.otherflightfalse;
							
							msg = msg.replace("{playername}", player.getName());
							
							sender.sendMessage(Data.getPrefix() + msg);
							
						}else {
							
							player.setAllowFlight(true);
							
							Data.allowed.add(player);
							
							player.sendMessage(Data.getPrefix() + Messages.flighttrue);
							
							String msg = Messages.otherflighttrue;
							
							msg = msg.replace("{playername}", player.getName());
							
							sender.sendMessage(Data.getPrefix() + msg);
							
						}
						
					}else {
						
						sender.sendMessage(Data.getPrefix() + Messages.notonline);
					}
					
				}
				
			}else {
				
				sender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
		}
		
		// Returns false on every path, including successful toggles.
		return false;
	}

}
