package com.valrorio.whois;

import com.valrorio.whois.Command.Whois;
import com.valrorio.whois.Event.JoinListener;
import com.valrorio.whois.Util.Common;
import com.valrorio.whois.Util.Files;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class valroRio extends JavaPlugin {

	public static valroRio instance;
	public Files files;
	
	/**
	 * files is assigned last, so getInstance().files stays null until the command and listener are
	 * registered.
	 */
	public void onEnable() {
		// Plugin startup logic
		// Set before registering the command, because CommandManager's fields read the config
		// through getInstance() when it is constructed.
		instance = this;
		loadConfig();
		registerEvent();
		registerCommand();
		files = new Files();

	}

	@Override
	public void onDisable() {
		// Plugin shutdown logic
		instance = null;
	}
	
	protected void registerEvent() {
		PluginManager pm = Bukkit.getPluginManager();
		// The listener records into the files field, which /whois reads.
		pm.registerEvents(new JoinListener(), this);
	}
	
	protected void registerCommand() {
		Common.registerCommand(new Whois());
	}
	
	/**
	 * copyDefaults plus saveConfig writes any missing default keys into config.yml on every
	 * enable.
	 */
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public static valroRio getInstance() {
		return instance;
	}
	
}
