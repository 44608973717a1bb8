/*
 * Loads and holds the game's graphics and audio in static fields that the rest of the program
 * reads directly. loadSplash builds the splash atlas on its own. loadAssets runs loadGameAtlases,
 * which cuts Sprite regions from two atlases by pixel rectangles and assembles Animations and
 * Trails from them, and then loadSounds, which creates the music and every Sound through
 * game.getAudio(). reloadAtlases and releaseAll dereference fields set by all three loaders, so
 * they need loadSplash and loadAssets to have run first. Many graphics come in pairs: one from
 * otherScreensAtlas and an Alt twin from gameScreensAtlas, often at the same coordinates.
 */
package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.Music;
import bloody.framework.Sound;
import bloody.framework.graphics.Animation;
import bloody.framework.graphics.Atlas;
import bloody.framework.graphics.Sprite;
import bloody.framework.graphics.Trail;

/**
 * Static holder for every atlas region, animation, trail and sound. All fields stay null until the
 * load methods run. loadSplash sets splashAtlas and splashBackground, loadGameAtlases sets the
 * rest of the graphics, and loadSounds sets the audio.
 */
public class GameAssets {

    /**
     * Set by loadGameAtlases to the 8 x 8 region at (803, 268) of gameScreensAtlas.
     */
    public static Sprite blankFrame;

    /**
     * Created only by loadSplash. reloadAtlases and releaseAll both call into it, so loadSplash
     * must have run before either.
     */
    public static Atlas splashAtlas;

    /**
     * An 800 x 480 region taken from the origin of splashAtlas.
     */
    public static Sprite splashBackground;

    /**
     * Created first in loadGameAtlases, before any Sprite that reads it. It also supplies
     * smallIconsAlt and largeKillIconsAlt, whose names suggest the other atlas.
     */
    public static Atlas otherScreensAtlas;

    public static Sprite blankFrameAlt;
    /**
     * Created second in loadGameAtlases, so optionsTitle and blankFrame, which read it, can follow
     * at once.
     */
    public static Atlas gameScreensAtlas;


    public static Sprite veilAlt;

    /**
     * Plays fadeFramesAlt from index 9 down to 0, the reverse of fadeOutAnimationAlt.
     */
    public static Animation fadeInAnimationAlt;

    public static Sprite[] fadeFramesAlt;

    public static Animation fadeOutAnimationAlt;

    public static Sprite freezeMark;

    public static Sprite healthTrack;

    public static Sprite healthFill;

    public static Sprite pauseIcon;

    public static Sprite lowSwingButton;

    public static Sprite highSwingButton;

    public static Sprite freezeButton;

    public static Sprite emptyMark;

    public static Sprite healButton;

    public static Sprite rightButton;

    public static Sprite leftButton;

    /**
     * Indexed [row][column], 2 x 10, cut at the same coordinates as largeDigits but from
     * gameScreensAtlas.
     */
    public static Sprite[][] largeDigitsAlt;

    public static Sprite[][] mediumDigitsAlt;

    public static Sprite[][] smallDigitsAlt;

    public static Sprite[] coinIconsAlt;

    public static Sprite[] radioDotsAlt;

    public static Sprite[] largeKillIconsAlt;

    public static Sprite[] killIconsAlt;

    public static Sprite[] smallIconsAlt;

    public static Sprite coinsCaption;

    public static Sprite bestCaption;

    public static Sprite killsCaption;

    public static Sprite captionC;

    public static Sprite captionB;

    public static Sprite captionA;

    public static Sprite extraIconI;

    public static Sprite extraIconH;

    public static Sprite leaderboardsIconAlt;

    public static Sprite achievementsIconAlt;

    public static Sprite homeIcon;

    public static Sprite soundOffIconAlt;

    public static Sprite soundOnIconAlt;

    public static Sprite retryIcon;

    public static Sprite resumeIcon;

    public static Sprite[] signInStatesAlt;

    public static Sprite noLabelAlt;

    public static Sprite yesLabelAlt;

    public static Sprite signInQuestionAlt;

    public static Sprite optionButtonLow;

    public static Sprite optionButtonMid;

    public static Sprite optionButtonUpAlt;

    public static Sprite dialogFaceAlt;

    public static Sprite dialogFrameAlt;

    public static Sprite healMark;

    /**
     * Four slash frames followed by blankFrameAlt, five frames in all.
     */
    public static Animation slashAnimation;

    /**
     * Five burst frames followed by blankFrameAlt, six frames in all.
     */
    public static Animation burstAnimation;

    public static Sprite[] slashFrames;

    public static Sprite[] burstFrames;

    public static Animation deathLightAnimation;

    public static Sprite[] deathLightFrames;

    public static Animation fallAnimation;

    /**
     * Two trails of three points each, built in loadGameAtlases with 0.05f as the first argument.
     */
    public static Trail[] strikeTrails;

    /**
     * Two trails holding one point each, built with 1.0f as the first argument.
     */
    public static Trail[] guardTrails;

    /**
     * Indexed [outfit][swing], 8 x 2. Each entry animates the three-frame array
     * frontSwingArms[outfit][swing].
     */
    public static Animation[][] frontSwingAnimations;

    public static Animation[][] backSwingAnimations;

    public static Animation[] walkAnimations;

    /**
     * Indexed [i][size], 8 x 3. The three regions of each row are 256, 280 and 304 wide, all 32
     * tall.
     */
    public static Sprite[][] blades;

    public static Sprite[] fallFrames;

    /**
     * Indexed [outfit][swing][frame], 8 x 2 x 3. The outfit index does not change the region.
     */
    public static Sprite[][][] frontSwingArms;

    public static Sprite[][][] backSwingArms;

    public static Sprite[][] frontArms;

    public static Sprite[][] backArms;

    /**
     * Indexed [outfit][frame], 8 x 4. Each row is the frame array for walkAnimations[outfit].
     */
    public static Sprite[][] walkFrames;

    /**
     * Eight entries, one per outfit index, all pointing at one region.
     */
    public static Sprite[] bodies;

    public static Sprite[] heads;

    public static Sprite[] groundsAlt;

    public static Sprite[] skiesAlt;

    public static Sprite notOwnedMark;

    public static Sprite lockedMark;

    public static Sprite ownedMark;

