/*
 * Client info as stored in client-info.json; version is its only field.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientInfoDto(
    val version: String
)
