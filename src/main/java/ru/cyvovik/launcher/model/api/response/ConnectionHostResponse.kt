/*
 * Decodes a response whose only required field is the host string.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class ConnectionHostResponse (
    val host : String
)
