/*
 * Tests the plugin's commands with the test class itself as the sending player: each test feeds a
 * line to a stub server holding the real plugin.yml and three plugins built on the bare
 * JavaPlugin, then compares the collected chat output.
 */
package de.briredor.pa;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class mainTest implements Player {
	Server server = new Server();
	StringBuilder out;
	/**
	 * Cleared only to refuse pa.use, the sole permission this sender can hold.
	 */
	boolean permitted = true;

	public void sendMessage(String message) { out.append(message).append('\n'); }

	public boolean hasPermission(String name) { return permitted && name.equals("pa.use"); }

	void load(String yml) throws Exception {
		server.load(new ByteArrayInputStream(("main: org.bukkit.plugin.java.JavaPlugin\n" + yml).getBytes()), getClass().getClassLoader());
	}

	String run(String line) {
		// A fresh buffer per call keeps out to the last line's raw coloured output, which pcmd
		// checks afterwards.
		out = new StringBuilder();
		server.run(this, line);
		// Drops each section sign with its code character, e.g. "§aOther" becomes "Other", and the
		// message prefix.
		return out.toString().replaceAll("\u00A7.", "").replace("| ANALYZER > ", "");
	}

	@Before
	public void loadPlugins() throws Exception {
		server.load(getClass().getResourceAsStream("/plugin.yml"), getClass().getClassLoader());
		load("name: Other\nversion: 9\ncommands: {warp: {}, spawn: {}}");
		// Third repeats spawn exactly but warp only as Warp, so psearch reports one duplicate.
		load("name: Third\nversion: 2\ncommands: {spawn: {}, Warp: {}}");
		load("name: Empty\nversion: 3");
	}

	@Test
	public void pinfo() {
		assertEquals("pa\nVersion: 1.0\nCommands: 3\nThe Plugin registered following Commands:\n/ pinfo\n/ psearch\n/ pcmd\n", run("/pinfo pa"));
		assertTrue(run("pinfo Empty").contains("Commands: 0\n"));
		assertEquals("Nope is not loaded!\n", run("pinfo Nope"));
		assertEquals("USAGE: /pinfo <Plugin>\n", run("pinfo a b"));
	}

	@Test
	public void psearchCountsNamesDeclaredTwiceInTheSameCase() {
		assertEquals("Searching for double registred Commands...\n2x | / spawn\n1 double registered Command(s) found.\n", run("psearch"));
	}

	@Test
	public void pcmd() {
		assertEquals("Other | / spawn\nThird | / spawn\nThis Command has been registered 2 times.\n", run("pcmd /SPAWN"));
		assertTrue(out.toString().contains("\u00A7aOther"));
		assertEquals("pa | / psearch\nOther | / warp\nThird | / Warp\nThis Command has been registered 3 times.\n", run("pcmd ar -s"));
		assertEquals("USAGE: /pcmd <Command> [-s]\n", run("pcmd ar -x"));
	}

	@Test
	public void playerWithoutPermissionIsRefused() {
		permitted = false;
		assertEquals("You don't have the Permission to use this Command.\n", run("psearch"));
	}
}
