/*
 * Builds Compose resource handles that point into the program's composeResources folder. Each
 * drawable maps to one PNG file under drawable, and the launch string maps to a byte range of the
 * compiled strings file.
 */
package launcher.shared.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The program's Compose resources, declared as the resources generator declares them.
 */
object Res {
    object drawable
    object string
}

private const val DIR = "composeResources/launcher.shared.composeapp.generated.resources"

/**
 * Each drawable has a single item with no qualifiers, so ic_logout resolves to
 * DIR/drawable/ic_logout.png whatever the locale or density.
 */
private fun drawableResource(name: String) =
    DrawableResource("drawable:$name", setOf(ResourceItem(emptySet(), "$DIR/drawable/$name.png", -1, -1)))

val Res.drawable.ic_logout get() = drawableResource("ic_logout")
val Res.drawable.main_background get() = drawableResource("main_background")
val Res.drawable.panel_shadow get() = drawableResource("panel_shadow")

// The line "string|launch|<base64 value>" of the strings file, at its offset and size.
val Res.string.launch get() =
    StringResource("string:launch", "launch", setOf(ResourceItem(emptySet(), "$DIR/values/strings.commonMain.cvr", 0, 22)))
