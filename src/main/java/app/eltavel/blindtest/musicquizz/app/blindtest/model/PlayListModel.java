package app.eltavel.blindtest.musicquizz.app.blindtest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A quiz's playlist: its image and its tracks in play order. SaverImpl stores it as JSON.
 */
public class PlayListModel {

    private String imageUrl;
    private List<MusicModel> musicList = new ArrayList<>();

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<MusicModel> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicModel> musicList) {
        this.musicList = musicList;
    }

    public int getNumberOfTracks() {
        return musicList.size();
    }
}
