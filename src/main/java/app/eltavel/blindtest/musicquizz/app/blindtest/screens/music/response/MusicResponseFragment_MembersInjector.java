/*
 * Fills a MusicResponseFragment's injected fields from two providers. The ads manager is set
 * through the shared base-fragment injector first, then the game manager is read from its
 * provider. create builds an injector from both providers, and injectGameManager sets only the
 * game manager on an existing instance.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment_MembersInjector;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicResponseFragment_MembersInjector
    implements MembersInjector<MusicResponseFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<GameManager> gameManagerProvider;

  public MusicResponseFragment_MembersInjector(
      Provider<AdsManager> adsManagerProvider, Provider<GameManager> gameManagerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at the first
    // injectMembers call.
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert gameManagerProvider != null;
    this.gameManagerProvider = gameManagerProvider;
  }

  public static MembersInjector<MusicResponseFragment> create(
      Provider<AdsManager> adsManagerProvider, Provider<GameManager> gameManagerProvider) {
    return new MusicResponseFragment_MembersInjector(adsManagerProvider, gameManagerProvider);
  }

  @Override
  public void injectMembers(MusicResponseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ads manager is set by the base-class injector so that field's wiring is not
    // repeated per fragment.
    BaseFragment_MembersInjector.injectAdsManager(instance, adsManagerProvider);
    // The fragment reads this in onViewCreated, so injection must happen before then.
    instance.gameManager = gameManagerProvider.get();
  }

  /**
   * Sets only the game manager, leaving the ads manager untouched.
   */
  public static void injectGameManager(
      MusicResponseFragment instance, Provider<GameManager> gameManagerProvider) {
    instance.gameManager = gameManagerProvider.get();
  }
}
