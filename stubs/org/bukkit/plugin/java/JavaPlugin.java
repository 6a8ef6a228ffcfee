// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	
	Map<String, Object> config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	
	public abstract void onEnable();
	
	public Bukkit getServer() {
		return new Bukkit();
	}
	
	public JavaPlugin getConfig() {
		return this;
	}
	
	public boolean getBoolean(String path) {
		// A missing key throws on unboxing here, where Bukkit's configuration returns false.
		return (Boolean)config.get(path);
	}
	
	public String getString(String path) {
		return (String)config.get(path);
	}
	
	public int getInt(String path) {
		return (Integer)config.get(path);
	}
}
