/*
 * One sample profile with empty arguments, environment and manifests; tests copy it and replace
 * the fields they need.
 */
package ru.cyvovik.launcher.ui.preview.sample

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.enums.ProfileBackgroundImage

/**
 * Sample data for IDE previews.
 */
object PreviewData {
    /**
     * With no manifests, loading a manifest for this profile fails, because no OS has an entry.
     */
    val profile = GameProfileDto(
        name = "Survival",
        displayTitle = "Survival",
        displaySubtitle = "1.20.1",
        displayDescription = "A classic survival world for everyone.",
        image = ProfileBackgroundImage.FOREST,
        javaVersion = "17",
        mainClass = "Game",
        proxyFilePath = "",
        autoJoinHosts = emptyMap(),
        autoJoinPort = 25565,
        requiredPermission = null,
        jvmArgs = emptyList(),
        minecraftArgs = emptyList(),
        environment = emptyMap(),
        manifests = emptyMap(),
        editableFiles = emptyMap(),
    )
}
