/*
 * Fills the @Inject fields of a FinishedActivity from two providers. The ads manager inherited
 * from BaseActivity is set first, through BaseActivity's injector, and gameManager second. Each
 * injectMembers call asks the providers again, so what an activity receives depends on how each
 * provider is scoped.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedActivity_MembersInjector implements MembersInjector<FinishedActivity> {
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<GameManager> gameManagerProvider;

  public FinishedActivity_MembersInjector(
      Provider<AdsManager> adsManagerProvider, Provider<GameManager> gameManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider passes
    // here and fails later, inside injectMembers.
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert gameManagerProvider != null;
    this.gameManagerProvider = gameManagerProvider;
  }

  public static MembersInjector<FinishedActivity> create(
      Provider<AdsManager> adsManagerProvider, Provider<GameManager> gameManagerProvider) {
    return new FinishedActivity_MembersInjector(adsManagerProvider, gameManagerProvider);
  }

  @Override
  public void injectMembers(FinishedActivity instance) {
    // A null instance is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider);
    instance.gameManager = gameManagerProvider.get();
  }

  /**
   * Sets only gameManager and leaves the ads manager unchanged.
   */
  public static void injectGameManager(
      FinishedActivity instance, Provider<GameManager> gameManagerProvider) {
    instance.gameManager = gameManagerProvider.get();
  }
}
