// Stand-in for the Bukkit API: keeps listeners and calls their join handlers.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.plugin.java.JavaPlugin

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

    /**
     * Handler exceptions propagate out of callEvent in this stub, unlike Bukkit, which catches and
     * logs them.
     */
    fun callEvent(event: PlayerJoinEvent) = listeners.forEach { listener ->
        listener.javaClass.methods.filter {
            it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes.contentEquals(arrayOf(event.javaClass))
        }.forEach { it.invoke(listener, event) }
    }
}
