/*
 * Wires the app's services together. The stored Context feeds AdsManager, SaverImpl, OnceImpl,
 * Substitutuer and the Spotify credentials handler. On the Spotify side, the credentials handler
 * and the Android Base64 encoder build SpotifyAuthService, which together with SpotifyApi and
 * Substitutuer builds SpotifyRepository. Every provider is @Singleton, so the component creates
 * each object at most once and reuses it, including the Gson instance shared by SaverImpl.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.Substitutuer;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.OnceImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Saver;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.SaverImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.Base64EncoderAndroid;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyCredentialsHandlerImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepository;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepositoryImpl;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player.PreviewPlayer;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.auth.Base64Encoder;
import kaaes.spotify.webapi.android.auth.SpotifyAuthService;
import kaaes.spotify.webapi.android.auth.SpotifyCredentialsHandler;

//  Provides the application-scoped singletons used by AppComponent.
//  It needs the application context, so an instance of AppModule has to be
//  created with it when building the component.

@Module
public class AppModule {
    /**
     * Exposed only through providesContext; the other providers receive Context as a parameter
     * resolved from that binding, so they all get this same object.
     */
    private final Context appContext;

    public AppModule(Context appContext) {
        this.appContext = appContext;
    }

    @Provides
    @Singleton
    public AdsManager providesAdsManager(Context context) {
        // The context parameter comes from providesContext, not from appContext directly; with
        // @Singleton, every injected AdsManager in the component is this one instance.
        return new AdsManager(context);
    }

    @Provides
    @Singleton
    public Saver providesSaver(Context context, Gson gson) {
        // Gson is resolved from providesGson, so saving uses the shared Gson rather than creating
        // its own.
        return new SaverImpl(context, gson);
    }

    @Provides
    @Singleton
    public Once providesOnce(Context context) {
        return new OnceImpl(context);
    }

    @Provides
    @Singleton
    public Gson providesGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public PreviewPlayer previewPlayer() {
        return new PreviewPlayer();
    }


    @Provides
    @Singleton
    public Context providesContext() {
        // The scope only caches the reference that is already stored, so this always returns the
        // constructor's Context.
        return appContext;
    }

    @Provides
    @Singleton
    public SpotifyApi provideSpotifyApi() {
        return new SpotifyApi();
    }

    @Provides
    @Singleton
    public Substitutuer provideSubstitutuer(Context context) {
        return new Substitutuer(context);
    }

    @Provides
    @Singleton
    public SpotifyRepository provideSpotifyRepository(SpotifyAuthService spotifyAuthService,
                                                      SpotifyApi spotifyApi,
                                                      Substitutuer substitutuer) {
        // Asking for the repository builds the whole chain on first use: the credentials handler
        // and encoder, then the auth service, then the API client and Substitutuer, then the
        // repository.
        return new SpotifyRepositoryImpl(spotifyAuthService, spotifyApi, substitutuer);
    }

    @Provides
    @Singleton
    public Base64Encoder provideBase64Encoder() {
        // Bound to the library's Base64Encoder interface, so the auth service receives this
        // Android implementation wherever it asks for an encoder.
        return new Base64EncoderAndroid();
    }

    @Provides
    @Singleton
    public SpotifyCredentialsHandler credentialsHandler(Context context) {
        // The return type is the library interface, so SpotifyAuthService sees only the
        // SpotifyCredentialsHandler contract, not the Impl class.
        return new SpotifyCredentialsHandlerImpl(context);
    }

    @Provides
    @Singleton
    public SpotifyAuthService providesSpotifyAuthService(SpotifyCredentialsHandler credentialsHandler,
                                                Base64Encoder base64Encoder) {
        return new SpotifyAuthService(credentialsHandler, base64Encoder, true);
    }
}
