/*
 * Renders the game profile screen. ProfileScreen reads the current state from the
 * LaunchComponent's model and passes it, with the component's process method as the action
 * callback, to the stateless ProfileScaffold. The scaffold layers a background, back and logout
 * actions, a settings button and the profile item, and each tap becomes a Navigation.MainAction.
 * All offsets and sizes are given in scaledDp units.
 */
package ru.cyvovik.launcher.app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import launcher.shared.composeapp.generated.resources.Res
import launcher.shared.composeapp.generated.resources.ic_logout
import launcher.shared.composeapp.generated.resources.launch
import launcher.shared.composeapp.generated.resources.main_background
import launcher.shared.composeapp.generated.resources.panel_shadow
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.scaledDp
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.ui.components.actions.IconAction
import ru.cyvovik.launcher.ui.components.buttons.PrimaryButton
import ru.cyvovik.launcher.ui.components.buttons.SettingsButton
import ru.cyvovik.launcher.ui.components.image.LauncherImage
import ru.cyvovik.launcher.ui.components.profile.GameProfileCard
import ru.cyvovik.launcher.ui.components.scaffold.LauncherScaffold
import ru.cyvovik.launcher.ui.strings.localizedString

@Composable
fun ProfileScreen(component: LaunchComponent, modifier: Modifier = Modifier) {
    // collectAsState subscribes to the model, so the screen recomposes on every new state, and
    // value reads the current snapshot.
    val state = component.model.collectAsState().value
    // The method reference keeps ProfileScaffold unaware of the component, so it can be shown with
    // any state and any callback.
    ProfileScaffold(state, component::process, modifier)
}

@Composable
fun ProfileScaffold(
    state: Navigation.State,
    action: (Navigation.MainAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The arguments are positional: a background lambda, the modifier, an actions lambda, then the
    // trailing content lambda.
    LauncherScaffold(
        { ProfileBackground() },
        modifier,
        {
            IconAction({ action(Navigation.MainAction.NavigateUp) }) {
                // The logout action is nested inside the back action's content. Both report
                // through the same action callback.
                IconAction(Res.drawable.ic_logout, { action(Navigation.MainAction.Logout) })
            }
        }
    ) {
        SettingsButton(
            { action(Navigation.MainAction.NavigateToSettings) },
            Modifier.padding(start = 309.scaledDp, top = 71.scaledDp)
        )
        // The profile item starts at 410, just left of the side panel's edge at 424, so the card
        // straddles the panel and the background image.
        GameProfileItem(
            state.profile,
            state.isLoading,
            { action(Navigation.MainAction.LaunchGame) },
            Modifier.padding(start = 410.scaledDp, top = 293.scaledDp)
        )
    }
}

@Composable
private fun ProfileBackground(modifier: Modifier = Modifier) {
    // Box draws its children in order, so the side panel comes first, the background image goes
    // over it, and the shadow goes on top of both.
    Box(modifier.fillMaxSize()) {
        // Side panel behind the screen content
        Box(
            Modifier
                .width(424.scaledDp)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.secondaryContainer)
        )
        // Crop fills the area to the right of 445 while keeping the image's aspect ratio and
        // cutting off overflow. The null description marks the image as decorative.
        LauncherImage(
            painterResource(Res.drawable.main_background),
            null,
            Modifier
                .padding(start = 445.scaledDp)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The shadow spans 411 to 537 (411 + 126), covering both the panel edge at 424 and the
        // image edge at 445.
        LauncherImage(
            painterResource(Res.drawable.panel_shadow),
            null,
            Modifier
                .padding(start = 411.scaledDp)
                .fillMaxHeight()
                .width(126.scaledDp)
        )
    }
}

@Composable
private fun GameProfileItem(
    gameProfile: GameProfileDto,
    isLoading: Boolean,
    onLaunch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The fixed 548 height is shared by the card and the text column, since both use
    // fillMaxHeight.
    Row(modifier.height(548.scaledDp)) {
        GameProfileCard(
            gameProfile,
            true,
            Modifier
                .fillMaxHeight()
                .width(373.scaledDp)
        )
        // SpaceEvenly splits the column's free height into equal gaps above, between and below its
        // two children.
        Column(
            Modifier
                .padding(start = 70.scaledDp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // Grouping the name and description makes SpaceEvenly treat them as one item.
            Column {
                Text(
                    gameProfile.name,
                    Modifier.padding(start = 15.scaledDp),
                    style = MaterialTheme.typography.displayLarge
                )
                Text(
                    gameProfile.displayDescription,
                    Modifier.padding(start = 15.scaledDp, top = 22.scaledDp),
                    style = MaterialTheme.typography.headlineMedium
                )
            }
            // The loading flag from state reaches only this button. A tap sends LaunchGame through
            // onLaunch.
            PrimaryButton(
                localizedString(Res.string.launch),
                onLaunch,
                Modifier.width(336.scaledDp),
                isLoading
            )
        }
    }
}
