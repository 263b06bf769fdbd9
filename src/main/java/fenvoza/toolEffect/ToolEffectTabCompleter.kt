/*
 * Suggests completions for /tooleffect: tool names for the first argument, potion effect names for
 * the second and levels 1 to 10 for the third. The lists are built once in the companion object,
 * and toolMaterials is also the command's source of valid tools.
 */
package fenvoza.toolEffect

import org.bukkit.Material
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import org.bukkit.potion.PotionEffectType

class ToolEffectTabCompleter : TabCompleter {
    companion object {
        /**
         * Keeps materials whose names end in a tool suffix, plus the listed single items; BRUSH is
         * matched by name rather than by constant.
         */
        val toolMaterials = Material.values().filter {
            !it.name.startsWith("LEGACY_") && (it.name.endsWith("_PICKAXE") ||
                    it.name.endsWith("_AXE") ||
                    it.name.endsWith("_HOE") ||
                    it.name.endsWith("_SHOVEL") ||
                    it.name.endsWith("_SPADE") ||
                    it == Material.SHEARS ||
                    it == Material.FLINT_AND_STEEL ||
                    it == Material.FISHING_ROD ||
                    it == Material.COMPASS ||
                    it == Material.CLOCK ||
                    it == Material.LEAD ||
                    it == Material.CARROT_ON_A_STICK ||
                    it == Material.WARPED_FUNGUS_ON_A_STICK ||
                    it.name == "BRUSH")
        }
        val toolNames = toolMaterials.map { it.name.lowercase() }
        val effects = PotionEffectType.values().mapNotNull { it?.name?.lowercase() }
    }
    override fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<out String>): MutableList<String> {
        return when (args.size) {
            1 -> toolNames.filter { it.startsWith(args[0].lowercase()) }.toMutableList()
            2 -> effects.filter { it.startsWith(args[1].lowercase()) }.toMutableList()
            // Prefix match on the typed text, so "1" suggests both 1 and 10.
            3 -> (1..10).map { it.toString() }.filter { it.startsWith(args[2]) }.toMutableList()
            else -> mutableListOf()
        }
    }
}
