/*
 * Fills MainActivity's injected fields from providers: first the AdsManager declared on
 * BaseActivity, then its own MainPresenter.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<AdsManager> adsManagerProvider, Provider<MainPresenter> presenterProvider) {
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AdsManager> adsManagerProvider, Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(adsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is refused with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field is set through BaseActivity_MembersInjector. The presenter provider is asked
    // on every injection, so whether a recreated activity gets a new presenter depends on that
    // provider's scope.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider);
    instance.presenter = presenterProvider.get();
  }
}
