/*
 * Covers the launch sequence, the main menu's buttons, the first-play sign-in question and the
 * save file across relaunches. Each relaunch builds a new Host and so a new GameActivity, but
 * GameState and GameAssets are static. A test therefore changes values in memory after saving and
 * checks that launching reads them back from the file. The save is written either directly through
 * GameState.save or by the activity as it pauses, stops and is destroyed.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.*;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {

    @Test
    public void launchShowsSplashLoadsAssetsThenMenuAndReadsSave() throws Exception {
        // The assets are static, so they are cleared first; otherwise an earlier test's loading
        // would satisfy the checks below.
        GameAssets.otherScreensAtlas = GameAssets.gameScreensAtlas = null;
        GameAssets.keyPressedSound = GameAssets.backgroundMusic = null;
        GameAssets.hitSounds = null;
        Host host = Host.launch();
        assertTrue(host.screen() instanceof SplashScreen);
        // At 0.5 s the splash is still up yet every asset is loaded; by 1.1 s the menu has taken
        // over.
        host.run(0.5f);
        assertTrue(host.screen() instanceof SplashScreen);
        assertNotNull(GameAssets.otherScreensAtlas);
        assertNotNull(GameAssets.gameScreensAtlas);
        assertNotNull(GameAssets.keyPressedSound);
        assertNotNull(GameAssets.backgroundMusic);
        assertNotNull(GameAssets.hitSounds[2]);
        host.run(0.6f);
        assertTrue(host.screen() instanceof MenuScreen);

        // The settings saved, then changed in memory: the next launch must take them from the file.
        GameState.askSignIn = false;
        GameState.soundOn = false;
        GameState.autoSignIn = true;
        GameState.askRating = false;
        // Saved through the activity's FileIO, the same place a launch reads from.
        GameState.save(host.activity.getFileIO());
        // Every flag is flipped in memory, so only a read of the file can bring the saved values
        // back.
        GameState.askSignIn = GameState.soundOn = GameState.askRating = true;
        GameState.autoSignIn = false;
        // The new launch reads the save during setup, before any frame.
        Host.launch();
        assertFalse(GameState.askSignIn);
        assertFalse(GameState.soundOn);
        assertTrue(GameState.autoSignIn);
        assertFalse(GameState.askRating);
    }

    @Test
    public void firstPlayAsksSignInQuestionOnce() {
        GameState.askSignIn = true;
        GameState.autoSignIn = false;
        Host host = Host.launchToMenu();
        // The client starts disconnected, so a yes has something to connect.
        GameServices.signOut();
        GoogleApiClient client = GameServices.gameHelper.getApiClient();
        MenuScreen menu = (MenuScreen) host.screen();

        host.tap(168, 130);
        assertTrue(menu.confirming);
        // The flag is cleared as soon as the question shows, before any answer, so it is asked
        // only once.
        assertFalse(GameState.askSignIn);
        host.tap(460, 162); // no
        host.run(0.5f);
        assertFalse(menu.confirming);
        assertFalse(client.isConnected() || client.isConnecting());
        // A no leaves the player on the menu rather than going on to stage select.
        assertSame(menu, host.screen());

        GameState.askSignIn = true; // ask again, to answer yes
        host.tap(168, 130);
        assertTrue(menu.confirming);
        host.tap(260, 162); // yes
        host.run(0.5f);
        assertFalse(menu.confirming);
        assertTrue(GameState.autoSignIn);
        // A yes both connects and turns on autoSignIn for later launches.
        assertTrue(client.isConnected());

        host.tap(168, 130);
        host.run(0.3f);
        // With no question pending, play goes straight to stage select.
        assertTrue(host.screen() instanceof StageSelectScreen);
    }

    @Test
    public void menuSoundMoreBackAndExit() {
        GameState.askSignIn = false;
        GameState.soundOn = true;
        Host host = Host.launchToMenu();
        MenuScreen menu = (MenuScreen) host.screen();

        host.tap(296, 130);
        // The middle button toggles sound each press.
        assertFalse(GameState.soundOn);
        host.tap(296, 130);
        assertTrue(GameState.soundOn);

        host.tap(424, 130); // more
        assertTrue(Blade.isAnimating());
        host.tap(296, 130); // dropped while the row slides
        assertTrue(GameState.soundOn);
        host.run(0.5f);
        assertTrue(menu.moreShown);
        assertFalse(Blade.isAnimating());
        // When the slide ends the blade rests at 130.
        assertEquals(130, Blade.current, 0.01);

        host.tap(168, 130); // back
        host.run(0.5f);
        assertFalse(menu.moreShown);
        assertEquals(130, Blade.current, 0.01);

        host.tap(552, 130); // exit
        host.run(0.1f);
        // Exit finishes the activity.
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void earnedProgressSurvivesRestart() {
        GameState.askSignIn = false;
        SaberSwing.stageView = 0;
        Host host = Host.launchToMenu();
        host.toFight();
        GameState.coins = 4321;
        GameState.records[2] = 64;
        GameState.totalKills = 900;
        GameState.upgradeLevels[0] = 3;
        GameState.itemCounts[1] = 7;
        GameState.outfit = 2; // outfit
        GameState.bladeColour = 5; // blade
        // Leaving the app during the fight saves.
        host.activity.finish();
        // finish, then pause, stop and destroy, the way the system winds the activity down.
        host.controller.pause().stop().destroy();

        // Everything is zeroed in memory, so the relaunch must restore each value from the file.
        GameState.coins = 0;
        GameState.records[2] = GameState.totalKills = 0;
        GameState.upgradeLevels[0] = 0;
        GameState.itemCounts[1] = 0;
        GameState.outfit = GameState.bladeColour = 0;
        Host.launch();
        assertEquals(4321, GameState.coins);
        assertEquals(64, GameState.records[2]);
        assertEquals(900, GameState.totalKills);
        assertEquals(3, GameState.upgradeLevels[0]);
        // The heal follows the restored upgrade level: level 3 gives 4, as level 4 gives 5 in
        // FightTest.
        assertEquals(4, GameState.getHeal());
        assertEquals(7, GameState.itemCounts[1]);
        assertEquals(2, GameState.outfit);
        assertEquals(5, GameState.bladeColour);
    }

    @Test
    public void damagedSaveKeepsWhatWasReadAndLaunchGoesOn() throws Exception {
        Host first = Host.launch();
        try (OutputStream out = first.activity.openFileOutput(".save", 0)) {
            // Four flags, then the 11 and 12 of records, cut off before the rest of the file.
            out.write("false\nfalse\nfalse\nfalse\n11\n12\n".getBytes()); // cut off in records
        }
        // Values set to differ from the file, to show which ones the relaunch replaced.
        GameState.soundOn = true;
        GameState.records[0] = GameState.records[2] = 0;
        GameState.coins = 99;
        Host host = Host.launchToMenu();
        // The cut-off file does not stop the launch from reaching the menu.
        assertTrue(host.screen() instanceof MenuScreen);
        assertFalse(GameState.soundOn);
        assertEquals(11, GameState.records[0]);
        // Fields past the cut keep their values in memory: records[2] stays 0 and coins stay 99.
        assertEquals(0, GameState.records[2]);
        assertEquals(99, GameState.coins);
    }
}
