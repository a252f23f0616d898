/*
 * Serializable response body whose only field is the access token string.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class MinecraftAuthRefreshResponse(
    val accessToken: String
)
