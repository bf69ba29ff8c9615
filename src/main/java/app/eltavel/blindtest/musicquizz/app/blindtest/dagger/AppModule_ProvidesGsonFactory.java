/*
 * Hands out the Gson that AppModule provides; each get() calls the module again and rejects a null
 * result.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
    private final AppModule module;

    public AppModule_ProvidesGsonFactory(AppModule module) {
        // The assert checks the module only when the JVM runs with assertions enabled; otherwise a
        // null module fails later, on get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.providesGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(AppModule module) {
        return new AppModule_ProvidesGsonFactory(module);
    }
}
