/*
 * Stores a Spotify Web API access token and its absolute expiry time in a private
 * SharedPreferences file. It hands the token back only while that expiry is still in the future.
 * setToken turns a relative lifetime into a wall-clock deadline, and getToken compares that
 * deadline with the current time.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kaaes.spotify.webapi.android.auth.SpotifyCredentialsHandler;

public class SpotifyCredentialsHandlerImpl implements SpotifyCredentialsHandler {

    private static final String ACCESS_TOKEN_NAME = "webapi.credentials.access_token";
    private final static String ACCESS_TOKEN = "access_token";
    private static final String EXPIRES_AT = "expires_at";
    private final SharedPreferences sharedPreferences;
    private final Context context;

    public SpotifyCredentialsHandlerImpl(Context appContext) {
        context = appContext;
        sharedPreferences = context.getSharedPreferences(ACCESS_TOKEN_NAME, Context.MODE_PRIVATE);
    }

	@Override
	public void setToken(String accessToken, long expiresIn, TimeUnit timeUnit) {
        long now = System.currentTimeMillis();
        // For example, expiresIn 3600 in SECONDS at now = 1,000,000 ms gives expiresAt =
        // 4,600,000.
        long expiresAt = now + timeUnit.toMillis(expiresIn);
        sharedPreferences.edit()
                .putString(ACCESS_TOKEN, accessToken)
                .putLong(EXPIRES_AT, expiresAt)
                .apply();
    }

	@Override
	public String getToken() {
		String token = sharedPreferences.getString(ACCESS_TOKEN, null);
        long expiresAt = sharedPreferences.getLong(EXPIRES_AT, 0);
        // A missing expiry reads as 0, so it always counts as expired. Null means there is no
        // usable token.
        if (token == null || expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return token;
	}
}
