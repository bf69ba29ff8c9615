/*
 * Fills a SplashActivity's injected fields from two providers. The AdsManager is set through the
 * BaseActivity injector's static helper, and the GameManager is assigned directly to the
 * activity's field. Each injection asks the providers for fresh values.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<GameManager> gameManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<AdsManager> adsManagerProvider, Provider<GameManager> gameManagerProvider) {
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert gameManagerProvider != null;
    this.gameManagerProvider = gameManagerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails fast, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled first, then this class's own field.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider);
    instance.gameManager = gameManagerProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AdsManager> adsManagerProvider, Provider<GameManager> gameManagerProvider) {
    return new SplashActivity_MembersInjector(adsManagerProvider, gameManagerProvider);
  }

  /**
   * Sets only gameManager, and unlike injectMembers it does not check instance for null.
   */
  public static void injectGameManager(
      SplashActivity instance, Provider<GameManager> gameManagerProvider) {
    instance.gameManager = gameManagerProvider.get();
  }
}
