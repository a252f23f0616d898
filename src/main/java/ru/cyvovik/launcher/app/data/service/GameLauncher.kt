/*
 * Builds the game's command line from the profile and the settings, and starts it with the Java
 * installed for this OS in the profile's game folder. The caller stays blocked until the game
 * exits.
 */
package ru.cyvovik.launcher.app.data.service

import java.nio.file.Path
import ru.cyvovik.launcher.app.data.gameFolder
import ru.cyvovik.launcher.app.data.javaFolder
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.os.current

class GameLauncher(private val folder: Path) {
    /**
     * Runs the profile's game with its Java in its game folder, copies what it prints to stdout and
     * returns when it exits.
     */
    fun launch(profile: GameProfileDto, version: String, token: String, gameSettings: GameSettings, md5: String) {
        val java = folder.javaFolder(profile, OSInfoDto.current()).resolve("bin").resolve("java")
        // With memoryMb 2048 the heap flag is "-Xmx2048M". The token, version and hash always come
        // last, after the profile's own game arguments.
        val command = listOf(java.toAbsolutePath().toString()) + profile.jvmArgs + "-Xmx${gameSettings.memoryMb}M" +
            profile.mainClass + profile.minecraftArgs +
            listOf("--accessToken", token, "--launcherVersion", version, "--md5", md5)
        // The profile's variables are added over the inherited environment and replace any
        // variable with the same name.
        val process = ProcessBuilder(command)
            .directory(folder.gameFolder(profile.name).toFile())
            .redirectErrorStream(true)
            .apply { environment().putAll(profile.environment) }
            .start()
        // The merged output is drained before waitFor, and transferTo returns only once the game
        // closes its output; an undrained pipe could fill and stall the game.
        process.inputStream.transferTo(System.out)
        process.waitFor()
    }
}
