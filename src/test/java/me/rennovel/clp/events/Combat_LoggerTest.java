/*
 * Runs the stub server's main loop on a scripted sequence of events read from standard input,
 * captures everything printed and compares it with the exact expected text.
 */
package me.rennovel.clp.events;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class Combat_LoggerTest {
	
	@Test
	public void runsTheJobs() throws Exception {
		// Each wait N moves the stub clock forward N*20 ticks, so wait 9 moves it 180 ticks before
		// b hits a.
		System.setIn(new ByteArrayInputStream("hit a b wait 9 hit b a die a quit a wait 1 quit b".getBytes()));
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true, "UTF-8"));
		Bukkit.main(null);
		assertEquals("a < §cIn combat!\nb < §cIn combat!\na < §aOut of combat.\nb health 0.0\n§cb logged out in combat.\n", output.toString("UTF-8"));
	}
}
