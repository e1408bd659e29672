// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, and its main is the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface and its console is a separate sender, whereas this class is a
 * concrete server that also acts as the console.
 */
public class Server implements CommandSender {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;
	
	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	
	public void disable() {
		plugin.onDisable();
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	/**
	 * An exact name match ignoring case; Bukkit's getPlayer also matches an online player whose
	 * name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
	
	public Server getServer() {
		return this;
	}
	
	public void sendMessage(String message) {
		System.out.println("[console] " + ChatColor.stripColor(message));
	}
	
	public Player join(String name, String world, double x, double y, double z) throws ReflectiveOperationException {
		Player player = new Player(name, new Location(new World(world), x, y, z));
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	
	public void leave(String name, boolean kicked) throws ReflectiveOperationException {
		Player player = players.remove(name.toLowerCase());
		pluginManager.callEvent(kicked ? new PlayerKickEvent(player) : new PlayerQuitEvent(player));
	}
	
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		getPluginCommand(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("join")) {
					server.join(words[1], words[2], Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
				} else if (words[0].equals("quit") || words[0].equals("kick")) {
					server.leave(words[1], words[0].equals("kick"));
				} else if (words[0].equals("op")) {
					server.getPlayer(words[1]).setOp(true);
				} else if (words[0].endsWith(":")) {
					server.dispatch(server.getPlayer(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1));
				} else if (!line.isBlank()) {
					server.dispatch(server, line);
				}
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.disable();
	}
}
