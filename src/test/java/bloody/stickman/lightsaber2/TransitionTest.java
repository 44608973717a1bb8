/*
 * Checks three things by tapping a Robolectric host and reading static state: the fades between
 * screens, the hold for an interstitial ad, and the one-time rating screen. SaberSwing.phase
 * tracks the fade. It is 2 while the old screen fades out, 1 while the new one fades in, 0 when
 * idle, and 3 while a change is held for an ad. Touches that arrive during a fade are dropped.
 * Every test starts through menu, which sets the static flags read at launch before launching.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {

    /**
     * Turns the sign-in question off, sets the rating screen as asked, sets level 1's record to
     * 51, closes the card view, and seeds the random so fights repeat.
     */
    static Host menu(boolean askRating) {
        GameState.askSignIn = false;
        GameState.askRating = askRating;
        GameState.records = new int[] { 0, 51, 0, 0 };
        SaberSwing.stageView = 0;
        GameState.random = new Random(7);
        return Host.launchToMenu();
    }

    @Test
    public void screenChangeFadesOutThenIn() {
        Host host = menu(false);
        host.tap(168, 130);
        // Play starts the fade-out at once. The menu is still shown at 0.15 s, and the picker is
        // fading in by 0.25 s.
        assertEquals(2, SaberSwing.phase);
        host.run(0.15f);
        assertTrue(host.screen() instanceof MenuScreen);
        host.run(0.1f);
        StageSelectScreen stages = (StageSelectScreen) host.screen();
        assertEquals(1, SaberSwing.phase);
        host.tap(232, 296); // dropped while the new screen opens
        host.run(0.3f);
        assertEquals(0, SaberSwing.phase);
        assertFalse(stages.fadingIn);
        assertEquals(0, SaberSwing.stageView);
        // Once the picker is idle, the same tap that was dropped before starts the card's fade-in.
        host.tap(232, 296);
        assertTrue(stages.fadingIn);
    }

    @Test
    public void adDueHoldsOnlyBypassChanges() {
        Host host = menu(false);
        AdManager.adCooldown = 60;
        host.toFight(); // the menu's play doesn't bypass: no ad, no hold
        // showInterstitial resets adCooldown to 0 whenever it shows an ad, and play frames only
        // add to it. A cooldown still at 60 or more therefore proves that no ad was shown.
        assertTrue(AdManager.adCooldown >= 60);

        host.touch(MotionEvent.ACTION_DOWN, 30, 440); // pause
        host.frame();
        AdManager.adCooldown = 0;
        host.tap(360, 314); // retry, no ad due
        host.run(0.3f);
        assertTrue(host.screen() instanceof StageSelectScreen);
        // Retry lands on the picker's options view (stageView 2), from which 265,215 starts the
        // fight again.
        assertEquals(2, SaberSwing.stageView);

        host.run(0.3f);
        host.tap(265, 215);
        host.touch(MotionEvent.ACTION_DOWN, 30, 440);
        host.frame();
        AdManager.adCooldown = 60;
        host.tap(508, 166); // home, ad due
        host.run(0.3f);
        // The ad was shown, so the cooldown is back to 0, and the change is held in phase 3. The
        // fight stays on screen through a further 1.3 s, and only then does the picker appear with
        // its cards closed.
        assertEquals(3, SaberSwing.phase);
        assertEquals(0, AdManager.adCooldown, 0);
        host.run(1.3f);
        assertTrue(host.screen() instanceof GameScreen);
        host.run(0.3f);
        assertTrue(host.screen() instanceof StageSelectScreen);
        assertEquals(0, SaberSwing.stageView);
    }

    @Test
    public void ratingScreenOnceAndFourStarsOpenStore() {
        Host host = menu(true);
        host.tap(168, 130); // heading for the stage picker
        host.run(0.5f);
        LevelSelectScreen rating = (LevelSelectScreen) host.screen();
        // The flag clears as soon as the rating screen opens, so the screen appears once.
        assertFalse(GameState.askRating);
        host.tap(360, 232); // 3 stars
        host.tap(360, 122); // submit
        host.run(0.5f);
        assertFalse(rating.choosingStars);
        // Three stars submit without starting any activity.
        assertNull(shadowOf(host.activity).getNextStartedActivity());
        host.tap(600, 400);
        host.run(0.5f);
        assertTrue(host.screen() instanceof StageSelectScreen);
        host.tap(75, 430); // back to the menu: no rating screen again
        host.run(0.5f);
        assertTrue(host.screen() instanceof MenuScreen);

        GameState.askRating = true; // a second chance, to rate higher
        host.tap(168, 130);
        host.run(0.5f);
        rating = (LevelSelectScreen) host.screen();
        host.tap(508, 232); // 5 stars
        host.tap(434, 232); // 4 stars
        // The last star tap wins, even when it is lower than an earlier one.
        assertEquals(4, rating.starCount);
        host.tap(360, 122);
        host.frame();
        // Four stars open the store listing through a view intent, started within the same frame
        // as the submit.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=bloody.stickman.lightsaber2", intent.getDataString());
        host.tap(600, 400);
        host.run(0.5f);
        assertTrue(host.screen() instanceof StageSelectScreen);
    }
}
