// Stand-in for the Bukkit API: an item's meta, copied from another one or new.
package org.bukkit.inventory.meta

import org.bukkit.persistence.PersistentDataContainer

class ItemMeta(from: ItemMeta? = null) {
    val persistentDataContainer: PersistentDataContainer = PersistentDataContainer(from?.persistentDataContainer)
}
