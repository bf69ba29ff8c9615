/*
 * Pairs a string resource id with an image URL. The one-argument constructor leaves imageUrl null,
 * so callers of getImageUrl must handle null.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.model;

public class Substitute {

    private int stringId;
    private String imageUrl;

    @Deprecated
    public Substitute(int stringId) {
        this.stringId = stringId;
    }

    public Substitute(int stringId, String imageUrl) {
        this.stringId = stringId;
        this.imageUrl = imageUrl;
    }

    public int getStringId() {
        return stringId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
