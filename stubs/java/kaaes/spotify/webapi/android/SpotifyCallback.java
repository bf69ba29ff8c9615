/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android;

import retrofit.client.Response;

public abstract class SpotifyCallback<T> {

    public abstract void success(T t, Response response);

    public abstract void failure(SpotifyError spotifyError);
}
