/*
 * Binds MainActivity's grid and coin views and routes taps on the coins area to onCoinsClicked;
 * unbind clears them all.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View coinsLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or, for a typed field, holds another view class; the
    // message names the field or method.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coinsLayout, "method 'onCoinsClicked'");
    coinsLayoutView = view;
    // Taps are debounced, so a quick double tap on the coins area calls onCoinsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one clears target; coinsLayoutView is kept so the
    // listener can be removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.coins = null;

    coinsLayoutView.setOnClickListener(null);
    coinsLayoutView = null;
  }
}
