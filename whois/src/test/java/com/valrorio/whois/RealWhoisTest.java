package com.valrorio.whois;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.WebApi;

class RealWhoisTest {

	static final String P = "[RealWhois] ";
	Server server;

	@BeforeAll
	static void web() throws Exception {
		String url = "http://localhost:" + WebApi.start(0).getAddress().getPort();
		System.setProperty("whois.mojang", url);
		System.setProperty("whois.ipapi", url);
	}

	@BeforeEach
	void start() throws Exception {
		// Only the files are deleted, so each test starts without a saved config.yml or ip.yml; a
		// missing folder gives null, treated as empty.
		File[] old = new File("plugins/RealWhois").listFiles();
		for (File file : old == null ? new File[0] : old) {
			file.delete();
		}
		server = new Server();
		server.load(getClass().getClassLoader());
	}

	/** What the player was told, without colour codes. */
	List<String> as(String name, String command) throws Exception {
		server.console("as " + name + " " + command);
		// Drops each section sign with the code after it, then clears the list so the next call
		// returns only new messages.
		List<String> told = Bukkit.getPlayer(name).messages.stream().map(m -> m.replaceAll("\u00a7.", "")).collect(Collectors.toList());
		Bukkit.getPlayer(name).messages.clear();
		return told;
	}

	@Test
	void startWritesTheDefaultConfigAndStopDisables() {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/RealWhois/config.yml"));
		assertEquals("&8[&cRealWhois&8]", config.getString("message.prefix"));
		assertEquals("&cThat player is not online.", config.getString("message.player_offline"));
		assertEquals("&cYou do not have permission to use this command.", config.getString("message.no_permission"));
		server.stop();
		assertNull(valroRio.getInstance());
	}

	@Test
	void joinRecordsEachNameOnceUnderItsAddress() throws Exception {
		server.console("join Alice 203.0.113.7");
		server.console("join Bob 203.0.113.7");
		// A repeated join from the same address must not list Alice twice.
		server.console("join Alice 203.0.113.7");
		server.console("join Carol 198.51.100.20");
		YamlConfiguration ip = YamlConfiguration.loadConfiguration(new File("plugins/RealWhois/ip.yml"));
		// The expected keys have dashes where the address has dots, which the config would
		// otherwise split into nested paths.
		assertEquals(List.of("Alice", "Bob"), ip.getStringList("IPlist.203-0-113-7"));
		assertEquals(List.of("Carol"), ip.getStringList("IPlist.198-51-100-20"));
	}

	@Test
	void whoisShowsThePlayerAndTheNamesSeenFromItsAddress() throws Exception {
		server.console("join Alice 203.0.113.7 op");
		server.console("join Bob 203.0.113.7");
		assertEquals(List.of(P + "Bob's Information", P + "Name: Bob", P + "Gamemod: SURVIVAL", P + "OnlineMod: \u2718",
				P + "UUID: " + Bukkit.getPlayer("Bob").getUniqueId(), P + "IP: 203.0.113.7", P + "Country: Netherlands",
				P + "State: Amsterdam", P + "ISP: Example Networks B.V.", P + "Timezone: Europe/Amsterdam",
				P + "========= User-List =========", P + "- Alice", P + "- Bob (Online)", P + "==========================="),
				as("Alice", "whois Bob"));
		assertEquals(P + "UUID: 5f1c7a9e2b3d4c6e8f0a1b2c3d4e5f60", as("Alice", "whois Alice").get(4));
	}

	@Test
	void whoisRefuses() throws Exception {
		server.console("join Alice 203.0.113.7 op");
		server.console("join Bob 198.51.100.20");
		server.console("join Dave localhost");
		assertEquals(List.of(P + "/whois <player>"), as("Alice", "whois"));
		assertEquals(List.of(P + "That player is not online."), as("Alice", "whois Nobody"));
		assertEquals(List.of(P + "You do not have permission to use this command."), as("Bob", "whois Alice"));
		List<String> told = as("Alice", "whois Dave");
		assertEquals(P + "This plugin not support localhost IP.", told.get(told.size() - 1));
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// The console's messages go to System.out, so it is captured to check the refusal sent to
		// a non-player.
		System.setOut(new PrintStream(console));
		server.console("whois Alice");
		System.setOut(out);
		assertTrue(console.toString().endsWith("You must be a player to run this command." + System.lineSeparator()));
	}
}
