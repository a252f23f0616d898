package app.media.resources

import org.jetbrains.compose.resources.readResourceBytes

object MediaResources {
    // Resolves the path inside this module's generated resource directory.
    suspend fun readResource(path: String) = readResourceBytes(
        "composeResources/rustme_launcher.frontend.media.generated.resources/$path",
    )

    /**
     * Memberless singletons; their only distinguishing property is object identity.
     */
    object Sentinel
    object Marker
}
