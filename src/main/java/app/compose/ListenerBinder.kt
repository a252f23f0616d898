package app.compose

import androidx.compose.runtime.Composable
import app.ListenerRegistry

/**
 * Registers [listener] with [ListenerRegistry] each time this function composes.
 * The lambda is converted to a [ListenerRegistry.Listener], and its equality follows the wrapped lambda.
 */
@Composable
fun bindListener(listener: (Any?) -> Unit) {
    // Not wrapped in an effect, so it also runs on every recomposition.
    ListenerRegistry.register(listener)
}
