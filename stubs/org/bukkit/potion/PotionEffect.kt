// Stand-in for the Bukkit API: potion effects, whose duration counts down each tick.
package org.bukkit.potion

enum class PotionEffectType {
    SPEED, SLOWNESS, HASTE, MINING_FATIGUE, STRENGTH, JUMP_BOOST, REGENERATION, NIGHT_VISION;

    companion object {
        fun getByName(name: String) = entries.find { it.name == name }
    }
}

class PotionEffect(val type: PotionEffectType, var duration: Int, val amplifier: Int, ambient: Boolean, particles: Boolean, icon: Boolean)
