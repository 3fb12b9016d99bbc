/*
 * Answers /whois for holders of the permission with an online player's display name, game mode,
 * the server's online-mode flag and a UUID. Unless the host name is localhost, it also shows the
 * address, HTTPJ location and ISP data, and the names Files has stored for that address, which the
 * join listener fills.
 */
package com.valrorio.whois.Command;

import com.valrorio.whois.Util.ChatUtil;
import com.valrorio.whois.Util.HTTPJ;
import com.valrorio.whois.valroRio;

import java.net.InetSocketAddress;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Whois extends CommandManager {

	public Whois() {
		super("whois");
		setUsage("&8/&cwhois &8<&cplayer&8>");
		setDescription("This command help you to get some real information about a player");
		setPermission("whois.using");
	}

	@Override
	protected void run(Player player, String[] args) {

		checkArgsStrict(1, getUsage());

		
		if(player.hasPermission(getPermission())) {
			
			String name = args[0];
			
			// Bukkit.getPlayer returns null unless a matching player is online, so an offline name
			// gets the player_offline message.
			if(Bukkit.getPlayer(name) != null) {
				tell("&a" + name + "'s &aInformation");
				tell(ChatUtil.format("&7Name: &e" + Bukkit.getPlayer(name).getDisplayName()));
				tell(ChatUtil.format("&7Gamemod: &e" + Bukkit.getPlayer(name).getGameMode()));
				tell(ChatUtil.format("&7OnlineMod: " + serverOnlineMod()));
				// The UUID from HTTPJ is shown when it returns one; otherwise the server's own
				// UUID for the player is used.
				if(HTTPJ.getUUID(name) != null) {
					tell(ChatUtil.format("&7UUID: &a" + HTTPJ.getUUID(name)));
				} else {
					tell(ChatUtil.format("&7UUID: &a" + Bukkit.getPlayer(name).getUniqueId()));
				}
				if(!Bukkit.getPlayer(name).getAddress().getHostName().equalsIgnoreCase("localhost")) {
				InetSocketAddress ip = Bukkit.getPlayer(name).getAddress();
				tell(ChatUtil.format("&7IP: &6" + ip.getHostName()));
				tell(ChatUtil.format("Country: &6" + HTTPJ.getCountry(ip)));
				tell(ChatUtil.format("State: &6" + HTTPJ.getCity(ip)));
				tell(ChatUtil.format("ISP: &6" + HTTPJ.getISP(ip)));
				tell(ChatUtil.format("Timezone: &6" + HTTPJ.getTimezone(ip)));
				
				List<String> users = valroRio.getInstance().files.getUserListFromIP(ip);
				tell(ChatUtil.format("&8&m=========&e User&7-&eList &8&m========="));
				// Only the queried name is tagged Online; other listed names get no status even if
				// they are connected.
				for(int i = 0; i < users.size(); i++) {
					if(name.equalsIgnoreCase(users.get(i))) {
						tell(ChatUtil.format("&7- &6" + users.get(i) + " &7(&aOnline&7)"));
					} else {
						tell(ChatUtil.format("&7- &6" + users.get(i)));
					}
				}
				returnTell(ChatUtil.format("&8&m==========================="));
				} else {
					tell(ChatUtil.format("&cThis plugin not support localhost IP."));
				}
				
			} else {
				returnTell(ChatUtil.format(player_offline));
			}
			
		} else {
			returnTell(ChatUtil.format(no_permission));
		}
		
	}
	
	/**
	 * Green mark when the server runs in online mode, red mark otherwise.
	 */
	private String serverOnlineMod() {
		if(Bukkit.getServer().getOnlineMode()) {
			return ChatUtil.format("&a\u2714");
		} else {
			return ChatUtil.format("&c\u2718");
		}
	}

}
