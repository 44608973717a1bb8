package bloody.stickman.lightsaber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageSelectTest {

    // Launches, sets the state the picker, shop and fight rest on, and plays PLAY into the cards.
    static Host toPicker() {
        Host host = Host.launchToMenu();
        GameState.random = new Random(7);
        GameState.askSignIn = false; // past the first-play sign-in question
        GameState.askRating = false; // no rating screen on the way
        Arrays.fill(GameState.records, 0);
        Arrays.fill(GameState.upgradeLevels, 0);
        GameState.itemCounts[0] = GameState.itemCounts[1] = 20;
        GameState.coins = 0;
        SaberSwing.stageView = 0;
        AdManager.adCooldown = 0;
        host.tap(168, 130);
        host.run(0.5f);
        assertTrue(host.screen() instanceof StageSelectScreen);
        return host;
    }

    // From the cards: opens card `level` and waits out its fade into the detail.
    static void openCard(Host host, int level) {
        host.tap(StageSelectScreen.cardX[level], StageSelectScreen.cardY[level]);
        host.run(0.3f);
    }

    @Test
    public void cardDetailAndReachedOptionStartTheFight() {
        Host host = toPicker();
        GameState.records[1] = 20; // level 1's best reaches option 1 (20) exactly, not option 2 (50)
        StageSelectScreen picker = (StageSelectScreen) host.screen();

        host.touch(MotionEvent.ACTION_UP, 488, 296); // a release without a press here: nothing
        host.frame();
        assertFalse(picker.fadingIn);

        host.tap(488, 296);
        assertEquals(0, SaberSwing.stageView); // still fading
        host.tap(360, 190); // touches during the fade are dropped (this one is on card 3)
        host.run(0.3f);
        assertEquals(1, SaberSwing.stageView);
        assertEquals(1, LevelConfig2.level);

        host.tap(360, 190);
        assertEquals(2, SaberSwing.stageView);
        host.tap(265, 121); // option 2: not reached
        host.run(0.2f);
        assertSame(picker, host.screen());
        assertEquals(2, SaberSwing.stageView);

        // the picker's large digits have a second row of their own, below the first
        assertEquals(99f / 2048, GameAssets.largeDigits[1][5].v1, 0);

        host.tap(455, 215); // option 1
        assertTrue(host.screen() instanceof GameScreen);
        assertEquals(20, LevelConfig2.progress);
        assertEquals(20, GameState.combat.threshold);
    }

    @Test
    public void shopAndBackStepOut() {
        Host host = toPicker();
        openCard(host, 3);
        host.tap(360, 80);
        assertTrue(host.screen() instanceof ShopScreen);

        host.tap(92, 440); // the shop's way back lands on the detail
        assertTrue(host.screen() instanceof StageSelectScreen);
        host.tap(360, 190);
        assertEquals(2, SaberSwing.stageView);
        host.tap(75, 430);
        assertEquals(1, SaberSwing.stageView);
        host.tap(75, 430);
        host.run(0.3f);
        assertEquals(0, SaberSwing.stageView);
        host.tap(75, 430);
        host.run(0.3f);
        assertTrue(host.screen() instanceof MenuScreen);
    }
}
