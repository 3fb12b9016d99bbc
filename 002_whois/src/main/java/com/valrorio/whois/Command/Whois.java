/*
 * Implements the /whois command. For the online player named in the single argument, it sends the
 * display name, the server's online mode and the UUID. Unless the address resolves to localhost,
 * it also sends the IP plus country, state, ISP and timezone from HTTPJ lookups. Wrong argument
 * counts and permission failures end the run through returnTell, which the base class turns into a
 * chat message.
 */
package com.valrorio.whois.Command;

import com.valrorio.whois.Util.ChatUtil;
import com.valrorio.whois.Util.HTTPJ;

import java.net.InetSocketAddress;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Whois extends CommandManager
{
	public Whois()
	{
		super("whois");
		
		setUsage("&8/&cwhois &8<&cplayer&8>");
		setDescription("This command help you to get some real information about a player");
		setPermission("whois.using");
	}
	
	protected void run(Player player, String[] args)
	{
		// Throws unless exactly one argument is given, so args[0] below is always present.
		checkArgsStrict(1, getUsage());
		
		if (player.hasPermission(getPermission())) {
			
			String name = args[0];
			
			if (Bukkit.getPlayer(name) != null) {
				tell("&a" + name + "' &aInformation");
				tell(ChatUtil.format("&7Name: &e" + Bukkit.getPlayer(name).getDisplayName()));
				tell(ChatUtil.format("&7OnlineMod: " + serverOnlineMod()));
				// Falls back to the server's own UUID for the player when the HTTPJ lookup returns
				// null.
				if (HTTPJ.getUUID(name) != null) {
					tell(ChatUtil.format("&7UUID: &a" + HTTPJ.getUUID(name)));
				}else {
					tell(ChatUtil.format("&7UUID: &a" + Bukkit.getPlayer(name).getUniqueId()));
				}

				if (!Bukkit.getPlayer(name).getAddress().getHostName().equalsIgnoreCase("localhost")) {
					
					InetSocketAddress ip = Bukkit.getPlayer(name).getAddress();
					
					tell(ChatUtil.format("&7IP: &6" + ip.getHostName()));
					tell(ChatUtil.format("Country: &6" + HTTPJ.getCountry(ip)));
					tell(ChatUtil.format("State: &6" + HTTPJ.getCity(ip)));
					tell(ChatUtil.format("ISP: &6" + HTTPJ.getISP(ip)));
					tell(ChatUtil.format("Timezone: &6" + HTTPJ.getTimezone(ip)));
					
				}else {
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
	 * Returns a green tick when online mode is on, otherwise a red cross.
	 */
	private String serverOnlineMod() {
		
		if (Bukkit.getServer().getOnlineMode()) {
			return ChatUtil.format("&a✅");
		} else {
			return ChatUtil.format("&c✘");
		}
	}
}
