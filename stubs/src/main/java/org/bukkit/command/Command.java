/* Stand-in for the Bukkit API: a command, run by the CommandMap it is registered in. */
package org.bukkit.command;

public abstract class Command {

	private final String name;
	private String usage = "";
	private String description = "";
	private String permission;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
