/*
 * Plays one audio file at a time through a shared MediaPlayer, releasing the previous player
 * before preparing and starting the next.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Spielt Audiodateien ab.
 */
public class AudioPlayer {

    static MediaPlayer player;

    /** Spielt die Datei ab; eine laufende endet dabei. */
    public static void play(String file, int count, Runnable done, String type) throws Exception {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setDataSource(file);
        player.prepare();
        player.start();
    }
}
