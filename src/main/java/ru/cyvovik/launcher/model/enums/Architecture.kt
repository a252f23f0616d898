/*
 * current maps the JVM's os.arch: "aarch64" and "arm64" give ARM64, and every other value, "amd64"
 * included, gives X64.
 */
package ru.cyvovik.launcher.model.enums

import kotlinx.serialization.Serializable

/**
 * Processor architecture a manifest is built for; [id] is the second piece of an OS id.
 */
@Serializable
enum class Architecture(val id: String) {
    X64("x64"),
    ARM64("arm64");

    companion object {
        fun current(): Architecture = when (System.getProperty("os.arch")) {
            "aarch64", "arm64" -> ARM64
            else -> X64
        }
    }
}
