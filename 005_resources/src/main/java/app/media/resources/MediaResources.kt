package app.media.resources

import org.jetbrains.a.a.B

object MediaResources {
    // Resolves the path inside this module's generated resource directory.
    suspend fun readResource(path: String) = B.a(
        "composeResources/rustme_launcher.frontend.media.generated.resources/$path",
    )

    /**
     * Memberless singletons; their only distinguishing property is object identity.
     */
    object Sentinel
    object Marker
}
