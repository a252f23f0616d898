/*
 * Two buttons: a filled one that can show a spinner in place of its text, and an outlined
 * "Settings" button.
 */
package ru.cyvovik.launcher.ui.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows a progress indicator in place of [text] while [loading].
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false) {
    // The button stays enabled while loading, so clicks still reach onClick.
    Button(onClick, modifier) {
        if (loading) {
            // The 24 dp spinner is drawn in onPrimary so it stands out on the filled button.
            CircularProgressIndicator(Modifier.size(24.dp), MaterialTheme.colorScheme.onPrimary)
        } else {
            Text(text)
        }
    }
}

@Composable
fun SettingsButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick, modifier) {
        Text("Settings")
    }
}
