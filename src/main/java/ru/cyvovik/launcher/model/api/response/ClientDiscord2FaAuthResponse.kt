/*
 * Holds one required result field, decoded as Discord2FaResponseDto; decoding fails if it is
 * absent.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.Discord2FaResponseDto

@Serializable
class ClientDiscord2FaAuthResponse (
    val result : Discord2FaResponseDto
)
