/*
 * Builds CoinManager instances for the component from a context provider.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.game;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinManager_Factory implements Factory<CoinManager> {
  private final Provider<Context> contextProvider;

  public CoinManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoinManager get() {
    return new CoinManager(contextProvider.get());
  }

  public static Factory<CoinManager> create(Provider<Context> contextProvider) {
    return new CoinManager_Factory(contextProvider);
  }
}
