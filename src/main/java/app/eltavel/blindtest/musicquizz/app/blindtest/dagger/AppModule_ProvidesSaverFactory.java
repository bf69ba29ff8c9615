/*
 * Builds the Saver through AppModule from a Context and a Gson. Each comes from its own provider
 * at the moment get() is called, so the Saver's inputs follow those providers' scoping.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.game.Saver;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSaverFactory implements Factory<Saver> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public AppModule_ProvidesSaverFactory(AppModule module, Provider<Context> contextProvider,
                                          Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Saver get() {
        // The context provider is asked before the Gson one, as Java evaluates arguments left to
        // right. Whether each call yields a fresh Saver depends on providesSaver, and a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providesSaver(contextProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Saver> create(AppModule module, Provider<Context> contextProvider,
                                        Provider<Gson> gsonProvider) {
        return new AppModule_ProvidesSaverFactory(module, contextProvider, gsonProvider);
    }
}
