package ru.cyvovik.launcher.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import ru.cyvovik.launcher.core.service.SettingsService;

/**
 * Resolves a {@link SettingsService} from the owner's own scope when it has one,
 * otherwise from the root scope of the owner's container.
 */
public final class DefinitionProvider implements Function0 {

    private KoinComponent owner;
    private Qualifier qualifier;
    private Function0 parameters;

    public DefinitionProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
        this.owner = owner;
        // qualifier and parameters are not kept; the lookup is always unqualified
        this.qualifier = null;
        this.parameters = null;
    }

    /**
     * Every call repeats the lookup; nothing is cached here, and the resolved instance is returned
     * uncast as Object.
     */
    @Override
    public final Object invoke() {
        // A null owner fails this type test and then throws NullPointerException at getKoin() below, so
        // owner must be non-null.
        if (owner instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) owner).getScope().get(
                Reflection.getOrCreateKotlinClass(SettingsService.class), qualifier, parameters);
        } else {
            return owner.getKoin().getScopeRegistry().getRootScope().get(
                Reflection.getOrCreateKotlinClass(SettingsService.class), qualifier, parameters);
        }
    }

}
