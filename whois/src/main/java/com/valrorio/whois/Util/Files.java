/*
 * Keeps ip.yml as a map from connection address to the player names seen from it. The map is held
 * in ipConfig and saved after each change. addUserToIPList runs setIP, which runs setup, before
 * appending; getUserListFromIP only reads memory.
 */
package com.valrorio.whois.Util;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Files {

	public File ipFile = new File("plugins/RealWhois/ip.yml");
	/**
	 * Loaded once when the object is built; the plug-in's one Files both records and reads it.
	 */
	public FileConfiguration ipConfig = YamlConfiguration.loadConfiguration(ipFile);

	public void setup() {

		if(!ipFile.exists()) {

			try {
				ipFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void setIP(InetSocketAddress ip, Player p) {

		setup();

		String ipEdit = ip.getHostName().replace(".", "-");
		
		 List<String> userListFromIP = ipConfig.getStringList("IPlist." + ipEdit);
		 
		if(!ipConfig.contains("IPlist." + ip.getHostName()) && userListFromIP.size() == 0) {
			ipConfig.set("IPlist." + ipEdit, Arrays.asList(p.getName()));
			try {
				ipConfig.save(ipFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	public void addUserToIPList(InetSocketAddress ip, Player p) {

		setIP(ip, p);
		
		String ipEdit = ip.getHostName().replace(".", "-");
		
		List<String> userListFromIP = ipConfig.getStringList("IPlist." + ipEdit);
		
		// For a first-time address, setIP has already stored this name, so this check skips a
		// second save.
		if(!userListFromIP.contains(p.getName())) {			 
			userListFromIP.add(p.getName());
			ipConfig.set("IPlist." + ipEdit, userListFromIP);
			try {
				ipConfig.save(ipFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
	}
	
	public List<String> getUserListFromIP(InetSocketAddress ip) {
		
		String ipEdit = ip.getHostName().replace(".", "-");
		
		// getStringList gives an empty list when the address has no entry, so the caller's loop
		// prints no names.
		return ipConfig.getStringList("IPlist." + ipEdit);
		
	}


}
