/* Stand-in for the Bukkit API: a joined player, who keeps the messages sent to it. */
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final InetSocketAddress address;
	private final boolean op;

	public Player(String name, String address, boolean op) throws UnknownHostException {
		this.name = name;
		// Keeps the host as typed, so that getHostName() makes no lookup.
		this.address = new InetSocketAddress(InetAddress.getByAddress(address, InetAddress.getByName(address).getAddress()), 25565);
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	/** As a server in offline mode makes it. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	/** Permissions no plug-in declares are the operators'. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
