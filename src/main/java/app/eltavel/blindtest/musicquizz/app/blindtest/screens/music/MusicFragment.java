/*
 * Acts as the passive view of one quiz round. It binds its views, gets a MusicFragmentPresenter
 * injected, and forwards user actions to it: word completed, player tapped, skip, album and coins
 * taps. The presenter answers through the View interface methods, which load the word into the
 * keyboard, set the question and header, enable or dim buttons and show the coin count. Dialogs
 * for paying coins, or for watching a rewarded video to earn them, pass the user's choice back to
 * the presenter. When the round ends, showResponse hands the outcome to the hosting MusicActivity.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.CoinManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.PlayerView;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.LetterKeyboardView;
import app.eltavel.blindtest.musicquizz.app.blindtest.ui.letters.WordView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.florent37.androidanalytics.Analytics;
import com.github.florent37.androidanalytics.AnalyticsEvent;

import javax.inject.Inject;

public class MusicFragment
        extends BaseFragment
        implements MusicFragmentPresenter.View
{

    /**
     * Filled in by the inject call in onViewCreated, so it is null in any code that runs before
     * that.
     */
    @Inject
    MusicFragmentPresenter presenter;

    @BindView(R.id.wordView)
    WordView wordView;
    @BindView(R.id.keyboardView)
    LetterKeyboardView keyboardView;
    @BindView(R.id.player)
    PlayerView playerView;
    @BindView(R.id.headerText)
    TextView title;
    @BindView(R.id.headerBackground)
    View headerBackground;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.coins)
    TextView coins;
    @BindView(R.id.album)
    View album;
    @BindView(R.id.skip)
    View skip;

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static MusicFragment newInstance()
    {
        Bundle args = new Bundle();
        MusicFragment fragment = new MusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.music_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before injection and presenter.bind, so that any presenter callback
        // finds them non-null.
        ButterKnife.bind(this, view);
        MainApplication.getComponent(getContext()).inject(this);

        Analytics.screen("music");

        // Preloads the rewarded video early so it can be ready when showPopupPayCoins later asks
        // for the same ad resource.
        super.getAdsManager().loadRewardedVideo(R.string.admob_video_pay_music);

        // Size the skip and album buttons like the keyboard letters
        keyboardView.addOnDrawListener((final String word, final int size) ->
        {
            // size is the letter size the keyboard reports on each draw, and it is applied to both
            // width and height so the buttons stay square.
            ViewGroup.LayoutParams layoutParams = skip.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            skip.setLayoutParams(layoutParams);

            layoutParams = album.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            album.setLayoutParams(layoutParams);
        });
        // Ties the word display to the keyboard so that letters typed there fill the word.
        wordView.bindTo(keyboardView);

        // The presenter receives this fragment as its view. The success and player listeners are
        // registered right after this call.
        presenter.bind(this, this);
        wordView.setSuccessListener(() ->
        {
            presenter.onWordFound();
        });

        // The playing flag is not forwarded; the presenter decides what a tap on the player means.
        playerView.setOnPlayerListener((boolean playing) ->
        {
            presenter.onMusicClicked();
        });
    }

    @Override
    public void loadWord(String word)
    {
        keyboardView.load(word);
        // Spaces become underscores in the screen name, e.g. "hello world" gives
        // "music_hello_world". The event logs the raw word.
        Analytics.screen("music_" + word.replace(" ", "_"));
        Analytics.event(new AnalyticsEvent("music", "play", word));
    }

    @Override
    public void preloadImage(final String url)
    {
        playerView.preloadImage(url);
    }

    @Override
    public void showImage()
    {
        playerView.displayImage();
    }

    @Override
    public void askForArtist(final boolean missingArtist)
    {
        // true asks the player for the artist, false for the title.
        if (missingArtist)
        {
            question.setText(R.string.askArtist);
        }
        else
        {
            question.setText(R.string.askTitle);
        }
    }

    @OnClick(R.id.skip)
    public void onSkipClicked()
    {
        // Only logs the tap; the presenter chooses the follow-up.
        Analytics.event(new AnalyticsEvent("music", "click", "skip"));
        presenter.onSkipClicked();
    }

    @Override
    public void displayPopupSkip()
    {
        // The title is formatted with the skip cost, COINS_PER_CLICK_SKIP.
        String title = getResources().getString(R.string.popup_coins_skip, CoinManager.COINS_PER_CLICK_SKIP);

        // Unlike the album popup, here cancel means "no" and only the confirm ("yes") button pays,
        // through onSkipPaid.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(title)
                .setCancelText(getString(android.R.string.no))
                .setConfirmText(getString(android.R.string.yes))
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) ->
                {
                    Analytics.event(new AnalyticsEvent("music", "album - skip", "music_skipclicked_cancel"));
                    sweetAlertDialog.dismiss();
                })
                .setConfirmClickListener((SweetAlertDialog sDialog) ->
                {
                    Analytics.event(new AnalyticsEvent("music", "album - skip", "music_skipclicked_confirm"));
                    presenter.onSkipPaid();
                    sDialog.dismiss();
                })
                .show();
    }

    @Override
    public void showPopupPayCoins(@StringRes final int message)
    {
        // message must take one format argument, which is filled with COINS_WIN_PER_VIDEO. The
        // same id later selects which action to retry.
        String title = getResources().getString(message, CoinManager.COINS_WIN_PER_VIDEO);
        new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(title)
                .setCustomImage(R.drawable.ic_coin_pay)
                .setCancelText(getString(android.R.string.no))
                .setConfirmText(getString(android.R.string.yes))
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) ->
                {
                    Analytics.event(new AnalyticsEvent("music", "coins_popup", "music_coinspopup_cancel"));
                    sweetAlertDialog.dismiss();
                })
                .setConfirmClickListener((SweetAlertDialog sDialog) ->
                {
                    Analytics.event(new AnalyticsEvent("music", "coins_popup", "music_coinspopup_confirm"));
                    // Uses the same ad resource that was preloaded in onViewCreated. The listener
                    // fires later, once the ad is closed.
                    getAdsManager().showRewardedVideo(R.string.admob_video_pay_music, new AdsManager.AdVideoClosedListener()
                    {
                        @Override
                        public void onAdClosedWithReward()
                        {
                            Analytics.event(new AnalyticsEvent("music", "coins_popup", "music_coinspopup_adshown"));
                            // Called before the retry, so any coin change the presenter makes is
                            // already in place when the action runs again.
                            presenter.onCoinsRewardVideoWatched();

                            // Retry the action that required the coins
                            if (message == R.string.popup_buy_coins_message_album)
                            {
                                // Re-entering through onAlbumClicked or onSkipClicked logs a fresh
                                // click and asks the presenter again. Any other message id gets no
                                // retry.
                                onAlbumClicked();
                            }
                            else if (message == R.string.popup_buy_coins_message_skip)
                            {
                                onSkipClicked();
                            }
                        }

                        @Override
                        public void onAdClosedWithoutReward()
                        {
                            Analytics.event(new AnalyticsEvent("music", "coins_popup", "music_coinspopup_adcancel"));
                        }
                    });
                    // The dialog is dismissed as soon as the ad is requested, without waiting for
                    // the ad to close.
                    sDialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.coinsLayout)
    public void onCoinsClicked()
    {
        // The whole coins layout is the touch target, and the presenter decides what happens.
        presenter.onCoinsClicked();
    }

    @OnClick(R.id.album)
    public void onAlbumClicked()
    {
        Analytics.event(new AnalyticsEvent("music", "click", "album"));
        // Logs the tap before delegating, the same way the skip button does.
        presenter.onAlbumClicked();
    }

    @Override
    public void displayPopupAlbum()
    {
        // The title is formatted with the album cost, COINS_PER_CLICK_ALBUM.
        String title = getResources().getString(R.string.popup_coins_message, CoinManager.COINS_PER_CLICK_ALBUM);
        // The cancel button is labelled "yes" and pays for the album
        new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(title)
                .setCancelText(getString(R.string.yes))
                .setConfirmText(getString(R.string.no))
                .setCancelClickListener((SweetAlertDialog sweetAlertDialog) ->
                {
                    // The analytics label says "cancel" because it names the button, yet this is
                    // the path that pays.
                    presenter.onAlbumPay();
                    Analytics.event(new AnalyticsEvent("music", "album - popup", "music_albumclicked_cancel"));
                    sweetAlertDialog.dismiss();
                })
                .setConfirmClickListener((SweetAlertDialog sDialog) ->
                {
                    // Despite its "confirm" label, this event records the user refusing to pay.
                    Analytics.event(new AnalyticsEvent("music", "album - popup", "music_albumclicked_confirm"));
                    sDialog.dismiss();
                })
                .show();
    }

    @Override
    public void onPlayerStarted()
    {
        // Only the player view's animation changes here.
        playerView.startPlayAnimation();
    }

    @Override
    public void onPlayerStoped()
    {
        playerView.stopPlayAnimation();
    }

    @Override
    public void showResponse(final boolean victory)
    {
        // The label ends in "true" or "false", e.g. music_showresponse_true. The cast that follows
        // requires the host activity to be a MusicActivity.
        Analytics.event(new AnalyticsEvent("music", "found", "music_showresponse_" + victory));
        ((MusicActivity) getActivity()).displayResponse(victory);
    }

    @Override
    public void displayHeaderText(@StringRes final int text)
    {
        title.setText(text);
    }

    @Override
    public void setSkipButtonEnabled(final boolean enabled)
    {
        // A disabled button stays visible but faint at 0.1 alpha and stops taking clicks. Enabling
        // restores full opacity.
        skip.setAlpha(enabled ? 1f : 0.1f);
        skip.setClickable(enabled);
    }

    @Override
    public void setAlbumButtonEnabled(final boolean enabled)
    {
        album.setAlpha(enabled ? 1f : 0.1f);
        album.setClickable(enabled);
    }

    @Override
    public void displayCoins(final int currentCoins)
    {
        // Shows the raw integer with no formatting.
        coins.setText(String.valueOf(currentCoins));
    }

    @Override
    public void displayHeaderColor(@ColorRes final int color)
    {
        // color is a resource id. The header gets the resolved ARGB value, while
        // displayStatusBarColor is passed the id itself.
        int rgb = ContextCompat.getColor(getContext(), color);
        displayStatusBarColor(color);
        headerBackground.setBackgroundColor(rgb);
    }
}
