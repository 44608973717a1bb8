/*
 * Checks the fight's multi-touch controls and the background music through the Host harness under
 * Robolectric. Host.touch sends a single pointer, so the local touch helper builds multi-pointer
 * events itself, mapping world points onto the view the same way. fight() sets the statics that
 * carry over between tests, launches to the menu and walks into a fight; both tests start there.
 * The music test captures each new MediaPlayer's shadow through Robolectric's create listener and
 * reads its state across pause, resume and retry.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The fight's controls under two fingers, and its music across the pause menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    // Fingers 0 and 1 at world points xs[i], y; the event is about finger `index`.
    private static void touch(Host host, int action, int index, float[] xs, float y) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        int[] ids = new int[xs.length];
        for (int i = 0; i < xs.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            // x scales from the 720-wide world onto the view's pixel width: world x 540 on a
            // 1440-pixel view becomes 1080.
            coords[i].x = xs[i] / 720 * host.view.getWidth();
            // y flips because world y grows upward while screen y grows downward: world y 60 on a
            // 480-pixel view becomes pixel 420.
            coords[i].y = (480 - y) / 480 * host.view.getHeight();
            // Pointer ids equal their indices, so finger i keeps the same id in every event.
            ids[i] = i;
        }
        long now = SystemClock.uptimeMillis();
        // The pointer index goes into the action's upper bits, which ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP need to name the finger; for index 0 it adds nothing. The trailing
        // arguments are meta state 0, x and y precision 1, then device, edge flags, source and
        // flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                xs.length, ids, coords, 0, 1, 1, 0, 0, 0, 0);
        host.view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched and must not be touched after this.
        event.recycle();
    }

    private static Host fight() {
        // Without this the play tap stops at the sign-in question, as
        // firstPlayAsksSignInQuestionOnce shows.
        GameState.askSignIn = false;
        SaberSwing.stageView = 0;
        Host host = Host.launchToMenu();
        host.toFight();
        host.run(0.3f);
        return host;
    }

    @Test
    public void aSecondFingerSwingsWithoutStoppingTheWalk() {
        // A seeded random makes the spawned soldiers, and so the run, the same every time.
        GameState.random = new Random(3);
        Host host = fight();
        CombatController combat = GameState.combat;
        touch(host, MotionEvent.ACTION_DOWN, 0, new float[] { 180 }, 60);
        host.run(0.1f);
        // The second finger lands on the swing zone while the first still holds the walk zone; the
        // player swings at once, state 2.
        touch(host, MotionEvent.ACTION_POINTER_DOWN, 1, new float[] { 180, 540 }, 60);
        host.frame();
        assertEquals(2, combat.player.state);
        touch(host, MotionEvent.ACTION_POINTER_UP, 1, new float[] { 180, 540 }, 60);
        host.run(0.3f);
        float x = combat.player.position.x;
        host.run(0.2f);
        // Once the swing ends the player is walking again (state 1) and moving right, driven by
        // the finger that never lifted.
        assertEquals(1, combat.player.state);
        assertTrue(combat.player.position.x > x);
        touch(host, MotionEvent.ACTION_UP, 0, new float[] { 180 }, 60);
        host.frame();
        assertEquals(0, combat.player.state);
    }

    @Test
    public void theMusicStopsInThePauseMenuAndPlaysAgainOnResumeAndRetry() {
        GameState.soundOn = true;
        ShadowMediaPlayer[] music = new ShadowMediaPlayer[1];
        // The array holds the shadow because a lambda may capture only effectively final locals.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music[0] = shadow);
        Host host = fight();
        assertEquals(ShadowMediaPlayer.State.STARTED, music[0].getState());
        // A press on the pause corner plus one frame is enough to stop the music, before the
        // finger lifts.
        host.touch(MotionEvent.ACTION_DOWN, 30, 440);
        host.frame();
        assertEquals(ShadowMediaPlayer.State.STOPPED, music[0].getState());
        host.touch(MotionEvent.ACTION_UP, 30, 440);
        host.tap(212, 314); // resume
        assertEquals(ShadowMediaPlayer.State.STARTED, music[0].getState());
        // Pause, retry, then option 0 once the stage screen has had 0.5 s to come up.
        host.tap(30, 440);
        host.tap(360, 314);
        host.run(0.5f);
        host.tap(265, 215);
        host.run(0.3f);
        assertTrue(host.screen() instanceof GameScreen);
        assertEquals(ShadowMediaPlayer.State.STARTED, music[0].getState());
    }
}
