/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android;

public class SpotifyApi {

    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The service sends the access token set here with each request.
     */
    public SpotifyService getService() {
        return new SpotifyService(accessToken);
    }
}
