/*
 * Only JAVA entries resolve under the Java folder; both game kinds resolve under the game folder.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

/**
 * Kind of manifest entry, one per kind of entry that the Profile routes serve.
 */
@Serializable
enum class ProfileManifestPartTypeDto {
    PUBLIC_GAME,
    PRIVATE_GAME,
    JAVA,
}
