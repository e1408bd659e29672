/*
 * Runs the plugin end to end through the Server class: each test starts from a deleted coords.yml
 * and a newly enabled plugin, then joins, quits, kicks and dispatches /tp as players or the
 * console. Outcomes are checked by live player locations and by re-reading coords.yml from disk.
 */
package net.cyletec.advteleport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class AdvTeleportTest {
	private static final File file = new File("plugins/AdvTeleport/coords.yml");
	private Server server;
	
	@BeforeEach
	public void start() throws Exception {
		// No positions carry over between tests because the file is removed before Server enables
		// the plugin again.
		file.delete();
		server = new Server();
	}
	
	/**
	 * Gives, for example, "world 1.0 2.0 3.0" for a join at 1, 2, 3 in world.
	 */
	private static String where(Player player) {
		Location l = player.getLocation();
		return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
	}
	
	/**
	 * Reads the file afresh, so only saved values appear; a missing key reads as 0.0.
	 */
	private static String stored(String name) {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(file);
		return c.getDouble(name + ".location.x") + " " + c.getDouble(name + ".location.y") + " " + c.getDouble(name + ".location.z");
	}
	
	@Test
	public void restartKeepsPositions() throws Exception {
		// Set in memory only, with no save call here, yet expected to be read back after a
		// restart.
		CoordConfig.getConfig().set("carol.location.x", 5.0);
		server.disable();
		server = new Server();
		assertEquals(5.0, Coord.getX("carol"));
	}
	
	@Test
	public void playerTeleportsToStoredThenOnlinePlayer() throws Exception {
		server.join("bob", "nether", 10, 20, 30);
		server.leave("bob", false);
		Player alice = server.join("alice", "world", 1, 2, 3);
		alice.setOp(true);
		// Bob is offline, so alice gets his stored coordinates but keeps her own world.
		server.dispatch(alice, "/tp bob");
		assertEquals("world 10.0 20.0 30.0", where(alice));
		server.join("dave", "nether", 4, 5, 6);
		// Server lowercases names, so Dave finds the online dave.
		server.dispatch(alice, "/tp Dave");
		assertEquals("nether 4.0 5.0 6.0", where(alice));
		assertEquals("4.0 5.0 6.0", stored("alice"));
	}
	
	@Test
	public void playerMovesOnlinePlayerToOnlinePlayer() throws Exception {
		Player alice = server.join("alice", "world", 1, 2, 3);
		alice.setOp(true);
		Player bob = server.join("bob", "world", 4, 5, 6);
		server.join("carol", "nether", 7, 8, 9);
		server.leave("carol", false);
		server.dispatch(alice, "/tp bob carol");
		assertEquals("world 7.0 8.0 9.0", where(bob));
		server.dispatch(alice, "/tp carol alice");
		assertEquals("1.0 2.0 3.0", stored("carol"));
		server.dispatch(alice, "/tp alice bob");
		assertEquals("world 7.0 8.0 9.0", where(alice));
		// Unlike the one-argument /tp above, this one is expected to store nothing for alice.
		assertFalse(Coord.hasLocation("alice"));
	}
	
	@Test
	public void consoleMovesStoredPlayerToStoredPlayer() throws Exception {
		server.join("bob", "world", 4, 5, 6);
		server.leave("bob", false);
		server.join("dave", "world", 1, 2, 3);
		server.leave("dave", false);
		// Bob's entry takes dave's stored coordinates; the console line carries no slash.
		server.dispatch(server, "tp bob dave");
		assertEquals("1.0 2.0 3.0", stored("bob"));
		Player erin = server.join("erin", "nether", 0, 0, 0);
		server.dispatch(server, "tp erin bob");
		assertEquals("nether 1.0 2.0 3.0", where(erin));
	}
	
	@Test
	public void quitAndKickStorePosition() throws Exception {
		server.join("Alice", "world", 1, 2, 3);
		server.leave("alice", false);
		server.join("bob", "world", 4, 5, 6);
		server.leave("bob", true);
		// Alice's entry is expected under the lower-case key.
		assertEquals("1.0 2.0 3.0", stored("alice"));
		assertEquals("4.0 5.0 6.0", stored("bob"));
	}
	
	@Test
	public void joinRestoresStoredPosition() throws Exception {
		server.join("alice", "world", 1, 2, 3);
		server.leave("alice", false);
		// Rejoining restores stored coordinates but not world; bob, with no entry, stays put.
		assertEquals("nether 1.0 2.0 3.0", where(server.join("alice", "nether", 0, 0, 0)));
		assertEquals("world 4.0 5.0 6.0", where(server.join("bob", "world", 4, 5, 6)));
	}
	
	@Test
	public void errorsMoveNobody() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Player.teleport prints too, so matching the whole output also proves nobody moved.
		System.setOut(new PrintStream(printed, true));
		Player alice = server.join("alice", "world", 1, 2, 3);
		server.dispatch(alice, "/tp alice");
		alice.setOp(true);
		server.dispatch(alice, "/tp nobody");
		server.dispatch(alice, "/tp");
		server.dispatch(server, "tp bob");
		System.setOut(out);
		assertEquals("world 1.0 2.0 3.0", where(alice));
		assertEquals(String.join(System.lineSeparator(), "[alice] [AdvTeleport] Access Denied.",
				"[alice] [AdvTeleport]Can't find that player, maybe you spelled name wrong. Try again.",
				"[alice] [AdvTeleport]Usage: /tp <player>", "[console] [AdvTeleport]Error! /tp <player1> <player2>", ""), printed.toString());
	}
}
