/*
 * Turns AppModule.previewPlayer into a Factory. Each get() calls the module method and throws a
 * NullPointerException with the given message if the result is null. No dependencies are needed,
 * so only the module is held.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import app.eltavel.blindtest.musicquizz.app.blindtest.spotify.player.PreviewPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PreviewPlayerFactory implements Factory<PreviewPlayer> {
    private final AppModule module;

    public AppModule_PreviewPlayerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PreviewPlayer get() {
        // The module method is not annotated @Nullable, so a null here is an error rather than a
        // value to pass on.
        return Preconditions.checkNotNull(
                module.previewPlayer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreviewPlayer> create(AppModule module) {
        return new AppModule_PreviewPlayerFactory(module);
    }
}
