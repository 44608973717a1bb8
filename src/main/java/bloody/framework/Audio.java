package bloody.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads effects into one SoundPool and music onto MediaPlayers, both from the assets.
 */
public class Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    public Audio(Activity activity) {
        // The volume keys set the music stream, which both kinds play on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    // The pool and the player keep their own copy of the descriptor, so it is closed after.
    public Sound newSound(String asset) {
        try (AssetFileDescriptor descriptor = assets.openFd(asset)) {
            return new Sound(soundPool, soundPool.load(descriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + asset + "'", e);
        }
    }

    public Music newMusic(String asset) {
        try (AssetFileDescriptor descriptor = assets.openFd(asset)) {
            return new Music(descriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + asset + "'", e);
        }
    }
}
