/*
 * Serializable response body with two required string fields, error and path.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class MinecraftSessionJoinResponse(
    val error: String,
    val path: String
)
