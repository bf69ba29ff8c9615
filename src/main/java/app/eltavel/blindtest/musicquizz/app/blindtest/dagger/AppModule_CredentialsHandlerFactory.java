/*
 * Factory for the SpotifyCredentialsHandler binding. get() fetches a Context from its provider,
 * hands it to AppModule.credentialsHandler, and throws a NullPointerException with the given
 * message if the result is null. It keeps no instance, so each get() calls the module method
 * again.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kaaes.spotify.webapi.android.auth.SpotifyCredentialsHandler;

public final class AppModule_CredentialsHandlerFactory implements Factory<SpotifyCredentialsHandler> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_CredentialsHandlerFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SpotifyCredentialsHandler get() {
        // The Context is resolved here at call time, not in the constructor, so the provider is
        // only asked when an instance is actually needed.
        return Preconditions.checkNotNull(
                module.credentialsHandler(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpotifyCredentialsHandler> create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_CredentialsHandlerFactory(module, contextProvider);
    }
}
