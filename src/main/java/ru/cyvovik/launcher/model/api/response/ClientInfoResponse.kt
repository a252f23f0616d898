/*
 * Wraps one required clientInfo object, decoded through ClientInfoDto's own serializer.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.ClientInfoDto

@Serializable
class ClientInfoResponse (
    val clientInfo: ClientInfoDto
)
