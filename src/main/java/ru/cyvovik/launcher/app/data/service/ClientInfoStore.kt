/*
 * Reads and clears stored client info; getClientInfo returns null when none is stored.
 */
package ru.cyvovik.launcher.app.data.service

import ru.cyvovik.launcher.model.dto.ClientInfoDto

/**
 * The client info that sign-in leaves in the launcher folder.
 */
interface ClientInfoStore {
    fun getClientInfo(): ClientInfoDto?

    fun clear()
}
