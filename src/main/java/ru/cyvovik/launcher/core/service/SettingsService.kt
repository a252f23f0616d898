/*
 * Loads the settings once, when the service is built, and serves them as a StateFlow; later edits
 * to settings.json are not picked up.
 */
package ru.cyvovik.launcher.core.service

import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.cyvovik.launcher.app.data.service.Settings
import ru.cyvovik.launcher.app.data.service.SettingsApi
import ru.cyvovik.launcher.app.launcherJson

/**
 * The settings of settings.json in the launcher folder, or the defaults when there is none.
 */
class SettingsService(folder: Path) : SettingsApi {
    private val settings = MutableStateFlow(
        folder.resolve("settings.json").let { if (it.exists()) launcherJson.decodeFromString(it.readText()) else Settings() }
    )

    override fun getSettings(): StateFlow<Settings> = settings
}
