// Bukkit stand-in.
package org.bukkit.entity;

public record Player(String getName) {
	
	public void sendMessage(String message) {
		System.out.println(getName + " < " + message);
	}
	
	public void setHealth(double health) {
		// Only prints the value, unlike Bukkit, which sets the health.
		System.out.println(getName + " health " + health);
	}
}
