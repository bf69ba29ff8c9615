/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android.auth;

import android.util.Log;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Gives an access token: the stored one while it has not expired, else a new one from a
 * client-credentials sign-in, which it stores through the credentials handler.
 */
public class SpotifyAuthService {

    static final String CLIENT_ID = "blindtest-client";
    static final String CLIENT_SECRET = "blindtest-secret";

    private final SpotifyCredentialsHandler credentialsHandler;
    private final Base64Encoder base64Encoder;
    private final boolean log;

    public SpotifyAuthService(SpotifyCredentialsHandler credentialsHandler, Base64Encoder base64Encoder, boolean log) {
        this.credentialsHandler = credentialsHandler;
        this.base64Encoder = base64Encoder;
        this.log = log;
    }

    /**
     * Emits one token and completes; a refused sign-in ends it with an error.
     */
    public Observable<String> auth() {
        return Observable.create(emitter -> {
            String token = credentialsHandler.getToken();
            if (token == null) {
                String authorization = "Basic " + base64Encoder.encode(CLIENT_ID + ":" + CLIENT_SECRET);
                SpotifyAccounts.Token newToken = SpotifyAccounts.requestToken(authorization);
                credentialsHandler.setToken(newToken.accessToken, newToken.expiresIn, TimeUnit.SECONDS);
                token = newToken.accessToken;
                if (log) {
                    Log.d("SpotifyAuthService", "signed in, token valid for " + newToken.expiresIn + " s");
                }
            }
            emitter.onNext(token);
            emitter.onComplete();
        });
    }
}
