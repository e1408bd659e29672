/*
 * Handles /tp for players and for the console, moving online players to other players or to
 * coordinates stored per name in Coord, and updating those stored coordinates as it goes. A name
 * that matches no online player can still be a target or a source through its stored record, so an
 * offline player can be moved by rewriting their record for the join listener to apply. Players
 * need the advteleport.tp permission; the console skips that check but only takes the two-argument
 * forms.
 */
package net.cyletec.advteleport;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTP implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
				if (cmd.getName().equalsIgnoreCase("tp")) {
					if (!player.hasPermission("advteleport.tp")) {
						player.sendMessage(AdvTeleport.name + ChatColor.RED + " Access Denied.");
					} else {
							if (args.length == 1) {
								// An online player wins over a stored record of the same name, and
								// the sender's own record is set to where they land.
								if (player.getServer().getPlayer(args[0]) != null) {
									Player targetplayer = player.getServer().getPlayer(args[0]);
									player.teleport(targetplayer.getLocation());
									player.sendMessage(AdvTeleport.name + ChatColor.GREEN + " Successfully teleported to " + ChatColor.WHITE + targetplayer.getDisplayName());						
									Coord.setLocation(player.getName(), targetplayer.getLocation().getX(), targetplayer.getLocation().getY(), targetplayer.getLocation().getZ());
								} else if (Coord.hasLocation(args[0])){
									player.teleport(Coord.getLocation(args[0], player.getWorld()));
									player.sendMessage(AdvTeleport.name + ChatColor.GREEN + " Successfully teleported to " + ChatColor.WHITE + args[0]);
									Coord.setLocation(player.getName(), Coord.getX(args[0]), Coord.getY(args[0]), Coord.getZ(args[0]));
								} else player.sendMessage(AdvTeleport.name + ChatColor.RED + "Can't find that player, maybe you spelled name wrong. Try again.");
							} else if (args.length == 2) {
								// Both online: only the first player moves, and neither stored
								// record changes.
								if (player.getServer().getPlayer(args[1]) != null && player.getServer().getPlayer(args[0]) != null) {
									final Player targetplayer1 = sender.getServer().getPlayer(args[0]);
									final Player targetplayer2 = sender.getServer().getPlayer(args[1]);
									targetplayer1.teleport(targetplayer2.getLocation());
									targetplayer1.sendMessage(AdvTeleport.name + ChatColor.GREEN + " Successfully teleported to " + ChatColor.WHITE + targetplayer2.getDisplayName());						
								} else if (player.getServer().getPlayer(args[0]) != null && Coord.hasLocation(args[1])) {
									Coord.setLocation(args[0], Coord.getX(args[1]), Coord.getY(args[1]), Coord.getZ(args[1]));
									Player targetplayer1 = Bukkit.getPlayer(args[0]);
									targetplayer1.teleport(Coord.getLocation(args[1], targetplayer1.getWorld()));
								} else if (Coord.hasLocation(args[0]) && (Coord.hasLocation(args[1]) || Bukkit.getPlayer(args[1]) != null)) {
									// The world is left null here because only the x, y and z of
									// this location are read below.
									Location to = Bukkit.getPlayer(args[1]) != null ? Bukkit.getPlayer(args[1]).getLocation() : Coord.getLocation(args[1], null);
									Coord.setLocation(args[0], to.getX(), to.getY(), to.getZ());
									sender.sendMessage(AdvTeleport.name + ChatColor.GREEN + " Successfully teleported " + ChatColor.WHITE + args[0] + ChatColor.GREEN + " to " + ChatColor.WHITE + args[1]);
								} else player.sendMessage(AdvTeleport.name + ChatColor.RED + "Can't find that player, maybe you spelled name wrong. Try again.");
							} else if (args.length == 0 || args.length > 2) {
								sender.sendMessage(AdvTeleport.name + ChatColor.RED + "Usage: /" + commandLabel + " <player>");
						}
					}
				}
		} else if (cmd.getName().equalsIgnoreCase("tp")) {
			if (args.length == 2) {
				if (sender.getServer().getPlayer(args[1]) != null && sender.getServer().getPlayer(args[0]) != null) {
					Player targetplayer1 = sender.getServer().getPlayer(args[0]);
					Player targetplayer2 = sender.getServer().getPlayer(args[1]);
					targetplayer1.teleport(targetplayer2.getLocation());
					targetplayer1.sendMessage(AdvTeleport.name + ChatColor.GREEN + " Successfully teleported to " + ChatColor.WHITE + targetplayer2.getDisplayName());								
				} else if (sender.getServer().getPlayer(args[0]) != null && Coord.hasLocation(args[1])) {
					Coord.setLocation(args[0], Coord.getX(args[1]), Coord.getY(args[1]), Coord.getZ(args[1]));
					Player targetplayer1 = Bukkit.getPlayer(args[0]);
					targetplayer1.teleport(Coord.getLocation(args[1], targetplayer1.getWorld()));
				} else if (Coord.hasLocation(args[0]) && (Coord.hasLocation(args[1]) || Bukkit.getPlayer(args[1]) != null)) {
					Location to = Bukkit.getPlayer(args[1]) != null ? Bukkit.getPlayer(args[1]).getLocation() : Coord.getLocation(args[1], null);
					Coord.setLocation(args[0], to.getX(), to.getY(), to.getZ());
					sender.sendMessage(AdvTeleport.name + ChatColor.GREEN + " Successfully teleported " + ChatColor.WHITE + args[0] + ChatColor.GREEN + " to " + ChatColor.WHITE + args[1]);
				} else sender.sendMessage(AdvTeleport.name + ChatColor.RED + "Can't find that player, maybe you spelled name wrong. Try again.");
			} else if (args.length == 1 || args.length > 2) {
				sender.sendMessage(AdvTeleport.name + "Error! /tp <player1> <player2>");
			}
		}
		// Always reports the command as handled, so Bukkit never shows the usage text from the
		// plugin description.
		return true;
	}
}
