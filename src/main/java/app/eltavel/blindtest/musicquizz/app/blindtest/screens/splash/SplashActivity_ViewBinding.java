/*
 * Binds SplashActivity's vinyl view, searching the window's decor view unless a source is given,
 * and clears it on unbind.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.eltavel.blindtest.musicquizz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the view tree has no vinyl id, so the splash layout must already be set.
    target.vinyl = Utils.findRequiredView(source, R.id.vinyl, "field 'vinyl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vinyl = null;
  }
}
