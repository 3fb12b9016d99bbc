/*
 * Base for player-only commands: execute rejects non-players, stores the sender and arguments in
 * fields, then calls the subclass's run. Helpers such as checkArgsStrict and returnTell abort run
 * by throwing a private exception, which execute catches and reports through tell, so run needs no
 * return checks. Messages are read from the plugin config when the command object is built, so the
 * plugin instance must already exist.
 */
package com.valrorio.whois.Command;

import com.valrorio.whois.Util.ChatUtil;
import com.valrorio.whois.Util.Common;
import com.valrorio.whois.valroRio;

import org.apache.commons.lang.Validate;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

abstract public class CommandManager extends Command
{
	/* Player who executed the command */
		private Player player;
	
	/* Arguments of the command */
		private String[] args;	
	
	/* Plugin instance and configured messages */
		private valroRio plugin = valroRio.getInstance();
		public String prefix = ChatUtil.format(plugin.getConfig().getString("message.prefix"));
		public String player_offline = ChatUtil.format(plugin.getConfig().getString("message.player_offline"));
		public String no_permission = ChatUtil.format(plugin.getConfig().getString("message.no_permission"));
	protected CommandManager(String name)
	{
		super(name);
	}
	@Override
	public final boolean execute(CommandSender sender, String commandLabel, String[] args) 
	{
		if (!(sender instanceof Player))
		{
			Common.tell(sender, "&cYou must be a player to run this command.");
			return false;
		}
		
		final Player player = (Player)sender;
		
		// These must be set before run, since tell and checkArgsStrict read the fields rather than
		// parameters.
		this.player = player;
		this.args = args;
		
		try
		{
			run(player, args);
		}
		catch (ReturnedCommandException ex)
		{
			tell(ex.tellMessage);
		}
		
		// Always returns false, whether run finished or was aborted.
		return false;
	}
	protected abstract void run(Player player, String args[]);
	protected void checkBoolean(boolean toCheck, String falseMessage)
	{
		if (!toCheck)
		{
			returnTell(falseMessage);
		}
	}
	protected void checkNotNull(Object toCheck, String nullMessage)
	{
		if (toCheck == null)
			returnTell(nullMessage);
	}
	protected void checkArgsStrict(int requiredLength, String message)
	{
		if (args.length != requiredLength)
			returnTell(message);
	}
	protected int getNumber(int argsIndex, int from, int to, String errorMessage) 
	{		
		int number = 0;
		
		try 
		{
			number = Integer.parseInt(args[argsIndex]);
			
			Validate.isTrue(number >= from && number <= to);
		} 
		catch (IllegalArgumentException e) 
		{
			// Catches both a non-numeric argument (NumberFormatException is an
			// IllegalArgumentException) and Validate's range failure. For example, with from 1, to
			// 10 and "abc", the {min} and {max} placeholders become 1 and 10.
			returnTell(
				errorMessage
					.replace("{min}", from + "")
					.replace("{max}", to + "")
			);
		}
		
		return number;
	}
	protected void returnTell(String message)
	{
		throw new ReturnedCommandException("&7" + message);
	}
	protected void tell(String message)
	{
		Common.tell(player, prefix + "&7 " + message);
	}
	protected void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}
	
	private final class ReturnedCommandException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
		
		private final String tellMessage;
		
		public ReturnedCommandException(String tellMessage)
		{
			this.tellMessage = tellMessage;
		}
	}
}
