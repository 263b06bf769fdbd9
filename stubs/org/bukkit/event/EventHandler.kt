// Stand-in for the Bukkit API: event listeners and their handler methods.
package org.bukkit.event

annotation class EventHandler

interface Listener
