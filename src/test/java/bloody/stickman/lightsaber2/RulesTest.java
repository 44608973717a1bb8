/*
 * Drives CombatController directly, with no screens, stepping update in fixed 0.02 s steps, and
 * checks LevelConfig2's rolls and caps and a few animations. setUp resets the statics the
 * controller reads: upgrade levels, a seeded random, level 0 and progress 0. It gives the
 * controller a listener that ignores every event, then resets it. soldierOn finds the active
 * soldier that came from a given side: one from the right walks left, so its moveDir is the side
 * negated.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the fight, the levels and the animations that the screens' tests don't reach.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    CombatController combat;

    @Before
    public void setUp() {
        GameState.upgradeLevels = new int[] { 0, 0, 0, 0, 0, 0 };
        GameState.random = new Random(7);
        LevelConfig2.setLevel(0);
        LevelConfig2.progress = 0;
        combat = new CombatController();
        // The controller reports kills, hits, heals, freezes, clashes and whiffs through this
        // listener, so one must be set; here each is ignored.
        combat.listener = new CombatController.CombatListener() {
            public void onKill() {}
            public void onHit() {}
            public void onHeal() {}
            public void onFreeze() {}
            public void onClash() {}
            public void onWhiff() {}
        };
        combat.reset();
    }

    private void play(float seconds) {
        // Steps of 0.02 s give 50 updates per simulated second.
        for (float time = 0; time < seconds; time += 0.02f) {
            combat.update(0.02f);
        }
    }

    private Soldier soldierOn(int side) {
        for (Soldier soldier : combat.enemies) {
            if (soldier.isActive() && soldier.moveDir == -side) {
                return soldier;
            }
        }
        return null;
    }

    @Test
    public void aKillFreesItsSideForTheNextSoldier() {
        combat.update(0.02f);
        combat.update(0.02f);
        // Two updates are enough for a soldier on each side.
        assertTrue(combat.leftSpawned && combat.rightSpawned);
        Soldier right = soldierOn(1);
        // The right-hand soldier spawns at about 740, beyond the 720-wide field.
        assertEquals(740, right.position.x, 5);
        // Right in front of the player, guarding high: a high blow lands and kills.
        right.position.x = 420;
        right.syncPosition();
        right.stance = 0;
        right.health = 1;
        int coins = GameState.coins;
        // The player faces right so the swing reaches the right-hand soldier.
        combat.player.moveDir = 1;
        assertTrue(combat.swingHigh());
        // At most 10 updates (0.2 s) for the blow to land.
        for (int frame = 0; frame < 10 && right.state != 3; frame++) {
            combat.update(0.02f);
        }
        assertEquals(3, right.state);
        assertEquals(1, combat.kills);
        assertEquals(coins + right.reward(), GameState.coins);
        // The kill frees the right side for the next spawn.
        assertFalse(combat.rightSpawned);
        // The free right side gets the next soldier.
        combat.update(0.02f);
        assertTrue(combat.rightSpawned);
        assertEquals(740, soldierOn(1).position.x, 5);
        // The dead one is gone once its death has played, free for reuse.
        play(1);
        // A second later its 0.6 s death has played, and it is back in the pool.
        assertEquals(4, right.state);
    }

    @Test
    public void aSwingCantStartTwiceAndTheGuardFollowsIt() {
        assertTrue(combat.swingHigh());
        // A second swing is refused while the first is still playing.
        assertFalse(combat.swingLow());
        play(0.3f);
        assertEquals(0, combat.player.state);
        // After a high swing the player's stance is 0; after a low one it is 1.
        assertEquals(0, combat.player.stance);
        assertTrue(combat.swingLow());
        play(0.3f);
        assertEquals(1, combat.player.stance);
    }

    @Test
    public void eachLevelRollsItsOwnSoldiersAndProgressCaps() {
        LevelConfig2.setLevel(3);
        int[] kinds = new int[5];
        for (int i = 0; i < 1000; i++) {
            kinds[LevelConfig2.rollIndex()]++;
        }
        // Level 3 never rolls kinds 0 to 2.
        assertEquals(0, kinds[0] + kinds[1] + kinds[2]);
        // Kind 3 comes up about 400 times in 1000, within 60, and kind 4 takes the rest.
        assertEquals(400, kinds[3], 60);
        LevelConfig2.applyChoice(3);
        // Progress is capped at 100, and the shared controller's threshold follows it.
        assertEquals(100, LevelConfig2.progress);
        assertEquals(100, GameState.combat.threshold);
        assertEquals(19, LevelConfig2.getStage());
        GameState.records[3] = 99;
        // With a record of 99, option 2 of level 3 is open and option 3 is still locked.
        assertFalse(LevelConfig2.isOptionUnlocked(3, 3));
        assertTrue(LevelConfig2.isOptionUnlocked(3, 2));
    }

    @Test
    public void deathsEndOnTheirClearFrameWhileWalkingLoops() {
        // Launching loads the animations the checks below read.
        Host.launch().run(0.1f);
        // Long after it ends, the burst holds on blankFrameAlt rather than starting over.
        assertSame(GameAssets.blankFrameAlt, GameAssets.burstAnimation.getKeyFrame(5, 1));
        // At 0.36 s the walk shows its second frame, walkFrames[0][1].
        assertSame(GameAssets.walkFrames[0][1], GameAssets.walkAnimations[0].getKeyFrame(0.36f, 0));
        assertEquals(2, GameAssets.strikeTrails[0].pointAt(5));
    }
}
