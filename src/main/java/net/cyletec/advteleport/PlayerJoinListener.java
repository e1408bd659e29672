package net.cyletec.advteleport;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Only players with a stored location are moved back to it
		if (Coord.hasLocation(player.getName())) {
			player.teleport(Coord.getLocation(player.getName(), player.getWorld()));
		}
	}
}
