// Stand-in for the Bukkit API: commands and their senders.
package org.bukkit.command

interface CommandSender {
    fun sendMessage(message: String)
    fun hasPermission(name: String): Boolean
}

open class Command

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

interface TabCompleter {
    fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<out String>): List<String>?
}

// Declared in plugin.yml; sends its usage when the executor returns false.
class PluginCommand(private val usage: String) : Command() {
    private var executor: CommandExecutor? = null
    var tabCompleter: TabCompleter? = null

    fun setExecutor(executor: CommandExecutor) { this.executor = executor }

    fun execute(sender: CommandSender, label: String, args: Array<String>) {
        if (executor?.onCommand(sender, this, label, args) != true) sender.sendMessage(usage.replace("<command>", label))
    }
}
