package ru.cyvovik.launcher.injection;

import b.j.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.b.a.a.b_2;

import ru.cyvovik.launcher.core.service.SettingsService;

/**
 * Resolves a {@link SettingsService} from the owner's own scope when it has one,
 * otherwise from the root scope of the owner's container.
 */
public final class DefinitionProvider implements Function0 {

    private org.b.a.a.a owner;
    private org.b.a.i.a qualifier;
    private Function0 parameters;

    public DefinitionProvider(org.b.a.a.a owner, org.b.a.i.a qualifier, Function0 parameters) {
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
        org.b.a.a.a component = owner;
        org.b.a.i.a currentQualifier = qualifier;
        Function0 currentParameters = parameters;
        Object result;
        // A null owner fails this type test and then throws NullPointerException at f() below, so
        // owner must be non-null.
        if (component instanceof b_2) {
            result = ((b_2) component).a().a(
                Reflection.getOrCreateKotlinClass(SettingsService.class), currentQualifier, currentParameters);
        } else {
            g container = component.f();
            result = container.a().a().a(
                Reflection.getOrCreateKotlinClass(SettingsService.class), currentQualifier, currentParameters);
        }
        return result;
    }

}
