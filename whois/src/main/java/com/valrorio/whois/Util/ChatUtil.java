/*
 * Translates ampersand colour codes into Bukkit chat colours, returning null for null.
 */
package com.valrorio.whois.Util;

import org.bukkit.ChatColor;

public class ChatUtil
{
	public static String format(String text)
	{
		if (text == null)
			return null;
		
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
