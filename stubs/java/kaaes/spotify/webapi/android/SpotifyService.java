/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kaaes.spotify.webapi.android.auth.SpotifyAccounts;
import kaaes.spotify.webapi.android.models.Playlist;

import retrofit.client.Response;

/**
 * Serves each playlist from stubs/resources/spotify/playlists/<playlist id>.json, to requests
 * that carry a token that the accounts stand-in issued and that has not expired. Like a network
 * answer, the callback comes a moment later, on the main thread.
 */
public class SpotifyService {

    private static final String PLAYLISTS = "/spotify/playlists/";
    private static final long LATENCY_MILLIS = 200;

    private final String accessToken;

    SpotifyService(String accessToken) {
        this.accessToken = accessToken;
    }

    public void getPlaylist(String userId, String playlistId, SpotifyCallback<Playlist> callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> answer(userId, playlistId, callback), LATENCY_MILLIS);
    }

    private void answer(String userId, String playlistId, SpotifyCallback<Playlist> callback) {
        String url = "https://api.spotify.com/v1/users/" + userId + "/playlists/" + playlistId;
        if (!SpotifyAccounts.isValid(accessToken)) {
            callback.failure(new SpotifyError(401, "No valid access token for " + url));
            return;
        }
        InputStream json = SpotifyService.class.getResourceAsStream(PLAYLISTS + playlistId + ".json");
        if (json == null) {
            callback.failure(new SpotifyError(404, "No playlist at " + url));
            return;
        }
        Playlist playlist = new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8), Playlist.class);
        callback.success(playlist, new Response(url, 200, "OK", Collections.emptyList(), null));
    }
}
