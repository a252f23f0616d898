/*
 * Keeps client info as JSON in client-info.json, decodes it again on every read, and deletes the
 * file to clear it.
 */
package ru.cyvovik.launcher.core.service

import java.nio.file.Path
import kotlin.io.path.deleteIfExists
import kotlin.io.path.exists
import kotlin.io.path.readText
import ru.cyvovik.launcher.app.data.service.ClientInfoStore
import ru.cyvovik.launcher.app.launcherJson
import ru.cyvovik.launcher.model.dto.ClientInfoDto

/**
 * The client info of client-info.json in the launcher folder.
 */
class CacheService(folder: Path) : ClientInfoStore {
    private val file = folder.resolve("client-info.json")

    override fun getClientInfo(): ClientInfoDto? =
        if (file.exists()) launcherJson.decodeFromString<ClientInfoDto>(file.readText()) else null

    override fun clear() {
        file.deleteIfExists()
    }
}
