/*
 * Holds the three persistent-data keys, namespaced to the plugin; initialize must run before any
 * of them is read, or the lateinit access throws.
 */
package fenvoza.toolEffect

import org.bukkit.NamespacedKey

object ToolEffectKeys {
    lateinit var TOOL_KEY: NamespacedKey
    lateinit var EFFECT_KEY: NamespacedKey
    lateinit var LEVEL_KEY: NamespacedKey

    fun initialize(plugin: ToolEffect) {
        TOOL_KEY = NamespacedKey(plugin, "tooleffect_tool")
        EFFECT_KEY = NamespacedKey(plugin, "tooleffect_effect")
        LEVEL_KEY = NamespacedKey(plugin, "tooleffect_level")
    }
}
