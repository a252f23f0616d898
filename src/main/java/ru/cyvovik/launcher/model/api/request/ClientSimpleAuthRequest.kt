/*
 * Serializable payload holding just two fields: a login and password.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable

@Serializable
class ClientSimpleAuthRequest(
    var login: String,
    var password: String,
)
