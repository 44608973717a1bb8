/*
 * Plays the fight through Host with real taps and checks walking, swings, clashes, items, the
 * player's death and the pause menu. Every test first calls startFight, which reaches a level-0
 * fight through the stage picker and empties the field, then uses place to put one soldier at a
 * chosen x with a chosen guard and one health, so a single blow decides. The states read here are
 * 0 standing, 1 walking, 3 dying and 4 free in the pool. Bottom taps at x 60 and 180 walk left and
 * right, 540 swings high, 660 swings low, 300 heals and 420 freezes.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightTest {
    /**
     * Set by startFight; a test that skips it has neither host nor fight.
     */
    Host host;
    CombatController fight;

    // Starts a level-0 fight from option 0 and clears the field: the two soldiers spawned at the
    // start vanish, and as the spawn count stays full no others come until a kill.
    void startFight() {
        // Picker, first level's card, play at (360, 190), then option 0 at (265, 215), the same
        // last two taps Host.toFight makes.
        host = StageSelectTest.toPicker();
        StageSelectTest.openCard(host, 0);
        host.tap(360, 190);
        host.tap(265, 215);
        // 0.1 s lets the fight start and spawn its opening soldiers, so there is something to
        // clear.
        host.run(0.1f);
        fight = GameState.combat;
        for (Soldier soldier : fight.enemies) {
            // State 4 returns each one to the pool, and Soldier.tick does nothing for a soldier in
            // that state.
            soldier.vanish();
        }
    }

    // Wakes a free soldier at x with the given guard and one health left.
    Soldier place(float x, int stance) {
        for (Soldier soldier : fight.enemies) {
            // Only a soldier in state 4 is free; an active one is never taken over.
            if (soldier.state == 4) {
                // spawnFor rolls a kind and sets its stats and an opposite guard; the guard and
                // health are then overwritten so the test decides them.
                soldier.spawnFor(x, 208, fight.player);
                soldier.stance = stance;
                soldier.health = 1;
                return soldier;
            }
        }
        // Reached only when every pooled soldier is active.
        throw new AssertionError("no free soldier");
    }

    GameScreen game() {
        return (GameScreen) host.screen();
    }

    @Test
    public void walksWhileAZoneIsHeld() {
        startFight();
        float x = fight.player.position.x;
        host.touch(MotionEvent.ACTION_DOWN, 60, 68);
        host.run(0.5f);
        // Holding the left zone for 0.5 s must carry the player more than 50 units, that is faster
        // than 100 units a second.
        assertTrue(fight.player.position.x < x - 50);
        host.touch(MotionEvent.ACTION_UP, 60, 68);
        host.frame();
        x = fight.player.position.x;
        host.run(0.3f);
        // With the finger up the player stands: not a unit of drift over 0.3 s.
        assertEquals(x, fight.player.position.x, 0);

        host.touch(MotionEvent.ACTION_DOWN, 180, 68);
        host.run(3);
        // Three seconds to the right would overshoot, so reading exactly 700 shows the position is
        // clamped.
        assertEquals(700, fight.player.position.x, 0); // kept on the field
        host.touch(MotionEvent.ACTION_UP, 180, 68);
        host.frame();
        assertEquals(0, fight.player.state);

        host.touch(MotionEvent.ACTION_DOWN, 60, 68);
        host.frame();
        // The ACTION_UP for the held left zone is never sent; the check below shows the walk still
        // ends rather than carrying on after the pause.
        host.controller.pause().resume(); // the finger lifts while the game is away
        host.tap(212, 314); // resume from the pause menu
        x = fight.player.position.x;
        host.run(0.3f);
        assertEquals(x, fight.player.position.x, 0);
    }

    @Test
    public void swingsKillSoldiersWhoseGuardTheyMatch() {
        startFight();
        // A known starting balance so each reward can be added up exactly.
        GameState.coins = 5;
        int kills = fight.kills;
        Soldier high = place(440, 0);
        host.tap(540, 68);
        host.run(0.3f);
        // A high swing against a high guard (stance 0) kills: state 3.
        assertEquals(3, high.state);
        Soldier low = place(440, 1);
        // The low zone at 660 kills a soldier guarding low (stance 1).
        host.tap(660, 68);
        host.run(0.3f);
        assertEquals(3, low.state);
        assertEquals(kills + 2, fight.kills);
        // Each kill pays that soldier's reward, whatever kind spawnFor rolled.
        assertEquals(5 + high.reward() + low.reward(), GameState.coins);
        // Level 0's record follows the kill count as kills are made.
        assertEquals(fight.kills, GameState.records[0]);

        Soldier out = place(480, 0); // past the blade's reach of 90
        host.tap(540, 68);
        host.run(0.2f);
        // A whiff: the blade misses, so health stays 1 and no kill is counted.
        assertEquals(1, out.health);
        assertEquals(kills + 2, fight.kills);

        host.tap(30, 440); // pause, retry, option 0: a new round
        host.tap(360, 314);
        // 0.5 s lets the stage screen come up before option 0 is picked.
        host.run(0.5f);
        host.tap(265, 215);
        assertEquals("a new round counts its own kills", 0, GameState.combat.kills);
    }

    @Test
    public void aBlowIntoTheGuardClashes() {
        startFight();
        Soldier soldier = place(440, 1);
        // Kept to show below that a clash quickens the soldier by exactly one PACE_STEP.
        float pace = soldier.pace;
        int kills = fight.kills;
        host.tap(540, 68); // high against a low guard
        host.run(0.3f);
        assertEquals(1, soldier.health);
        assertEquals(kills, fight.kills);
        // Nothing dies: the clash pushes the two apart, the soldier past 440 and the player back
        // below 360.
        assertTrue(soldier.position.x > 440);
        assertTrue(fight.player.position.x < 360);
        // Math.min(1, ...) never bites here: the quickest kind's pace of 0.6 plus 0.1 stays under
        // 1.
        assertEquals(pace + Soldier.PACE_STEP, soldier.pace, 1e-5);
    }

    @Test
    public void itemsSpendStockAndRefuseAtZero() {
        startFight();
        GameState.itemCounts[0] = 1;
        GameState.itemCounts[1] = 1;
        // Far off at 700, the soldier spends the whole check walking in.
        Soldier soldier = place(700, 1);
        // The freeze item is spent on the press itself, before any frame runs.
        host.tap(420, 68);
        assertEquals(0, GameState.itemCounts[1]);
        float x = soldier.position.x;
        host.run(0.5f);
        // At the rolled speeds of 100 to 140 it would cover 50 to 70 units in 0.5 s; at a quarter
        // that is 12.5 to 17.5, under 20.
        assertTrue(x - soldier.position.x < 20); // a quarter of its pace
        host.run(3); // the freeze lasts 3 s
        x = soldier.position.x;
        host.run(0.5f);
        // Unfrozen, even the slowest kind covers 50 units in 0.5 s, above 40.
        assertTrue(x - soldier.position.x > 40);
        host.tap(420, 68);
        // With no stock left the tap does nothing: no freeze and no negative count.
        assertFalse(fight.frozen);
        assertEquals(0, GameState.itemCounts[1]);

        GameState.upgradeLevels[0] = 4; // heals 5, more than is missing
        fight.player.health = 1;
        x = soldier.position.x;
        // The heal item tops the player up to maxHealth, never past it, and pushes the soldier
        // back.
        host.tap(300, 68);
        host.run(0.1f);
        assertEquals(0, GameState.itemCounts[0]);
        assertEquals(fight.player.maxHealth, fight.player.health);
        assertTrue(soldier.position.x > x); // pushed away
        fight.player.health = 1;
        host.tap(300, 68);
        // A second heal with no stock leaves health at 1.
        assertEquals(1, fight.player.health);
        assertEquals(0, GameState.itemCounts[0]);
    }

    @Test
    public void soldierBlowsKillThePlayerAndTheRoundIsSaved() throws Exception {
        startFight();
        // Health 2 makes the first landed blow show as a drop to 1.
        fight.player.health = 2;
        place(320, 0); // behind the player: its blows always land
        // At most 100 frames (1.6 s), so a blow that never lands fails the assertion instead of
        // hanging.
        for (int i = 0; i < 100 && fight.player.health == 2; i++) {
            host.frame();
        }
        assertEquals(1, fight.player.health);
        // Set after the first hit to a value easy to find in the save file.
        GameState.coins = 4321;
        for (int i = 0; i < 500 && fight.player.state != 3; i++) {
            host.frame();
        }
        assertEquals(0, fight.player.health);
        // The round-over screen is not up 0.9 s after the death, and is up by 1.2 s: screenState
        // 2.
        host.run(0.9f);
        assertEquals(0, game().screenState);
        host.run(0.3f);
        assertEquals(2, game().screenState);
        List<String> save = Files.readAllLines(new File(host.activity.getFilesDir(), ".save").toPath());
        // The round is saved when it ends; the tenth line of .save holds the coins.
        assertEquals("4321", save.get(9));
    }

    @Test
    public void pauseMenuResumesRetriesTogglesSoundAndGoesHome() {
        startFight();
        Soldier soldier = place(700, 0);
        host.tap(30, 440);
        assertEquals(1, game().screenState);
        float x = soldier.position.x;
        host.run(0.5f);
        // While paused the soldier does not move at all.
        assertEquals(x, soldier.position.x, 0); // the fight stands still
        host.tap(212, 314);
        assertEquals(0, game().screenState);
        host.run(0.1f);
        // After resume it walks in again, towards the player on its left.
        assertTrue(soldier.position.x < x);

        host.tap(30, 440);
        boolean sound = GameState.soundOn;
        // The right-hand button flips the sound setting.
        host.tap(508, 314);
        assertEquals(!sound, GameState.soundOn);
        // Retry goes to StageSelectScreen with stageView 2.
        host.tap(360, 314);
        host.run(0.5f);
        assertTrue(host.screen() instanceof StageSelectScreen);
        assertEquals(2, SaberSwing.stageView);

        host.tap(265, 215);
        host.tap(30, 440);
        // Another pause button also leads to StageSelectScreen, but with stageView 0.
        host.tap(508, 166);
        host.run(0.5f);
        assertTrue(host.screen() instanceof StageSelectScreen);
        assertEquals(0, SaberSwing.stageView);
    }
}
