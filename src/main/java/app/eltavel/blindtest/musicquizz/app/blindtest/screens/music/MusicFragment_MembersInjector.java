/*
 * Fills a MusicFragment's injected fields from two providers. The ads manager goes through the
 * shared base-fragment injector, and the presenter is then pulled from its own provider. create
 * builds an injector from both providers, and injectPresenter sets only the presenter on an
 * existing instance.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicFragment_MembersInjector implements MembersInjector<MusicFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MusicFragmentPresenter> presenterProvider;

  public MusicFragment_MembersInjector(
      Provider<AdsManager> adsManagerProvider,
      Provider<MusicFragmentPresenter> presenterProvider) {
    // Asserts only run when the JVM has assertions enabled; otherwise a null provider surfaces
    // later, when injectMembers calls it.
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicFragment> create(
      Provider<AdsManager> adsManagerProvider,
      Provider<MusicFragmentPresenter> presenterProvider) {
    return new MusicFragment_MembersInjector(adsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MusicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set through BaseFragment_MembersInjector, so the ad manager wiring
    // is kept in one place for every fragment that extends BaseFragment.
    BaseFragment_MembersInjector.injectAdsManager(instance, adsManagerProvider);
    // The presenter is read from the provider on each injection rather than kept here.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MusicFragment instance, Provider<MusicFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
