/*
 * Reads and writes per-player x, y and z in the CoordConfig store under keys built from the
 * lowercased name, such as steve.location.x for Steve, saving the file after each write. No world
 * is written, so callers supply one when building a Location.
 */
package net.cyletec.advteleport;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Coord {
	
	public static void saveLocation(Player player) {
		String p = player.getName().toLowerCase();
		CoordConfig.getConfig().set(p + ".location.x", player.getLocation().getX());
		CoordConfig.getConfig().set(p + ".location.y", player.getLocation().getY());
		CoordConfig.getConfig().set(p + ".location.z", player.getLocation().getZ());
		CoordConfig.saveConfig();
	}
	
	public static void setLocation(String player, double x, double y, double z) {
		String p = player.toLowerCase();
		CoordConfig.getConfig().set(p + ".location.x", x);
		CoordConfig.getConfig().set(p + ".location.y", y);
		CoordConfig.getConfig().set(p + ".location.z", z);
		CoordConfig.saveConfig();
	}
	
	public static Location getLocation(String player, World world) {
		return new Location(world, getX(player), getY(player), getZ(player));
	}
	
	public static World getWorld(String player) {
		return (World) CoordConfig.getConfig().get(player + ".location.world");
	}
	
	/**
	 * A missing key yields 0, so callers check hasLocation first.
	 */
	public static Double getX(String player) {
		String p = player.toLowerCase();
		return CoordConfig.getConfig().getDouble(p + ".location.x");
	}
	
	public static Double getY(String player) {
		String p = player.toLowerCase();
		return CoordConfig.getConfig().getDouble(p + ".location.y");
	}
	
	public static Double getZ(String player) {
		String p = player.toLowerCase();
		return CoordConfig.getConfig().getDouble(p + ".location.z");
	}
	
	/**
	 * True once any value exists under the lowercased name, even if only part of the location was
	 * written.
	 */
	public static boolean hasLocation(String player) {
		String p = player.toLowerCase();
		if (CoordConfig.getConfig().get(p) != null) {
			return true;
		} else return false;
	}
}
