/* Stand-in for a Bukkit server: loads plug-ins and runs console lines (see README). */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {

	final Map<String, Player> players = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final CommandMap commandMap = new CommandMap();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	/**
	 * Reads the online-mode system property, false when unset; Bukkit reports the server's own
	 * setting.
	 */
	public boolean getOnlineMode() {
		return Boolean.getBoolean("online-mode");
	}

	public CommandMap getCommandMap() {
		return commandMap;
	}

	/** Reads plugin.yml, creates its main class, names and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
		plugin.init(description.get("name"));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public void console(String line) throws IOException {
		String[] words = line.trim().split(" +", 3);
		if (words[0].equals("join") && words.length == 3) {
			String[] rest = words[2].split(" +");
			Player player = new Player(words[1], rest[0], rest.length > 1 && rest[1].equals("op"));
			// Players are found by exact lower-cased name only; Bukkit's getPlayer also accepts a
			// unique name prefix.
			players.put(words[1].toLowerCase(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("as") && words.length == 3 && Bukkit.getPlayer(words[1]) != null) {
			commandMap.dispatch(Bukkit.getPlayer(words[1]), words[2]);
		} else if (!commandMap.dispatch(this, line)) {
			sendMessage("Unknown command.");
		}
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
		server.stop();
	}
}