    /**
     * 24 entries, indexed tab * 8 + slot, the same indexing as entryPictures.
     */
    public static Sprite[] entryNames;

    public static Sprite[] entryPictures;

    /**
     * Three 216 x 72 tabs stacked at y 291, 364 and 437.
     */
    public static Sprite[] shopTabs;

    public static Sprite tabVeil;

    public static Sprite iconCardAlt;

    public static Sprite closeButton;

    public static Sprite dotD;

    public static Sprite shopTitlePanel;

    public static Sprite dotB;

    public static Sprite shopPanel;

    public static Sprite equipLabel;

    public static Sprite chargeLabel;

    public static Sprite unlockLabel;

    public static Sprite upgradeLabel;

    public static Sprite menuItemC;

    public static Sprite menuItemB;

    public static Sprite menuItemA;

    public static Sprite shopTitle;

    public static Sprite smallLabelB;

    public static Sprite thanksTitle;

    public static Sprite submitLabel;

    public static Sprite starEmpty;

    public static Sprite starFull;

    public static Sprite ratingPrompt;

    public static Sprite ratingTitle;

    public static Sprite wideFrame;

    public static Sprite sidePanel;

    public static Sprite titleLogo;

    public static Sprite optionsTitle;

    public static Sprite bestLabel;

    public static Sprite smallStarEmpty;

    public static Sprite smallStarFull;

    public static Sprite[] levelNamesSmall;

    public static Sprite[] levelNamesLarge;

    public static Sprite cardFrame;

    public static Sprite stageSelectTitle;

    public static Sprite shopButton;

    public static Sprite playButton;

    public static Sprite backIcon;

    public static Sprite signOutIcon;

    public static Sprite signInIcon;

    public static Sprite moreIcon;

    public static Sprite leaderboardsIcon;

    public static Sprite achievementsIcon;

    public static Sprite exitIcon;

    public static Sprite soundOffIcon;

    public static Sprite soundOnIcon;

    public static Sprite playIcon;

    public static Sprite[] signInStates;

    public static Sprite noLabel;

    public static Sprite yesLabel;

    public static Sprite signInQuestion;

    public static Sprite gameTitle;

    public static Sound slowdownSound;

    public static Sound whipSound;

    /**
     * Exactly three entries. releaseAll disposes indices 0 to 2 by hand and then sets the field to
     * null.
     */
    public static Sound[] hitSounds;

    /**
     * Exactly three entries, handled by releaseAll the same way as hitSounds.
     */
    public static Sound[] swingSounds;

    public static Sound submitSound;

    public static Sound starSound;

    public static Sound selectSound;

    public static Sound buySound;

    public static Sound chargeSound;

    public static Sound errorSound;

    public static Sound swingSoundAlt;

    public static Sound swingSound;

    public static Sound keyPressedSound;

    /**
     * Set to loop at full volume by loadSounds. stopMusic stops it, and only releaseAll disposes
     * it.
     */
    public static Music backgroundMusic;

    /**
     * Indexed [row][digit column], 2 x 10, each region 48 x 48.
     */
    public static Sprite[][] largeDigits;

    public static Sprite[][] mediumDigits;

    public static Sprite[][] smallDigits;

    public static Sprite[] coinIcons;

    public static Sprite[] radioDots;

    /**
     * Two 16 x 16 regions at x 769. smallIconsAlt uses the same coordinates.
     */
    public static Sprite[] radioButtons;

    public static Sprite[] largeKillIcons;

    public static Sprite[] killIcons;

    public static Sprite[] smallIcons;

    public static Sprite backButton;

    public static Sprite optionButtonDisabled;

    public static Sprite optionButtonUp;

    public static Sprite dialogFace;

    public static Sprite dialogFrame;

    public static Sprite[] grounds;

    public static Sprite[] skies;

    public static Animation fadeInAnimation;

    public static Animation fadeOutAnimation;

    /**
     * Ten 8 x 8 regions on the y 268 row. Both fade animations built from them depend on the array
     * holding exactly ten entries.
     */
    public static Sprite[] fadeFrames;

    public static Sprite veil;

    // Reloads the three atlas textures.
    public static void reloadAtlases() {
        // The order is otherScreensAtlas, gameScreensAtlas, then splashAtlas. A null atlas stops
        // the method at that call, so any atlas later in the order is not reloaded.
        GameAssets.otherScreensAtlas.reload();
        GameAssets.gameScreensAtlas.reload();
        GameAssets.splashAtlas.reload();
    }

    /**
     * Touches only splashAtlas and splashBackground, so it can run before loadAssets. Calling it
     * again replaces both fields without disposing the old atlas.
     */
    public static void loadSplash(AppContext game) {
        GameAssets.splashAtlas = new Atlas(game, "atlasSplashSL2.png");
        // The Sprite reads splashAtlas, so the atlas has to be created on the line above first.
        GameAssets.splashBackground = new Sprite(GameAssets.splashAtlas, 0, 0, 800, 480);

    }

    public static void checkDebugFlag(Music music) {
    }

    /**
     * GameState.soundOn is read on every call, so toggling the flag affects the next sound played.
     */
    public static void playIfEnabled(Sound sound) {
        // The sound plays at volume 1.0 only while GameState.soundOn is true; otherwise nothing
        // happens. The argument must be non-null whenever the flag is set.
        if (GameState.soundOn) {
            sound.play(1.0F);
        }
    }
    /**
     * Requires loadSounds to have run, or backgroundMusic is still null. It only stops playback,
     * and the Music object stays loaded until releaseAll.
     */
    public static void stopMusic() {
        GameAssets.backgroundMusic.stop();
    }
    /**
     * Sets every field except splashAtlas and splashBackground, which come only from loadSplash.
     * The two steps read no field the other sets.
     */
    public static void loadAssets(AppContext game) {
        GameAssets.loadGameAtlases(game);

        GameAssets.loadSounds(game);

    }

    /**
     * Stops whatever Music is passed in, with no null check and no test of GameState.soundOn.
     * stopTrack has the same body.
     */
    public static void stopPlayback(Music music) {

        music.stop();
    }

