package ru.cyvovik.launcher.injection;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

import ru.cyvovik.launcher.core.service.CacheService;

/**
 * Resolves a {@link CacheService} from the owner's own scope when it has one,
 * otherwise from the root scope of the owner's container.
 */
public final class LazyDefinitionProvider implements Function0 {

    private org.koin.core.component.KoinComponent owner;
    private org.koin.core.qualifier.Qualifier qualifier;
    private Function0 parameters;

    public LazyDefinitionProvider(org.koin.core.component.KoinComponent owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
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
        org.koin.core.component.KoinComponent component = owner;
        org.koin.core.qualifier.Qualifier currentQualifier = qualifier;
        Function0 currentParameters = parameters;
        Object result;
        // A null owner fails this type test and then throws NullPointerException at getKoin() below, so
        // owner must be non-null.
        if (component instanceof KoinScopeComponent) {
            result = ((KoinScopeComponent) component).getScope().get(
                    Reflection.getOrCreateKotlinClass(CacheService.class), currentQualifier, currentParameters);
        } else {
            Koin container = component.getKoin();
            result = container.getScopeRegistry().getRootScope().get(
                    Reflection.getOrCreateKotlinClass(CacheService.class), currentQualifier, currentParameters);
        }
        return result;
    }

}
