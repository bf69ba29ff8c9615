package app.eltavel.blindtest.musicquizz.app.blindtest.common;

import android.content.Context;
import android.support.annotation.StringRes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RewardedVideoAd;
import com.google.android.gms.ads.RewardedVideoAdListener;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and shows the ads of each ad unit; an ad unit is the string resource that names it. One
 * instance is shared by the whole app, so an ad loaded on one screen shows on another.
 */
public class AdsManager {

    private final Context context;
    private final Map<Integer, InterstitialAd> interstitials = new HashMap<>();
    private final Map<Integer, RewardedVideoAd> rewardedVideos = new HashMap<>();

    public AdsManager(Context context) {
        this.context = context;
    }

    /**
     * The load starts on subscription; the Single emits true once the interstitial is ready.
     */
    public Single<Boolean> loadInterstitial(@StringRes int adUnit) {
        return Single.create(emitter -> {
            InterstitialAd interstitialAd = new InterstitialAd(context.getString(adUnit));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitials.put(adUnit, interstitialAd);
                    emitter.onSuccess(true);
                }
            });
            interstitialAd.loadAd();
        });
    }

    /**
     * Shows the interstitial if it is loaded and loads the next one once it closes; with none
     * loaded the listener hears the close at once.
     */
    public void showInterstitial(@StringRes int adUnit, AdClosedListener adClosedListener) {
        InterstitialAd interstitialAd = interstitials.remove(adUnit);
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            adClosedListener.onAdClosed();
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial(adUnit).subscribe();
                adClosedListener.onAdClosed();
            }
        });
        interstitialAd.show();
    }

    public void loadRewardedVideo(@StringRes int adUnit) {
        RewardedVideoAd rewardedVideoAd = rewardedVideos.get(adUnit);
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(context.getString(adUnit));
            rewardedVideos.put(adUnit, rewardedVideoAd);
        }
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd();
        }
    }

    /**
     * The listener hears whether the viewer earned the reward once the video closes; a video that
     * was never loaded closes without reward. The next video is loaded after each one.
     */
    public void showRewardedVideo(@StringRes int adUnit, AdVideoClosedListener adVideoClosedListener) {
        RewardedVideoAd rewardedVideoAd = rewardedVideos.get(adUnit);
        if (rewardedVideoAd == null || !rewardedVideoAd.isLoaded()) {
            adVideoClosedListener.onAdClosedWithoutReward();
            return;
        }
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            private boolean rewarded;

            @Override
            public void onRewarded() {
                rewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                loadRewardedVideo(adUnit);
                if (rewarded) {
                    adVideoClosedListener.onAdClosedWithReward();
                } else {
                    adVideoClosedListener.onAdClosedWithoutReward();
                }
            }
        });
        rewardedVideoAd.show();
    }

    public interface AdClosedListener {
        void onAdClosed();
    }

    public interface AdVideoClosedListener {
        void onAdClosedWithReward();

        void onAdClosedWithoutReward();
    }
}
