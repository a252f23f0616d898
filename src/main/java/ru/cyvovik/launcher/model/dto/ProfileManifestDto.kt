/*
 * Serializable manifest that groups its entries into lists keyed by manifest part type.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileManifestDto(
    val parts: Map<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>>
)
