// Stand-in for the Bukkit API: the base class of a plug-in.
package org.bukkit.plugin.java

import org.bukkit.Bukkit

abstract class JavaPlugin {
    lateinit var name: String
    val server = Bukkit.server

    open fun onEnable() {}
    open fun onDisable() {}

    fun getCommand(name: String) = server.commands[name]
}
