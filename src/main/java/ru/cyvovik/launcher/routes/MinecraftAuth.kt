/*
 * Declares Ktor resource paths for authentication endpoints. The enclosing classes lack @Resource
 * and parent properties, so they only group them and add no path prefix.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class MinecraftAuth {

    @Resource("refresh")
    @Serializable
    class Refresh()

    class Session {

        /**
         * username and serverId are not in the path template, so Ktor carries them as query
         * parameters.
         */
        @Resource("session/minecraft/hasJoined")
        @Serializable
        class HasJoined(val username: String, val serverId: String)

        @Resource("session/minecraft/join")
        @Serializable
        class Join()
    }

    @Resource("validate")
    @Serializable
    class Validate()
}
