/*
 * Turns AppModule.provideBase64Encoder into a Factory. Each get() calls the module method and
 * throws a NullPointerException with the given message on a null result. The module is the only
 * state held, since the encoder needs no inputs.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kaaes.spotify.webapi.android.auth.Base64Encoder;

public final class AppModule_ProvideBase64EncoderFactory implements Factory<Base64Encoder> {
    private final AppModule module;

    public AppModule_ProvideBase64EncoderFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Base64Encoder get() {
        // A new call to the module happens on every get(); any reuse of one encoder instance has
        // to come from scoping outside this class.
        return Preconditions.checkNotNull(
                module.provideBase64Encoder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Base64Encoder> create(AppModule module) {
        return new AppModule_ProvideBase64EncoderFactory(module);
    }
}
