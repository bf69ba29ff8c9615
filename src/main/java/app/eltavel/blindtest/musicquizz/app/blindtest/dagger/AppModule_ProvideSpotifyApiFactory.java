/*
 * Turns AppModule.provideSpotifyApi into a Factory. Each get() calls the module method and throws
 * a NullPointerException with the given message on a null result. The module is the only state
 * held, because the API client has no inputs.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kaaes.spotify.webapi.android.SpotifyApi;

public final class AppModule_ProvideSpotifyApiFactory implements Factory<SpotifyApi> {
    private final AppModule module;

    public AppModule_ProvideSpotifyApiFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SpotifyApi get() {
        // This class caches nothing, so every get() asks the module to build a new client.
        return Preconditions.checkNotNull(
                module.provideSpotifyApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpotifyApi> create(AppModule module) {
        return new AppModule_ProvideSpotifyApiFactory(module);
    }
}
