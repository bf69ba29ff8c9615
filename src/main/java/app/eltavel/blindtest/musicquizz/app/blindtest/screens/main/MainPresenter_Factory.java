/*
 * Builds MainPresenter instances for Dagger. Each get() call pulls a fresh GameManager and Once
 * from their providers and constructs the presenter. It then passes the presenter through the
 * members injector before returning it, and create is a static shortcut for the constructor.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<GameManager> gameManagerProvider;

  private final Provider<Once> onceProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<GameManager> gameManagerProvider,
      Provider<Once> onceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider or
    // injector only fails later, inside get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert gameManagerProvider != null;
    this.gameManagerProvider = gameManagerProvider;
    assert onceProvider != null;
    this.onceProvider = onceProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor injection supplies the two dependencies, then the members injector applies any
    // field injection; injectMembers hands back the same presenter it was given.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(gameManagerProvider.get(), onceProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<GameManager> gameManagerProvider,
      Provider<Once> onceProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, gameManagerProvider, onceProvider);
  }
}
