/*
 * Runs the music quiz screen. On creation it puts a MusicFragment into the content container. When
 * displayResponse is called with the round's outcome, it swaps in a MusicResponseFragment. Back
 * presses open a confirmation dialog, and only one of its two buttons actually leaves the screen.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response.MusicResponseFragment;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.florent37.androidanalytics.Analytics;
import com.github.florent37.androidanalytics.AnalyticsEvent;

public class MusicActivity
        extends BaseActivity
{

    /**
     * Only builds the Intent aimed at this activity; the caller still has to start it.
     */
    public static Intent newInstance(Context context)
    {
        return new Intent(context, MusicActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);
        // replace removes whatever fragment already sits in R.id.content. commitAllowingStateLoss
        // lets the commit go through even after state is saved, at the cost of the change possibly
        // not surviving a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, MusicFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed()
    {
        // The cancel button is labelled "yes" and leaves the screen
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getString(R.string.quit_game))
                .setCancelText(getString(R.string.yes))
                .setConfirmText(getString(R.string.no))
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) ->
                {
                    // Leaving happens only through this default back handling. The confirm ("no")
                    // button just dismisses the dialog.
                    super.onBackPressed();
                    sweetAlertDialog.dismiss();

                })
                .setConfirmClickListener((SweetAlertDialog sDialog) -> sDialog.dismiss())
                .show();

        // Logged on every back press as soon as the dialog is shown, before the user has chosen an
        // answer.
        Analytics.event(new AnalyticsEvent("music", "backpressed", "music_backpress"));
    }

    /**
     * Called from MusicFragment.showResponse. Replacing the content takes the quiz fragment off
     * the screen for good.
     */
    public void displayResponse(final boolean victory)
    {
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.content, MusicResponseFragment.newInstance(victory)).commitAllowingStateLoss();
    }
}
