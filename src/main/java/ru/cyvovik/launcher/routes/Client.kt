/*
 * Declares typed Ktor resource paths under /client; each nested class keeps a Client parent, so
 * its own segment is appended, e.g. Auth resolves to /client/auth.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource

@Resource("/client")
@kotlinx.serialization.Serializable
class Client{
    /**
     * Defaulting client to Client() lets Auth() be built with no arguments while still resolving
     * under /client.
     */
    @Resource("auth")
    @kotlinx.serialization.Serializable
    class Auth(
        var client: Client = Client()
    )

    @Resource("auth2fa-code")
    @kotlinx.serialization.Serializable
    class Auth2FaCode(
        var client: Client = Client()
    )

    @Resource("auth2fa-discord")
    @kotlinx.serialization.Serializable
    class Auth2FaDiscord(
        var client: Client = Client()
    )

    @Resource("info")
    @kotlinx.serialization.Serializable
    class Info(
        var client: Client = Client()
    )

    @Resource("access-token")
    @kotlinx.serialization.Serializable
    class AccessToken(
        var client: Client = Client()
    )

    @Resource("logout")
    @kotlinx.serialization.Serializable
    class Logout(
        var client: Client = Client()
    )
}
