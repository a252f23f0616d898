/*
 * Carries one required result field, deserialized into an AuthResponseDto instance.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.AuthResponseDto

@Serializable
class ClientSimpleAuthResponse (
    val result: AuthResponseDto
)
