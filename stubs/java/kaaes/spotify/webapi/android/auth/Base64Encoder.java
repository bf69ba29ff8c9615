/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android.auth;

public interface Base64Encoder {

    String encode(String text);
}
