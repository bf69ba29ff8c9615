/*
 * Stand-in for the Spotify Web API client's models (not served by any registry here): the fields
 * that the app reads, filled by Gson from the stand-in's playlist files.
 */
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class Playlist {
    public List<Image> images;
    public Pager<PlaylistTrack> tracks;
}
