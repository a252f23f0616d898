/*
 * A serializable type with no properties, so it encodes as an empty JSON object.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
class AuthResponseDto
