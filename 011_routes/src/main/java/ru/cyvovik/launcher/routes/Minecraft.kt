package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("minecraft")
class Minecraft {
    @Serializable
    @Resource("allowed-packs")
    class AllowedPacks(val minecraft: Minecraft = Minecraft())
}
