/*
 * Detects the running OS from the JVM's os.name by checking its prefix.
 */
package ru.cyvovik.launcher.model.enums

import kotlinx.serialization.Serializable

/**
 * Operating system a manifest is built for; [id] is the first piece of an OS id.
 */
@Serializable
enum class OS(val id: String) {
    WINDOWS("windows"),
    LINUX("linux"),
    MACOS("macos");

    companion object {
        fun current(): OS {
            // Lowercasing lets "Windows 11" and "Mac OS X" match; any name without either prefix
            // counts as LINUX.
            val name = System.getProperty("os.name").lowercase()
            return when {
                name.startsWith("windows") -> WINDOWS
                name.startsWith("mac") -> MACOS
                else -> LINUX
            }
        }
    }
}
