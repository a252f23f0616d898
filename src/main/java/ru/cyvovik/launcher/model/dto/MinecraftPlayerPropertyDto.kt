package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

// свойство из данных об игроке
@Serializable
data class MinecraftPlayerPropertyDto (
    var name: String,
    var value: String,
    var signature: String
)
