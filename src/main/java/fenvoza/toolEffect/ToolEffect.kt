/*
 * Wires up the keys, join listener, command, tab completion and repeating effect task on enable.
 */
package fenvoza.toolEffect

import org.bukkit.plugin.java.JavaPlugin

class ToolEffect : JavaPlugin() {
    override fun onEnable() {
        // Must run before anything reads the lateinit keys.
        ToolEffectKeys.initialize(this)
        server.pluginManager.registerEvents(ToolEffectListener(this), this)
        getCommand("tooleffect")!!.setExecutor(ToolEffectCommand(this))
        getCommand("tooleffect")!!.tabCompleter = ToolEffectTabCompleter()
        ToolEffectTask(this).start()
    }

    override fun onDisable() {}
}
