/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android.auth;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the access token between sign-ins. getToken answers null when there is none or it has
 * expired.
 */
public interface SpotifyCredentialsHandler {

    String getToken();

    void setToken(String accessToken, long expiresIn, TimeUnit timeUnit);
}
