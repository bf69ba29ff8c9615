/*
 * Sets the Once field of a QuizzViewHolder from a provider, fetching a value on every call.
 * injectMembers rejects a null holder with a NullPointerException, while the static injectOnce
 * assigns the field with no such check.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import app.eltavel.blindtest.musicquizz.app.blindtest.game.Once;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizzViewHolder_MembersInjector implements MembersInjector<QuizzViewHolder> {
  private final Provider<Once> onceProvider;

  public QuizzViewHolder_MembersInjector(Provider<Once> onceProvider) {
    assert onceProvider != null;
    this.onceProvider = onceProvider;
  }

  public static MembersInjector<QuizzViewHolder> create(Provider<Once> onceProvider) {
    return new QuizzViewHolder_MembersInjector(onceProvider);
  }

  @Override
  public void injectMembers(QuizzViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // once is package-private in QuizzViewHolder, which lets this class in the same package assign
    // it directly.
    instance.once = onceProvider.get();
  }

  public static void injectOnce(QuizzViewHolder instance, Provider<Once> onceProvider) {
    instance.once = onceProvider.get();
  }
}
