/*
 * Drives the launch component against a prepared launcher folder and checks where each path leads:
 * the game's printed command line, the navigation events raised, and the session files left
 * behind. Events may come from background threads and launches finish asynchronously. Tests
 * therefore wait by polling the loading flag or the event queue, each with a 20-second limit.
 */
package ru.cyvovik.launcher.app.profile

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.io.path.deleteExisting
import kotlin.io.path.exists
import kotlin.io.path.writeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvovik.launcher.app.profile.Navigation.MainAction
import ru.cyvovik.launcher.app.profile.Navigation.NavigationEvent
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto.PUBLIC_GAME

class LaunchComponentTest : LauncherFolderTest() {
    /**
     * A blocking queue accepts events from any thread and lets a test wait for one with a timeout.
     */
    private val events = LinkedBlockingQueue<NavigationEvent>()
    private val component by lazy { LaunchComponent(DefaultComponentContext(LifecycleRegistry()), profile) { events.add(it) } }

    private fun awaitLoaded() {
        // Polls every 20 ms for up to 20 s, then fails if loading is still set.
        val end = System.currentTimeMillis() + 20_000
        while (component.state().isLoading && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(component.state().isLoading)
    }

    @Test
    fun launchRunsTheGameOnceWithTokenVersionAndHash() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // GameLauncher copies the game's output to System.out, so the output is captured here and
        // System.out is restored in finally even if an assertion fails.
        System.setOut(PrintStream(out, true))
        try {
            // While the repository is held, the first launch cannot finish, so the second request
            // arrives during loading; the test then expects only one game to run.
            val release = holdProfileRepository()
            component.process(MainAction.LaunchGame)
            component.process(MainAction.LaunchGame)
            assertTrue(component.state().isLoading)
            release.complete(Unit)
            awaitLoaded()
        } finally {
            System.setOut(stdout)
        }
        val printed = out.toString()
        // Splitting on the expected arguments and subtracting one counts their occurrences;
        // exactly one means the second request started no game.
        assertEquals(printed, 1, printed.split("--accessToken test-token --launcherVersion 2.0 --md5 dbcaa0418d76774c2a3f6b2335584ed6").size - 1)
        // The printed output must include the profile's environment entry.
        assertTrue(printed, printed.contains("GAME_MODE=test"))
        assertTrue(events.isEmpty())
    }

    @Test
    fun launchWithFilesMissingOrChangedAsksForTheirDownload() {
        // "HELLO" has the same 5 bytes as the "hello" written at setup, so only its hash marks it
        // as changed.
        game.resolve("options.txt").writeText("HELLO")
        game.resolve("mods/mod.jar").deleteExisting()
        component.process(MainAction.LaunchGame)
        // config.txt is unchanged and the Java part matches, so only the two changed entries of
        // the game part are expected.
        val expected = ProfileManifestDto(mapOf(PUBLIC_GAME to gameEntries.drop(1)))
        assertEquals(NavigationEvent.NavigateToDownloadProfile(profile, expected), events.poll(20, SECONDS))
        awaitLoaded()
    }

    @Test
    fun launchWithoutManifestForThisOsClearsLoading() {
        // With no manifest for this OS, the launch must end without any navigation.
        profile.manifests = emptyMap()
        component.process(MainAction.LaunchGame)
        awaitLoaded()
        assertTrue(events.isEmpty())
    }

    @Test
    fun launchWithoutTokenLogsOut() {
        // Without a token, the launch leads to login and the client info file is deleted as well.
        folder.resolve("token").deleteExisting()
        component.process(MainAction.LaunchGame)
        assertEquals(NavigationEvent.NavigateToLogin, events.poll(20, SECONDS))
        awaitLoaded()
        assertFalse(folder.resolve("client-info.json").exists())
    }

    @Test
    fun launchWithoutClientInfoIsDropped() {
        folder.resolve("client-info.json").deleteExisting()
        component.process(MainAction.LaunchGame)
        // Checked right away: with no client info, the launch never sets loading.
        assertFalse(component.state().isLoading)
        assertTrue(events.isEmpty())
    }

    @Test
    fun logoutRemovesTheSession() {
        // Logout leads to login and removes both the token and the client info.
        component.process(MainAction.Logout)
        assertEquals(NavigationEvent.NavigateToLogin, events.poll(20, SECONDS))
        assertFalse(folder.resolve("token").exists())
        assertFalse(folder.resolve("client-info.json").exists())
    }
}