    /**
     * Disposes the three atlases, the music and every Sound that loadSounds creates. The
     * individual Sprites, Animations and Trails are not disposed here.
     */
    public static void releaseAll() {
        GameAssets.otherScreensAtlas.dispose();
        GameAssets.gameScreensAtlas.dispose();

        GameAssets.splashAtlas.dispose();

        GameAssets.backgroundMusic.dispose();
        GameAssets.keyPressedSound.dispose();

        GameAssets.swingSound.dispose();
        GameAssets.swingSoundAlt.dispose();
        GameAssets.errorSound.dispose();
        GameAssets.chargeSound.dispose();
        GameAssets.buySound.dispose();
        GameAssets.selectSound.dispose();
        GameAssets.starSound.dispose();
        GameAssets.submitSound.dispose();
        // Indices 0 to 2 match the length 3 that loadSounds gives the array.
        GameAssets.swingSounds[0].dispose();
        GameAssets.swingSounds[1].dispose();
        GameAssets.swingSounds[2].dispose();
        // Only swingSounds and hitSounds are reset to null. A later releaseAll needs loadSounds to
        // run again first, or these index reads fail.
        GameAssets.swingSounds = null;

        GameAssets.hitSounds[0].dispose();
        GameAssets.hitSounds[1].dispose();
        GameAssets.hitSounds[2].dispose();
        GameAssets.hitSounds = null;

        GameAssets.whipSound.dispose();
        GameAssets.slowdownSound.dispose();

    }

    /**
     * Identical to stopPlayback: it calls stop on the argument and nothing else.
     */
    public static void stopTrack(Music music) {
        music.stop();
    }

