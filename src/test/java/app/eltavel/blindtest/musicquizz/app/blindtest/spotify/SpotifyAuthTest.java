/*
 * Checks that the auth service hands back the same stored token while it is unexpired, then signs
 * in again once it has expired and stores the new token through the credentials handler.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.concurrent.TimeUnit;

import kaaes.spotify.webapi.android.auth.SpotifyAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpotifyAuthTest {

    @Test
    public void theTokenIsReusedWhileUnexpiredAndRenewedAfter() throws InterruptedException {
        SpotifyCredentialsHandlerImpl credentials = new SpotifyCredentialsHandlerImpl(RuntimeEnvironment.getApplication());
        SpotifyAuthService auth = new SpotifyAuthService(credentials, new Base64EncoderAndroid(), true);
        String token = auth.auth().blockingSingle();
        assertEquals(token, auth.auth().blockingSingle());

        // A 1 ms lifetime followed by a 5 ms sleep makes the stored token expired, so auth() asks
        // for a fresh token, which must differ from the old one.
        credentials.setToken(token, 1, TimeUnit.MILLISECONDS);
        Thread.sleep(5);
        String renewed = auth.auth().blockingSingle();
        assertNotEquals(token, renewed);
        assertEquals(renewed, credentials.getToken());
    }
}
