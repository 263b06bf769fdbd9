/*
 * Applies the potion effect stored on each online player's main-hand item, once a second from a
 * repeating task and also on join. The effect lasts 100 ticks and is renewed before it lapses, so
 * it ends within about five seconds after the tagged item leaves the hand.
 */
package fenvoza.toolEffect

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.persistence.PersistentDataType
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType
import org.bukkit.scheduler.BukkitRunnable

class ToolEffectTask(private val plugin: ToolEffect) {

    companion object {
        fun applyToolEffect(player: Player) {
            val item = player.inventory.itemInMainHand
            if (!item.hasItemMeta()) return
            val meta = item.itemMeta!!
            val pdc = meta.persistentDataContainer
            if (!pdc.has(ToolEffectKeys.TOOL_KEY, PersistentDataType.STRING)) return
            val effectName = pdc.get(ToolEffectKeys.EFFECT_KEY, PersistentDataType.STRING) ?: return
            val effect = PotionEffectType.getByName(effectName.uppercase()) ?: return
            val level = pdc.get(ToolEffectKeys.LEVEL_KEY, PersistentDataType.INTEGER) ?: 0
            val active = player.getPotionEffect(effect)
            // Refresh only when missing, about to expire, or at a different level and no longer than its own
            if (active == null || active.duration < 40 || active.amplifier != level && active.duration <= 100) {
                player.addPotionEffect(PotionEffect(effect, 100, level, true, false, true), true)
            }
        }
    }

    fun start() {
        object : BukkitRunnable() {
            override fun run() {
                for (player in Bukkit.getOnlinePlayers()) {
                    applyToolEffect(player)
                }
            }
        }.runTaskTimer(plugin, 20L, 20L)
    }
}
