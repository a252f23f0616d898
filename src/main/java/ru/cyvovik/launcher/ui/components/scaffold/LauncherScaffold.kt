/*
 * Stacks three layers in one full-size Box. Later children draw on top, so the actions sit above
 * the content and the content sits above the background.
 */
package ru.cyvovik.launcher.ui.components.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws [background] behind the screen, the placed [content] over it, and [actions] at the top left.
 */
@Composable
fun LauncherScaffold(
    background: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier.fillMaxSize()) {
        background()
        content()
        // The 8 dp padding insets the actions from the top-left corner where the Box places them.
        Box(Modifier.padding(8.dp)) {
            actions()
        }
    }
}
