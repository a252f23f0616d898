/*
 * Type-safe Ktor routes nested under "profile"; each class's default `profile` parent prefixes its
 * template, so PublicGameEntry("a", "b") resolves to profile/entry/game/a/b.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("profile")
class Profile {

    @Serializable
    @Resource("entry/game/{profileName}/{path}")
    class PublicGameEntry(val profileName: String, val path: String, val profile: Profile = Profile())

    @Serializable
    @Resource("entry/private/game/{profileName}/{path}")
    class PrivateGameEntry(val profileName: String, val path: String, val profile: Profile = Profile())

    @Serializable
    @Resource("entry/java/{version}/{osInfo}/{path}")
    class PublicJavaEntry(
        val version: String,
        val osInfo: String,
        val path: String,
        val profile: Profile = Profile()
    )

    /**
     * profileName is absent from the template, so Ktor carries it as a query parameter, e.g.
     * profile/manifest?profileName=a; ConnectionHost works the same way.
     */
    @Serializable
    @Resource("manifest")
    class Manifest(val profileName: String, val profile: Profile = Profile())

    @Serializable
    @Resource("connection-host")
    class ConnectionHost(val profileName: String, val profile: Profile = Profile())

    companion object
}
