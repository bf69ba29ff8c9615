/*
 * Wires the app's object graph: initialize turns one AppModule into a chain of providers, each
 * built from providers already assigned, and the inject methods fill the fields of screens,
 * fragments and the quiz view holder through one members injector per type. Every module-provided
 * object, the coin manager and the game manager are wrapped in DoubleCheck, so each is created
 * lazily on first use and then shared for the life of the component; only the two presenter
 * providers get no such caching. A component is obtained only through builder(), then
 * appModule(...), then build().
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.Substitutuer;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.CoinManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.CoinManager_Factory;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager_Factory;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Saver;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished.FinishedActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished.FinishedActivity_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainPresenter;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainPresenter_Factory;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.QuizzViewHolder;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.QuizzViewHolder_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicFragmentPresenter;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicFragmentPresenter_Factory;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicFragment_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response.MusicResponseFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response.MusicResponseFragment_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash.SplashActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash.SplashActivity_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepository;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player.PreviewPlayer;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.auth.Base64Encoder;
import kaaes.spotify.webapi.android.auth.SpotifyAuthService;
import kaaes.spotify.webapi.android.auth.SpotifyCredentialsHandler;

public final class DaggerAppComponent extends AppComponent {
  /**
   * Provider fields are assigned once in initialize and never reassigned; each MembersInjector
   * field serves exactly one inject overload below.
   */
  private Provider<Context> providesContextProvider;

  private Provider<AdsManager> providesAdsManagerProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<Saver> providesSaverProvider;

  private Provider<SpotifyCredentialsHandler> credentialsHandlerProvider;

  private Provider<Base64Encoder> provideBase64EncoderProvider;

  private Provider<SpotifyAuthService> providesSpotifyAuthServiceProvider;

  private Provider<SpotifyApi> provideSpotifyApiProvider;

  private Provider<Substitutuer> provideSubstitutuerProvider;

  private Provider<SpotifyRepository> provideSpotifyRepositoryProvider;

  private Provider<CoinManager> coinManagerProvider;

  private Provider<GameManager> gameManagerProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<PreviewPlayer> previewPlayerProvider;

  private Provider<MusicFragmentPresenter> musicFragmentPresenterProvider;

  private MembersInjector<MusicFragment> musicFragmentMembersInjector;

  private MembersInjector<MusicResponseFragment> musicResponseFragmentMembersInjector;

  private Provider<Once> providesOnceProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<FinishedActivity> finishedActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<QuizzViewHolder> quizzViewHolderMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build() already guarantees a builder
    // holding a non-null module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider is created from fields assigned above it, so this order must follow the
    // dependency graph: moving a line above one of its dependencies would pass a still-null field
    // into the factory.
    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    // Cached once and then passed to every activity and fragment injector below, so all screens
    // share the same ads manager.
    this.providesAdsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAdsManagerFactory.create(
                builder.appModule, providesContextProvider));

    this.providesGsonProvider =
        DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(builder.appModule));

    this.providesSaverProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSaverFactory.create(
                builder.appModule, providesContextProvider, providesGsonProvider));

    this.credentialsHandlerProvider =
        DoubleCheck.provider(
            AppModule_CredentialsHandlerFactory.create(builder.appModule, providesContextProvider));

    this.provideBase64EncoderProvider =
        DoubleCheck.provider(AppModule_ProvideBase64EncoderFactory.create(builder.appModule));

    this.providesSpotifyAuthServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSpotifyAuthServiceFactory.create(
                builder.appModule, credentialsHandlerProvider, provideBase64EncoderProvider));

    this.provideSpotifyApiProvider =
        DoubleCheck.provider(AppModule_ProvideSpotifyApiFactory.create(builder.appModule));

    this.provideSubstitutuerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSubstitutuerFactory.create(
                builder.appModule, providesContextProvider));

    // The repository needs the auth service, the API object and the substituter, so all three must
    // be assigned first; DoubleCheck builds the repository only on its first get, calling through
    // to the factory then.
    this.provideSpotifyRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSpotifyRepositoryFactory.create(
                builder.appModule,
                providesSpotifyAuthServiceProvider,
                provideSpotifyApiProvider,
                provideSubstitutuerProvider));

    // CoinManager and GameManager come from their own injectable constructors rather than from
    // AppModule; CoinManager_Factory builds a new object on every get, so the DoubleCheck wrapper
    // is what makes a single shared instance.
    this.coinManagerProvider =
        DoubleCheck.provider(CoinManager_Factory.create(providesContextProvider));

    // Because this provider caches, the splash, music response and finished screens and both
    // presenters all receive the same GameManager, which holds the same saver, repository and coin
    // manager.
    this.gameManagerProvider =
        DoubleCheck.provider(
            GameManager_Factory.create(
                providesSaverProvider, provideSpotifyRepositoryProvider, coinManagerProvider));

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(providesAdsManagerProvider, gameManagerProvider);

    this.previewPlayerProvider =
        DoubleCheck.provider(AppModule_PreviewPlayerFactory.create(builder.appModule));

    // The noOp injector means nothing is injected into the presenter's fields after construction,
    // and the provider is not wrapped in DoubleCheck, so no caching is added here, unlike the
    // shared objects above.
    this.musicFragmentPresenterProvider =
        MusicFragmentPresenter_Factory.create(
            MembersInjectors.<MusicFragmentPresenter>noOp(),
            gameManagerProvider,
            previewPlayerProvider);

    this.musicFragmentMembersInjector =
        MusicFragment_MembersInjector.create(
            providesAdsManagerProvider, musicFragmentPresenterProvider);

    this.musicResponseFragmentMembersInjector =
        MusicResponseFragment_MembersInjector.create(providesAdsManagerProvider, gameManagerProvider);

    this.providesOnceProvider =
        DoubleCheck.provider(
            AppModule_ProvidesOnceFactory.create(builder.appModule, providesContextProvider));

    // Same pattern as the music presenter: noOp members injection and no DoubleCheck, while its
    // game manager and Once dependencies are the shared cached ones.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), gameManagerProvider, providesOnceProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(providesAdsManagerProvider, mainPresenterProvider);

    this.finishedActivityMembersInjector =
        FinishedActivity_MembersInjector.create(providesAdsManagerProvider, gameManagerProvider);

    // The base-type injectors receive only the ads manager provider.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(providesAdsManagerProvider);

    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(providesAdsManagerProvider);

    this.quizzViewHolderMembersInjector = QuizzViewHolder_MembersInjector.create(providesOnceProvider);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Sets the activity's fields from the ads manager and game manager providers; it has to run
    // before those fields are read.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MusicFragment musicFragment) {
    musicFragmentMembersInjector.injectMembers(musicFragment);
  }

  @Override
  public void inject(MusicResponseFragment musicResponseFragment) {
    musicResponseFragmentMembersInjector.injectMembers(musicResponseFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(FinishedActivity finishedActivity) {
    finishedActivityMembersInjector.injectMembers(finishedActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(QuizzViewHolder quizzViewHolder) {
    quizzViewHolderMembersInjector.injectMembers(quizzViewHolder);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when appModule(...) was never called, because every
     * module-backed provider in initialize reads builder.appModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here, so the missing-module failure in build() is reachable only by
      // skipping this call; calling it twice keeps the last module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
