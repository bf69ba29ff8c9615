/*
 * Supplies SpotifyAuthService. On each get() it resolves a credentials handler and a Base64
 * encoder from their providers and passes them, in that order, to
 * AppModule.providesSpotifyAuthService. A null result raises a NullPointerException with the given
 * message. Since it holds providers rather than values, neither dependency is built until an auth
 * service is requested, for example when SpotifyRepository is first built.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kaaes.spotify.webapi.android.auth.Base64Encoder;
import kaaes.spotify.webapi.android.auth.SpotifyAuthService;
import kaaes.spotify.webapi.android.auth.SpotifyCredentialsHandler;

public final class AppModule_ProvidesSpotifyAuthServiceFactory implements Factory<SpotifyAuthService> {
    private final AppModule module;
    /**
     * Resolved lazily in get(); the handler in turn needs a Context, so a Context provider must be
     * available before this is first called.
     */
    private final Provider<SpotifyCredentialsHandler> credentialsHandlerProvider;
    /**
     * The encoder's implementation is whatever the component binds to Base64Encoder, which in
     * AppModule is the Android encoder.
     */
    private final Provider<Base64Encoder> base64EncoderProvider;

    public AppModule_ProvidesSpotifyAuthServiceFactory(AppModule module,
                                                       Provider<SpotifyCredentialsHandler> credentialsHandlerProvider,
                                                       Provider<Base64Encoder> base64EncoderProvider) {
        assert module != null;
        this.module = module;
        assert credentialsHandlerProvider != null;
        this.credentialsHandlerProvider = credentialsHandlerProvider;
        assert base64EncoderProvider != null;
        this.base64EncoderProvider = base64EncoderProvider;
    }

    @Override
    public SpotifyAuthService get() {
        // The credentials handler is fetched before the encoder because Java evaluates arguments
        // left to right; both are passed in the order the module method declares them.
        return Preconditions.checkNotNull(
                module.providesSpotifyAuthService(credentialsHandlerProvider.get(), base64EncoderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, taking the module and both providers in
     * the same order.
     */
    public static Factory<SpotifyAuthService> create(AppModule module,
                                                     Provider<SpotifyCredentialsHandler> credentialsHandlerProvider,
                                                     Provider<Base64Encoder> base64EncoderProvider) {
        return new AppModule_ProvidesSpotifyAuthServiceFactory(module, credentialsHandlerProvider, base64EncoderProvider);
    }
}
