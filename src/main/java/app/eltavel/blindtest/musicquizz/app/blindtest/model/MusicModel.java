/*
 * Holds one quiz track: its identity, artist, title, preview and Spotify addresses, an image that
 * can be replaced later, and an optional word to find.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.model;

/**
 * One track of a quiz. wordToFind is set only for tracks that the quiz's substitute table names.
 */
public class MusicModel {

    private final String id;
    private final String artist;
    private final String title;
    private final String previewUrl;
    /**
     * Left non-final, unlike the other track data, so setImageUrl can swap the picture after
     * construction.
     */
    private String imageUrl;
    private final String spotifyUri;
    /**
     * The constructor does not set it, so it starts null and the track has no substitute until
     * setWordToFind runs.
     */
    private String wordToFind;

    public MusicModel(String id, String artist, String title, String previewUrl, String imageUrl,
                      String spotifyUri) {
        this.id = id;
        this.artist = artist;
        this.title = title;
        this.previewUrl = previewUrl;
        this.imageUrl = imageUrl;
        this.spotifyUri = spotifyUri;
    }

    public String getId() {
        return id;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSpotifyUri() {
        return spotifyUri;
    }

    public String getWordToFind() {
        return wordToFind;
    }

    public void setWordToFind(String wordToFind) {
        this.wordToFind = wordToFind;
    }

    /**
     * Only null means no substitute; setting the word back to null turns this false again.
     */
    public boolean hasSubstitute() {
        return wordToFind != null;
    }
}
