/*
 * Typed Ktor resources for an admin path and its nested logout route.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("admin")
class Admin {

    @Serializable
    @Resource("logout")
    class Logout(val login: String, val admin: Admin = Admin())
}
