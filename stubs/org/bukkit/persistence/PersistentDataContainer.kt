// Stand-in for the Bukkit API: typed values kept under namespaced keys.
package org.bukkit.persistence

import org.bukkit.NamespacedKey

class PersistentDataType<T : Any>(val type: Class<T>) {
    companion object {
        val STRING = PersistentDataType(String::class.java)
        val INTEGER = PersistentDataType(Int::class.javaObjectType)
    }
}

class PersistentDataContainer(from: PersistentDataContainer?) {
    private val values: MutableMap<NamespacedKey, Any> = from?.values.orEmpty().toMutableMap()

    /**
     * Ignores the type here; Bukkit stores the value through the type's conversion.
     */
    fun <T : Any> set(key: NamespacedKey, type: PersistentDataType<T>, value: T) {
        values[key] = value
    }

    fun has(key: NamespacedKey, type: PersistentDataType<*>) = type.type.isInstance(values[key])
    fun <T : Any> get(key: NamespacedKey, type: PersistentDataType<T>) = values[key]?.takeIf(type.type::isInstance)?.let(type.type::cast)
}
