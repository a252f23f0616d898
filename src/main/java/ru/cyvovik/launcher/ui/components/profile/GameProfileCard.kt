/*
 * Draws a profile card from its background image, loaded asynchronously from the media resources,
 * and outlines the card when it is selected.
 */
package ru.cyvovik.launcher.ui.components.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.resources.MediaResources
import org.jetbrains.compose.resources.decodeToImageBitmap
import ru.cyvovik.launcher.model.dto.GameProfileDto

/**
 * The profile's background image from the media resources, framed when [selected].
 */
@Composable
fun GameProfileCard(profile: GameProfileDto, selected: Boolean, modifier: Modifier = Modifier) {
    // The state starts as null, so the card stays empty until the image is read. produceState
    // restarts the load when profile.image changes; for example, FOREST reads drawable/forest.png.
    val image by produceState<ImageBitmap?>(null, profile.image) {
        value = MediaResources.readResource("drawable/${profile.image.name.lowercase()}.png").decodeToImageBitmap()
    }
    // The 4 dp primary border is added to the caller's modifier only when the card is selected.
    Box(if (selected) modifier.border(4.dp, MaterialTheme.colorScheme.primary) else modifier) {
        // Crop fills the card while keeping the image's aspect ratio, and cuts off whatever
        // overflows.
        image?.let { Image(it, profile.displayTitle, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
    }
}
