/*
 * Serializable response body with two string lists, one of resource packs and one of shader packs.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class MinecraftAllowedPacksResponse(
    val resourcePacks: List<String>,
    val shaderPacks: List<String>,
)
