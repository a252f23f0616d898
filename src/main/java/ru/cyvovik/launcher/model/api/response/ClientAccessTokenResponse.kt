/*
 * Wraps one required accessToken string read from a serialized response body.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class ClientAccessTokenResponse (
    val accessToken: String
)
