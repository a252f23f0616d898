/*
 * Serializable record pairing an operating system type with a processor architecture, both given
 * as enums.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.enums.OS
import ru.cyvovik.launcher.model.enums.Architecture

@Serializable
data class OSInfoDto(
    val type: OS,
    val arch: Architecture
)
