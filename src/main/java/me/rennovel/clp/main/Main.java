/*
 * Registers one Combat_Logger, built with this plugin, as the event listener when the plugin is
 * enabled.
 */
package me.rennovel.clp.main;

import me.rennovel.clp.events.Combat_Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new Combat_Logger(this), this);
	}
	
}
