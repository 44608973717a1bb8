package bloody.stickman.lightsaber2;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import bloody.framework.core.Screen;
import bloody.framework.gl.GLStandIn;

import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the host's part for GameActivity under Robolectric: it launches the activity, plays the GL
 * thread on the GL stand-in, frame after frame with the clock moved on between them, and turns
 * taps in the game's 720 x 480 world units into touches on the GL view.
 */
public class Host {
    static final long FRAME_MS = 16;
    final ActivityController<GameActivity> controller;
    final GameActivity activity;
    final View view;
    final GL10 gl = GLStandIn.create();
    final boolean printScreens;
    Screen shown;

    Host(boolean printScreens) {
        this.printScreens = printScreens;
        // Robolectric's MediaPlayer takes only data sources it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        activity.onSurfaceCreated(gl, null);
        activity.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
        report();
    }

    static Host launch() {
        return new Host(false);
    }

    // Launches and plays on until the main menu has come up and faded in.
    static Host launchToMenu() {
        Host host = launch();
        host.run(2);
        return host;
    }

    // From the main menu, as the player goes: play, the first level's card, play, the first option.
    void toFight() {
        tap(168, 130);
        run(0.5f);
        tap(232, 296);
        run(0.4f);
        tap(360, 190);
        tap(265, 215);
    }

    void frame() {
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
        activity.onDrawFrame(gl);
        report();
    }

    void run(float seconds) {
        for (float time = 0; time < seconds; time += FRAME_MS / 1000f) {
            frame();
        }
    }

    // action is MotionEvent.ACTION_DOWN, _UP or _MOVE; x, y in world units.
    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x / 720 * view.getWidth(),
                (480 - y) / 480 * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // A press and a release a frame apart, then a frame for the release.
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    Screen screen() {
        return activity.getCurrentScreen();
    }

    private void report() {
        if (screen() != shown) {
            shown = screen();
            if (printScreens) {
                System.out.println(shown.getClass().getSimpleName());
            }
        }
    }
}
