// Stand-in for the Bukkit API: items and a player's 36 inventory slots.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.ItemMeta

class ItemStack(val type: Material) {
    private var meta: ItemMeta? = null

    /** A copy: edits count only once it is set back. */
    var itemMeta: ItemMeta?
        get() = if (type == Material.AIR) null else ItemMeta(meta)
        set(value) {
            meta = value?.let { ItemMeta(it) }
        }

    fun hasItemMeta() = meta != null
}

class PlayerInventory {
    private val slots = arrayOfNulls<ItemStack>(36)
    var heldItemSlot = 0

    val itemInMainHand get() = slots[heldItemSlot] ?: ItemStack(Material.AIR)

    fun addItem(vararg items: ItemStack) = items.filter { item ->
        val slot = slots.indexOfFirst { it == null }
        if (slot >= 0) slots[slot] = item
        slot < 0
    }
}
