// Stand-in for the Bukkit API: a console server that loads one plug-in from plugin.yml.
package org.bukkit

import org.bukkit.command.CommandSender
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

/**
 * Only these materials exist here; Bukkit's Material has many more.
 */
enum class Material {
    AIR, STICK, IRON_AXE, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_SHOVEL, DIAMOND_HOE, SHEARS, FLINT_AND_STEEL,
    FISHING_ROD, COMPASS, CLOCK, LEAD, CARROT_ON_A_STICK, WARPED_FUNGUS_ON_A_STICK, BRUSH,
    LEGACY_WOOD_SPADE
}

data class NamespacedKey(val namespace: String, val key: String) {
    /**
     * Bukkit checks the key and throws on characters it does not allow; this stub keeps any key
     * unchecked.
     */
    constructor(plugin: JavaPlugin, key: String) : this(plugin.name.lowercase(), key)
}

object Bukkit {
    lateinit var server: Server
    fun getOnlinePlayers() = server.online
}

class Server {
    val pluginManager = PluginManager()
    val players = mutableMapOf<String, Player>()
    val online = mutableSetOf<Player>()
    val commands = mutableMapOf<String, PluginCommand>()
    private val tasks = mutableListOf<Triple<Runnable, Long, Long>>()
    private var now = 0L
    private val console = object : CommandSender {
        override fun sendMessage(message: String) = println(message)
        override fun hasPermission(name: String) = true
    }

    init {
        Bukkit.server = this
    }

    fun load() {
        val yml = Yaml().load<Map<String, Any>>(javaClass.getResourceAsStream("/plugin.yml"))
        val plugin = Class.forName(yml["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.name = yml["name"] as String
        @Suppress("UNCHECKED_CAST")
        (yml["commands"] as Map<String, Map<String, String>>).forEach { (name, command) ->
            commands[name] = PluginCommand(command["usage"]!!)
        }
        plugin.onEnable()
    }

    fun schedule(task: Runnable, delay: Long, period: Long) {
        tasks += Triple(task, now + delay, period)
    }

    fun console(line: String) {
        val (verb, name, rest) = line.split(" ", limit = 3) + "" + ""
        val player = players[name]
        val sender = players[verb]?.takeIf { it in online && name.startsWith("/") }
        when {
            line.startsWith("/") -> dispatch(console, line, false)
            sender != null -> dispatch(sender, line.substringAfter(" "), false)
            verb == "join" && name != "" -> players.getOrPut(name) { Player(name) }.let {
                online += it
                pluginManager.callEvent(PlayerJoinEvent(it))
            }
            verb == "tick" && name.toIntOrNull() != null -> repeat(name.toInt()) { tick() }
            player == null -> println("Unknown command.")
            verb == "quit" -> online -= player
            verb == "op" -> player.isOp = true
            verb == "hold" && rest.toIntOrNull() in 0..8 -> player.inventory.heldItemSlot = rest.toInt()
            verb == "effects" -> println(player.effects.values.joinToString("\n") {
                "${it.type.name} ${it.amplifier} ${it.duration}"
            }.ifEmpty { "none" })
            verb == "tab" && rest.startsWith("/") -> dispatch(player, rest, true)
            else -> println("Unknown command.")
        }
    }

    private fun dispatch(sender: CommandSender, line: String, tab: Boolean) {
        val words = line.drop(1).split(" ")
        val command = commands[words[0].lowercase()] ?: return println("Unknown command.")
        val args = words.drop(1).toTypedArray()
        if (tab) println(command.tabCompleter?.onTabComplete(sender, command, words[0], args).orEmpty().joinToString(" "))
        else command.execute(sender, words[0], args)
    }

    private fun tick() {
        now++
        online.forEach { player -> player.effects.values.removeAll { --it.duration <= 0 } }
        tasks.forEach { (task, first, period) -> if (now >= first && (now - first) % period == 0L) task.run() }
    }
}

fun main() {
    val server = Server().apply { load() }
    generateSequence(::readLine).forEach(server::console)
}
