/*
 * Drives the profile launch screen: it keeps a State of the given profile plus a loading flag, and
 * turns user actions into navigation callbacks or a game launch. Navigation actions go straight to
 * the output callback, while logout and launch run in coroutines on the component scope. A launch
 * fetches the profile hash alongside the manifest and token, then either hands off to the download
 * screen or starts the game, clearing the loading flag on each of its return paths.
 */
package ru.cyvovik.launcher.app.profile

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.data.service.AuthService
import ru.cyvovik.launcher.app.data.service.ClientInfoStore
import ru.cyvovik.launcher.app.data.service.GameLauncher
import ru.cyvovik.launcher.app.data.service.ProfileApi
import ru.cyvovik.launcher.app.data.service.ProfileRepository
import ru.cyvovik.launcher.app.data.service.SettingsApi
import ru.cyvovik.launcher.app.data.repository.SettingsRepository
import ru.cyvovik.launcher.app.profile.Navigation.MainAction
import ru.cyvovik.launcher.app.profile.Navigation.NavigationEvent
import ru.cyvovik.launcher.app.profile.Navigation.State
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.ui.base.ComponentBase

/**
 * All navigation requests leave through output; the component does not navigate by itself.
 */
class LaunchComponent(
    ctx: ComponentContext,
    private val profile: GameProfileDto,
    private val output: (NavigationEvent) -> Unit
) : ComponentBase<MainAction, State>(ctx) {
    /**
     * These dependencies are resolved lazily through Koin on first access, so a missing binding
     * only shows up when an action that uses it runs.
     */
    private val gameLauncher: GameLauncher by inject()
    private val profileApi: ProfileApi by inject()
    private val authService: AuthService by inject()
    private val profileRepository: ProfileRepository by inject()
    private val clientInfoStore: ClientInfoStore by inject()
    private val settingsApi: SettingsApi by inject()
    private val settingsRepository: SettingsRepository by inject()

    override fun getInitialState(): State {
        return State(profile, isLoading = false)
    }

    override fun handleEvent(event: MainAction) {
        when (event) {
            is MainAction.Logout -> {
                scope.launch {
                    authService.logout()
                    clientInfoStore.clear()
                    output(NavigationEvent.NavigateToLogin)
                }
            }
            MainAction.NavigateUp -> output(NavigationEvent.NavigateUp)
            MainAction.LaunchGame -> {
                // Without stored client info the launch is ignored, before any loading state is
                // shown.
                val clientInfo = clientInfoStore.getClientInfo() ?: return

                // Blocks a second launch while one is in progress; the flag is requested right
                // below, before the coroutine is started.
                if (state().isLoading) return
                updateState<State> {
                    showLoading(it)
                }

                scope.launch {
                    // The hash is requested while the manifest and the token are being loaded
                    val getHashAsync = async { profileApi.getHash(profile.name) }
                    // A manifest that cannot be loaded ends the launch and clears loading.
                    val manifest = settingsRepository.loadManifest(profile).getOrElse { _ ->
                        getHashAsync.cancel()
                        return@launch updateState<State> { it.copy(isLoading = false) }
                    }
                    val token = authService.getToken()
                    if (token == null) {
                        // A missing token is treated as a logged-out session: the Logout action is
                        // sent, the pending hash request is dropped and loading ends.
                        sendEvent(MainAction.Logout)
                        getHashAsync.cancel()
                        return@launch updateState<State> {
                            it.copy(isLoading = false)
                        }
                    }

                    // A manifest with parts sends the user to the download screen with that
                    // manifest instead of launching, so the hash is not needed.
                    if (manifest.parts.isNotEmpty()) {
                        getHashAsync.cancel()
                        output(NavigationEvent.NavigateToDownloadProfile(profile, manifest))
                    } else {
                        // Only the direct-launch path waits for the hash, which becomes the md5
                        // argument.
                        val hash = getHashAsync.await()
                        profileRepository.updateProfile {
                            // Settings are read inside the updateProfile block, so the value
                            // current at launch time is passed.
                            val settings = settingsApi.getSettings().value.gameSettings
                            gameLauncher.launch(
                                profile = profile,
                                version = clientInfo.version,
                                token = token,
                                gameSettings = settings,
                                md5 = hash
                            )
                        }
                    }

                    // Reached after either branch, so loading also ends after moving to the
                    // download screen.
                    updateState<State> {
                        it.copy(isLoading = false)
                    }
                }
            }
            MainAction.NavigateToSettings -> output(NavigationEvent.NavigateToSettings)
        }
    }

    private fun showLoading(state: State): State {
        return state.copy(isLoading = true)
    }
}
