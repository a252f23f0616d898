/*
 * Serializes profile changes through one shared mutex; waiting callers suspend instead of blocking
 * a thread.
 */
package ru.cyvovik.launcher.app.data.service

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProfileRepository {
    /**
     * The Mutex is not reentrant, so calling updateProfile from inside block suspends forever.
     */
    private val mutex = Mutex()

    /**
     * Runs [block] once no other change of a profile runs.
     */
    suspend fun <T> updateProfile(block: suspend () -> T): T = mutex.withLock { block() }
}
