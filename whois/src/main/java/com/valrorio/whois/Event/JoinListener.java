/*
 * On every join, stores the player's name under their connection address through the plugin's
 * shared Files object.
 */
package com.valrorio.whois.Event;

import com.valrorio.whois.valroRio;

import java.net.InetSocketAddress;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Records into the plug-in's files, the ip.yml that /whois reads.
 */
public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {

		Player p = event.getPlayer();
		InetSocketAddress ip = Bukkit.getPlayer(p.getName()).getAddress();

		// Later joins by the same name from the same address add nothing.
		valroRio.getInstance().files.addUserToIPList(ip, p);
		
		
	}

}
