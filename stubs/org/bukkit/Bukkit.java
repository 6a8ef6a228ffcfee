// Bukkit stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	
	static long now;
	static Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	static Listener listener;
	
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
	
	public Bukkit getScheduler() {
		return this;
	}
	
	public Bukkit getPluginManager() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Keeps only the last listener registered, unlike Bukkit, which dispatches events to every
		// registered listener.
		Bukkit.listener = listener;
	}
	
	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.put(task, now + ticks);
	}
	
	public static void main(String[] args) throws Exception {
		String main = new Yaml().<Map<String, String>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main");
		((JavaPlugin)Class.forName(main).getConstructor().newInstance()).onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String word = in.next();
			if (word.equals("wait")) {
				now += in.nextLong() * 20;
			} else {
				Player player = new Player(in.next());
				Object event = word.equals("hit") ? new EntityDamageByEntityEvent(player, new Player(in.next())) : word.equals("die") ? new PlayerDeathEvent(player) : new PlayerQuitEvent(player);
				for (Method method : listener.getClass().getDeclaredMethods()) {
					// Calls every declared method whose first parameter accepts the event, with no
					// @EventHandler check, unlike Bukkit.
					if (method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
			for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
				if (tasks.get(task) <= now) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
