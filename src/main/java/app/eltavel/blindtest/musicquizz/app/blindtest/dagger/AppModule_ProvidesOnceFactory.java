/*
 * Supplies Once by resolving a Context from its provider on each get() and passing it to
 * AppModule.providesOnce. A null result raises a NullPointerException with the given message.
 * Nothing is cached here, so every call builds through the module again.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesOnceFactory implements Factory<Once> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesOnceFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Once get() {
        // The module method is not @Nullable, so returning null from it is treated as a wiring
        // error rather than an absent value.
        return Preconditions.checkNotNull(
                module.providesOnce(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Once> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidesOnceFactory(module, contextProvider);
    }
}
