/*
 * Describes one quizz: resource ids for its name, image, logo and color, the playlist owner and
 * id, and a map of substitutes. All of these are set once in the constructor. Only state and
 * bought can change afterwards, starting at 0 and false. FinishedActivity reads the image and
 * color of the current quizz to theme its screen.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.util.Map;

public class Quizz {

    @ColorRes
    private final int color;
    private final String key;
    @StringRes
    private final int name;
    private final String playListUser;
    private final String playListId;
    @DrawableRes
    private final int image;
    /**
     * The map is stored as passed and never copied, so later changes the caller makes to it show
     * through getSubstitutes.
     */
    private final Map<String, Substitute> substitutes;
    @DrawableRes
    private final int logo;

    /**
     * A fresh object and a quizz with no saved state both read 0, because SaverImpl's loadState
     * also defaults to 0.
     */
    private int state = 0;
    private boolean bought = false;

    /**
     * The parameter order differs from the field order: name, image, logo and color come before
     * the playlist user and id. Swapping two int resource ids would still compile but show the
     * wrong resource.
     */
    public Quizz(String key, @StringRes int name, @DrawableRes int image, @DrawableRes int logo, @ColorRes int color, String playListUser, String playListId, Map<String, Substitute> substitutes) {
        this.key = key;
        this.playListUser = playListUser;
        this.color = color;
        this.playListId = playListId;
        this.substitutes = substitutes;
        this.name = name;
        this.image = image;
        this.logo = logo;
    }

    public int getColor() {
        return color;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public int getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public String getPlayListUser() {
        return playListUser;
    }

    public String getPlayListId() {
        return playListId;
    }

    public int getImage() {
        return image;
    }

    public Map<String, Substitute> getSubstitutes() {
        return substitutes;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }
}
