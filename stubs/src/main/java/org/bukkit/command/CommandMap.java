/* Stand-in for the Bukkit API: the server's commands by name. */
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

	private final Map<String, Command> commands = new HashMap<>();

	public void register(String fallbackPrefix, Command command) {
		commands.putIfAbsent(command.getName(), command);
	}

	/** Runs a typed line; false when no command has its first word. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return command != null;
	}
}
