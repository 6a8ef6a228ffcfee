// Bukkit stand-in.
package org.bukkit.event.entity;

/**
 * Both components are Object, where Bukkit's getters return Entity.
 */
public record EntityDamageByEntityEvent(Object getDamager, Object getEntity) {
}
