/*
 * Starts the plugin by loading the coordinate store, registering the leave and join listeners and
 * binding the tp command, then saves the store on shutdown.
 */
package net.cyletec.advteleport;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvTeleport extends JavaPlugin{
	public static String name = ChatColor.DARK_PURPLE + "[AdvTeleport]" + ChatColor.WHITE;
	
	public final PlayerLeaveListener playerleaveListener = new PlayerLeaveListener();
	public final PlayerJoinListener playerjoinListener = new PlayerJoinListener();
	
	@Override
	public void onEnable() {
		// Loaded first because the listeners and the command read and write this store once they
		// are registered.
		CoordConfig.loadConfig();
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(playerleaveListener, this);
		pm.registerEvents(playerjoinListener, this);
		AdvTeleport.registerCommands();
	}
	
	@Override
	public void onDisable() {
		CoordConfig.saveConfig();
	}
	
	public static void registerCommands() {
		AdvTeleport.registerCommand("tp", new CommandTP());
	}
	
	public static void registerCommand(String command, CommandExecutor commandexecutor) {
        	// The command must be declared in the plugin description, as the lookup result is used
        	// without a check.
        	Bukkit.getServer().getPluginCommand(command).setExecutor(commandexecutor);
	}
}
