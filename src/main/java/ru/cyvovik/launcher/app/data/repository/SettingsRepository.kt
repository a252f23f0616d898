/*
 * Works out which files of this OS's manifest must be downloaded by checking each entry against
 * the local copy. The caller then fetches only what is outdated.
 */
package ru.cyvovik.launcher.app.data.repository

import java.nio.file.Path
import kotlin.io.path.fileSize
import kotlin.io.path.isRegularFile
import ru.cyvovik.launcher.app.data.gameFolder
import ru.cyvovik.launcher.app.data.javaFolder
import ru.cyvovik.launcher.app.data.md5
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.os.current

class SettingsRepository(private val folder: Path) {
    /**
     * The part of the profile's manifest for this OS whose files are missing or differ in size or
     * hash; parts with nothing outdated are left out.
     */
    fun loadManifest(profile: GameProfileDto): Result<ProfileManifestDto> = runCatching {
        val os = OSInfoDto.current()
        // getValue throws when the profile has no manifest for this OS; runCatching turns that,
        // and any I/O error, into a failed Result.
        val parts = profile.manifests.getValue(os).parts.mapValues { (type, entries) ->
            val base = if (type == ProfileManifestPartTypeDto.JAVA) folder.javaFolder(profile, os) else folder.gameFolder(profile.name)
            // JAVA entries resolve under the Java folder, and both game kinds resolve under the
            // profile's game folder.
            entries.filter { isOutdated(base.resolve(it.path), it) }
        }
        // A fully up-to-date install yields a manifest with no parts.
        ProfileManifestDto(parts.filterValues { it.isNotEmpty() })
    }

    /**
     * The checks run cheapest first: a missing file is never sized, and only a file of the right
     * size is hashed. "HELLO" checked against an entry for "hello" passes the 5-byte size check
     * and fails only on the hash.
     */
    private fun isOutdated(file: Path, entry: ProfileManifestEntryDto) =
        !file.isRegularFile() || file.fileSize() != entry.sizeBytes || md5(listOf(file)) != entry.hash
}
