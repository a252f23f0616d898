/*
 * Drives the launch screen through the Compose test rule against a real RootComponent, and checks
 * both what the screen shows and what it reports back. Clicks are observed only through the lines
 * that RootComponent's log4j logger writes into a StringWriter. showRoot attaches that appender,
 * and the @After hook removes it again, because log4j returns the same logger for the class in
 * every test. One test holds the profile repository to catch the loading indicator mid-launch, and
 * another calls the preview composable by reflection.
 */
package ru.cyvovik.launcher.app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.io.StringWriter
import org.apache.log4j.Logger
import org.apache.log4j.SimpleLayout
import org.apache.log4j.WriterAppender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.ui.preview.sample.PreviewData

class ProfileScreenTest : LauncherFolderTest() {
    @get:Rule
    val rule = createComposeRule()
    /**
     * SimpleLayout ends every line with a newline. Three entries therefore split into four
     * elements, the last one empty, which is why the expected list ends in "".
     */
    private val log = StringWriter()
    private val rootLogger = Logger.getLogger(RootComponent::class.java)

    private fun showRoot() {
        rootLogger.addAppender(WriterAppender(SimpleLayout(), log))
        val root = RootComponent(DefaultComponentContext(LifecycleRegistry()), profile)
        rule.setContent { LaunchScreenContent(root.launch) }
    }

    @After
    fun removeAppender() = rootLogger.removeAllAppenders()

    @Test
    fun showsTheProfileAndHandsActionsOnToTheRoot() {
        showRoot()
        rule.onNodeWithText(profile.name).assertExists()
        rule.onNodeWithText(profile.displayDescription).assertExists()
        rule.onNodeWithText("Settings").performClick()
        // The search runs on the unmerged tree, so it matches the text node itself rather than an
        // ancestor whose merged text contains it. The click then lands at that node's centre.
        rule.onNodeWithText("< Back", useUnmergedTree = true).performClick()
        // onNode fails unless exactly one node matches, so only one clickable may sit inside
        // another clickable here.
        rule.onNode(hasClickAction() and hasParent(hasClickAction())).performClick()
        // Three complete lines give four split elements. The wait therefore ends once all three
        // navigations are logged, and lines without the "Navigation: " prefix are kept whole by
        // substringAfter.
        rule.waitUntil(timeoutMillis = 20_000) { log.toString().lines().size > 3 }
        assertEquals(
            listOf("NavigateToSettings", "NavigateUp", "NavigateToLogin", ""),
            log.toString().lines().map { it.substringAfter("Navigation: ") }
        )
    }

    @Test
    fun launchButtonShowsLoadingWhileTheLaunchRuns() {
        // The launch cannot finish until release is completed below, which keeps the loading state
        // on screen long enough to assert it.
        val release = holdProfileRepository()
        showRoot()
        // The progress animation never settles, so the clock moves only when told while it shows.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Launch").performClick()
        // With auto-advance off, nothing recomposes until time is moved. These 100 ms let the
        // click's state change reach the screen.
        rule.mainClock.advanceTimeBy(100)
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        release.complete(Unit)
        // Auto-advance is turned back on after the repository is released, so the launch can
        // complete and the screen can recompose.
        rule.mainClock.autoAdvance = true
        // fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so it
        // can be polled until the Launch label returns.
        rule.waitUntil(timeoutMillis = 20_000) { rule.onAllNodesWithText("Launch").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun previewComposesWithSampleProfile() {
        // The Composer and Int parameters follow Compose's calling convention for composables, and
        // 0 is passed as the changed flags. isAccessible lets the call through even if the method
        // is not public.
        val preview = Class.forName("ru.cyvovik.launcher.app.profile.LaunchScreenKt")
            .getDeclaredMethod("LaunchScreenWithState", Composer::class.java, Int::class.java)
            .apply { isAccessible = true }
        rule.setContent { preview.invoke(null, currentComposer, 0) }
        rule.onNodeWithText(PreviewData.profile.displayDescription).assertExists()
    }
}
