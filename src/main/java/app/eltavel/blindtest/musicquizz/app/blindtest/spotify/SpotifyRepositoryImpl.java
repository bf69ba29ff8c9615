/*
 * Loads a Spotify playlist for a quiz and turns it into a shuffled PlayListModel of playable
 * tracks. One reactive chain authenticates, stores the token on the API client, fetches the
 * playlist, records its cover image, and maps each track that has a preview URL to a MusicModel.
 * Each model is handed with the quiz to the substituter, then all are collected, shuffled and
 * emitted inside the model.
 */
package app.eltavel.blindtest.musicquizz.app.blindtest.spotify;

import android.util.Log;

import app.eltavel.blindtest.musicquizz.app.blindtest.Substitutuer;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.MusicModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.PlayListModel;
import app.eltavel.blindtest.musicquizz.app.blindtest.model.Quizz;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Collections;

import kaaes.spotify.webapi.android.SpotifyApi;
import kaaes.spotify.webapi.android.SpotifyCallback;
import kaaes.spotify.webapi.android.SpotifyError;
import kaaes.spotify.webapi.android.auth.SpotifyAuthService;
import kaaes.spotify.webapi.android.models.Playlist;

import retrofit.client.Response;

/**
 * Keeps only its three collaborators as fields; each load's data lives inside the chain that
 * loadPlayList returns.
 */
public class SpotifyRepositoryImpl implements SpotifyRepository {

    /**
     * Shared client whose access token is overwritten on each authentication, before the playlist
     * request that uses it.
     */
    final SpotifyApi spotifyApi;
    private final SpotifyAuthService spotifyAuthService;
    private final Substitutuer substitutuer;

    public SpotifyRepositoryImpl(SpotifyAuthService theSpotifyAuthService,
                                 SpotifyApi theSpotifyApi,
                                 Substitutuer theSubstitutuer) {
        spotifyAuthService = theSpotifyAuthService;
        spotifyApi = theSpotifyApi;
        substitutuer = theSubstitutuer;
    }

    /**
     * The result is the PlayListModel created at the start, filled by side effects along the
     * chain: the image URL when the playlist arrives, and the track list after shuffling. If auth
     * emits several tokens, the tracks of every fetched playlist end up in one list. An error from
     * auth or from the fetch fails the Single.
     */
    @Override
    public Single<PlayListModel> loadPlayList(final Quizz quizz) {
        final PlayListModel playListModel = new PlayListModel();
        return spotifyAuthService.auth()
                .doOnNext(spotifyApi::setAccessToken)
                .flatMap(new Function<String, ObservableSource<Playlist>>() {
                    @Override
                    public ObservableSource<Playlist> apply(@NonNull final String accessToken) throws Exception {
                        // Bridges the callback API to Rx. Failure ends the stream with an error,
                        // dropped if the stream is already disposed, and success emits exactly one
                        // playlist and then completes.
                        return Observable.create(emitter -> {
                                    // The owner and id come from the quiz, and the request starts
                                    // only when this Observable is subscribed, which is after
                                    // setAccessToken has run for this token.
                                    spotifyApi.getService().getPlaylist(quizz.getPlayListUser(), quizz.getPlayListId(), new SpotifyCallback<Playlist>() {
                                        @Override
                                        public void failure(SpotifyError spotifyError) {
                                            emitter.tryOnError(spotifyError);
                                        }

                                        @Override
                                        public void success(Playlist kaaesPlayList, Response response) {
                                            // Completing right after the single emission matters:
                                            // without onComplete, toList would never emit and the
                                            // Single would never succeed.
                                            emitter.onNext(kaaesPlayList);
                                            emitter.onComplete();
                                        }
                                    });
                                }
                        );
                    }
                })
                .doOnNext(playlist -> playListModel.setImageUrl(playlist.images.isEmpty() ? null : playlist.images.get(0).url))
                .flatMap(playlist -> Observable.fromIterable(playlist.tracks.items))
                // An unavailable track comes as null and is dropped
                .filter(playlistTrack -> playlistTrack.track != null)
                .map(playlistTrack -> playlistTrack.track)
                .doOnNext(track -> Log.d("TRACK_before", track.name + " " + track.preview_url))
                .filter(track -> track.preview_url != null)
                .map(track -> {
                    // Never null here, because tracks without a preview URL were filtered out just
                    // before this map.
                    String trackUrl = track.preview_url;
                    // Only the first listed artist and the first album image are kept; an album
                    // without images gives no image URL.
                    String artist = track.artists.get(0).name;
                    String title = track.name;
                    String albumUrl = track.album.images.isEmpty() ? null : track.album.images.get(0).url;
                    String spotifyUrl = track.uri;
                    String id = track.id;
                    // The argument order is id, artist, title, preview URL, album image, Spotify
                    // URI; swapping two of these String arguments would still compile.
                    return new MusicModel(
                            id,
                            artist,
                            title,
                            trackUrl,
                            albumUrl,
                            spotifyUrl);
                })
                .doOnNext(track -> substitutuer.substitute(quizz, track))
                .doOnNext(track -> Log.d("TRACK_after", track.getId() + " " + track.getTitle()))
                .toList()
                .doOnSuccess(Collections::shuffle)
                .doOnSuccess(playListModel::setMusicList)
                .map(t -> playListModel);
    }


}
