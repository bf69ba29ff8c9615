/*
 * Dagger factory that builds a MusicFragmentPresenter on demand. Each get asks both providers for
 * a value, passes them to the constructor, and runs the members injector on the new instance
 * before returning it. The static create method is a shortcut to the constructor.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player.PreviewPlayer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MusicFragmentPresenter_Factory implements Factory<MusicFragmentPresenter> {

  private final MembersInjector<MusicFragmentPresenter> musicFragmentPresenterMembersInjector;

  private final Provider<GameManager> gameManagerProvider;

  private final Provider<PreviewPlayer> previewPlayerProvider;

  public MusicFragmentPresenter_Factory(
      MembersInjector<MusicFragmentPresenter> musicFragmentPresenterMembersInjector,
      Provider<GameManager> gameManagerProvider,
      Provider<PreviewPlayer> previewPlayerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // without any check.
    assert musicFragmentPresenterMembersInjector != null;
    this.musicFragmentPresenterMembersInjector = musicFragmentPresenterMembersInjector;
    assert gameManagerProvider != null;
    this.gameManagerProvider = gameManagerProvider;
    assert previewPlayerProvider != null;
    this.previewPlayerProvider = previewPlayerProvider;
  }

  @Override
  public MusicFragmentPresenter get() {
    // A new presenter is built on every call, and the providers are queried each time, so they
    // decide whether the game manager and player are shared.
    return MembersInjectors.injectMembers(
        musicFragmentPresenterMembersInjector,
        new MusicFragmentPresenter(gameManagerProvider.get(), previewPlayerProvider.get()));
  }

  public static Factory<MusicFragmentPresenter> create(
      MembersInjector<MusicFragmentPresenter> musicFragmentPresenterMembersInjector,
      Provider<GameManager> gameManagerProvider,
      Provider<PreviewPlayer> previewPlayerProvider) {
    return new MusicFragmentPresenter_Factory(
        musicFragmentPresenterMembersInjector, gameManagerProvider, previewPlayerProvider);
  }
}
