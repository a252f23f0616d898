package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.enums.ProfileBackgroundImage

// dto для десериализации и обработки информации о профилях
@Serializable
data class GameProfileDto(
    val name: String,
    val displayTitle: String,
    val displaySubtitle: String,
    val displayDescription: String,
    val image: ProfileBackgroundImage,
    val javaVersion: String,
    val mainClass: String,
    val proxyFilePath: String,
    var autoJoinHosts: Map<String, String>,
    val autoJoinPort: Int,
    val requiredPermission: String?,
    val jvmArgs: List<String>,
    val minecraftArgs: List<String>,
    val environment: Map<String, String>,
    var manifests: Map<OSInfoDto, ProfileManifestDto>,
    val editableFiles: Map<ProfileManifestPartTypeDto, Set<String>>,
)
