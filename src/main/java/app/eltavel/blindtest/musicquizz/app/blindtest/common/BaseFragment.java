/*
 * Base for the app's fragments. onCreate fills the shared AdsManager from the application's
 * component, and a helper colours the status bar from a colour resource on Lollipop and later.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;

import javax.inject.Inject;

public class BaseFragment extends Fragment {

    @Inject
    AdsManager adsManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like BaseActivity: only the base fields here, subclasses inject their own.
        MainApplication.getComponent(getContext()).inject(this);
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    /**
     * Colours the status bar with a colour resource, as FinishedActivity does with a colour.
     */
    public void displayStatusBarColor(@ColorRes int color) {
        // Below Lollipop nothing happens. From Lollipop on, the window must draw system bar
        // backgrounds and drop the translucent status flag for setStatusBarColor to show.
        // getActivity() is used directly, so call this only while the fragment is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), color));
        }
    }
}
