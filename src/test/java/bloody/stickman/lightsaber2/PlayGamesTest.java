/*
 * Checks the Play Games buttons in the main menu's second row and in the pause and round-over
 * menus against the test's GoogleApiClient, whose unlocked and scores collections record what the
 * game sent. setUp fixes the statics so no question blocks play and records[0] holds 100 to
 * submit; signOut disconnects and clears those collections. A press while signed out asks the
 * sign-in question first; once connected, a press unlocks achievements or submits scores and
 * starts the matching Play Games screen, which started reads back.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * The intent actions the two Play Games screens are started with.
     */
    static final String ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    static final String LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    // No sign-in question on play, no sign-in at the menu, records[0] = 100 pending for Play Games.
    static void setUp() {
        GameState.askSignIn = false;
        GameState.autoSignIn = false;
        GameState.records = new int[] { 100, 0, 0, 0 };
        SaberSwing.stageView = 0;
        GameState.random = new Random(7);
    }

    static String started(Host host) {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so each call sees
        // only what was started since the last.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction();
    }

    static GoogleApiClient signOut() {
        GameServices.signOut();
        GoogleApiClient client = GameServices.gameHelper.getApiClient();
        // Cleared so the assertions see only what this test makes the game send.
        client.unlocked.clear();
        client.scores.clear();
        return client;
    }

    @Test
    public void mainMenuSignInAchievementsLeaderboardsSignOut() {
        setUp();
        Host host = Host.launchToMenu();
        GoogleApiClient client = signOut();
        MenuScreen menu = (MenuScreen) host.screen();
        host.tap(424, 130); // more
        host.run(0.5f);
        assertTrue(menu.moreShown);

        host.tap(424, 130); // leaderboards, signed out: the question
        assertTrue(menu.confirming);
        host.tap(460, 162); // no
        host.run(0.5f);
        assertFalse(menu.confirming);
        assertFalse(client.isConnected() || client.isConnecting());
        // Answering no starts nothing.
        assertNull(started(host));

        host.tap(296, 130); // achievements, signed out: the question
        assertTrue(menu.confirming);
        host.tap(260, 162); // yes
        host.run(0.5f);
        assertTrue(client.isConnected());

        host.tap(296, 130);
        host.frame();
        assertEquals(ACHIEVEMENTS, started(host));
        // Opening achievements unlocks ACHIEVEMENT_ID_1 but not ACHIEVEMENT_ID_2.
        assertTrue(client.unlocked.contains("ACHIEVEMENT_ID_1"));
        assertFalse(client.unlocked.contains("ACHIEVEMENT_ID_2"));
        host.tap(424, 130);
        host.frame();
        assertEquals(LEADERBOARDS, started(host));
        // The submitted score is the 100 set in records[0] by setUp.
        assertEquals(Long.valueOf(100), client.scores.get("LEADERBOARD_ID_1"));

        host.tap(552, 130); // sign out
        host.run(0.5f);
        assertFalse(client.isConnected() || client.isConnecting());
        // Signing out also turns autoSignIn off.
        assertFalse(GameState.autoSignIn);
    }

    @Test
    public void pauseAndRoundOverMenusAskThenOpen() {
        setUp();
        Host host = Host.launchToMenu();
        GoogleApiClient client = signOut();
        host.toFight();
        GameScreen game = (GameScreen) host.screen();
        // A press and release on the pause corner with a frame after each opens the pause menu,
        // screenState 1.
        host.touch(MotionEvent.ACTION_DOWN, 30, 440);
        host.frame();
        host.touch(MotionEvent.ACTION_UP, 30, 440);
        host.frame();
        assertEquals(1, game.screenState);

        // In the pause menu the Play Games buttons sit at y 166.
        host.tap(360, 166); // leaderboards, signed out
        host.frame();
        assertTrue(game.dialogOpen);
        host.tap(460, 162); // no
        host.run(0.5f);
        assertFalse(game.dialogOpen);
        assertFalse(client.isConnected() || client.isConnecting());
        assertNull(started(host));

        host.tap(212, 166); // achievements, signed out
        host.frame();
        assertTrue(game.dialogOpen);
        host.tap(260, 162); // yes
        host.run(0.5f);
        assertTrue(client.isConnected());
        host.tap(212, 166);
        host.frame();
        assertEquals(ACHIEVEMENTS, started(host));
        assertTrue(client.unlocked.contains("ACHIEVEMENT_ID_1"));

        host.tap(212, 314); // resume
        assertEquals(0, game.screenState);
        // 100 damage is far more than the player's health, so the player dies at once; 1.3 s later
        // the round is over, screenState 2.
        GameState.combat.player.takeDamage(100, 1, 0);
        host.run(1.3f);
        assertEquals(2, game.screenState);
        // The round over sends the scores by itself; the button sends them again and opens.
        assertEquals(Long.valueOf(100), client.scores.get("LEADERBOARD_ID_1"));
        // Cleared so the next check shows the button submits the scores again.
        client.scores.clear();
        host.tap(424, 130);
        host.frame();
        assertEquals(LEADERBOARDS, started(host));
        assertEquals(Long.valueOf(100), client.scores.get("LEADERBOARD_ID_1"));
    }
}
