/*
 * Checks the URL that each Ktor resource class builds through href with a default ResourcesFormat.
 * Constructor values become path segments or query parameters in declaration order. A value
 * containing a slash inside the path is percent-encoded as %2F, so it stays a single segment.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.href
import io.ktor.resources.serialization.ResourcesFormat
import org.junit.Assert.assertEquals
import org.junit.Test

class RoutesTest {
    private val format = ResourcesFormat()

    /**
     * T is reified so that href can find the resource's serializer from the type at the call site.
     */
    private inline fun <reified T> assertUrl(url: String, resource: T) = assertEquals(url, href(format, resource))

    @Test
    fun resourcesGiveTheirUrls() {
        assertUrl("/admin/logout?login=bob", Admin.Logout("bob"))
        assertUrl("/client/auth", Client.Auth())
        assertUrl("/minecraft/allowed-packs", Minecraft.AllowedPacks())
        assertUrl("/refresh", MinecraftAuth.Refresh())
        assertUrl("/session/minecraft/hasJoined?username=bob&serverId=s1", MinecraftAuth.Session.HasJoined("bob", "s1"))
        assertUrl("/profile/entry/private/game/Test/mods%2Fa.jar", Profile.PrivateGameEntry("Test", "mods/a.jar"))
        assertUrl("/profile/entry/java/17/linux-x64/bin%2Fjava", Profile.PublicJavaEntry("17", "linux-x64", "bin/java"))
        assertUrl("/profile/manifest?profileName=Test", Profile.Manifest("Test"))
        assertUrl("/installer/download?version=1.0", Installer.Download("1.0"))
    }
}
