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
 * load methods run. loadSplash sets disposeAtlases and splashBackground, loadGameAtlases sets the
 * rest of the graphics, and loadSounds sets the audio.
 */
public class GameAssets {

    public static Sprite cursorDot;

    public static Atlas disposeAtlases;

    public static Sprite splashBackground;

    public static Atlas otherScreensAtlas;

    public static Sprite cursorDotAlt;
    public static Atlas gameScreensAtlas;


    public static Sprite cursorMarkerAlt;

    public static Animation pipAnimationReversedAlt;

    public static Sprite[] pipIndicatorsAlt;

    public static Animation pipAnimationAlt;

    public static Sprite actionIcon;

    public static Sprite dotF;

    public static Sprite dotE;

    public static Sprite closeIconSmall;

    public static Sprite glyphSeven;

    public static Sprite glyphSix;

    public static Sprite glyphFive;

    public static Sprite glyphFour;

    public static Sprite glyphThree;

    public static Sprite glyphTwo;

    public static Sprite glyphOne;

    public static Sprite[][] gridLarge;

    public static Sprite[][] gridB;

    public static Sprite[][] gridA;

    public static Sprite[] helmIconsAlt;

    public static Sprite[] radioDotsAlt;

    public static Sprite[] portraitSprites;

    public static Sprite[] badgeSprites;

    public static Sprite[] frameSpritesA;

    public static Sprite captionF;

    public static Sprite captionE;

    public static Sprite captionD;

    public static Sprite captionC;

    public static Sprite captionB;

    public static Sprite captionA;

    public static Sprite extraIconI;

    public static Sprite extraIconH;

    public static Sprite extraIconG;

    public static Sprite extraIconF;

    public static Sprite extraIconE;

    public static Sprite extraIconD;

    public static Sprite extraIconC;

    public static Sprite extraIconB;

    public static Sprite extraIconA;

    public static Sprite[] menuItemsAlt;

    public static Sprite toggleOff;

    public static Sprite toggleOn;

    public static Sprite wideBannerAlt;

    public static Sprite optionButtonLow;

    public static Sprite optionButtonMid;

    public static Sprite optionButtonUpAlt;

    public static Sprite scrollTrackAlt;

    public static Sprite selectorDotAlt;

    public static Sprite closeIcon;

    public static Animation bannerAnimation;

    public static Animation spinAnimation;

    public static Sprite[] bannerFrames;

    public static Sprite[] spinFrames;

    public static Animation labelAnimation;

    public static Sprite[] labelTexts;

    public static Animation tallTileAnimation;

    public static Trail[] hitTrails;

    public static Trail[] swingTrails;

    public static Animation[][] sliceAnimationsRight;

    public static Animation[][] sliceAnimationsLeft;

    public static Animation[] cardAnimations;

    public static Sprite[][] textBars;

    public static Sprite[] tallTiles;

    public static Sprite[][][] sliceRight;

    public static Sprite[][][] sliceLeft;

    public static Sprite[][] tallCardsRight;

    public static Sprite[][] tallCardsLeft;

    public static Sprite[][] cardGrid;

    public static Sprite[] thumbnailsLeft;

    public static Sprite[] thumbnails;

    public static Sprite[] sidePanelsAlt;

    public static Sprite[] edgeGlowStripsAlt;

    public static Sprite portraitC;

    public static Sprite portraitB;

    public static Sprite portraitA;

    public static Sprite[] dialogStrips;

    public static Sprite[] characterFrames;

    public static Sprite[] itemCards;

    public static Sprite itemCardSpecial;

    public static Sprite iconCardAlt;

    public static Sprite medallion;

    public static Sprite dotD;

    public static Sprite dotC;

    public static Sprite dotB;

    public static Sprite dotA;

    public static Sprite hudRowD;

    public static Sprite hudRowC;

    public static Sprite hudRowB;

    public static Sprite hudRowA;

    public static Sprite menuItemC;

    public static Sprite menuItemB;

    public static Sprite menuItemA;

    public static Sprite wideButton;

    public static Sprite smallLabelB;

    public static Sprite bannerAlt;

    public static Sprite smallLabelA;

    public static Sprite roundButtonB;

    public static Sprite roundButtonA;

    public static Sprite footerBar;

    public static Sprite banner;

    public static Sprite wideFrame;

    public static Sprite sidePanel;

    public static Sprite titleLogo;

    public static Sprite logoText;

    public static Sprite headerText;

    public static Sprite arrowRight;

    public static Sprite arrowLeft;

    public static Sprite[] menuBarsSmall;

    public static Sprite[] menuBarsLarge;

    public static Sprite keyCap;

    public static Sprite wideBar;

    public static Sprite bigButtonB;

    public static Sprite bigButtonA;

    public static Sprite iconTenth;

    public static Sprite iconNinth;

    public static Sprite iconEighth;

    public static Sprite iconSeventh;

    public static Sprite iconSixth;

    public static Sprite iconFifth;

    public static Sprite iconFourth;

    public static Sprite iconThird;

    public static Sprite iconSecond;

    public static Sprite iconFirst;

    public static Sprite[] menuItems;

    public static Sprite buttonRight;

    public static Sprite buttonLeft;

    public static Sprite bottomBanner;

    public static Sprite panelLarge;

    public static Sound slowdownSound;

    public static Sound whipSound;

