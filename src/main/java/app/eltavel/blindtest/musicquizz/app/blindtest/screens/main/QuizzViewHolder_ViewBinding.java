/*
 * Binds a quiz cell's views onto its QuizzViewHolder and clears them on unbind. The source is the
 * cell's own item view, not a window.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizzViewHolder_ViewBinding implements Unbinder {
  private QuizzViewHolder target;

  @UiThread
  public QuizzViewHolder_ViewBinding(QuizzViewHolder target, View source) {
    this.target = target;

    // imageLayout and locked are bound as plain View. The others must be the stated ImageView or
    // TextView, or the lookup throws.
    target.imageLayout = Utils.findRequiredView(source, R.id.imageLayout, "field 'imageLayout'");
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.locked = Utils.findRequiredView(source, R.id.locked, "field 'locked'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizzViewHolder target = this.target;
    // Unbinding twice throws; after the first unbind, the holder's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLayout = null;
    target.background = null;
    target.name = null;
    target.logo = null;
    target.locked = null;
  }
}
