/*
 * Groups the types of a profile screen: State holds the profile and a loading flag as a RootState,
 * MainAction values are UiEvent inputs from the user, and NavigationEvent values name where to go
 * next.
 */
package ru.cyvovik.launcher.app.profile

import ru.cyvovik.launcher.app.components.root.RootComponent.RootState
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.ui.core.UiEvent

object Navigation {
    data class State(val profile: GameProfileDto, val isLoading: Boolean) : RootState

    sealed interface MainAction : UiEvent {
        data object LaunchGame : MainAction
        data object NavigateToSettings : MainAction
        data object NavigateUp : MainAction
        data object Logout : MainAction
    }

    sealed interface NavigationEvent {
        data object NavigateToSettings : NavigationEvent
        data object NavigateUp : NavigationEvent
        data object NavigateToLogin : NavigationEvent
        /**
         * The only navigation event carrying data: it pairs the profile with its outdated
         * manifest.
         */
        data class NavigateToDownloadProfile(
            val profile: GameProfileDto,
            val outdatedManifest: ProfileManifestDto
        ) : NavigationEvent
    }
}
