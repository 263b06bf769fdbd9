/*
 * Reacts to each player joining the server by passing that player to
 * ToolEffectTask.applyToolEffect.
 */
package fenvoza.toolEffect

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent

class ToolEffectListener(private val plugin: ToolEffect) : Listener {

    /**
     * Bukkit calls this only after the listener is registered with the plugin manager.
     */
    @EventHandler
    fun onJoin(event: PlayerJoinEvent) {
        ToolEffectTask.applyToolEffect(event.player)
    }

}
