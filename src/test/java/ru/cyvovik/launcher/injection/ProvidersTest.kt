/*
 * Checks that DefinitionProvider and LazyDefinitionProvider resolve from the owner's Koin scope
 * when the owner has one, and from the root definitions otherwise. Koin starts with launcherModule
 * on a temporary folder, plus a module that binds this test's own SettingsService and CacheService
 * instances in Owner's scope. startKoin fails while a global Koin is already running, so stop() in
 * @After must end it after every test.
 */
package ru.cyvovik.launcher.injection

import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ru.cyvovik.launcher.app.data.service.ClientInfoStore
import ru.cyvovik.launcher.app.data.service.SettingsApi
import ru.cyvovik.launcher.app.launcherModule
import ru.cyvovik.launcher.core.service.CacheService
import ru.cyvovik.launcher.core.service.SettingsService

class ProvidersTest {
    private val folder = Files.createTempDirectory("launcher")
    private val scopedSettings = SettingsService(folder)
    private val scopedCache = CacheService(folder)

    class Owner : KoinScopeComponent {
        // lazy puts off createScope until first access, which comes after startKoin here. Creating
        // a scope needs a running Koin.
        override val scope: Scope by lazy { createScope(this) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun providersResolveFromTheOwnersScopeElseFromTheRoot() {
        startKoin {
            // The scoped definitions return these exact fields, so assertSame can recognise them
            // by identity.
            modules(launcherModule(folder), module { scope<Owner> { scoped { scopedSettings }; scoped { scopedCache } } })
        }
        val plain = object : KoinComponent {}
        val owner = Owner()
        // The plain component has no scope, so its providers must give back the same instances
        // that get returns from the root.
        assertSame(plain.get<SettingsApi>(), DefinitionProvider(plain, null, null).invoke())
        assertSame(plain.get<ClientInfoStore>(), LazyDefinitionProvider(plain, null, null).invoke())
        assertSame(scopedSettings, DefinitionProvider(owner, null, null).invoke())
        assertSame(scopedCache, LazyDefinitionProvider(owner, null, null).invoke())
    }
}
