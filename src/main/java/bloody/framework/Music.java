package bloody.framework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A streamed track on a MediaPlayer. It is a Sound so that the game plays it like any effect:
 * play starts it (again after a stop), and a track already playing goes on.
 */
public class Music extends Sound {
    final MediaPlayer mediaPlayer;
    boolean prepared;

    Music(AssetFileDescriptor descriptor) throws IOException {
        super(null, 0);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                descriptor.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    @Override
    public void play(float volume) {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            // A stopped player must be prepared again before it can start.
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            setVolume(volume);
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't restart the music", e);
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public void stop() {
        mediaPlayer.stop();
        prepared = false;
    }

    @Override
    public void dispose() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
