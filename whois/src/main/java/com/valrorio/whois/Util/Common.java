/*
 * Registers commands under the running plug-in's name, which needs valroRio's instance set first,
 * and sends each message through ChatUtil.format.
 */
package com.valrorio.whois.Util;

import com.valrorio.whois.valroRio;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class Common {

	public static void registerCommand(Command command) {
		Bukkit.getServer().getCommandMap().register(valroRio.getInstance().getName(), command);
	}

	public static void tell(CommandSender sender, String message) {
		sender.sendMessage(ChatUtil.format(message));
	}

}
