package app.eltavel.blindtest.musicquizz.app.blindtest;

import android.app.Application;
import android.content.Context;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.dagger.AppComponent;
import app.eltavel.blindtest.musicquizz.app.blindtest.dagger.AppModule;
import app.eltavel.blindtest.musicquizz.app.blindtest.dagger.DaggerAppComponent;

import javax.inject.Inject;

public class MainApplication extends Application {

    @Inject
    AdsManager adsManager;

    private AppComponent component;

    /**
     * The component is built once, from the application context, and shared by every screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Any context works: activities, fragments' and item views' contexts all lead to the
     * application.
     */
    public static AppComponent getComponent(Context context) {
        return ((MainApplication) context.getApplicationContext()).component;
    }
}
