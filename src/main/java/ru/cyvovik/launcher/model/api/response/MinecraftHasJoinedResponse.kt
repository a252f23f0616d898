/*
 * Serializable response body with a player id, a name and a list of MinecraftPlayerPropertyDto
 * entries; decoding fails if any of the three is absent.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.MinecraftPlayerPropertyDto

@Serializable
class MinecraftHasJoinedResponse(
    val id: String,
    val name: String,
    val properties: List<MinecraftPlayerPropertyDto>
)