    /**
     * Both atlases are created first because every Sprite below reads one of them. Each call
     * builds new objects for every graphics field this method sets.
     */
    public static void loadGameAtlases(AppContext game) {

        GameAssets.otherScreensAtlas = new Atlas(game, "atlasOtherScrSL2.png");
        GameAssets.gameScreensAtlas = new Atlas(game, "atlasGameScrSL2.png");
        GameAssets.blankFrame = new Sprite(GameAssets.gameScreensAtlas, 803, 268, 8, 8);
        // blankFrameAlt copies blankFrame's region. It is the last frame of burstAnimation and
        // slashAnimation.
        GameAssets.blankFrameAlt = new Sprite(GameAssets.gameScreensAtlas, 803, 268, 8, 8);

        // Four 8 x 480 strips at x 1897, 1908, 1919 and 1930: an 11-pixel stride, 8 wide with 3
        // pixels between them.
        GameAssets.skies = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            GameAssets.skies[i] = new Sprite(GameAssets.otherScreensAtlas, 1897 + i * 11, 1, 8, 480);
        }
        GameAssets.grounds = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            // Four 120 x 160 regions at x 1341, 1464, 1587 and 1710 on y 292.
            GameAssets.grounds[i] = new Sprite(GameAssets.otherScreensAtlas, 1341 + i * 123, 292, 120, 160);
        }
        // The same 8 x 8 region as dotB, and as dialogFrameAlt on the other atlas.
        GameAssets.dialogFrame = new Sprite(GameAssets.otherScreensAtlas, 781, 268, 8, 8);
        GameAssets.dialogFace = new Sprite(GameAssets.otherScreensAtlas, 1941, 1, 8, 312);
        // Up sits at y 291 and disabled at y 486. On gameScreensAtlas the Alt buttons fill y 291,
        // 356 and 421, a 65 stride of which 486 is the next step.
        GameAssets.optionButtonUp = new Sprite(GameAssets.otherScreensAtlas, 1179, 291, 160, 64);
        GameAssets.optionButtonDisabled = new Sprite(GameAssets.otherScreensAtlas, 1179, 486, 160, 64);
        GameAssets.backButton = new Sprite(GameAssets.otherScreensAtlas, 983, 223, 72, 48);
        // Six two-entry arrays and three 2 x 10 grids. The row loop below fills index 0 and index
        // 1 of each.
        GameAssets.smallIcons = new Sprite[2];
        GameAssets.killIcons = new Sprite[2];
        GameAssets.largeKillIcons = new Sprite[2];
        GameAssets.radioButtons = new Sprite[2];
        GameAssets.radioDots = new Sprite[2];
        GameAssets.coinIcons = new Sprite[2];
        GameAssets.smallDigits = new Sprite[2][10];
        GameAssets.mediumDigits = new Sprite[2][10];
        GameAssets.largeDigits = new Sprite[2][10];
        // row only moves the y coordinate. Each stride is the region height plus one: 17 for
        // 16-pixel, 25 for 24-pixel and 49 for 48-pixel regions.
        for (int row = 0; row < 2; row++) {
            GameAssets.smallIcons[row] = new Sprite(GameAssets.otherScreensAtlas, 852, 233 + row * 17, 16, 16);
            // row 0 reads y 0 and row 1 reads y 25, the same rows that coinIcons uses at x 1435.
            GameAssets.killIcons[row] = new Sprite(GameAssets.otherScreensAtlas, 1589, row * 25, 32, 24);
            GameAssets.largeKillIcons[row] = new Sprite(GameAssets.otherScreensAtlas, 1473, 50 + row * 49, 64, 48);
            GameAssets.radioButtons[row] = new Sprite(GameAssets.otherScreensAtlas, 769, 233 + row * 17, 16, 16);
            GameAssets.radioDots[row] = new Sprite(GameAssets.otherScreensAtlas, 752, 233 + row * 17, 16, 16);
            GameAssets.coinIcons[row] = new Sprite(GameAssets.otherScreensAtlas, 1435, row * 25, 24, 24);
            for (int cols = 0; cols < 10; cols++) {
                // smallDigits columns run from x 582 to 735 at a 17 stride. mediumDigits columns
                // run from 983 to 1208 at a 25 stride.
                GameAssets.smallDigits[row][cols] = new Sprite(GameAssets.otherScreensAtlas, 582 + cols * 17, 233 + row * 17, 16, 16);
                GameAssets.mediumDigits[row][cols] = new Sprite(GameAssets.otherScreensAtlas, 983 + cols * 25, row * 25, 24, 24);
                // largeDigits columns run from 983 to 1424 at a 49 stride, its rows at y 50 and 99.
                GameAssets.largeDigits[row][cols] = new Sprite(GameAssets.otherScreensAtlas, 983 + cols * 49, 50 + row * 49, 48, 48);
            }
        }
        // These regions share the y 268 row with other 8 x 8 regions, such as veil at x 693, one
        // stride past the last fade frame at 682.
        GameAssets.fadeFrames = new Sprite[10];
        for (int i = 0; i < 10; i++) {
            // x runs 583, 594, … 682 for i = 0 to 9, a stride of 11.
            GameAssets.fadeFrames[i] = new Sprite(GameAssets.otherScreensAtlas, 583 + i * 11, 268, 8, 8);
        }
        // Given the whole array, so it plays fadeFrames 0 through 9 in index order.
        GameAssets.fadeOutAnimation = new Animation(0.02f, GameAssets.fadeFrames);
        // This lists the ten fadeFrames from 9 down to 0 by hand. If fadeFrames changes
        // length, this list must change with it, or it will index past the end or leave frames
        // out. Both fade animations share the 0.02f value.
        GameAssets.fadeInAnimation = new Animation(0.02f, GameAssets.fadeFrames[9], GameAssets.fadeFrames[8], GameAssets.fadeFrames[7], GameAssets.fadeFrames[6], GameAssets.fadeFrames[5], GameAssets.fadeFrames[4], GameAssets.fadeFrames[3], GameAssets.fadeFrames[2], GameAssets.fadeFrames[1], GameAssets.fadeFrames[0]);
        GameAssets.veil = new Sprite(GameAssets.otherScreensAtlas, 693, 268, 8, 8);
        GameAssets.gameTitle = new Sprite(GameAssets.otherScreensAtlas, 582, 0, 400, 232);
        GameAssets.signInQuestion = new Sprite(GameAssets.otherScreensAtlas, 0, 544, 360, 128);
        GameAssets.yesLabel = new Sprite(GameAssets.otherScreensAtlas, 369, 511, 112, 24);
        GameAssets.noLabel = new Sprite(GameAssets.otherScreensAtlas, 482, 511, 112, 24);
        // Three 176 x 24 regions at y 148, 173 and 198.
        GameAssets.signInStates = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            GameAssets.signInStates[i] = new Sprite(GameAssets.otherScreensAtlas, 983, 148 + i * 25, 176, 24);
        }
        // 96 x 96 icons lie on a 97-pixel grid. This row at y 0 uses x 0, 194, 291 and 485, and
        // the row below at y 97 uses x 0 through 485.
        GameAssets.playIcon = new Sprite(GameAssets.otherScreensAtlas, 0, 0, 96, 96);
        GameAssets.soundOnIcon = new Sprite(GameAssets.otherScreensAtlas, 194, 0, 96, 96);
        GameAssets.soundOffIcon = new Sprite(GameAssets.otherScreensAtlas, 291, 0, 96, 96);
        GameAssets.exitIcon = new Sprite(GameAssets.otherScreensAtlas, 485, 0, 96, 96);
        GameAssets.achievementsIcon = new Sprite(GameAssets.otherScreensAtlas, 0, 97, 96, 96);
        GameAssets.leaderboardsIcon = new Sprite(GameAssets.otherScreensAtlas, 97, 97, 96, 96);
        GameAssets.moreIcon = new Sprite(GameAssets.otherScreensAtlas, 194, 97, 96, 96);
        GameAssets.signInIcon = new Sprite(GameAssets.otherScreensAtlas, 291, 97, 96, 96);
        GameAssets.signOutIcon = new Sprite(GameAssets.otherScreensAtlas, 388, 97, 96, 96);
        GameAssets.backIcon = new Sprite(GameAssets.otherScreensAtlas, 485, 97, 96, 96);
        // Two 192 x 80 buttons side by side on y 583, at x 962 and 1155, a 193 stride.
        GameAssets.playButton = new Sprite(GameAssets.otherScreensAtlas, 962, 583, 192, 80);
        GameAssets.shopButton = new Sprite(GameAssets.otherScreensAtlas, 1155, 583, 192, 80);
        GameAssets.stageSelectTitle = new Sprite(GameAssets.otherScreensAtlas, 1160, 148, 368, 48);
        GameAssets.cardFrame = new Sprite(GameAssets.otherScreensAtlas, 1405, 454, 104, 72);
        // Large names run at x 0 down y 738, 779, 820 and 861. Small names run at x 361 down y
        // 738, 763, 788 and 813.
        GameAssets.levelNamesLarge = new Sprite[4];
        GameAssets.levelNamesSmall = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            GameAssets.levelNamesLarge[i] = new Sprite(GameAssets.otherScreensAtlas, 0, 738 + i * 41, 360, 40);
            GameAssets.levelNamesSmall[i] = new Sprite(GameAssets.otherScreensAtlas, 361, 738 + i * 25, 216, 24);
        }
        // Two 32 x 32 regions side by side at x 786 and 819.
        GameAssets.smallStarFull = new Sprite(GameAssets.otherScreensAtlas, 786, 233, 32, 32);
        GameAssets.smallStarEmpty = new Sprite(GameAssets.otherScreensAtlas, 819, 233, 32, 32);
        GameAssets.bestLabel = new Sprite(GameAssets.otherScreensAtlas, 1160, 197, 184, 24);
        // Reads gameScreensAtlas, unlike its neighbours, so it depends on that atlas being created
        // at the top of this method.
        GameAssets.optionsTitle = new Sprite(GameAssets.gameScreensAtlas, 0, 486, 352, 24);
        GameAssets.titleLogo = new Sprite(GameAssets.otherScreensAtlas, 0, 673, 720, 64);
        GameAssets.sidePanel = new Sprite(GameAssets.otherScreensAtlas, 665, 291, 296, 376);
        GameAssets.wideFrame = new Sprite(GameAssets.otherScreensAtlas, 0, 291, 664, 128);
        GameAssets.ratingTitle = new Sprite(GameAssets.otherScreensAtlas, 0, 420, 600, 32);
        GameAssets.ratingPrompt = new Sprite(GameAssets.otherScreensAtlas, 0, 511, 368, 32);
        // Two 64 x 64 regions at x 369 and 434 on y 536.
        GameAssets.starFull = new Sprite(GameAssets.otherScreensAtlas, 369, 536, 64, 64);
        GameAssets.starEmpty = new Sprite(GameAssets.otherScreensAtlas, 434, 536, 64, 64);
        GameAssets.submitLabel = new Sprite(GameAssets.otherScreensAtlas, 353, 486, 80, 24);
        GameAssets.thanksTitle = new Sprite(GameAssets.otherScreensAtlas, 0, 453, 600, 32);
        GameAssets.smallLabelB = new Sprite(GameAssets.otherScreensAtlas, 434, 486, 80, 24);
        GameAssets.shopTitle = new Sprite(GameAssets.otherScreensAtlas, 434, 624, 168, 48);
        // Three 120 x 24 items at x 499, stacked at y 536, 561 and 586.
        GameAssets.menuItemA = new Sprite(GameAssets.otherScreensAtlas, 499, 536, 120, 24);
        GameAssets.menuItemB = new Sprite(GameAssets.otherScreensAtlas, 499, 561, 120, 24);
        GameAssets.menuItemC = new Sprite(GameAssets.otherScreensAtlas, 499, 586, 120, 24);
        // Four 120 x 24 labels at x 721, stacked at a 25 stride from y 668 to 743.
        GameAssets.upgradeLabel = new Sprite(GameAssets.otherScreensAtlas, 721, 668, 120, 24);
        GameAssets.unlockLabel = new Sprite(GameAssets.otherScreensAtlas, 721, 693, 120, 24);
        GameAssets.chargeLabel = new Sprite(GameAssets.otherScreensAtlas, 721, 718, 120, 24);
        GameAssets.equipLabel = new Sprite(GameAssets.otherScreensAtlas, 721, 743, 120, 24);
        // These four 8 x 8 regions lie on the y 268 row at x 737, 781, 748 and 759, on the same
        // 11-pixel steps as fadeFrames and veil.
        GameAssets.shopPanel = new Sprite(GameAssets.otherScreensAtlas, 737, 268, 8, 8);
        GameAssets.dotB = new Sprite(GameAssets.otherScreensAtlas, 781, 268, 8, 8);
        GameAssets.shopTitlePanel = new Sprite(GameAssets.otherScreensAtlas, 748, 268, 8, 8);
        GameAssets.dotD = new Sprite(GameAssets.otherScreensAtlas, 759, 268, 8, 8);
        GameAssets.closeButton = new Sprite(GameAssets.otherScreensAtlas, 361, 601, 64, 64);
        GameAssets.iconCardAlt = new Sprite(GameAssets.otherScreensAtlas, 1129, 223, 72, 48);
        // The tabs run at y 291, 364 and 437. tabVeil at y 510 is the next 73-pixel step, with the
        // same size.
        GameAssets.shopTabs = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            GameAssets.shopTabs[i] = new Sprite(GameAssets.otherScreensAtlas, 962, 291 + i * 73, 216, 72);
        }
        GameAssets.tabVeil = new Sprite(GameAssets.otherScreensAtlas, 962, 510, 216, 72);
        // 24 entries are three tabs of eight slots, filled by the nested loop below.
        GameAssets.entryPictures = new Sprite[24];
        GameAssets.entryNames = new Sprite[24];
        for (int tab = 0; tab < 3; tab++) {
            for (int slot = 0; slot < 8; slot++) {
                // Both arrays use index tab * 8 + slot, which gives three groups of eight.
                // entryPictures walks rows of 108-pixel squares at a 109 stride. entryNames
                // walks columns of 384 x 40 strips, 385 across and 41 down. Index 10 (tab = 1, slot
                // = 2) gives a frame at (218, 1443) and a strip at (385, 1030).
                GameAssets.entryPictures[tab * 8 + slot] = new Sprite(GameAssets.otherScreensAtlas, slot * 109, 1334 + tab * 109, 108, 108);
                GameAssets.entryNames[tab * 8 + slot] = new Sprite(GameAssets.otherScreensAtlas, tab * 385, 948 + slot * 41, 384, 40);
            }
        }
        // x 872 is eight 109-pixel strides, the slot just past each entryPictures row. y 1334,
        // 1443 and 1552 match those three rows.
        GameAssets.ownedMark = new Sprite(GameAssets.otherScreensAtlas, 872, 1334, 108, 108);
        GameAssets.lockedMark = new Sprite(GameAssets.otherScreensAtlas, 872, 1443, 108, 108);
        GameAssets.notOwnedMark = new Sprite(GameAssets.otherScreensAtlas, 872, 1552, 108, 108);
        // Strips at x 1873, 1884, 1895 and 1906. This start differs from the 1897 that skies uses
        // on the other atlas.
        GameAssets.skiesAlt = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            GameAssets.skiesAlt[i] = new Sprite(GameAssets.gameScreensAtlas, 1873 + i * 11, 1, 8, 480);
        }
        // The same coordinates as grounds, read from gameScreensAtlas.
        GameAssets.groundsAlt = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            GameAssets.groundsAlt[i] = new Sprite(GameAssets.gameScreensAtlas, 1341 + i * 123, 292, 120, 160);
        }
        // Heads are 120 x 120 at x 1927, one per outfit, down y 0, 121 and so on to 847.
        GameAssets.heads = new Sprite[8];
        GameAssets.bodies = new Sprite[8];
        for (int i = 0; i < 8; i++) {
            GameAssets.heads[i] = new Sprite(GameAssets.gameScreensAtlas, 1927, i * 121, 120, 120);
            // All eight entries use the same region at (0, 1144), just left of walkFrames's first
            // column at x 57.
            GameAssets.bodies[i] = new Sprite(GameAssets.gameScreensAtlas, 0, 1144, 56, 112);
        }
        // Built before the swing arrays and walkAnimations, which the loop below reads.
        GameAssets.walkFrames = new Sprite[8][4];
        for (int outfit = 0; outfit < 8; outfit++) {
            for (int frame = 0; frame < 4; frame++) {
                // All eight rows get the same four 56 x 112 regions, at x 57, 114, 171 and 228 on
                // y 1144. So walkAnimations[i] shows the same frames for every i.
                GameAssets.walkFrames[outfit][frame] = new Sprite(GameAssets.gameScreensAtlas, 57 + frame * 57, 1144, 56, 112);
            }
        }
        // Each outfit row gets two stances, 0 and 1.
        GameAssets.backArms = new Sprite[8][2];
        GameAssets.frontArms = new Sprite[8][2];
        for (int outfit = 0; outfit < 8; outfit++) {
            for (int stance = 0; stance < 2; stance++) {
                // stance = 0 and 1 give y 1774 and 1911: 136 tall with a 1-pixel gap. The left column
                // sits at x 1641 and the right at x 1754. The outfit index does not change the
                // region.
                GameAssets.backArms[outfit][stance] = new Sprite(GameAssets.gameScreensAtlas, 1641, 1774 + stance * 137, 112, 136);
                GameAssets.frontArms[outfit][stance] = new Sprite(GameAssets.gameScreensAtlas, 1754, 1774 + stance * 137, 112, 136);
            }
        }
        GameAssets.backSwingArms = new Sprite[8][2][3];
        GameAssets.frontSwingArms = new Sprite[8][2][3];
        for (int outfit = 0; outfit < 8; outfit++) {
            for (int swing = 0; swing < 2; swing++) {
                for (int frame = 0; frame < 3; frame++) {
                    // backSwingArms and frontSwingArms share one strip at y 952 with a 113-pixel stride.
                    // Since 678 is six strides, the strip runs three left frames, three right
                    // frames, then the second set. For swing = 0, left x is 285, 398 and 511, and
                    // right starts at 624. For swing = 1, left starts at 963. The outfit index
                    // does not change the region, so all eight rows hold the same frames.
                    GameAssets.backSwingArms[outfit][swing][frame] = new Sprite(GameAssets.gameScreensAtlas, 285 + frame * 113 + swing * 678, 952, 112, 136);
                    GameAssets.frontSwingArms[outfit][swing][frame] = new Sprite(GameAssets.gameScreensAtlas, 624 + frame * 113 + swing * 678, 952, 112, 136);
                }
            }
        }
        // Three 64 x 128 frames at x 1145, 1210 and 1275 on y 486.
        GameAssets.fallFrames = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            GameAssets.fallFrames[i] = new Sprite(GameAssets.gameScreensAtlas, 1145 + i * 65, 486, 64, 128);
        }
        // Row i sits at y 598 + 33i, from 598 for i = 0 to 829 for i = 7. The three sizes of a row
        // start at x 0, 257 and 538.
        GameAssets.blades = new Sprite[8][3];
        for (int i = 0; i < 8; i++) {
            GameAssets.blades[i][0] = new Sprite(GameAssets.gameScreensAtlas, 0, 598 + i * 33, 256, 32);
            GameAssets.blades[i][1] = new Sprite(GameAssets.gameScreensAtlas, 257, 598 + i * 33, 280, 32);
            GameAssets.blades[i][2] = new Sprite(GameAssets.gameScreensAtlas, 538, 598 + i * 33, 304, 32);
        }
        // These loops run after the frame arrays are filled, since each Animation takes those
        // arrays as its frames.
        GameAssets.walkAnimations = new Animation[8];
        GameAssets.backSwingAnimations = new Animation[8][2];
        GameAssets.frontSwingAnimations = new Animation[8][2];
        for (int outfit = 0; outfit < 8; outfit++) {
            // Passes the whole four-sprite row, so the animation plays frames 0 to 3 in order.
            GameAssets.walkAnimations[outfit] = new Animation(0.07f, GameAssets.walkFrames[outfit]);
            for (int swing = 0; swing < 2; swing++) {
                // Each swing animation gets a three-frame array from the [outfit][swing] slot.
                GameAssets.backSwingAnimations[outfit][swing] = new Animation(0.05f, GameAssets.backSwingArms[outfit][swing]);
                GameAssets.frontSwingAnimations[outfit][swing] = new Animation(0.05f, GameAssets.frontSwingArms[outfit][swing]);
            }
        }
        // For each guard trail the second constructor argument is 1, matching its single addPoint
        // call.
        GameAssets.guardTrails = new Trail[2];
        GameAssets.guardTrails[0] = new Trail(1.0f, 1, false, true);
        GameAssets.guardTrails[0].addPoint(29, 46, 83);
        GameAssets.guardTrails[1] = new Trail(1.0f, 1, false, true);
        GameAssets.guardTrails[1].addPoint(38, 110, -102);
        GameAssets.strikeTrails = new Trail[2];
        // The second argument is 3, matching the three points added on the next line.
        GameAssets.strikeTrails[0] = new Trail(0.05f, 3, false, true);
        // addPoint returns a value that takes the next addPoint call, so the three points are
        // added in order on one line.
        GameAssets.strikeTrails[0].addPoint(-2, 52, -156).addPoint(15, 59, -32).addPoint(37, 99, 54);
        GameAssets.strikeTrails[1] = new Trail(0.05f, 3, false, true);
        // The last two points are the last two of strikeTrails[0] in reverse order: (37, 99, 54),
        // then (15, 59, -32).
        GameAssets.strikeTrails[1].addPoint(-11, 124, 151).addPoint(37, 99, 54).addPoint(15, 59, -32);
        // Plays the three fallFrames in index order.
        GameAssets.fallAnimation = new Animation(0.07f, GameAssets.fallFrames);
        GameAssets.deathLightFrames = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            // Three 88 x 16 regions at x 1160, at y 148, 165 and 182.
            GameAssets.deathLightFrames[i] = new Sprite(GameAssets.gameScreensAtlas, 1160, 148 + i * 17, 88, 16);
        }
        GameAssets.deathLightAnimation = new Animation(0.07f, GameAssets.deathLightFrames);
        GameAssets.burstFrames = new Sprite[5];
        for (int i = 0; i < 5; i++) {
            // Five 224 x 224 frames at x 0, 225, 450, 675 and 900 on y 324.
            GameAssets.burstFrames[i] = new Sprite(GameAssets.gameScreensAtlas, i * 225, 324, 224, 224);
        }
        GameAssets.slashFrames = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            // Four 256 x 48 frames at x 0, 257, 514 and 771 on y 549.
            GameAssets.slashFrames[i] = new Sprite(GameAssets.gameScreensAtlas, i * 257, 549, 256, 48);
        }
        // blankFrameAlt, an 8 x 8 region, is appended as the last frame after the five 224 x 224
        // burst frames. slashAnimation below does the same after four slash frames. blankFrameAlt
        // is assigned near the top of this method, so it exists by here.
        GameAssets.burstAnimation = new Animation(0.05f, GameAssets.burstFrames[0], GameAssets.burstFrames[1], GameAssets.burstFrames[2], GameAssets.burstFrames[3], GameAssets.burstFrames[4], GameAssets.blankFrameAlt);
        GameAssets.slashAnimation = new Animation(0.07f, GameAssets.slashFrames[0], GameAssets.slashFrames[1], GameAssets.slashFrames[2], GameAssets.slashFrames[3], GameAssets.blankFrameAlt);
        // A 24 x 24 region at (1160, 199).
        GameAssets.healMark = new Sprite(GameAssets.gameScreensAtlas, 1160, 199, 24, 24);
        // dialogFrameAlt reuses dialogFrame's coordinates. dialogFaceAlt sits at x 1917, not the
        // 1941 of dialogFace.
        GameAssets.dialogFrameAlt = new Sprite(GameAssets.gameScreensAtlas, 781, 268, 8, 8);
        GameAssets.dialogFaceAlt = new Sprite(GameAssets.gameScreensAtlas, 1917, 1, 8, 312);
        GameAssets.optionButtonUpAlt = new Sprite(GameAssets.gameScreensAtlas, 1179, 291, 160, 64);
        // These fill y 356 and 421, the two 65-pixel steps below optionButtonUpAlt at y 291.
        GameAssets.optionButtonMid = new Sprite(GameAssets.gameScreensAtlas, 1179, 356, 160, 64);
        GameAssets.optionButtonLow = new Sprite(GameAssets.gameScreensAtlas, 1179, 421, 160, 64);
        // At (485, 0) on this atlas, while signInQuestion sits at (0, 544) on otherScreensAtlas.
        GameAssets.signInQuestionAlt = new Sprite(GameAssets.gameScreensAtlas, 485, 0, 360, 128);
        GameAssets.yesLabelAlt = new Sprite(GameAssets.gameScreensAtlas, 485, 129, 112, 24);
        GameAssets.noLabelAlt = new Sprite(GameAssets.gameScreensAtlas, 598, 129, 112, 24);
        GameAssets.signInStatesAlt = new Sprite[3];
        for (int i = 0; i < 3; i++) {
            GameAssets.signInStatesAlt[i] = new Sprite(GameAssets.gameScreensAtlas, 983, 148 + i * 25, 176, 24);
        }
        // The y 0 row of 96 x 96 icons runs x 0, 97, 194, 291 and 388 at a 97 stride.
        GameAssets.resumeIcon = new Sprite(GameAssets.gameScreensAtlas, 0, 0, 96, 96);
        GameAssets.retryIcon = new Sprite(GameAssets.gameScreensAtlas, 97, 0, 96, 96);
        GameAssets.soundOnIconAlt = new Sprite(GameAssets.gameScreensAtlas, 194, 0, 96, 96);
        GameAssets.soundOffIconAlt = new Sprite(GameAssets.gameScreensAtlas, 291, 0, 96, 96);
        GameAssets.homeIcon = new Sprite(GameAssets.gameScreensAtlas, 388, 0, 96, 96);
        GameAssets.achievementsIconAlt = new Sprite(GameAssets.gameScreensAtlas, 0, 97, 96, 96);
        GameAssets.leaderboardsIconAlt = new Sprite(GameAssets.gameScreensAtlas, 97, 97, 96, 96);
        // These two take x 291 and 388 of the y 97 icon row.
        GameAssets.extraIconH = new Sprite(GameAssets.gameScreensAtlas, 291, 97, 96, 96);
        GameAssets.extraIconI = new Sprite(GameAssets.gameScreensAtlas, 388, 97, 96, 96);
        // Two caption rows at y 0 and 25 share x 1233, 1346 and 1460 with widths 112, 88 and 128,
        // so captionA lines up with killsCaption.
        GameAssets.captionA = new Sprite(GameAssets.gameScreensAtlas, 1233, 0, 112, 24);
        GameAssets.captionB = new Sprite(GameAssets.gameScreensAtlas, 1346, 0, 88, 24);
        GameAssets.captionC = new Sprite(GameAssets.gameScreensAtlas, 1460, 0, 128, 24);
        GameAssets.killsCaption = new Sprite(GameAssets.gameScreensAtlas, 1233, 25, 112, 24);
        GameAssets.bestCaption = new Sprite(GameAssets.gameScreensAtlas, 1346, 25, 88, 24);
        GameAssets.coinsCaption = new Sprite(GameAssets.gameScreensAtlas, 1460, 25, 128, 24);
        // The Alt arrays have the same shapes as their twins and are filled by the row loop below.
        GameAssets.largeKillIconsAlt = new Sprite[2];
        GameAssets.killIconsAlt = new Sprite[2];
        GameAssets.smallIconsAlt = new Sprite[2];
        GameAssets.radioDotsAlt = new Sprite[2];
        GameAssets.coinIconsAlt = new Sprite[2];
        GameAssets.smallDigitsAlt = new Sprite[2][10];
        GameAssets.mediumDigitsAlt = new Sprite[2][10];
        GameAssets.largeDigitsAlt = new Sprite[2][10];
        for (int row = 0; row < 2; row++) {
            // smallIconsAlt and largeKillIconsAlt read from otherScreensAtlas, unlike the rest of
            // this block. They rely on that atlas being created at the top of this method.
            GameAssets.smallIconsAlt[row] = new Sprite(GameAssets.otherScreensAtlas, 769, 233 + row * 17, 16, 16);
            GameAssets.killIconsAlt[row] = new Sprite(GameAssets.gameScreensAtlas, 1589, row * 25, 32, 24);
            GameAssets.largeKillIconsAlt[row] = new Sprite(GameAssets.otherScreensAtlas, 1473, 50 + row * 49, 64, 48);
            GameAssets.radioDotsAlt[row] = new Sprite(GameAssets.gameScreensAtlas, 752, 233 + row * 17, 16, 16);
            GameAssets.coinIconsAlt[row] = new Sprite(GameAssets.gameScreensAtlas, 1435, row * 25, 24, 24);
            for (int col = 0; col < 10; col++) {
                // The same coordinates as smallDigits, mediumDigits and largeDigits, read from
                // gameScreensAtlas.
                GameAssets.smallDigitsAlt[row][col] = new Sprite(GameAssets.gameScreensAtlas, 582 + col * 17, 233 + row * 17, 16, 16);
                GameAssets.mediumDigitsAlt[row][col] = new Sprite(GameAssets.gameScreensAtlas, 983 + col * 25, row * 25, 24, 24);
                GameAssets.largeDigitsAlt[row][col] = new Sprite(GameAssets.gameScreensAtlas, 983 + col * 49, 50 + row * 49, 48, 48);
            }
        }
        // Buttons lie on the y 194 row at a 97 stride, from x 0 to 485.
        GameAssets.leftButton = new Sprite(GameAssets.gameScreensAtlas, 0, 194, 96, 96);
        GameAssets.rightButton = new Sprite(GameAssets.gameScreensAtlas, 97, 194, 96, 96);
        GameAssets.healButton = new Sprite(GameAssets.gameScreensAtlas, 194, 194, 96, 96);
        // Reads (194, 97), the icon grid slot between leaderboardsIconAlt at x 97 and extraIconH
        // at x 291.
        GameAssets.emptyMark = new Sprite(GameAssets.gameScreensAtlas, 194, 97, 96, 96);
        GameAssets.freezeButton = new Sprite(GameAssets.gameScreensAtlas, 291, 194, 96, 96);
        GameAssets.highSwingButton = new Sprite(GameAssets.gameScreensAtlas, 388, 194, 96, 96);
        GameAssets.lowSwingButton = new Sprite(GameAssets.gameScreensAtlas, 485, 194, 96, 96);
        // At x 1622, one 33-pixel step past killIconsAlt at 1589.
        GameAssets.pauseIcon = new Sprite(GameAssets.gameScreensAtlas, 1622, 0, 24, 24);
        // Two 8 x 8 regions on the y 268 row at x 715 and 726.
        GameAssets.healthFill = new Sprite(GameAssets.gameScreensAtlas, 715, 268, 8, 8);
        GameAssets.healthTrack = new Sprite(GameAssets.gameScreensAtlas, 726, 268, 8, 8);
        // A 40 x 40 region at (1249, 148).
        GameAssets.freezeMark = new Sprite(GameAssets.gameScreensAtlas, 1249, 148, 40, 40);
        // The same ten coordinates as fadeFrames, read from gameScreensAtlas.
        GameAssets.fadeFramesAlt = new Sprite[10];
        for (int i = 0; i < 10; i++) {
            GameAssets.fadeFramesAlt[i] = new Sprite(GameAssets.gameScreensAtlas, 583 + i * 11, 268, 8, 8);
        }
        // Plays fadeFramesAlt 0 through 9 in index order.
        GameAssets.fadeOutAnimationAlt = new Animation(0.02f, GameAssets.fadeFramesAlt);
        // This is the same hand-written reversal as fadeInAnimation, applied to
        // fadeFramesAlt.
        GameAssets.fadeInAnimationAlt = new Animation(0.02f, GameAssets.fadeFramesAlt[9], GameAssets.fadeFramesAlt[8], GameAssets.fadeFramesAlt[7], GameAssets.fadeFramesAlt[6], GameAssets.fadeFramesAlt[5], GameAssets.fadeFramesAlt[4], GameAssets.fadeFramesAlt[3], GameAssets.fadeFramesAlt[2], GameAssets.fadeFramesAlt[1], GameAssets.fadeFramesAlt[0]);
        // The same region as veil, read from gameScreensAtlas.
        GameAssets.veilAlt = new Sprite(GameAssets.gameScreensAtlas, 693, 268, 8, 8);
    }

    /**
     * Each newSound call builds its own object even when the file repeats. chargeSound,
     * selectSound and starSound share one file, and buySound and submitSound share another. Each
     * object is disposed separately in releaseAll.
     */
    public static void loadSounds(AppContext game) {
        // The music loops at full volume. Nothing here starts it, and stopMusic only stops it.
        GameAssets.backgroundMusic = game.getAudio().newMusic("nullSL2.ogg");
        GameAssets.backgroundMusic.setLooping(true);
        GameAssets.backgroundMusic.setVolume(1.0f);

        GameAssets.keyPressedSound = game.getAudio().newSound("keyPressedSL2.ogg");

        GameAssets.swingSound = game.getAudio().newSound("lightsaberSwing2SL2.ogg");
        GameAssets.swingSoundAlt = game.getAudio().newSound("lightsaberSwing3SL2.ogg");
        GameAssets.errorSound = game.getAudio().newSound("error2SL2.ogg");
        GameAssets.chargeSound = game.getAudio().newSound("crocSL2.ogg");
        GameAssets.buySound = game.getAudio().newSound("plin1SL2.ogg");
        GameAssets.selectSound = game.getAudio().newSound("crocSL2.ogg");
        GameAssets.starSound = game.getAudio().newSound("crocSL2.ogg");
        GameAssets.submitSound = game.getAudio().newSound("plin1SL2.ogg");
        // Both arrays have length 3, the indices releaseAll disposes. swingSounds[0] and [1] load
        // the same file as swingSound, and swingSounds[2] loads the same file as swingSoundAlt.
        GameAssets.swingSounds = new Sound[3];
        GameAssets.swingSounds[0] = game.getAudio().newSound("lightsaberSwing2SL2.ogg");
        GameAssets.swingSounds[1] = game.getAudio().newSound("lightsaberSwing2SL2.ogg");
        GameAssets.swingSounds[2] = game.getAudio().newSound("lightsaberSwing3SL2.ogg");
        GameAssets.hitSounds = new Sound[3];
        GameAssets.hitSounds[0] = game.getAudio().newSound("lightsaberHit1SL2.ogg");
        GameAssets.hitSounds[1] = game.getAudio().newSound("lightsaberHit2SL2.ogg");
        GameAssets.hitSounds[2] = game.getAudio().newSound("lightsaberHit3SL2.ogg");

        // whipSound and slowdownSound are the last two Sounds that releaseAll disposes.
        GameAssets.whipSound = game.getAudio().newSound("whipFast1SL2.ogg");

        GameAssets.slowdownSound = game.getAudio().newSound("slowdown1SL2.ogg");
    }
}
