/*
 * Kills the sending player by setting their health to zero, after adding them to the shared
 * Data.suicide collection.
 */
package de.allerex.cmds;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_suicide implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("suicide")) {
			
			if(sender.hasPermission("essentials.suicide")) {
				
				if(sender instanceof Player) {
					
					Player player = (Player) sender;
					
					// The player is added before their health drops, so the collection already
					// holds them when the death follows.
					Data.suicide.add(player);
					
					player.setHealth(0);
					
					
				}else {
					
					sender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
				}
				
			}else {
				
				sender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
			
		}
		
		// Returns true on every path.
		return true;
	}

}
