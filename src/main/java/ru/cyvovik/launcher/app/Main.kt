/*
 * Starts the launcher on the folder named by the first command-line argument. It installs
 * LogRedirector on that folder, registers the folder-bound services with Koin, decodes the profile
 * from profile.json and shows that profile's launch screen in a desktop window. Koin is started
 * before the root component is built, because components based on ComponentBase are Koin
 * components. Every service receives the same folder, so all of them read and write one launcher
 * folder.
 */
package ru.cyvovik.launcher.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.nio.file.Path
import kotlin.io.path.Path
import kotlin.io.path.readText
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.app.data.repository.SettingsRepository
import ru.cyvovik.launcher.app.data.service.AuthService
import ru.cyvovik.launcher.app.data.service.ClientInfoStore
import ru.cyvovik.launcher.app.data.service.GameLauncher
import ru.cyvovik.launcher.app.data.service.ProfileApi
import ru.cyvovik.launcher.app.data.service.ProfileRepository
import ru.cyvovik.launcher.app.data.service.SettingsApi
import ru.cyvovik.launcher.app.profile.LaunchScreenContent
import ru.cyvovik.launcher.core.service.CacheService
import ru.cyvovik.launcher.core.service.SettingsService
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.logging.LogRedirector

// Manifests are keyed by OSInfoDto, so maps may have structured keys.
val launcherJson = Json { allowStructuredMapKeys = true }

/**
 * Every service is a Koin single, so each lookup returns one shared instance for the life of the
 * Koin context.
 */
fun launcherModule(folder: Path) = module {
    single { AuthService(folder) }
    // bind also hands out this same CacheService instance when a ClientInfoStore is requested; the
    // next line does the same for SettingsService as SettingsApi.
    single { CacheService(folder) } bind ClientInfoStore::class
    single { SettingsService(folder) } bind SettingsApi::class
    single { SettingsRepository(folder) }
    single { ProfileApi(folder) }
    single { ProfileRepository() }
    single { GameLauncher(folder) }
}

/**
 * Shows the profile of profile.json in the launcher folder given as the first argument.
 */
fun main(args: Array<String>) {
    // With no argument this throws before logging or Koin are set up.
    val folder = Path(args[0])
    LogRedirector(folder).install()
    startKoin { modules(launcherModule(folder)) }
    // A missing profile.json, or JSON that does not match GameProfileDto, ends startup here with
    // an exception.
    val profile = launcherJson.decodeFromString<GameProfileDto>(folder.resolve("profile.json").readText())
    val root = RootComponent(DefaultComponentContext(LifecycleRegistry()), profile)
    application {
        // 1200 x 750 dp is the 1600 x 1000 design size at the three-quarter scale that scaledDp
        // applies. Closing the window ends the application.
        Window(::exitApplication, rememberWindowState(size = DpSize(1200.dp, 750.dp)), title = "Launcher") {
            MaterialTheme {
                LaunchScreenContent(root.launch)
            }
        }
    }
}
