/*
 * FOREST maps to drawable/forest.png; the media test expects a file for every constant.
 */
package ru.cyvovik.launcher.model.enums

import kotlinx.serialization.Serializable

/**
 * Card image of a profile: the media resource drawable/<lowercase name>.png.
 */
@Serializable
enum class ProfileBackgroundImage {
    FOREST,
    DESERT,
    NETHER,
}
