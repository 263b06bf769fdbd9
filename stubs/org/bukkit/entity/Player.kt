// Stand-in for the Bukkit API: a player, who has a permission only as an operator.
package org.bukkit.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.PlayerInventory
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

class Player(val name: String) : CommandSender {
    val inventory = PlayerInventory()
    val effects = mutableMapOf<PotionEffectType, PotionEffect>()
    var isOp = false

    override fun sendMessage(message: String) = println("[$name] $message")
    override fun hasPermission(name: String) = isOp

    fun getPotionEffect(type: PotionEffectType) = effects[type]

    fun addPotionEffect(effect: PotionEffect, force: Boolean) {
        effects[effect.type] = effect
    }
}
