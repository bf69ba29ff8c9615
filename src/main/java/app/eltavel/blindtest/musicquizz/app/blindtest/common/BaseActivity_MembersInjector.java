/*
 * Fills BaseActivity's adsManager field from a provider. injectMembers does this for a whole
 * instance and rejects null. The static injectAdsManager sets only that field and skips the null
 * check. Each call asks the provider again, so whether activities share one AdsManager depends on
 * the provider passed in.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<AdsManager> adsManagerProvider;

    public BaseActivity_MembersInjector(Provider<AdsManager> adsManagerProvider) {
        assert adsManagerProvider != null;
        this.adsManagerProvider = adsManagerProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<AdsManager> adsManagerProvider) {
        return new BaseActivity_MembersInjector(adsManagerProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.adsManager = adsManagerProvider.get();
    }

    public static void injectAdsManager(BaseActivity instance, Provider<AdsManager> adsManagerProvider) {
        // A null instance fails here with a plain NullPointerException on the field write rather
        // than the descriptive message above.
        instance.adsManager = adsManagerProvider.get();
    }
}
