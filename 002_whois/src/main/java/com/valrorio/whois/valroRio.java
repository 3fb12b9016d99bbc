package com.valrorio.whois;

import com.valrorio.whois.Command.Whois;
import com.valrorio.whois.Util.Common;

import org.bukkit.plugin.java.JavaPlugin;

public class valroRio extends JavaPlugin 
{
	public static valroRio instance;
	public void onEnable()
	{
		// Set before registering the command, because CommandManager's fields read the config
		// through getInstance() when it is constructed.
		instance = this;
		loadCondig();
		registerCommand();
	}
	public void onDisable()
	{
		instance = null;
	}
	protected void registerCommand()
	{
		Common.registerCommand(new Whois());
	}
	public void loadCondig()
	{
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public static valroRio getInstance()
	{
		return instance;
	}
}
