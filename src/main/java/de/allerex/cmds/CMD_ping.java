/*
 * Reports connection latency in milliseconds, read by getPing from the server's internal player
 * object through CraftBukkit v1_8_R3 classes. With no arguments, a player sees their own ping,
 * which needs essentials.ping.self. With one name, essentials.ping.others shows another online
 * player's ping. The message templates have {ping} and {playername} replaced before sending.
 */
package de.allerex.cmds;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMD_ping implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("ping")) {
			
			if(args.length == 0) {
				
				// In the self form the player check comes before the permission check, so a
				// console is told it must be a player rather than that it lacks permission.
				if(sender instanceof Player) {
					
					if(sender.hasPermission("essentials.ping.self")) {
						
						Player player = (Player) sender;
						
						// The raw number gets a unit suffix, e.g. 42 -> "42ms".
						String ping = getPing(player) + "ms";
						
						String msg = Messages.ping;
						
						msg = msg.replace("{ping}", ping);
						
						sender.sendMessage(Data.getPrefix() + msg);
						
					}else {
						
						sender.sendMessage(Data.getPrefix() + Messages.noperms);
					}
					
					
					
				}else {
					
					sender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
				}			
					
			
			}else if(args.length == 1) {
				
				if(sender.hasPermission("essentials.ping.others")) {
					
					// The lookup happens before the online check, but the result is only used
					// after the scan confirms the name.
					Player player = Bukkit.getPlayer(args[0]);
					
					boolean online = false;
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						
						if(all.getName().equalsIgnoreCase(args[0])) {
							
							online = true;
						}
					}
					
					if(online) {
						
						String ping = getPing(player) + "ms";
						
						String msg = Messages.pingothers;
						
						msg = msg.replace("{ping}", ping);
						msg = msg.replace("{playername}", player.getName());
						
						sender.sendMessage(Data.getPrefix() + msg);
						
					}else {
						
						sender.sendMessage(Data.getPrefix() + Messages.notonline);
					}
					
				}else {
					
					sender.sendMessage(Data.getPrefix() + Messages.noperms);
				}
				
			}
			
		}
		// Returns false on every path.
		return false;
	}
	/**
	 * The cast to CraftPlayer ties this to the CraftBukkit implementation for v1_8_R3. The value
	 * returned is the ping field the server keeps on its EntityPlayer.
	 */
	public int getPing(Player p) {

	    CraftPlayer cp = (CraftPlayer) p;
	    EntityPlayer ep = cp.getHandle();

	    return ep.ping;
	 }     
}