    public static Sound[] hitSounds;

    public static Sound[] swingSounds;

    public static Sound plinSoundAlt;

    public static Sound crocSoundAltTwo;

    public static Sound crocSoundAlt;

    public static Sound plinSound;

    public static Sound crocSound;

    public static Sound errorSound;

    public static Sound swingSoundAlt;

    public static Sound swingSound;

    public static Sound keyPressedSound;

    public static Music backgroundMusic;

    public static Sprite[][] largeIconGrid;

    public static Sprite[][] smallIconGrid;

    public static Sprite[][] tinyIconGrid;

    public static Sprite[] helmIcons;

    public static Sprite[] radioDots;

    public static Sprite[] radioButtons;

    public static Sprite[] cardPortraits;

    public static Sprite[] cardBadges;

    public static Sprite[] checkboxes;

    public static Sprite iconCard;

    public static Sprite optionButtonDown;

    public static Sprite optionButtonUp;

    public static Sprite scrollTrack;

    public static Sprite selectorDot;

    public static Sprite[] sidePanels;

    public static Sprite[] edgeGlowStrips;

    public static Animation pipAnimationReversed;

    public static Animation pipAnimation;

    public static Sprite[] pipIndicators;

    public static Sprite cursorMarker;

    // Reloads the three atlas textures.
    public static void dispose() {
        // loadSplash and loadGameAtlases must both have run first, or the null atlas fields throw.
        GameAssets.otherScreensAtlas.reload();
        GameAssets.gameScreensAtlas.reload();
        GameAssets.disposeAtlases.reload();
    }

    public static void loadSplash(AppContext game) {
        GameAssets.disposeAtlases = new Atlas(game, "atlasSplashSL2.png");
        // Covers the 800 x 480 region at the atlas origin.
        GameAssets.splashBackground = new Sprite(GameAssets.disposeAtlases, 0, 0, 800, 480);

    }

    public static void checkDebugFlag(Music music) {
    }

    public static void playIfEnabled(Sound sound) {
        // The sound plays at volume 1.0 only while GameState.soundOn is true; otherwise nothing
        // happens. The argument must be non-null whenever the flag is set.
        if (GameState.soundOn) {
            sound.play(1.0F);
        }
    }
    public static void stopMusic() {
        // loadSounds must have run first.
        GameAssets.backgroundMusic.stop();
    }
    public static void loadAllAtlases(AppContext game) {
        // Graphics load before sounds. The splash atlas is not part of this; it comes from
        // loadSplash.
        GameAssets.loadGameAtlases(game);

        GameAssets.loadSounds(game);

    }

    public static void endFrame(Music music) {

        music.stop();
    }

    /**
     * loadSplash, loadGameAtlases and loadSounds must all have run first, since every field is
     * dereferenced without a check. swingSounds and hitSounds are set to null at the end. A second
     * call before loadSounds runs again therefore throws at swingSounds[0]. The other fields keep
     * pointing at disposed objects.
     */
    public static void releaseAll() {
        GameAssets.otherScreensAtlas.dispose();
        GameAssets.gameScreensAtlas.dispose();

        GameAssets.disposeAtlases.dispose();

        GameAssets.backgroundMusic.dispose();
        GameAssets.keyPressedSound.dispose();

        GameAssets.swingSound.dispose();
        GameAssets.swingSoundAlt.dispose();
        GameAssets.errorSound.dispose();
        GameAssets.crocSound.dispose();
        GameAssets.plinSound.dispose();
        GameAssets.crocSoundAlt.dispose();
        GameAssets.crocSoundAltTwo.dispose();
        GameAssets.plinSoundAlt.dispose();
        // Indices 0 to 2 match the three-element arrays built in loadSounds. A longer array needs
        // matching dispose calls here.
        GameAssets.swingSounds[0].dispose();
        GameAssets.swingSounds[1].dispose();
        GameAssets.swingSounds[2].dispose();
        GameAssets.swingSounds = null;

        GameAssets.hitSounds[0].dispose();
        GameAssets.hitSounds[1].dispose();
        GameAssets.hitSounds[2].dispose();
        GameAssets.hitSounds = null;

        GameAssets.whipSound.dispose();
        GameAssets.slowdownSound.dispose();

    }

    public static void stopTrack(Music music) {
        music.stop();
    }

