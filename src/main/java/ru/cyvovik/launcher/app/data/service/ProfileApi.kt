/*
 * Hashes every regular file of an installed profile into one MD5, in an order that does not depend
 * on how the file system lists them.
 */
package ru.cyvovik.launcher.app.data.service

import java.nio.file.Path
import ru.cyvovik.launcher.app.data.gameFolder
import ru.cyvovik.launcher.app.data.md5
import ru.cyvovik.launcher.model.os.toUnixPath

class ProfileApi(private val folder: Path) {
    /**
     * MD5 of the profile's installed game files, taken in the order of their paths.
     */
    fun getHash(profileName: String): String {
        val game = folder.gameFolder(profileName)
        val files = game.toFile().walk().filter { it.isFile }.map { it.toPath() }
        // Sorting by the relative Unix-style path puts "config.txt" before "mods/mod.jar" before
        // "options.txt" on every OS.
        return md5(files.sortedBy { game.relativize(it).toUnixPath() }.toList())
    }
}
