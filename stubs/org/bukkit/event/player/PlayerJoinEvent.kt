// Stand-in for the Bukkit API: the event fired when a player joins.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerJoinEvent(val player: Player)
