// Stand-in for a Bukkit player: a name at a location, who may be an op.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private boolean op;
	
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return name;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public World getWorld() {
		return location.getWorld();
	}
	
	public Server getServer() {
		return Bukkit.getServer();
	}
	
	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " -> " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
	
	/**
	 * Ignores the permission name and answers by op status; Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public void setOp(boolean op) {
		this.op = op;
	}
}
