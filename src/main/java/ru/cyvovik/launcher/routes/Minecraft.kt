/*
 * Declares Ktor type-safe resource paths for the minecraft route and its allowed-packs endpoint.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("minecraft")
@Serializable
class Minecraft {

    @Resource("allowed-packs")
    @Serializable
    class AllowedPacks(val minecraft: Minecraft = Minecraft())
}
