/*
 * Builds the single launch component under the root's context and logs each navigation event it
 * raises. It also declares the marker type that component states implement, and the
 * design-to-window size conversion; for example, 100.scaledDp is 75 dp.
 */
package ru.cyvovik.launcher.app.components.root

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import org.apache.log4j.Logger
import ru.cyvovik.launcher.app.profile.LaunchComponent
import ru.cyvovik.launcher.model.dto.GameProfileDto

/**
 * The program's root: it holds the profile screen's component and hands each navigation event of
 * it on to the log, as the login, settings and download screens are not part of this program.
 */
class RootComponent(ctx: ComponentContext, profile: GameProfileDto) : ComponentContext by ctx {
    private val logger = Logger.getLogger(RootComponent::class.java)

    /**
     * Child context keys must be unique within the parent, and "launch" names this one child.
     */
    val launch = LaunchComponent(childContext("launch"), profile) { logger.info("Navigation: $it") }

    /**
     * ComponentBase requires every screen's state type to implement this interface.
     */
    interface RootState
}

// Layout sizes are given on a 1600 x 1000 design that the window shows at three quarters.
val Int.scaledDp: Dp get() = (this * 0.75f).dp
