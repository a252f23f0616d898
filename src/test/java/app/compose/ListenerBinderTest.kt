/*
 * Checks that binding the same lambda on every recomposition registers it with ListenerRegistry
 * only once.
 */
package app.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createComposeRule
import app.ListenerRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ListenerBinderTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun theSameLambdaBoundOnEveryCompositionIsRegisteredOnce() {
        val values = mutableListOf<Any?>()
        val listener: (Any?) -> Unit = { values += it }
        var composition by mutableIntStateOf(0)
        // key(composition) discards and recreates the content whenever composition changes, so
        // bindListener runs again in a new group.
        rule.setContent { key(composition) { bindListener(listener) } }
        composition++
        rule.waitForIdle()
        ListenerRegistry.dispatch("value")
        // A second registration would have recorded "value" twice.
        assertEquals(listOf<Any?>("value"), values)
    }
}
