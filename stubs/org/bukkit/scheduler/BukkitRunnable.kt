// Stand-in for the Bukkit API: a task that the server runs on its ticks.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin

abstract class BukkitRunnable : Runnable {
    fun runTaskTimer(plugin: JavaPlugin, delay: Long, period: Long) = plugin.server.schedule(this, delay, period)
}
