/*
 * Builds, formats and parses OSInfoDto as an OS id and an architecture id joined by '-'. Also
 * turns a path's backslashes into forward slashes.
 */
package ru.cyvovik.launcher.model.os

import java.nio.file.Path
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.enums.Architecture
import ru.cyvovik.launcher.model.enums.OS

fun OSInfoDto.Companion.current() = OSInfoDto(OS.current(), Architecture.current())

fun OSInfoDto.toId() = type.id + '-' + arch.id

fun OSInfoDto.Companion.parse(s: String): OSInfoDto {
    val pieces = s.split('-')

    // Ids match case-insensitively. first throws if nothing matches, and input without '-' fails
    // when reading pieces[1].
    val os = OS.entries.first { os -> os.id.equals(pieces[0], true) }
    val arch = Architecture.entries.first { a -> a.id.equals(pieces[1], true) }

    return OSInfoDto(os, arch)
}

fun Path.toUnixPath(): String = this.toString().replace('\\', '/')
