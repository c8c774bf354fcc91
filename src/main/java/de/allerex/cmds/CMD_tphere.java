/*
 * Teleports a named online player to where the sender stands. Only players can use it, with
 * exactly one argument. Each side gets a templated message in which {playername} is the other
 * party's name.
 */
package de.allerex.cmds;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_tphere implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

		if(command.getName().equalsIgnoreCase("tphere")) {
			
			if(commandSender.hasPermission("essentials.tphere")) {
				
				if(commandSender instanceof Player) {
					
					if(args.length == 1) {
						
						// The lookup happens before the online check, but the result is only used
						// after the scan confirms the name.
						Player player = Bukkit.getPlayer(args[0]);
						
						Player senderplayer = (Player) commandSender;
						
						boolean online = false;
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							
							if(all.getName().equalsIgnoreCase(args[0])) {
								
								online = true;
							}
						}
						
						if(online) {
							
							// Uses the sender's location at this moment; later movement by the
							// sender does not affect it.
							player.teleport(senderplayer.getLocation());
							
							String msgsender = Messages.tpheresuccesssender;
							
							// The sender's message names the moved player, and the moved player's
							// message below names the sender.
							msgsender = msgsender.replace("{playername}", player.getName());
							
							commandSender.sendMessage(Data.getPrefix() + msgsender);
							
							String msgplayer = Messages.tpheresuccessplayer;
							
							msgplayer = msgplayer.replace("{playername}", senderplayer.getName());
							
							player.sendMessage(Data.getPrefix() + msgplayer);
							
						}else {
							
							commandSender.sendMessage(Data.getPrefix() + Messages.notonline);
						}
						
					}else {
						
						commandSender.sendMessage(Data.getPrefix() + "§c/tphere <Spieler>");
					}
					
					
				}else {
					
					commandSender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
				}
				
			}else {
				
				commandSender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
		}
		// Returns true on every path.
		return true;
	}

}
