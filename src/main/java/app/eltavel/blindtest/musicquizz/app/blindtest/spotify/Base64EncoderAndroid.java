package app.eltavel.blindtest.musicquizz.app.blindtest.spotify;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import kaaes.spotify.webapi.android.auth.Base64Encoder;

/**
 * Encodes the sign-in credentials with Android's own Base64, on one line.
 */
public class Base64EncoderAndroid implements Base64Encoder {

    @Override
    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
