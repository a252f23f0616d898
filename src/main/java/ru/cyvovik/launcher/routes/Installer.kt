/*
 * Declares typed Ktor resource routes, nesting download and latest under installer so their paths
 * resolve as installer/download and installer/latest.
 */
package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("installer")
class Installer {
    @Serializable
    @Resource("download")
    class Download(val version: String, val installer: Installer = Installer())

    @Serializable
    @Resource("latest")
    class Latest(val installer: Installer = Installer())
}
