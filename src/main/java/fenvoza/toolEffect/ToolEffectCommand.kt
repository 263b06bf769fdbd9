/*
 * Handles /tooleffect by checking the tool name, the effect name and an optional level. It then
 * gives the player a new item of that tool, tagged in its persistent data container with the keys
 * from ToolEffectKeys. ToolEffectTask later reads those tags from the held item to apply the
 * effect.
 */
package fenvoza.toolEffect

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.persistence.PersistentDataType
import org.bukkit.potion.PotionEffectType

class ToolEffectCommand(private val plugin: ToolEffect) : CommandExecutor {
    private val toolMaterials = ToolEffectTabCompleter.toolMaterials

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean {
        // Returning false for a non-player sender makes Bukkit show the command's usage message.
        if (sender !is Player) return false
        if (!sender.hasPermission("tooleffect.give")) {
            sender.sendMessage("You do not have permission to use this command.")
            return true
        }
        if (args.size < 2 || args.size > 3) {
            sender.sendMessage("Usage: /tooleffect <tool> <effect> [level]")
            return true
        }
        val tool = toolMaterials.find { it.name.equals(args[0], true) }
        if (tool == null) {
            sender.sendMessage("Invalid tool.")
            return true
        }
        val effect = PotionEffectType.getByName(args[1].uppercase())
        if (effect == null) {
            sender.sendMessage("Invalid effect.")
            return true
        }
        // Stored as a zero-based amplifier; the user gives a level starting at 1
        val level = if (args.size == 3) (args[2].toIntOrNull()?.coerceAtLeast(1)?.minus(1) ?: 0) else 0
        // Level argument examples: "3" stores 2, "0" or "-5" is raised to 1 and stores 0, and a
        // non-number stores 0.
        val item = ItemStack(tool)
        val meta = item.itemMeta!!
        val pdc = meta.persistentDataContainer
        pdc.set(ToolEffectKeys.TOOL_KEY, PersistentDataType.STRING, "1")
        pdc.set(ToolEffectKeys.EFFECT_KEY, PersistentDataType.STRING, effect.name)
        pdc.set(ToolEffectKeys.LEVEL_KEY, PersistentDataType.INTEGER, level)
        item.itemMeta = meta
        // addItem returns whatever did not fit, so a non-empty result means the item was not
        // given.
        if (sender.inventory.addItem(item).isNotEmpty()) {
            sender.sendMessage("Your inventory is full.")
            return true
        }
        sender.sendMessage("You received ${tool.name} with ${effect.name} level ${level+1}!")
        return true
    }
}
