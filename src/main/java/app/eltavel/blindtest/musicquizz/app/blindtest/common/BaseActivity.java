/*
 * Base activity that gets its AdsManager injected through MainApplication's component during
 * onCreate. It also collects Rx subscriptions that subclasses register and disposes of them all
 * when the activity is destroyed. Subclasses must call super.onCreate before they use
 * getAdsManager, because the field stays null until injection runs.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BaseActivity extends AppCompatActivity {

    @Inject
    AdsManager adsManager;

    /**
     * Holds every subscription passed to registerDisposable; clear() in onDestroy disposes of them
     * but keeps the container usable.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally saves no instance state
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApp();

        // Here this has the static type BaseActivity, so the BaseActivity overload of inject is
        // chosen and only BaseActivity's own fields are filled, not fields declared in subclasses.
        MainApplication.getComponent(this).inject(this);
    }

    public MainApplication getApp() {
        return (MainApplication) getBaseContext().getApplicationContext();
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public void registerDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
