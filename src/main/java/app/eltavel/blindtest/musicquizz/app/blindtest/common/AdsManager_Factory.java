/*
 * Builds a fresh AdsManager on every get() call, taking the Context from the supplied provider at
 * that moment. This factory keeps no instance itself.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
    private final Provider<Context> contextProvider;

    public AdsManager_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AdsManager get() {
        return new AdsManager(contextProvider.get());
    }

    public static Factory<AdsManager> create(Provider<Context> contextProvider) {
        return new AdsManager_Factory(contextProvider);
    }
}
