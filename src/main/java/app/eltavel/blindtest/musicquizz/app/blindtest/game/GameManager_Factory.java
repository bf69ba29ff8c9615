/*
 * Builds GameManager instances for dependency injection by pulling a Saver, SpotifyRepository and
 * CoinManager from their providers. Each get call asks every provider again and constructs a new
 * GameManager; create is a static shortcut for the constructor.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.SpotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameManager_Factory implements Factory<GameManager> {
  private final Provider<Saver> saverProvider;

  private final Provider<SpotifyRepository> spotifyRepositoryProvider;

  private final Provider<CoinManager> coinManagerProvider;

  public GameManager_Factory(
      Provider<Saver> saverProvider,
      Provider<SpotifyRepository> spotifyRepositoryProvider,
      Provider<CoinManager> coinManagerProvider) {
    // These null checks only run when assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert saverProvider != null;
    this.saverProvider = saverProvider;
    assert spotifyRepositoryProvider != null;
    this.spotifyRepositoryProvider = spotifyRepositoryProvider;
    assert coinManagerProvider != null;
    this.coinManagerProvider = coinManagerProvider;
  }

  @Override
  public GameManager get() {
    return new GameManager(
        saverProvider.get(), spotifyRepositoryProvider.get(), coinManagerProvider.get());
  }

  public static Factory<GameManager> create(
      Provider<Saver> saverProvider,
      Provider<SpotifyRepository> spotifyRepositoryProvider,
      Provider<CoinManager> coinManagerProvider) {
    return new GameManager_Factory(saverProvider, spotifyRepositoryProvider, coinManagerProvider);
  }
}
