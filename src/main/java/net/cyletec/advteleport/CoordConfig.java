/*
 * Holds one static YAML configuration for plugins/AdvTeleport/coords.yml; loadConfig must come
 * before getConfig or saveConfig, and a failed save only prints its stack trace.
 */
package net.cyletec.advteleport;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class CoordConfig {
	private static final File file = new File("plugins/AdvTeleport", "coords.yml");
	private static YamlConfiguration config;
	
	public static void loadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public static YamlConfiguration getConfig() {
		return config;
	}
	
	public static void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
