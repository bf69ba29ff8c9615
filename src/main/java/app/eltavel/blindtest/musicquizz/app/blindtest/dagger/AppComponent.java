/*
 * Each inject overload takes one concrete screen or view type. Java picks the overload by the
 * static type of the argument, so an object passed as its base type only gets the base type's
 * fields injected. Because the component is @Singleton, every @Singleton binding in AppModule
 * yields one shared instance for the component's lifetime.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.dagger;

import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished.FinishedActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.MainActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.main.QuizzViewHolder;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response.MusicResponseFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash.SplashActivity;

import dagger.Component;

import javax.inject.Singleton;

//  Application-wide singleton component built from AppModule; it injects the
//  dependencies provided by AppModule into the listed screens and views.

@Singleton
@Component(modules = AppModule.class)
public abstract class AppComponent {

    public abstract void inject(MainActivity activity);

    /**
     * Fills BaseFragment's adsManager through the same member-injection logic as
     * BaseFragment_MembersInjector.
     */
    public abstract void inject(BaseFragment fragment);

    /**
     * BaseActivity.onCreate calls this overload, so every activity extending BaseActivity gets its
     * adsManager here, including subclasses that also have their own overload.
     */
    public abstract void inject(BaseActivity baseActivity);

    public abstract void inject(MusicFragment musicFragment);

    public abstract void inject(FinishedActivity finishedActivity);

    public abstract void inject(MusicResponseFragment musicResponseFragment);

    /**
     * A view holder is listed alongside screens, so it needs its own explicit call to this method
     * to receive its dependencies.
     */
    public abstract void inject(QuizzViewHolder quizzViewHolder);

    public abstract void inject(SplashActivity splashActivity);

}
