/*
 * Builds a fresh launcher folder for each test: three game files that match their manifest
 * entries, a link to the running JDK as the profile's Java, a token, client info, and a profile
 * that runs game.StandInGame from the test classes. Koin starts on that folder before each test
 * and stops after it. holdProfileRepository lets a test keep a launch waiting on the profile mutex
 * until it releases it.
 */
package ru.cyvovik.launcher.app.profile

import game.StandInGame
import java.nio.file.Files
import java.nio.file.Paths
import kotlin.io.path.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.createSymbolicLinkPointingTo
import kotlin.io.path.fileSize
import kotlin.io.path.writeText
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import ru.cyvovik.launcher.app.data.md5
import ru.cyvovik.launcher.app.data.service.ProfileRepository
import ru.cyvovik.launcher.app.launcherModule
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto.JAVA
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto.PUBLIC_GAME
import ru.cyvovik.launcher.model.os.current
import ru.cyvovik.launcher.model.os.toId
import ru.cyvovik.launcher.ui.preview.sample.PreviewData

// A launcher folder as sign-in leaves it, with the profile "Test" installed and the stand-in game
// as its game, and the program's Koin module on it.
abstract class LauncherFolderTest {
    /**
     * This is a field initializer, and JUnit creates a new instance per test method, so each test
     * gets its own temporary folder.
     */
    val folder = Files.createTempDirectory("launcher")
    val game = folder.resolve("profiles/Test").createDirectories()
    /**
     * The sizes 3, 3 and 5 match the texts "cfg", "mod" and "hello" that makeFolder writes.
     */
    val gameEntries = listOf(
        ProfileManifestEntryDto("config.txt", "011134986548f3458aa3e7e2a7fceb8d", 3),
        ProfileManifestEntryDto("mods/mod.jar", "ad148a3ca8bd0ef3b48c52454c493ec5", 3),
        ProfileManifestEntryDto("options.txt", "5d41402abc4b2a76b9719d911017c592", 5),
    )
    lateinit var profile: ru.cyvovik.launcher.model.dto.GameProfileDto

    @Before
    fun makeFolder() {
        game.resolve("mods").createDirectories()
        // Texts pair with entries by index: config.txt gets "cfg", mods/mod.jar gets "mod" and
        // options.txt gets "hello".
        listOf("cfg", "mod", "hello").forEachIndexed { i, text -> game.resolve(gameEntries[i].path).writeText(text) }
        // java/17/<OS id> is linked to the running JDK's home, so bin/java under the profile's
        // Java folder is a working launcher; "17" matches the profile's javaVersion.
        val java = folder.resolve("java/17").createDirectories().resolve(OSInfoDto.current().toId())
            .createSymbolicLinkPointingTo(Path(System.getProperty("java.home"))).resolve("bin/java")
        // The Java entry is computed from the linked file itself, so the Java part is always up to
        // date.
        val javaEntry = ProfileManifestEntryDto("bin/java", md5(listOf(java)), java.fileSize())
        folder.resolve("token").writeText("test-token")
        folder.resolve("client-info.json").writeText("""{"version":"2.0"}""")
        // The location of StandInGame's compiled classes, passed to the game as its class path.
        val classes = Paths.get(StandInGame::class.java.protectionDomain.codeSource.location.toURI()).toString()
        profile = PreviewData.profile.copy(
            name = "Test",
            mainClass = "game.StandInGame",
            jvmArgs = listOf("-cp", classes),
            environment = mapOf("GAME_MODE" to "test"),
            manifests = mapOf(OSInfoDto.current() to ProfileManifestDto(mapOf(PUBLIC_GAME to gameEntries, JAVA to listOf(javaEntry)))),
        )
        startKoin { modules(launcherModule(folder)) }
    }

    @After
    fun stop() = stopKoin()

    // Holds the profile repository as another profile change would, so a launch waits until the
    // returned deferred completes.
    fun holdProfileRepository(): CompletableDeferred<Unit> {
        val held = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        // The holder runs on its own coroutine and keeps the mutex until release completes.
        CoroutineScope(Dispatchers.Default).launch {
            GlobalContext.get().get<ProfileRepository>().updateProfile { held.complete(Unit); release.await() }
        }
        // Waiting for held ensures the mutex is taken before the test continues, so the test's
        // launch cannot slip in first.
        runBlocking { held.await() }
        return release
    }
}
