/*
 * A clickable vinyl that spins while playing, plus a picture that is loaded early and faded in
 * later. Tapping the vinyl toggles an endless rotation loop, then reports the new isAnimating
 * state to the PlayerListener. Glide fills the picture in preloadImage, and displayImage reveals
 * it once with a 600 ms fade.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.eltavel.blindtest.musicquizz.R;

import com.bumptech.glide.Glide;

/**
 * Vue composée d'un vinyle tournant et d'une image (picture).
 */
public class PlayerView extends FrameLayout {

    private static final int LAYOUT = R.layout.view_player;
    private static final long SHOW_IMAGE_DURATION = 600;

    private View vinyl;
    private ImageView picture;
    private PlayerListener playerListener;

    /**
     * True while the rotation loop runs. Only startPlayAnimation and stopPlayAnimation change it,
     * and the click handler reads it to pick which one to call.
     */
    private boolean isAnimating = false;

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(getContext()).inflate(LAYOUT, this, false));
        vinyl = findViewById(R.id.vinyl);
        picture = findViewById(R.id.picture);

        vinyl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isAnimating()) {
                    stopPlayAnimation();
                } else {
                    startPlayAnimation();
                }

                if (playerListener != null) {
                    // The listener is called after the toggle, so the flag it gets is the new
                    // state: true means the vinyl has just started spinning.
                    playerListener.onPlayerClicked(isAnimating);
                }
            }
        });
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void startPlayAnimation() {
        if (!isAnimating) {

            playAnimation();

            isAnimating = true;
        }
    }

    /**
     * Turns the vinyl another 360 degrees over 3000 ms at constant speed, and the end callback
     * schedules the next turn, so it spins without end. rotationBy adds up, so after two turns the
     * rotation is 720.
     */
    private void playAnimation() {
        vinyl.animate().rotationBy(360f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playAnimation();
            }
        }).setDuration(3000).setInterpolator(new LinearInterpolator()).start();
    }

    public void stopPlayAnimation() {
        if (isAnimating) {

            // The restarting listener is swapped for an empty one before cancelling, because
            // cancel also delivers the end callback, which would otherwise call playAnimation
            // again.
            vinyl.animate().setListener(new AnimatorListenerAdapter() {
            }).cancel();

            isAnimating = false;
        }
    }

    public void setOnPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void preloadImage(String urlImage) {
        Glide.with(getContext())
                .load(urlImage)
                .into(picture);
    }

    public void displayImage() {
        // Acts only while the picture is GONE, so the fade runs once and later calls leave a
        // visible picture unchanged.
        if (picture.getVisibility() == GONE) {
            picture.setAlpha(0f);
            picture.setVisibility(View.VISIBLE);
            picture.animate().alpha(1f).setDuration(SHOW_IMAGE_DURATION).setListener(new AnimatorListenerAdapter() {
            });
        }
    }

    public interface PlayerListener {
        void onPlayerClicked(boolean isAnimating);
    }


}
