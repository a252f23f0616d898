/*
 * Two toolbar actions: a clickable row with a "< Back" label followed by extra content, and a
 * clickable 32 dp icon.
 */
package ru.cyvovik.launcher.ui.components.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The toolbar's back action, followed by the actions in [content].
 */
@Composable
fun IconAction(onClick: () -> Unit, content: @Composable () -> Unit) {
    Row(
        Modifier.clickable(onClick = onClick).padding(8.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterVertically
    ) {
        Text("< Back")
        content()
    }
}

@Composable
fun IconAction(icon: DrawableResource, onClick: () -> Unit) {
    // A null content description leaves the icon unlabeled for accessibility services.
    Image(painterResource(icon), null, Modifier.size(32.dp).clickable(onClick = onClick))
}
