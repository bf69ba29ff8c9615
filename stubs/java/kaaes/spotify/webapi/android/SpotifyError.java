/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android;

public class SpotifyError extends Exception {

    public SpotifyError(int status, String message) {
        super(status + " " + message);
    }
}
