/*
 * Changes the game mode of the sender (one argument: the mode) or of a named online player (two
 * arguments: the mode, then the name). setGamemode maps the mode text to a GameMode, applies it
 * and tells the affected player. Unknown text is reported to the sender and changes nothing. Any
 * other argument count gets a usage line built from the command's name.
 */
package de.allerex.cmds;

import de.allerex.utils.Data;
import de.allerex.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_gm implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("gm") || command.getName().equalsIgnoreCase("gamemode")) {
			
			if(sender.hasPermission("essentials.gm")) {
				
				if(args.length == 1) {
					
					if(sender instanceof Player) {
						
						Player player = (Player) sender;
						
						setGamemode(sender, player, args[0]);
						
					}else {
						
						sender.sendMessage(Data.getPrefix() + Messages.mustbeplayer);
					}
				}else if(args.length == 2) {
					
					// In the two-argument form the target name is args[1], while args[0] is still
					// the mode passed to setGamemode.
					boolean online = false;
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						
						if(all.getName().equalsIgnoreCase(args[1])) {
							
							online = true;
						}
					}
					
					if(online == false) {
						
						sender.sendMessage(Data.getPrefix() + "§cDer Spieler ist nicht online!");
						
						return false;
						
					}
					
					Player player = Bukkit.getPlayer(args[1]);
						
					setGamemode(sender, player, args[0]);
					
					
				}else {
					
					sender.sendMessage(Data.getPrefix() + "§c/" + command.getName().toLowerCase() + " <Gamemode> [Spieler]");
				}
				
			}else {
				
				sender.sendMessage(Data.getPrefix() + Messages.noperms);
			}
		}
		
		return false;
	}
	
	/**
	 * Text is lowercased first, so numbers, letters and full names are all matched
	 * case-insensitively; e.g. "C" becomes "c" and maps to CREATIVE. Spectator has only "3" and
	 * the full word, since "s" means survival.
	 */
	private void setGamemode(CommandSender sender, Player player, String argument) {
		
		GameMode gameMode = null;
		
		switch(argument.toLowerCase()) {
		
		case "0":
		case "s":
		case "survival":
			
			gameMode = GameMode.SURVIVAL;
			
			break;
		case "1":
		case "c":
		case "creative":
			
			gameMode = GameMode.CREATIVE;
			
			break;
		case "2":
		case "a":
		case "adventure":
			
			gameMode = GameMode.ADVENTURE;
			
			break;
		case "3":
		case "spectator":
			
			gameMode = GameMode.SPECTATOR;
			
			break;
		default:
			
			sender.sendMessage(Data.getPrefix() + "§cUnbekannter Spielmodus!");
			
			return;
		}
		
		// This is only reached with a non-null mode, because the default branch returns before
		// here.
		player.setGameMode(gameMode);
		
		// Turns the enum name into title case, e.g. SURVIVAL -> "survival" -> "Survival".
		String gamemodestring = gameMode.toString();
		
		 gamemodestring = gamemodestring.toLowerCase();
		 
		 gamemodestring = gamemodestring.substring(0, 1).toUpperCase() + gamemodestring.substring(1, gamemodestring.length());
		
		// Only the affected player is told; when the sender changes someone else's mode, the
		// sender gets no confirmation.
		player.sendMessage(Data.getPrefix() + "§aDein Spielmodus wurde auf §6" + gamemodestring + "§a gesetzt!");
		
	}

}
