/*
 * Supplies SpotifyRepository. On each get() it asks its three providers for the auth service, the
 * API client and the Substitutuer, then passes them in that order to
 * AppModule.provideSpotifyRepository. A null result from the module raises a NullPointerException
 * with the given message. Because it holds providers rather than resolved values, the auth chain
 * of credentials handler and Base64 encoder is only built when a repository is first requested.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import app.eltavel.blindtest.musicquizz.app.blindtest.Substitutuer;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.auth.SpotifyAuthService;

public final class AppModule_ProvideSpotifyRepositoryFactory implements Factory<SpotifyRepository> {
    private final AppModule module;
    /**
     * Each provider may build a new object or return a cached one, depending on how the component
     * scoped that binding.
     */
    private final Provider<SpotifyAuthService> spotifyAuthServiceProvider;
    private final Provider<SpotifyApi> spotifyApiProvider;
    private final Provider<Substitutuer> substitutuerProvider;

    public AppModule_ProvideSpotifyRepositoryFactory(AppModule module,
                                                     Provider<SpotifyAuthService> spotifyAuthServiceProvider,
                                                     Provider<SpotifyApi> spotifyApiProvider,
                                                     Provider<Substitutuer> substitutuerProvider) {
        // Java checks assertions only when they are enabled at runtime, so a null provider can
        // pass here unnoticed and fail later in get() with a NullPointerException.
        assert module != null;
        this.module = module;
        assert spotifyAuthServiceProvider != null;
        this.spotifyAuthServiceProvider = spotifyAuthServiceProvider;
        assert spotifyApiProvider != null;
        this.spotifyApiProvider = spotifyApiProvider;
        assert substitutuerProvider != null;
        this.substitutuerProvider = substitutuerProvider;
    }

    @Override
    public SpotifyRepository get() {
        // The argument order matches provideSpotifyRepository's parameters (auth service, API,
        // Substitutuer); all three have distinct types, so a swap would not compile.
        return Preconditions.checkNotNull(
                module.provideSpotifyRepository(
                        spotifyAuthServiceProvider.get(), spotifyApiProvider.get(), substitutuerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, taking the same four arguments in the same
     * order.
     */
    public static Factory<SpotifyRepository> create(AppModule module,
                                                    Provider<SpotifyAuthService> spotifyAuthServiceProvider,
                                                    Provider<SpotifyApi> spotifyApiProvider,
                                                    Provider<Substitutuer> substitutuerProvider) {
        return new AppModule_ProvideSpotifyRepositoryFactory(
                module, spotifyAuthServiceProvider, spotifyApiProvider, substitutuerProvider);
    }
}
