package app.audio;

import java.io.Serializable;

/**
 * Serializable, so these fields form the stored layout. Only title has a null-safe getter, and
 * path holds the constructor's filePath.
 */
public class AudioItem implements Serializable {
	
    public String title, artist, album, path;

    /**
     * @param title    The title of the music (ex: a song)
     * @param artist   the name of the artist who made the song
     * @param album    the name of the album where the song is taken from
     * @param filePath the filepath that points to this item
     */
    public AudioItem(String title, String artist, String album, String filePath) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = filePath;
    }

    /**
     * If there is no title, title will be an empty string
     *
     * @return the title
     */
    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

}
