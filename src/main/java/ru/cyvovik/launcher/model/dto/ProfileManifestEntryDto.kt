/*
 * Serializable manifest entry holding a path, a hash string and a size in bytes.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileManifestEntryDto(
    val path: String,
    val hash: String,
    val sizeBytes: Long
)
