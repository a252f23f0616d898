/*
 * Maps a profile to its game and Java folders under the launcher folder, and hashes file contents
 * so they can be compared with manifest hashes.
 */
package ru.cyvovik.launcher.app.data

import java.nio.file.Path
import java.security.MessageDigest
import kotlin.io.path.readBytes
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.os.toId

// A profile's files in the launcher folder lie as the Profile entry routes serve them: game files
// under the profile's name, Java under its version and OS id.
fun Path.gameFolder(profileName: String): Path = resolve("profiles").resolve(profileName)

/**
 * For javaVersion "17" this gives <folder>/java/17/<OS id>.
 */
fun Path.javaFolder(profile: GameProfileDto, os: OSInfoDto): Path =
    resolve("java").resolve(profile.javaVersion).resolve(os.toId())

// Lowercase MD5 hex of the files' contents, one after another.
fun md5(files: List<Path>): String {
    val digest = MessageDigest.getInstance("MD5")
    // Each file is read whole, and no separator goes between files, so files "ab" and "c" hash the
    // same as "a" and "bc".
    files.forEach { digest.update(it.readBytes()) }
    // Each of the 16 digest bytes becomes two hex digits, giving 32 characters.
    return digest.digest().joinToString("") { "%02x".format(it) }
}
