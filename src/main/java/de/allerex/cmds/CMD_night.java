/*
 * Sets the world time to 13000 ticks. Without arguments this applies to the sender's own world;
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

public class CMD_night implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("night")) {
			
			if(commandSender.hasPermission("essentials.night")) {
				
				if(args.length == 0) {
					
					if(commandSender instanceof Player) {
						
						Player player = (Player) commandSender;
						
						// 13000 is the tick value this command uses for night.
						player.getWorld().setTime(13000);
						
						commandSender.sendMessage(Data.getPrefix() + "§aZeit auf Nacht gesetzt!");
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
					}
					
				}else if(args.length == 1) {
					
					boolean online = false;
					
					// The case-insensitive scan confirms the name is online before getPlayer is
					// used below.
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
					
					commandSender.sendMessage(Data.getPrefix() + "§aZeit auf Nacht gesetzt!");
					
					// This changes the named player's world, not the sender's.
					player.getWorld().setTime(13000);
					
				}
			}else {
				
				commandSender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
		}
		
		// Every path returns false, so Bukkit also sends the command's configured usage text.
		return false;
	}

}
