/*
 * Sets the world time to 1000 ticks. Without arguments this applies to the sender's own world;
 * with one name, it applies to that online player's world. A console sender must name a player.
 */
package de.allerex.cmds;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_day implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("day")) {
			
			if(commandSender.hasPermission("essentials.day")) {
				
				if(args.length == 0) {
					
					if(commandSender instanceof Player) {
						
						Player player = (Player) commandSender;
						
						// 1000 is the tick value this command uses for day.
						player.getWorld().setTime(1000);
						
						commandSender.sendMessage(Data.getPrefix() + "§aZeit auf Tag gesetzt!");
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
					}
					
				}else if(args.length == 1) {
					
					boolean online = false;
					
					// The case-insensitive scan of online players confirms the name before
					// getPlayer is called, so the player below is only used once a match was
					// found.
					for(Player all : Bukkit.getOnlinePlayers()) {
						
						if(all.getName().equalsIgnoreCase(args[0])) {
							
							online = true;
						}
					}
					
					if(online == false) {
						
						commandSender.sendMessage(Data.getPrefix() + "§cDer Spieler ist nicht online!");
						
						return false;
						
					}
					
					Player player = Bukkit.getPlayer(args[0]);
					
					commandSender.sendMessage(Data.getPrefix() + "§aZeit auf Tag gesetzt!");
					
					// This changes the named player's world, not the sender's, so the two can
					// differ.
					player.getWorld().setTime(1000);
					
				}
				
			}else {
				
				commandSender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
			
		}
		
		// Every path returns false, so Bukkit also sends the command's configured usage text after
		// each run.
		return false;
	}

}
