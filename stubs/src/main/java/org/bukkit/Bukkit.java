/* Stand-in for the Bukkit API: only what RealWhois calls, served by the plain stand-in Server. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
