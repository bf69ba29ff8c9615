/*
 * Shows the answer screen after a song round. It reads from its arguments whether the song was
 * found and shows the coin total, adding the award when found. It also shows the song and artist
 * and loads the cover twice, as a faded-in picture and a blurred background, and may show an
 * interstitial ad. Next reports the result to GameManager and starts either the next music screen
 * or the finished screen. The Spotify button opens the song's URI and falls back to the store page
 * if that fails.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.response;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.eltavel.blindtest.musicquizz.R;
import app.eltavel.blindtest.musicquizz.app.blindtest.MainApplication;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.AdsManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.common.BaseFragment;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.CoinManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.game.GameManager;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.finished.FinishedActivity;
import app.eltavel.blindtest.musicquizz.app.blindtest.screens.music.MusicActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.florent37.androidanalytics.Analytics;
import com.github.florent37.androidanalytics.AnalyticsEvent;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MusicResponseFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which writes the flag, and onViewCreated, which reads it
     * back.
     */
    private final static String FOUND = "found";
    @BindView(R.id.background)
    ImageView background;
    @Inject
    GameManager gameManager;
    @BindView(R.id.coins)
    TextView coins;
    @BindView(R.id.headerBackground)
    View headerBackground;
    @BindView(R.id.song)
    TextView song;
    @BindView(R.id.artist)
    TextView artist;
    @BindView(R.id.picture)
    ImageView imageView;
    /**
     * Set from the arguments in onViewCreated and passed to GameManager when Next is clicked.
     */
    private boolean found;

    /**
     * The flag travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, instead of in a constructor.
     */
    public static MusicResponseFragment newInstance(boolean found) {
        Bundle args = new Bundle();

        MusicResponseFragment fragment = new MusicResponseFragment();
        args.putBoolean(FOUND, found);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.music_response_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound and dependencies injected before any of the steps below read coins
        // or gameManager, or those fields are still null.
        ButterKnife.bind(this, view);
        MainApplication.getComponent(getContext()).inject(this);

        // A missing key reads as false, so the screen then behaves as "not found".
        found = getArguments().getBoolean(FOUND, false);
        if (found) {
            // The coins are not yet credited at this point; onMusicFound is called only on Next.
            // This shows the total in advance, for example the current 40 coins plus
            // COINS_PER_FOUND.
            coins.setText(String.valueOf(gameManager.getCurrentCoins() + CoinManager.COINS_PER_FOUND));
            Analytics.screen("music_response_found");
        } else {
            coins.setText(String.valueOf(gameManager.getCurrentCoins()));
            Analytics.screen("music_response_not_found");
        }
        // The quiz colour is a resource id, so it is resolved against the context before being
        // used as the header colour.
        headerBackground.setBackgroundColor(ContextCompat.getColor(
                getContext(),
                gameManager.getCurrentQuizz().getColor()));

        MusicModel currentMusic = gameManager.getCurrentMusic();
        // The picture starts fully transparent and is faded in only once the image has loaded, so
        // a failed load leaves it invisible.
        imageView.setAlpha(0.0f);
        Glide.with(getContext())
                .load(currentMusic.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.animate().alpha(1.0f);
                        // Returning false lets Glide still place the drawable into the ImageView
                        // while the fade runs.
                        return false;
                    }
                })
                .into(imageView);
        // The same URL is loaded again with a blur radius of 25 for the backdrop; this request is
        // tied to the background view rather than the context.
        Glide.with(background)
                .load(currentMusic.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                .into(background);
        // With a substitute, the word to find is shown in place of the title and the artist line
        // is hidden.
        if (currentMusic.hasSubstitute()) {
            song.setText(currentMusic.getWordToFind());
            artist.setVisibility(View.GONE);
        } else {
            artist.setText(currentMusic.getArtist());
            song.setText(currentMusic.getTitle());
        }
        if (gameManager.displayInterstitial()) {
            // The close listener does nothing, so the screen stays as it is once the ad is
            // dismissed.
            getAdsManager().showInterstitial(R.string.admob_interstitial_response, new AdsManager.AdClosedListener() {
                @Override
                public void onAdClosed() {
                }
            });
        }
    }

    @OnClick(R.id.next)
    public void onNextClicked() {
        Analytics.event(new AnalyticsEvent("music_response", "clicked", "response_next"));
        // The result goes to onMusicFound on both branches, after hasNextMusic has been asked.
        // After the last song the app goes to the finished screen.
        if (gameManager.hasNextMusic()) {
            gameManager.onMusicFound(found);
            startActivity(MusicActivity.newInstance(getContext()));
            // Finishing the host activity removes this answer screen, so Back from the next screen
            // does not return to it.
            getActivity().finish();
        } else {
            gameManager.onMusicFound(found);
            startActivity(FinishedActivity.newInstance(getContext()));
            getActivity().finish();
        }
    }

    @OnClick(R.id.play_with_spotify)
    public void onPlayWithSpotifyClicked() {
        Analytics.event(new AnalyticsEvent("music_response", "clicked", "spotify"));
        // Any exception here, such as no installed app being able to open the Spotify URI, sends
        // the user to the store page instead.
        try {
            final String spotifyUri = gameManager.getCurrentMusic().getSpotifyUri();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(spotifyUri)));
            Analytics.event(new AnalyticsEvent("music_response", "spotify", "hasSpotify"));
        } catch (Exception e) {
            // The fallback opens the store listing through the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.spotify.music")));
            e.printStackTrace();
            Analytics.event(new AnalyticsEvent("music_response", "spotify", "openPlayStore"));
        }
    }
}
