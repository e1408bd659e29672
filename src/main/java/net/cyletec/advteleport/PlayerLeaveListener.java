/*
 * Saves a departing player's current coordinates both when they quit and when they are kicked, so
 * the join listener can put them back at that spot.
 */
package net.cyletec.advteleport;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveListener implements Listener {
	
	@EventHandler
	public void leave(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		Coord.saveLocation(player);
	}
	
	@EventHandler
	public void kicked(PlayerKickEvent e) {
		Player player = e.getPlayer();
		Coord.saveLocation(player);
	}
}
