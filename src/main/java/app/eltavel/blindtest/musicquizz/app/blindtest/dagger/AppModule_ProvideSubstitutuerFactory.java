/*
 * Supplies Substitutuer. Each get() resolves a Context from its provider, passes it to
 * AppModule.provideSubstitutuer, and throws a NullPointerException with the given message if the
 * result is null. Nothing is cached here, so each call builds through the module again.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.Substitutuer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSubstitutuerFactory implements Factory<Substitutuer> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideSubstitutuerFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Substitutuer get() {
        // The Context is looked up per call, so the provider is only consulted when a Substitutuer
        // is actually requested.
        return Preconditions.checkNotNull(
                module.provideSubstitutuer(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Substitutuer> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideSubstitutuerFactory(module, contextProvider);
    }
}
