/*
 * Checks that MediaResources returns each profile background's bytes unchanged and throws for a
 * path it does not hold.
 */
package app.media.resources

import java.io.File
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.MissingResourceException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.cyvovik.launcher.model.enums.ProfileBackgroundImage

class MediaResourcesTest {
    private val folder = "src/main/resources/composeResources/rustme_launcher.frontend.media.generated.resources"

    @Test
    fun readsTheImageOfEveryProfileBackground() = runBlocking {
        for (image in ProfileBackgroundImage.entries) {
            val path = "drawable/${image.name.lowercase()}.png"
            // Compares against the PNG read straight from the resources folder, for example
            // drawable/forest.png for FOREST.
            assertArrayEquals(File("$folder/$path").readBytes(), MediaResources.readResource(path))
        }
    }

    @Test
    fun anUnknownPathFails() {
        // readResource suspends, so runBlocking is needed, and its exception propagates out for
        // assertThrows to catch.
        assertThrows(MissingResourceException::class.java) { runBlocking { MediaResources.readResource("drawable/none.png") } }
    }
}
