/*
 * Exposes the settings as a StateFlow. Fields missing from decoded JSON take their defaults, such
 * as memoryMb 2048.
 */
package ru.cyvovik.launcher.app.data.service

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

interface SettingsApi {
    fun getSettings(): StateFlow<Settings>
}

@Serializable
data class Settings(val gameSettings: GameSettings = GameSettings())

@Serializable
data class GameSettings(val memoryMb: Int = 2048)
