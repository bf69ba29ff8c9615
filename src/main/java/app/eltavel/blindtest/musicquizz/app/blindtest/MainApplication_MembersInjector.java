/*
 * Fills the adsManager field of a MainApplication from a Provider of AdsManager, for the Dagger
 * dependency-injection framework. injectMembers rejects a null target with a NullPointerException,
 * while the static injectAdsManager does the same assignment without that check.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<AdsManager> adsManagerProvider;

  public MainApplication_MembersInjector(Provider<AdsManager> adsManagerProvider) {
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<MainApplication> create(Provider<AdsManager> adsManagerProvider) {
    return new MainApplication_MembersInjector(adsManagerProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so its own scoping decides whether instances are
    // shared.
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectAdsManager(MainApplication instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
