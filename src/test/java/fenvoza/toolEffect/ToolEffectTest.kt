/*
 * Drives the console Server by typed lines and checks what the tooleffect command prints, stores
 * on the item, offers as completions and keeps applied over ticks. The type helper captures
 * printed lines, so a message to a player carries the player's name in brackets.
 */
package fenvoza.toolEffect

import org.bukkit.Server
import org.bukkit.persistence.PersistentDataType
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals

class ToolEffectTest {
    private val server = Server().apply { load() }

    // Types lines at the server's console; returns what it prints.
    private fun type(vararg lines: String): List<String> {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out))
        lines.forEach(server::console)
        System.setOut(stdout)
        // The output ends with a newline, which leaves one empty last element to drop.
        return out.toString().lines().dropLast(1)
    }

    @Test
    fun givesMarkedTool() {
        val said = type("join ann", "op ann", "ann /tooleffect Diamond_Pickaxe Speed 3")
        assertEquals(listOf("[ann] You received DIAMOND_PICKAXE with SPEED level 3!"), said)
        val data = server.players["ann"]!!.inventory.itemInMainHand.itemMeta!!.persistentDataContainer
        // Level 3 was asked for, but the item stores 2, one below the shown level.
        assertEquals(2, data.get(ToolEffectKeys.LEVEL_KEY, PersistentDataType.INTEGER))
    }

    @Test
    fun commandChecks() {
        val said = type("/tooleffect a b", "join ann", "ann /tooleffect a b", "op ann", "ann /tooleffect a",
            "ann /tooleffect stick speed", "ann /tooleffect lead fly", "ann /tooleffect lead haste 0", "ann /tooleffect lead haste x")
        // The first line has no name prefix because the console prints its usage message bare;
        // level 0 and the non-number x both end as level 1.
        assertEquals(listOf("/tooleffect <tool> <effect> [level]", "[ann] You do not have permission to use this command.",
            "[ann] Usage: /tooleffect <tool> <effect> [level]", "[ann] Invalid tool.", "[ann] Invalid effect.",
            "[ann] You received LEAD with HASTE level 1!", "[ann] You received LEAD with HASTE level 1!"), said)
    }

    @Test
    fun completesToolsEffectsAndLevels() {
        val offered = type("join ann", "tab ann /tooleffect diamond_", "tab ann /tooleffect lead N", "tab ann /tooleffect lead speed 1")
        assertEquals(listOf("diamond_pickaxe diamond_axe diamond_shovel diamond_hoe", "night_vision", "1 10"), offered)
    }

    @Test
    fun heldToolKeepsItsEffect() {
        type("join ann", "op ann", "ann /tooleffect lead speed 2", "ann /tooleffect lead speed")
        // Refreshed under 40 ticks left or at another level; fades once put away.
        val effects = type("tick 80", "effects ann", "tick 20", "effects ann", "hold ann 1", "tick 20", "effects ann",
            "hold ann 2", "tick 100", "effects ann")
        // Trace: after 80 ticks the level-2 effect has 40 left. Within 20 more ticks it falls
        // under 40 and is refreshed, showing 100. Slot 1 holds the level-1 lead, so the amplifier
        // becomes 0. With empty slot 2 held, 100 ticks run the effect out.
        assertEquals(listOf("SPEED 1 40", "SPEED 1 100", "SPEED 0 100", "none"), effects)
    }

    @Test
    fun joinAppliesHeldEffectAtOnce() {
        type("join ann", "op ann", "ann /tooleffect lead speed", "quit ann")
        assertEquals(listOf("SPEED 0 100"), type("join ann", "effects ann"))
    }
}
