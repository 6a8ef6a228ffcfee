/*
 * Tracks which players are in combat: each hit between two players adds both to a shared list and
 * schedules a removal, quitting while listed kills the player, and death clears the player's
 * entries. Tag and untag messages are read from the plugin config, where '&' becomes the section
 * sign used for color codes.
 */
package me.rennovel.clp.events;

import java.util.ArrayList;

import me.rennovel.clp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Combat_Logger implements Listener {
	
	public Main plugin;
	public Combat_Logger(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * A player may appear several times, once per pending timer, and counts as tagged while any
	 * entry remains.
	 */
	public ArrayList<Player> combatlogger = new ArrayList<Player>();
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Player) {
			if (event.getDamager() instanceof Player) {
				final Player attacker = (Player)event.getDamager();
				final Player defender = (Player)event.getEntity();
				// Tells both players when either is untagged; every hit adds both again, and its timer
				// takes out one entry each, so a tag ends combatTagTimer seconds after the last hit.
				if (!this.combatlogger.contains(attacker) || !this.combatlogger.contains(defender)){
					if (plugin.getConfig().getBoolean("informAttackerOfCombatTag")){
						attacker.sendMessage(plugin.getConfig().getString("informAttackerOfCombatTagMessage").replace('&', '§'));
					}
					
					if (plugin.getConfig().getBoolean("informDefenderOfCombatTag")){
						defender.sendMessage(plugin.getConfig().getString("informDefenderOfCombatTagMessage").replace('&', '§'));
					}
				}
				this.combatlogger.add(attacker);
				this.combatlogger.add(defender);
				
				// The delay is in ticks, so the configured seconds are multiplied by 20; a
				// combatTagTimer of 10 gives 200 ticks.
				plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						Combat_Logger.this.combatlogger.remove(attacker);
						Combat_Logger.this.combatlogger.remove(defender);
						
						// A later hit leaves further entries behind, so the message is sent only
						// once the player's last timer has run.
						if (!Combat_Logger.this.combatlogger.contains(attacker) && plugin.getConfig().getBoolean("informAttackerCombatTagRemoved")) {
							attacker.sendMessage(plugin.getConfig().getString("informAttackerCombatTagRemovedMessage").replace('&', '§'));
						}
						
						if(!Combat_Logger.this.combatlogger.contains(defender) && plugin.getConfig().getBoolean("informDefenderCombatTagRemoved")) {
							defender.sendMessage(plugin.getConfig().getString("informDefenderCombatTagRemovedMessage").replace('&', '§'));
						}
					}	
				}, plugin.getConfig().getInt("combatTagTimer") * 20);
			}
				
		}		
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		if (this.combatlogger.contains(event.getPlayer())) {
			// Setting health to zero makes leaving count as a death; the removal below drops only
			// the first entry, so other entries stay until their timers run.
			event.getPlayer().setHealth(0.0D);
			this.combatlogger.remove(event.getPlayer());
			
			if (plugin.getConfig().getBoolean("broadcastCombatLogger")) {
				// The {logger} placeholder is replaced with the name of the player who left.
				String msg = plugin.getConfig().getString("broadcastMessage").replace("{logger}", event.getPlayer().getName()).replace('&', '§');
				Bukkit.broadcastMessage(msg);
			}
				
		}
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		if (this.combatlogger.contains(event.getEntity())) {
			// Removes every entry for the dead player.
			this.combatlogger.removeIf(event.getEntity()::equals);
		}
	}
	
}
