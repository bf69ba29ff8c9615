/*
 * Stand-in for the Spotify Web API client (not served by any registry here) and for Spotify's
 * servers, which can't be reached here. Only the members that the app calls.
 */
package kaaes.spotify.webapi.android.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The accounts server's part: issues tokens to the known client and tells whether a token is
 * valid.
 */
public final class SpotifyAccounts {

    private static final long EXPIRES_IN_SECONDS = 3600;
    private static final Map<String, Long> expiryByToken = new HashMap<>();

    private SpotifyAccounts() {
    }

    static synchronized Token requestToken(String authorization) {
        String credentials = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())),
                StandardCharsets.UTF_8);
        if (!credentials.equals(SpotifyAuthService.CLIENT_ID + ":" + SpotifyAuthService.CLIENT_SECRET)) {
            throw new IllegalArgumentException("invalid_client");
        }
        Token token = new Token(UUID.randomUUID().toString(), EXPIRES_IN_SECONDS);
        expiryByToken.put(token.accessToken, System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000);
        return token;
    }

    public static synchronized boolean isValid(String accessToken) {
        Long expiresAt = accessToken == null ? null : expiryByToken.get(accessToken);
        return expiresAt != null && expiresAt >= System.currentTimeMillis();
    }

    static final class Token {
        final String accessToken;
        final long expiresIn;

        Token(String accessToken, long expiresIn) {
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
        }
    }
}
