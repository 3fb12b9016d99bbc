package com.valrorio.whois.Event;

import com.valrorio.whois.Util.Files;

import java.net.InetSocketAddress;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Inherits Files, so this listener has its own loaded copy of ip.yml.
 */
public class JoinListener extends Files implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {

		Player p = event.getPlayer();
		InetSocketAddress ip = Bukkit.getPlayer(p.getName()).getAddress();

		// Runs on every join; repeat names are skipped inside.
		addUserToIPList(ip, p);
		
		
	}

}
