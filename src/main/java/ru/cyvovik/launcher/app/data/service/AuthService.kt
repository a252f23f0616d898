/*
 * Reads and deletes the token file in the launcher folder; no file means no session.
 */
package ru.cyvovik.launcher.app.data.service

import java.nio.file.Path
import kotlin.io.path.deleteIfExists
import kotlin.io.path.exists
import kotlin.io.path.readText

/**
 * The access token that sign-in leaves in the launcher folder.
 */
class AuthService(folder: Path) {
    private val tokenFile = folder.resolve("token")

    /**
     * trim drops a trailing newline; a file holding only whitespace gives an empty string, not
     * null.
     */
    fun getToken(): String? = if (tokenFile.exists()) tokenFile.readText().trim() else null

    fun logout() {
        tokenFile.deleteIfExists()
    }
}
