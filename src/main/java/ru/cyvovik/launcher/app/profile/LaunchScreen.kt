/*
 * Exposes the profile screen as a composable taking a LaunchComponent, plus a preview rendering
 * ProfileScaffold with sample profile data and a no-op action.
 */
package ru.cyvovik.launcher.app.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.cyvovik.launcher.app.profile.Navigation.State
import ru.cyvovik.launcher.ui.preview.sample.PreviewData

val LaunchScreenContent: @Composable (LaunchComponent) -> Unit = {
    ProfileScreen(it)
}

@Composable
@Preview
private fun LaunchScreenWithState() {
    ProfileScaffold(
        state = State(PreviewData.profile, false),
        action = {},
    )
}