    /**
     * Each Sprite takes an atlas and a pixel rectangle (x, y, width, height). Many sets leave a
     * small gap, so the stride is a little more than the size. Both atlases are created first,
     * because sprites below draw on either one.
     */
    public static void loadGameAtlases(AppContext game) {

        GameAssets.otherScreensAtlas = new Atlas(game, "atlasOtherScrSL2.png");
        GameAssets.gameScreensAtlas = new Atlas(game, "atlasGameScrSL2.png");
        GameAssets.cursorDot = new Sprite(GameAssets.gameScreensAtlas, 803, 268, 8, 8);
        // cursorDotAlt copies cursorDot's region. It is the last frame of spinAnimation and
        // bannerAnimation.
        GameAssets.cursorDotAlt = new Sprite(GameAssets.gameScreensAtlas, 803, 268, 8, 8);

        GameAssets.edgeGlowStrips = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            // x runs 1897, 1908, 1919, 1930: 8-pixel strips at an 11-pixel stride. The Alt set
            // below starts at 1873 on the other atlas.
            GameAssets.edgeGlowStrips[i] = new Sprite(GameAssets.otherScreensAtlas, 1897 + i * 11, 1, 8, 480);
        }
        GameAssets.sidePanels = new Sprite[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // x runs 1341, 1464, 1587, 1710: 120-wide panels at a 123 stride.
            GameAssets.sidePanels[i2] = new Sprite(GameAssets.otherScreensAtlas, 1341 + i2 * 123, 292, 120, 160);
        }
        GameAssets.selectorDot = new Sprite(GameAssets.otherScreensAtlas, 781, 268, 8, 8);
        GameAssets.scrollTrack = new Sprite(GameAssets.otherScreensAtlas, 1941, 1, 8, 312);
        GameAssets.optionButtonUp = new Sprite(GameAssets.otherScreensAtlas, 1179, 291, 160, 64);
        GameAssets.optionButtonDown = new Sprite(GameAssets.otherScreensAtlas, 1179, 486, 160, 64);
        GameAssets.iconCard = new Sprite(GameAssets.otherScreensAtlas, 983, 223, 72, 48);
        GameAssets.checkboxes = new Sprite[2];
        GameAssets.cardBadges = new Sprite[2];
        GameAssets.cardPortraits = new Sprite[2];
        GameAssets.radioButtons = new Sprite[2];
        GameAssets.radioDots = new Sprite[2];
        GameAssets.helmIcons = new Sprite[2];
        GameAssets.tinyIconGrid = new Sprite[2][10];
        GameAssets.smallIconGrid = new Sprite[2][10];
        GameAssets.largeIconGrid = new Sprite[2][10];
        // One loop fills every two-element array and the three 2 x 10 grids, row by row. 16-pixel
        // items step 17 down, so their rows sit at y 233 and 250. 24-pixel items step 25, so
        // theirs sit at y 0 and 25.
        for (int row = 0; row < 2; row++) {
            GameAssets.checkboxes[row] = new Sprite(GameAssets.otherScreensAtlas, 852, 233 + row * 17, 16, 16);
            GameAssets.cardBadges[row] = new Sprite(GameAssets.otherScreensAtlas, 1589, row * 25, 32, 24);
            GameAssets.cardPortraits[row] = new Sprite(GameAssets.otherScreensAtlas, 1473, 50 + row * 49, 64, 48);
            GameAssets.radioButtons[row] = new Sprite(GameAssets.otherScreensAtlas, 769, 233 + row * 17, 16, 16);
            GameAssets.radioDots[row] = new Sprite(GameAssets.otherScreensAtlas, 752, 233 + row * 17, 16, 16);
            GameAssets.helmIcons[row] = new Sprite(GameAssets.otherScreensAtlas, 1435, row * 25, 24, 24);
            for (int cols = 0; cols < 10; cols++) {
                // tinyIconGrid columns run from x 582 to 735 at a 17 stride. smallIconGrid columns
                // run from 983 to 1208 at a 25 stride.
                GameAssets.tinyIconGrid[row][cols] = new Sprite(GameAssets.otherScreensAtlas, 582 + cols * 17, 233 + row * 17, 16, 16);
                GameAssets.smallIconGrid[row][cols] = new Sprite(GameAssets.otherScreensAtlas, 983 + cols * 25, row * 25, 24, 24);
                // largeIconGrid columns run from 983 to 1424 at a 49 stride, its rows at y 50 and 99.
                GameAssets.largeIconGrid[row][cols] = new Sprite(GameAssets.otherScreensAtlas, 983 + cols * 49, 50 + row * 49, 48, 48);
            }
        }
        GameAssets.pipIndicators = new Sprite[10];
        for (int i6 = 0; i6 < 10; i6++) {
            // x runs 583, 594, … 682 for i6 = 0 to 9, a stride of 11.
            GameAssets.pipIndicators[i6] = new Sprite(GameAssets.otherScreensAtlas, 583 + i6 * 11, 268, 8, 8);
        }
        GameAssets.pipAnimation = new Animation(0.02f, GameAssets.pipIndicators);
        // This lists the ten pipIndicators from 9 down to 0 by hand. If pipIndicators changes
        // length, this list must change with it, or it will index past the end or leave frames
        // out. Both pip animations share the 0.02f value.
        GameAssets.pipAnimationReversed = new Animation(0.02f, GameAssets.pipIndicators[9], GameAssets.pipIndicators[8], GameAssets.pipIndicators[7], GameAssets.pipIndicators[6], GameAssets.pipIndicators[5], GameAssets.pipIndicators[4], GameAssets.pipIndicators[3], GameAssets.pipIndicators[2], GameAssets.pipIndicators[1], GameAssets.pipIndicators[0]);
        GameAssets.cursorMarker = new Sprite(GameAssets.otherScreensAtlas, 693, 268, 8, 8);
        GameAssets.panelLarge = new Sprite(GameAssets.otherScreensAtlas, 582, 0, 400, 232);
        GameAssets.bottomBanner = new Sprite(GameAssets.otherScreensAtlas, 0, 544, 360, 128);
        GameAssets.buttonLeft = new Sprite(GameAssets.otherScreensAtlas, 369, 511, 112, 24);
        GameAssets.buttonRight = new Sprite(GameAssets.otherScreensAtlas, 482, 511, 112, 24);
        GameAssets.menuItems = new Sprite[3];
        for (int i7 = 0; i7 < 3; i7++) {
            GameAssets.menuItems[i7] = new Sprite(GameAssets.otherScreensAtlas, 983, 148 + i7 * 25, 176, 24);
        }
        // The 96-pixel icons sit on a 97-pixel grid: column n is at x = n * 97, and row 1 is at y
        // 97. Row 0 here skips x 97 and 388.
        GameAssets.iconFirst = new Sprite(GameAssets.otherScreensAtlas, 0, 0, 96, 96);
        GameAssets.iconSecond = new Sprite(GameAssets.otherScreensAtlas, 194, 0, 96, 96);
        GameAssets.iconThird = new Sprite(GameAssets.otherScreensAtlas, 291, 0, 96, 96);
        GameAssets.iconFourth = new Sprite(GameAssets.otherScreensAtlas, 485, 0, 96, 96);
        GameAssets.iconFifth = new Sprite(GameAssets.otherScreensAtlas, 0, 97, 96, 96);
        GameAssets.iconSixth = new Sprite(GameAssets.otherScreensAtlas, 97, 97, 96, 96);
        GameAssets.iconSeventh = new Sprite(GameAssets.otherScreensAtlas, 194, 97, 96, 96);
        GameAssets.iconEighth = new Sprite(GameAssets.otherScreensAtlas, 291, 97, 96, 96);
        GameAssets.iconNinth = new Sprite(GameAssets.otherScreensAtlas, 388, 97, 96, 96);
        GameAssets.iconTenth = new Sprite(GameAssets.otherScreensAtlas, 485, 97, 96, 96);
        GameAssets.bigButtonA = new Sprite(GameAssets.otherScreensAtlas, 962, 583, 192, 80);
        GameAssets.bigButtonB = new Sprite(GameAssets.otherScreensAtlas, 1155, 583, 192, 80);
        GameAssets.wideBar = new Sprite(GameAssets.otherScreensAtlas, 1160, 148, 368, 48);
        GameAssets.keyCap = new Sprite(GameAssets.otherScreensAtlas, 1405, 454, 104, 72);
        GameAssets.menuBarsLarge = new Sprite[4];
        GameAssets.menuBarsSmall = new Sprite[4];
        for (int i8 = 0; i8 < 4; i8++) {
            // Large bars sit at y 738, 779, 820 and 861. Small bars sit at y 738, 763, 788 and
            // 813, at x 361 beside the 360-wide large column.
            GameAssets.menuBarsLarge[i8] = new Sprite(GameAssets.otherScreensAtlas, 0, 738 + i8 * 41, 360, 40);
            GameAssets.menuBarsSmall[i8] = new Sprite(GameAssets.otherScreensAtlas, 361, 738 + i8 * 25, 216, 24);
        }
        GameAssets.arrowLeft = new Sprite(GameAssets.otherScreensAtlas, 786, 233, 32, 32);
        GameAssets.arrowRight = new Sprite(GameAssets.otherScreensAtlas, 819, 233, 32, 32);
        GameAssets.headerText = new Sprite(GameAssets.otherScreensAtlas, 1160, 197, 184, 24);
        GameAssets.logoText = new Sprite(GameAssets.gameScreensAtlas, 0, 486, 352, 24);
        GameAssets.titleLogo = new Sprite(GameAssets.otherScreensAtlas, 0, 673, 720, 64);
        GameAssets.sidePanel = new Sprite(GameAssets.otherScreensAtlas, 665, 291, 296, 376);
        GameAssets.wideFrame = new Sprite(GameAssets.otherScreensAtlas, 0, 291, 664, 128);
        GameAssets.banner = new Sprite(GameAssets.otherScreensAtlas, 0, 420, 600, 32);
        GameAssets.footerBar = new Sprite(GameAssets.otherScreensAtlas, 0, 511, 368, 32);
        GameAssets.roundButtonA = new Sprite(GameAssets.otherScreensAtlas, 369, 536, 64, 64);
        GameAssets.roundButtonB = new Sprite(GameAssets.otherScreensAtlas, 434, 536, 64, 64);
        GameAssets.smallLabelA = new Sprite(GameAssets.otherScreensAtlas, 353, 486, 80, 24);
        GameAssets.bannerAlt = new Sprite(GameAssets.otherScreensAtlas, 0, 453, 600, 32);
        GameAssets.smallLabelB = new Sprite(GameAssets.otherScreensAtlas, 434, 486, 80, 24);
        GameAssets.wideButton = new Sprite(GameAssets.otherScreensAtlas, 434, 624, 168, 48);
        GameAssets.menuItemA = new Sprite(GameAssets.otherScreensAtlas, 499, 536, 120, 24);
        GameAssets.menuItemB = new Sprite(GameAssets.otherScreensAtlas, 499, 561, 120, 24);
        GameAssets.menuItemC = new Sprite(GameAssets.otherScreensAtlas, 499, 586, 120, 24);
        GameAssets.hudRowA = new Sprite(GameAssets.otherScreensAtlas, 721, 668, 120, 24);
        GameAssets.hudRowB = new Sprite(GameAssets.otherScreensAtlas, 721, 693, 120, 24);
        GameAssets.hudRowC = new Sprite(GameAssets.otherScreensAtlas, 721, 718, 120, 24);
        GameAssets.hudRowD = new Sprite(GameAssets.otherScreensAtlas, 721, 743, 120, 24);
        GameAssets.dotA = new Sprite(GameAssets.otherScreensAtlas, 737, 268, 8, 8);
        GameAssets.dotB = new Sprite(GameAssets.otherScreensAtlas, 781, 268, 8, 8);
        GameAssets.dotC = new Sprite(GameAssets.otherScreensAtlas, 748, 268, 8, 8);
        GameAssets.dotD = new Sprite(GameAssets.otherScreensAtlas, 759, 268, 8, 8);
        GameAssets.medallion = new Sprite(GameAssets.otherScreensAtlas, 361, 601, 64, 64);
        GameAssets.iconCardAlt = new Sprite(GameAssets.otherScreensAtlas, 1129, 223, 72, 48);
        GameAssets.itemCards = new Sprite[3];
        for (int i9 = 0; i9 < 3; i9++) {
            GameAssets.itemCards[i9] = new Sprite(GameAssets.otherScreensAtlas, 962, 291 + i9 * 73, 216, 72);
        }
        GameAssets.itemCardSpecial = new Sprite(GameAssets.otherScreensAtlas, 962, 510, 216, 72);
        GameAssets.characterFrames = new Sprite[24];
        GameAssets.dialogStrips = new Sprite[24];
        for (int i10 = 0; i10 < 3; i10++) {
            for (int i11 = 0; i11 < 8; i11++) {
                // Both arrays use index i10 * 8 + i11, which gives three groups of eight.
                // characterFrames walks rows of 108-pixel squares at a 109 stride. dialogStrips
                // walks columns of 384 x 40 strips, 385 across and 41 down. Index 10 (i10 = 1, i11
                // = 2) gives a frame at (218, 1443) and a strip at (385, 1030).
                GameAssets.characterFrames[i10 * 8 + i11] = new Sprite(GameAssets.otherScreensAtlas, i11 * 109, 1334 + i10 * 109, 108, 108);
                GameAssets.dialogStrips[i10 * 8 + i11] = new Sprite(GameAssets.otherScreensAtlas, i10 * 385, 948 + i11 * 41, 384, 40);
            }
        }
        // x 872 is eight 109-pixel strides, the slot just past each characterFrames row. y 1334,
        // 1443 and 1552 match those three rows.
        GameAssets.portraitA = new Sprite(GameAssets.otherScreensAtlas, 872, 1334, 108, 108);
        GameAssets.portraitB = new Sprite(GameAssets.otherScreensAtlas, 872, 1443, 108, 108);
        GameAssets.portraitC = new Sprite(GameAssets.otherScreensAtlas, 872, 1552, 108, 108);
        GameAssets.edgeGlowStripsAlt = new Sprite[4];
        for (int i12 = 0; i12 < 4; i12++) {
            GameAssets.edgeGlowStripsAlt[i12] = new Sprite(GameAssets.gameScreensAtlas, 1873 + i12 * 11, 1, 8, 480);
        }
        GameAssets.sidePanelsAlt = new Sprite[4];
        for (int i13 = 0; i13 < 4; i13++) {
            GameAssets.sidePanelsAlt[i13] = new Sprite(GameAssets.gameScreensAtlas, 1341 + i13 * 123, 292, 120, 160);
        }
        GameAssets.thumbnails = new Sprite[8];
        GameAssets.thumbnailsLeft = new Sprite[8];
        for (int i14 = 0; i14 < 8; i14++) {
            GameAssets.thumbnails[i14] = new Sprite(GameAssets.gameScreensAtlas, 1927, i14 * 121, 120, 120);
            // All eight entries use the same region at (0, 1144), just left of cardGrid's first
            // column at x 57.
            GameAssets.thumbnailsLeft[i14] = new Sprite(GameAssets.gameScreensAtlas, 0, 1144, 56, 112);
        }
        GameAssets.cardGrid = new Sprite[8][4];
        for (int i15 = 0; i15 < 8; i15++) {
            for (int i16 = 0; i16 < 4; i16++) {
                // All eight rows get the same four 56 x 112 regions, at x 57, 114, 171 and 228 on
                // y 1144. So cardAnimations[i] shows the same frames for every i.
                GameAssets.cardGrid[i15][i16] = new Sprite(GameAssets.gameScreensAtlas, 57 + i16 * 57, 1144, 56, 112);
            }
        }
        GameAssets.tallCardsLeft = new Sprite[8][2];
        GameAssets.tallCardsRight = new Sprite[8][2];
        for (int i17 = 0; i17 < 8; i17++) {
            for (int i18 = 0; i18 < 2; i18++) {
                // i18 = 0 and 1 give y 1774 and 1911: 136 tall with a 1-pixel gap. The left column
                // sits at x 1641 and the right at x 1754. The index i17 does not change the
                // region.
                GameAssets.tallCardsLeft[i17][i18] = new Sprite(GameAssets.gameScreensAtlas, 1641, 1774 + i18 * 137, 112, 136);
                GameAssets.tallCardsRight[i17][i18] = new Sprite(GameAssets.gameScreensAtlas, 1754, 1774 + i18 * 137, 112, 136);
            }
        }
        GameAssets.sliceLeft = new Sprite[8][2][3];
        GameAssets.sliceRight = new Sprite[8][2][3];
        for (int i19 = 0; i19 < 8; i19++) {
            for (int i20 = 0; i20 < 2; i20++) {
                for (int i21 = 0; i21 < 3; i21++) {
                    // sliceLeft and sliceRight share one strip at y 952 with a 113-pixel stride.
                    // Since 678 is six strides, the strip runs three left frames, three right
                    // frames, then the second set. For i20 = 0, left x is 285, 398 and 511, and
                    // right starts at 624. For i20 = 1, left starts at 963. The first index i19
                    // does not change the region, so all eight rows hold the same frames.
                    GameAssets.sliceLeft[i19][i20][i21] = new Sprite(GameAssets.gameScreensAtlas, 285 + i21 * 113 + i20 * 678, 952, 112, 136);
                    GameAssets.sliceRight[i19][i20][i21] = new Sprite(GameAssets.gameScreensAtlas, 624 + i21 * 113 + i20 * 678, 952, 112, 136);
                }
            }
        }
        GameAssets.tallTiles = new Sprite[3];
        for (int i22 = 0; i22 < 3; i22++) {
            GameAssets.tallTiles[i22] = new Sprite(GameAssets.gameScreensAtlas, 1145 + i22 * 65, 486, 64, 128);
        }
        GameAssets.textBars = new Sprite[8][3];
        for (int i23 = 0; i23 < 8; i23++) {
            // The three bars in a row sit side by side with 1-pixel gaps, at x 0 to 255, 257 to
            // 536 and 538 to 841. Rows are 33 apart, so row 7 starts at y 829.
            GameAssets.textBars[i23][0] = new Sprite(GameAssets.gameScreensAtlas, 0, 598 + i23 * 33, 256, 32);
            GameAssets.textBars[i23][1] = new Sprite(GameAssets.gameScreensAtlas, 257, 598 + i23 * 33, 280, 32);
            GameAssets.textBars[i23][2] = new Sprite(GameAssets.gameScreensAtlas, 538, 598 + i23 * 33, 304, 32);
        }
        GameAssets.cardAnimations = new Animation[8];
        GameAssets.sliceAnimationsLeft = new Animation[8][2];
        GameAssets.sliceAnimationsRight = new Animation[8][2];
        for (int i24 = 0; i24 < 8; i24++) {
            GameAssets.cardAnimations[i24] = new Animation(0.07f, GameAssets.cardGrid[i24]);
            for (int i25 = 0; i25 < 2; i25++) {
                GameAssets.sliceAnimationsLeft[i24][i25] = new Animation(0.05f, GameAssets.sliceLeft[i24][i25]);
                GameAssets.sliceAnimationsRight[i24][i25] = new Animation(0.05f, GameAssets.sliceRight[i24][i25]);
            }
        }
        GameAssets.swingTrails = new Trail[2];
        // The second constructor argument equals the number of addPoint calls chained after it: 1
        // for each swing trail, 3 for each hit trail. Keep the two in step when points are added
        // or removed.
        GameAssets.swingTrails[0] = new Trail(1.0f, 1, false, true);
        GameAssets.swingTrails[0].addPoint(29, 46, 83);
        GameAssets.swingTrails[1] = new Trail(1.0f, 1, false, true);
        GameAssets.swingTrails[1].addPoint(38, 110, -102);
        GameAssets.hitTrails = new Trail[2];
        GameAssets.hitTrails[0] = new Trail(0.05f, 3, false, true);
        GameAssets.hitTrails[0].addPoint(-2, 52, -156).addPoint(15, 59, -32).addPoint(37, 99, 54);
        GameAssets.hitTrails[1] = new Trail(0.05f, 3, false, true);
        // The last two points are the last two of hitTrails[0] in reverse order: (37, 99, 54),
        // then (15, 59, -32).
        GameAssets.hitTrails[1].addPoint(-11, 124, 151).addPoint(37, 99, 54).addPoint(15, 59, -32);
        GameAssets.tallTileAnimation = new Animation(0.07f, GameAssets.tallTiles);
        GameAssets.labelTexts = new Sprite[3];
        for (int i26 = 0; i26 < 3; i26++) {
            GameAssets.labelTexts[i26] = new Sprite(GameAssets.gameScreensAtlas, 1160, 148 + i26 * 17, 88, 16);
        }
        GameAssets.labelAnimation = new Animation(0.07f, GameAssets.labelTexts);
        GameAssets.spinFrames = new Sprite[5];
        for (int i27 = 0; i27 < 5; i27++) {
            GameAssets.spinFrames[i27] = new Sprite(GameAssets.gameScreensAtlas, i27 * 225, 324, 224, 224);
        }
        GameAssets.bannerFrames = new Sprite[4];
        for (int i28 = 0; i28 < 4; i28++) {
            GameAssets.bannerFrames[i28] = new Sprite(GameAssets.gameScreensAtlas, i28 * 257, 549, 256, 48);
        }
        // cursorDotAlt, an 8 x 8 region, is appended as the last frame after the five 224 x 224
        // spin frames. bannerAnimation below does the same after four banner frames. cursorDotAlt
        // is assigned near the top of this method, so it exists by here.
        GameAssets.spinAnimation = new Animation(0.05f, GameAssets.spinFrames[0], GameAssets.spinFrames[1], GameAssets.spinFrames[2], GameAssets.spinFrames[3], GameAssets.spinFrames[4], GameAssets.cursorDotAlt);
        GameAssets.bannerAnimation = new Animation(0.07f, GameAssets.bannerFrames[0], GameAssets.bannerFrames[1], GameAssets.bannerFrames[2], GameAssets.bannerFrames[3], GameAssets.cursorDotAlt);
        GameAssets.closeIcon = new Sprite(GameAssets.gameScreensAtlas, 1160, 199, 24, 24);
        GameAssets.selectorDotAlt = new Sprite(GameAssets.gameScreensAtlas, 781, 268, 8, 8);
        GameAssets.scrollTrackAlt = new Sprite(GameAssets.gameScreensAtlas, 1917, 1, 8, 312);
        GameAssets.optionButtonUpAlt = new Sprite(GameAssets.gameScreensAtlas, 1179, 291, 160, 64);
        GameAssets.optionButtonMid = new Sprite(GameAssets.gameScreensAtlas, 1179, 356, 160, 64);
        GameAssets.optionButtonLow = new Sprite(GameAssets.gameScreensAtlas, 1179, 421, 160, 64);
        GameAssets.wideBannerAlt = new Sprite(GameAssets.gameScreensAtlas, 485, 0, 360, 128);
        GameAssets.toggleOn = new Sprite(GameAssets.gameScreensAtlas, 485, 129, 112, 24);
        GameAssets.toggleOff = new Sprite(GameAssets.gameScreensAtlas, 598, 129, 112, 24);
        GameAssets.menuItemsAlt = new Sprite[3];
        for (int i29 = 0; i29 < 3; i29++) {
            GameAssets.menuItemsAlt[i29] = new Sprite(GameAssets.gameScreensAtlas, 983, 148 + i29 * 25, 176, 24);
        }
        GameAssets.extraIconA = new Sprite(GameAssets.gameScreensAtlas, 0, 0, 96, 96);
        GameAssets.extraIconB = new Sprite(GameAssets.gameScreensAtlas, 97, 0, 96, 96);
        GameAssets.extraIconC = new Sprite(GameAssets.gameScreensAtlas, 194, 0, 96, 96);
        GameAssets.extraIconD = new Sprite(GameAssets.gameScreensAtlas, 291, 0, 96, 96);
        GameAssets.extraIconE = new Sprite(GameAssets.gameScreensAtlas, 388, 0, 96, 96);
        GameAssets.extraIconF = new Sprite(GameAssets.gameScreensAtlas, 0, 97, 96, 96);
        GameAssets.extraIconG = new Sprite(GameAssets.gameScreensAtlas, 97, 97, 96, 96);
        GameAssets.extraIconH = new Sprite(GameAssets.gameScreensAtlas, 291, 97, 96, 96);
        GameAssets.extraIconI = new Sprite(GameAssets.gameScreensAtlas, 388, 97, 96, 96);
        GameAssets.captionA = new Sprite(GameAssets.gameScreensAtlas, 1233, 0, 112, 24);
        GameAssets.captionB = new Sprite(GameAssets.gameScreensAtlas, 1346, 0, 88, 24);
        GameAssets.captionC = new Sprite(GameAssets.gameScreensAtlas, 1460, 0, 128, 24);
        GameAssets.captionD = new Sprite(GameAssets.gameScreensAtlas, 1233, 25, 112, 24);
        GameAssets.captionE = new Sprite(GameAssets.gameScreensAtlas, 1346, 25, 88, 24);
        GameAssets.captionF = new Sprite(GameAssets.gameScreensAtlas, 1460, 25, 128, 24);
        GameAssets.portraitSprites = new Sprite[2];
        GameAssets.badgeSprites = new Sprite[2];
        GameAssets.frameSpritesA = new Sprite[2];
        GameAssets.radioDotsAlt = new Sprite[2];
        GameAssets.helmIconsAlt = new Sprite[2];
        GameAssets.gridA = new Sprite[2][10];
        GameAssets.gridB = new Sprite[2][10];
        GameAssets.gridLarge = new Sprite[2][10];
        for (int i30 = 0; i30 < 2; i30++) {
            // frameSpritesA and portraitSprites read from otherScreensAtlas, unlike the rest of
            // this block. They rely on that atlas being created at the top of this method.
            GameAssets.frameSpritesA[i30] = new Sprite(GameAssets.otherScreensAtlas, 769, 233 + i30 * 17, 16, 16);
            GameAssets.badgeSprites[i30] = new Sprite(GameAssets.gameScreensAtlas, 1589, i30 * 25, 32, 24);
            GameAssets.portraitSprites[i30] = new Sprite(GameAssets.otherScreensAtlas, 1473, 50 + i30 * 49, 64, 48);
            GameAssets.radioDotsAlt[i30] = new Sprite(GameAssets.gameScreensAtlas, 752, 233 + i30 * 17, 16, 16);
            GameAssets.helmIconsAlt[i30] = new Sprite(GameAssets.gameScreensAtlas, 1435, i30 * 25, 24, 24);
            for (int i31 = 0; i31 < 10; i31++) {
                GameAssets.gridA[i30][i31] = new Sprite(GameAssets.gameScreensAtlas, 582 + i31 * 17, 233 + i30 * 17, 16, 16);
                GameAssets.gridB[i30][i31] = new Sprite(GameAssets.gameScreensAtlas, 983 + i31 * 25, i30 * 25, 24, 24);
                // Rows sit at y 50 and 99, 48-pixel tiles at a 49 stride. Columns run from x 983
                // to 1424.
                GameAssets.gridLarge[i30][i31] = new Sprite(GameAssets.gameScreensAtlas, 983 + i31 * 49, 50 + i30 * 49, 48, 48);
            }
        }
        GameAssets.glyphOne = new Sprite(GameAssets.gameScreensAtlas, 0, 194, 96, 96);
        GameAssets.glyphTwo = new Sprite(GameAssets.gameScreensAtlas, 97, 194, 96, 96);
        GameAssets.glyphThree = new Sprite(GameAssets.gameScreensAtlas, 194, 194, 96, 96);
        GameAssets.glyphFour = new Sprite(GameAssets.gameScreensAtlas, 194, 97, 96, 96);
        GameAssets.glyphFive = new Sprite(GameAssets.gameScreensAtlas, 291, 194, 96, 96);
        GameAssets.glyphSix = new Sprite(GameAssets.gameScreensAtlas, 388, 194, 96, 96);
        GameAssets.glyphSeven = new Sprite(GameAssets.gameScreensAtlas, 485, 194, 96, 96);
        GameAssets.closeIconSmall = new Sprite(GameAssets.gameScreensAtlas, 1622, 0, 24, 24);
        GameAssets.dotE = new Sprite(GameAssets.gameScreensAtlas, 715, 268, 8, 8);
        GameAssets.dotF = new Sprite(GameAssets.gameScreensAtlas, 726, 268, 8, 8);
        GameAssets.actionIcon = new Sprite(GameAssets.gameScreensAtlas, 1249, 148, 40, 40);
        GameAssets.pipIndicatorsAlt = new Sprite[10];
        for (int i32 = 0; i32 < 10; i32++) {
            GameAssets.pipIndicatorsAlt[i32] = new Sprite(GameAssets.gameScreensAtlas, 583 + i32 * 11, 268, 8, 8);
        }
        GameAssets.pipAnimationAlt = new Animation(0.02f, GameAssets.pipIndicatorsAlt);
        // This is the same hand-written reversal as pipAnimationReversed, applied to
        // pipIndicatorsAlt.
        GameAssets.pipAnimationReversedAlt = new Animation(0.02f, GameAssets.pipIndicatorsAlt[9], GameAssets.pipIndicatorsAlt[8], GameAssets.pipIndicatorsAlt[7], GameAssets.pipIndicatorsAlt[6], GameAssets.pipIndicatorsAlt[5], GameAssets.pipIndicatorsAlt[4], GameAssets.pipIndicatorsAlt[3], GameAssets.pipIndicatorsAlt[2], GameAssets.pipIndicatorsAlt[1], GameAssets.pipIndicatorsAlt[0]);
        GameAssets.cursorMarkerAlt = new Sprite(GameAssets.gameScreensAtlas, 693, 268, 8, 8);
    }

    public static void loadSounds(AppContext game) {
        GameAssets.backgroundMusic = game.getAudio().newMusic("nullSL2.ogg");
        // Looping and full volume are set once here at load.
        GameAssets.backgroundMusic.setLooping(true);
        GameAssets.backgroundMusic.setVolume(1.0f);

        GameAssets.keyPressedSound = game.getAudio().newSound("keyPressedSL2.ogg");

        GameAssets.swingSound = game.getAudio().newSound("lightsaberSwing2SL2.ogg");
        GameAssets.swingSoundAlt = game.getAudio().newSound("lightsaberSwing3SL2.ogg");
        GameAssets.errorSound = game.getAudio().newSound("error2SL2.ogg");
        GameAssets.crocSound = game.getAudio().newSound("crocSL2.ogg");
        GameAssets.plinSound = game.getAudio().newSound("plin1SL2.ogg");
        // These come from their own newSound calls on files already loaded above. releaseAll
        // disposes each field by name, so any sound added here needs its own dispose call there.
        GameAssets.crocSoundAlt = game.getAudio().newSound("crocSL2.ogg");
        GameAssets.crocSoundAltTwo = game.getAudio().newSound("crocSL2.ogg");
        GameAssets.plinSoundAlt = game.getAudio().newSound("plin1SL2.ogg");
        GameAssets.swingSounds = new Sound[3];
        // Entries 0 and 1 load the same file, and entry 2 uses swingSoundAlt's file. They are
        // loaded separately from swingSound and swingSoundAlt and disposed separately in
        // releaseAll.
        GameAssets.swingSounds[0] = game.getAudio().newSound("lightsaberSwing2SL2.ogg");
        GameAssets.swingSounds[1] = game.getAudio().newSound("lightsaberSwing2SL2.ogg");
        GameAssets.swingSounds[2] = game.getAudio().newSound("lightsaberSwing3SL2.ogg");
        GameAssets.hitSounds = new Sound[3];
        GameAssets.hitSounds[0] = game.getAudio().newSound("lightsaberHit1SL2.ogg");
        GameAssets.hitSounds[1] = game.getAudio().newSound("lightsaberHit2SL2.ogg");
        GameAssets.hitSounds[2] = game.getAudio().newSound("lightsaberHit3SL2.ogg");

        GameAssets.whipSound = game.getAudio().newSound("whipFast1SL2.ogg");

        GameAssets.slowdownSound = game.getAudio().newSound("slowdown1SL2.ogg");
    }
}
