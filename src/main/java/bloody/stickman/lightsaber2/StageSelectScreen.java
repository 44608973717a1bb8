/*
 * Runs the stage picker. present always draws the four level cards with their records, then
 * overlays the view selected by SaberSwing.stageView, and update moves between views on completed
 * taps. Picking a card stores the level through LevelConfig2.setLevel and animates that card from
 * its grid slot to full screen while fadeProgress climbs to 0.25; back from view 1 runs the same
 * animation in reverse. View 1 opens ShopScreen or the option picker. A picker choice that
 * LevelConfig2.isOptionUnlocked accepts goes to applyChoice before GameScreen starts. The current
 * view is read from SaberSwing rather than an instance field.
 */
package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.gl.Camera;
import bloody.framework.gl.SpriteBatch;
import bloody.framework.core.Screen;
import bloody.framework.input.TouchEvent;
import bloody.geometry.Collision;
import bloody.geometry.Rect;
import bloody.geometry.Vec2;

import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stage select with four level cards in a 2×2 grid. SaberSwing.stageView picks the view: 0 is the grid, 1
 * is the chosen card enlarged with yes/no buttons, 2 is the four-option picker. fadingIn and
 * fadingOut animate the move between views 0 and 1.
 */
public class StageSelectScreen extends Screen {
    /**
     * Card centres indexed by LevelConfig2.level 0–3. They must match the positions drawn in
     * present and the cardButtons order: top row 0 and 1, bottom row 2 and 3.
     */
    public static final int[] cardX = new int[]{232, 488, 232, 488};
    public static final int[] cardY = new int[]{296, 296, 112, 112};
    SpriteBatch sprites = this.game.spriteBatch;
    Camera viewport = new Camera(this.graphics, 720.0F, 480.0F);
    Vec2 touch = new Vec2();
    /**
     * Spans x 0–150, y 380–480, the top-left corner. present draws the back sprite inside it at
     * (56, 438), and every view tests it.
     */
    Rect backButton = new Rect(0.0F, 380.0F, 150.0F, 100.0F);
    /**
     * Same order as cardX/cardY. For example, cardButtons[0] spans x 104–360 and y
     * 204–388, centred at (232, 296).
     */
    Rect[] cardButtons = new Rect[]{
            new Rect(104.0F, 204.0F, 256.0F, 184.0F),
            new Rect(360.0F, 204.0F, 256.0F, 184.0F),
            new Rect(104.0F, 20.0F, 256.0F, 184.0F),
            new Rect(360.0F, 20.0F, 256.0F, 184.0F)
    };
    /**
     * Spans x 234–486, y 135–245, around the play sprite drawn at (360, 190). shopButton is the
     * same size below it, centred at (360, 80). The two share the y 135 edge, and play is tested
     * first.
     */
    Rect playButton = new Rect(234.0F, 135.0F, 252.0F, 110.0F);
    Rect shopButton = new Rect(234.0F, 25.0F, 252.0F, 110.0F);
    /**
     * Option hit areas; the index is the choice passed to isOptionUnlocked/applyChoice and the thresholds
     * column. Each centres on its button in present, e.g. [0] at (185 + 80, 183 + 32) = (265,
     * 215).
     */
    Rect[] optionButtons = new Rect[4];
    /**
     * At most one is set at a time. fadingIn starts only in view 0 and fadingOut only in view 1,
     * and while either is set, update skips touches entirely.
     */
    boolean fadingIn = false;
    boolean fadingOut = false;
    /**
     * Rises from 0 to 0.25 while fading in and falls from 0.25 to 0 while fading out. drawFadeIn
     * and drawFadeOut both map it to a 0–1 fraction by multiplying by 4.
     */
    float fadeProgress = 0.0F;
    /**
     * Keeps its value across frames, so a release is handled only after a press, even one from an
     * earlier frame.
     */
    boolean pressed = false;

    public StageSelectScreen(AppContext game, boolean resetSwing) {
        super(game);
        // Option areas are 160×64. [1] spans x 375–535 centred at 455, and [2] and [3] span y
        // 89–153 centred at 121, matching present. No two of them overlap.
        this.optionButtons[0] = new Rect(185.0F, 183.0F, 160.0F, 64.0F);
        this.optionButtons[1] = new Rect(375.0F, 183.0F, 160.0F, 64.0F);
        this.optionButtons[2] = new Rect(185.0F, 89.0F, 160.0F, 64.0F);
        this.optionButtons[3] = new Rect(375.0F, 89.0F, 160.0F, 64.0F);
        if (resetSwing) {
            SaberSwing.reset();
        }
    }

    /**
     * Draws a level scene scaled about (cx, cy). The sky fills 720×480 × scale, then six ground
     * strips 120 × scale wide and 160 × scale tall run along its bottom, and odd strips pass a
     * negative width. For card 0 at scale 0.3 and (232, 296): left = 124, bottom = 224, strip x =
     * 142, 178, … 322 and y = 248.
     */
    private void drawCard(int level, float cx, float cy, float scale) {
        this.sprites.drawSprite(cx, cy, 720.0F * scale, 480.0F * scale, GameAssets.skies[level]);

        float left = cx - 360.0F * scale;
        float bottom = cy - 240.0F * scale;
        float step = 120.0F * scale;
        float offset = 60.0F * scale;
        float h = 160.0F * scale;
        float halfH = 80.0F * scale;

        // Six strips of 120 cover the full 720 width at scale 1, and 216 at scale 0.3.
        for (int i = 0; i < 6; ++i) {
            float flip = (i % 2 == 0) ? 1.0F : -1.0F;
            this.sprites.drawSprite(i * step + left + offset, bottom + halfH, flip * step, h, GameAssets.grounds[level]);
        }

    }

    // Moves the chosen level card from its slot towards the screen centre while scaling it up.
    private void drawFadeIn() {
        int level = LevelConfig2.level;
        // fadeProgress runs from 0 to 0.25, so multiplying by 4 gives a 0–1 fraction. For card 0
        // at 0.125: x = 232 + 128 × 0.5 = 296 and scale = 0.125 × 2.8 + 0.3 = 0.65. At 0.25 the
        // card sits at (360, 240) with scale 1.0, matching the stageView 1 view.
        float x = cardX[level] + (360 - cardX[level]) * this.fadeProgress * 4.0F;
        float y = cardY[level] + (240 - cardY[level]) * this.fadeProgress * 4.0F;
        this.drawCard(LevelConfig2.level, x, y, this.fadeProgress * 0.7F * 4.0F + 0.3F);
    }

    /**
     * Same formula as drawFadeIn. fadingOut counts fadeProgress down from 0.25, so the card moves
     * from (360, 240) back to its slot and shrinks to scale 0.3.
     */
    private void drawFadeOut() {
        int level = LevelConfig2.level;
        float x = cardX[level] + (360 - cardX[level]) * this.fadeProgress * 4.0F;
        float y = cardY[level] + (240 - cardY[level]) * this.fadeProgress * 4.0F;
        this.drawCard(LevelConfig2.level, x, y, this.fadeProgress * 0.7F * 4.0F + 0.3F);
    }

    @Override
    public void resume() {
    }

    @Override
    public void update(float deltaTime) {
        // Key events are fetched and discarded. Touch events are fetched before the SaberSwing check
        // but go unprocessed on frames where SaberSwing.update returns true.
        this.game.getInput().getKeyEvents();
        List<TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
        // On frames where SaberSwing.update returns true, neither the fade nor any touch advances.
        if (!SaberSwing.update(deltaTime)) {
            boolean handled;
            if (this.fadingIn) {
                this.fadeProgress += deltaTime;
                // Once fadeProgress reaches 0.25 the view becomes 1, and present switches from the
                // moving card to the static full card.
                if (this.fadeProgress >= 0.25F) {
                    this.fadingIn = false;
                    SaberSwing.stageView = 1;
                }

                handled = true;
            } else if (this.fadingOut) {
                this.fadeProgress -= deltaTime;
                // Once fadeProgress reaches 0 the view returns to the grid, which had stayed drawn
                // under the shrinking card.
                if (this.fadeProgress <= 0.0F) {
                    this.fadingOut = false;
                    SaberSwing.stageView = 0;
                }

                handled = true;
            } else {
                handled = false;
            }

            if (!handled) {
                Iterator<TouchEvent> iterator = touchEvents.iterator();

                // The outer loops never repeat. A break from the switch resumes the inner event
                // loop, and the method returns once the iterator is drained.
                while (true) {
                    while (true) {
                        int selected;
                        while (iterator.hasNext()) {
                            TouchEvent event = iterator.next();
                            this.touch.set(event.x, event.y);
                            this.viewport.touchToWorld(this.touch);
                            if (event.type == 0) {
                                this.pressed = true;
                            } else if (event.type == 1 && this.pressed) {
                                selected = 0;
                                this.pressed = false;
                                switch (SaberSwing.stageView) {
                                    case 0:
                                        if (Collision.containsPoint(this.backButton, this.touch)) {
                                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                            SaberSwing.start(false, 0);
                                            return;
                                        }

                                        // The loop does not stop at a hit. Neighbouring cards
                                        // share edges (x 360, y 204), so if containsPoint counts
                                        // edges, a point on one selects the later card. stageView
                                        // is still 0 until the fade ends, so later events this
                                        // frame are still read in the grid view.
                                        for (int i = 0; i < 4; ++i) {
                                            if (Collision.containsPoint(this.cardButtons[i], this.touch)) {
                                                GameAssets.playIfEnabled(GameAssets.swingSound);
                                                LevelConfig2.setLevel(i);
                                                this.fadingIn = true;
                                                this.fadeProgress = 0.0F;
                                            }
                                        }
                                        break;
                                    case 1:
                                        // Starts the reverse fade at 0.25. stageView stays 1 until
                                        // fadeProgress reaches 0.
                                        if (Collision.containsPoint(this.backButton, this.touch)) {
                                            GameAssets.playIfEnabled(GameAssets.swingSoundAlt);
                                            this.fadingOut = true;
                                            this.fadeProgress = 0.25F;
                                        } else if (Collision.containsPoint(this.playButton, this.touch)) {
                                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                            // The return drops any remaining events this frame, so
                                            // the picker only reacts to taps from the next frame
                                            // on.
                                            SaberSwing.stageView = 2;
                                            return;
                                        } else if (Collision.containsPoint(this.shopButton, this.touch)) {
                                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                            this.game.setScreen(new ShopScreen(this.game, false));
                                            return;
                                        }
                                        break;
                                    case 2:
                                        if (Collision.containsPoint(this.backButton, this.touch)) {
                                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                            // Returns straight to view 1 with no fade, unlike back
                                            // from view 1.
                                            SaberSwing.stageView = 1;
                                            return;
                                        }

                                        selected = 0;

                                        while (true) {
                                            if (selected >= 4) {
                                                break;
                                            }

                                            // A locked choice plays errorSound and the loop moves
                                            // on. Since option areas don't overlap, no other
                                            // option can match the same point.
                                            if (Collision.containsPoint(this.optionButtons[selected], this.touch)) {
                                                // If isOptionUnlocked rejects a choice, an error sound
                                                // plays and the picker stays open.
                                                if (LevelConfig2.isOptionUnlocked(LevelConfig2.level, selected)) {
                                                    GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                                    LevelConfig2.applyChoice(selected);
                                                    this.game.setScreen(new GameScreen(this.game, false));
                                                    return;
                                                }

                                                GameAssets.playIfEnabled(GameAssets.errorSound);
                                            }

                                            ++selected;
                                        }
                                }
                            }
                        }

                        return;
                    }
                }
            }
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = this.graphics.getGL();
        this.viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.sprites.beginBatch(GameAssets.otherScreensAtlas);
        // A full-screen background drawn first, under the title and the card grid.
        this.sprites.drawSprite(360.0F, 240.0F, 720.0F, 480.0F, GameAssets.dialogFace);
        this.sprites.drawSprite(360.0F, 424.0F, 368.0F, 48.0F, GameAssets.stageSelectTitle);
        // Each frame is drawn 8 right of and 8 below its card centre, e.g. (240, 288) for card 0
        // at (232, 296).
        this.sprites.drawSprite(240.0F, 288.0F, 240.0F, 160.0F, GameAssets.cardFrame);
        this.drawCard(0, 232.0F, 296.0F, 0.3F);
        this.sprites.drawSprite(232.0F, 330.0F, 216.0F, 24.0F, GameAssets.levelNamesSmall[0]);
        // Each card shows its GameState.records entry at the card centre, indexed the same as
        // cardX/cardY.
        DigitRenderer.drawSmallNumber(232.0F, 296.0F, GameState.records[0], 1, 0, true);
        this.sprites.drawSprite(496.0F, 288.0F, 240.0F, 160.0F, GameAssets.cardFrame);
        this.drawCard(1, 488.0F, 296.0F, 0.3F);
        this.sprites.drawSprite(488.0F, 330.0F, 216.0F, 24.0F, GameAssets.levelNamesSmall[1]);
        DigitRenderer.drawSmallNumber(488.0F, 296.0F, GameState.records[1], 1, 0, true);
        this.sprites.drawSprite(240.0F, 104.0F, 240.0F, 160.0F, GameAssets.cardFrame);
        this.drawCard(2, 232.0F, 112.0F, 0.3F);
        this.sprites.drawSprite(232.0F, 146.0F, 216.0F, 24.0F, GameAssets.levelNamesSmall[2]);
        DigitRenderer.drawSmallNumber(232.0F, 112.0F, GameState.records[2], 1, 0, true);
        this.sprites.drawSprite(496.0F, 104.0F, 240.0F, 160.0F, GameAssets.cardFrame);
        this.drawCard(3, 488.0F, 112.0F, 0.3F);
        this.sprites.drawSprite(488.0F, 146.0F, 216.0F, 24.0F, GameAssets.levelNamesSmall[3]);
        DigitRenderer.drawSmallNumber(488.0F, 112.0F, GameState.records[3], 1, 0, true);
        // While fading, only the moving card is drawn over the grid, and the back sprite is hidden
        // until the fade ends.
        if (this.fadingIn) {
            this.drawFadeIn();
        } else if (this.fadingOut) {
            this.drawFadeOut();
        } else {
            switch (SaberSwing.stageView) {
                case 0:
                    this.sprites.drawSprite(56.0F, 438.0F, 72.0F, 48.0F, GameAssets.backButton);
                    break;
                case 1:
                    // Full scale at (360, 240), the same end point drawFadeIn reaches at
                    // fadeProgress 0.25, so the change of view doesn't jump.
                    this.drawCard(LevelConfig2.level, 360.0F, 240.0F, 1.0F);
                    this.sprites.drawSprite(56.0F, 438.0F, 72.0F, 48.0F, GameAssets.backButton);
                    this.sprites.drawSprite(360.0F, 408.0F, 360.0F, 40.0F, GameAssets.levelNamesLarge[LevelConfig2.level]);

                    // Five markers at x = 288 + 36i, from 288 to 432. The first getStars()
                    // markers use smallStarFull.
                    for (int i = 0; i < 5; ++i) {
                        this.sprites.drawSprite(288 + 36 * i, 346.0F, 32.0F, 32.0F, LevelConfig2.getStars() > i ? GameAssets.smallStarFull : GameAssets.smallStarEmpty);
                    }

                    this.sprites.drawSprite(316.0F, 282.0F, 184.0F, 24.0F, GameAssets.bestLabel);
                    // Shows the best record for the selected level, the same GameState.records
                    // entry as its grid card.
                    DigitRenderer.drawLargeNumber(410.0F, 282.0F, GameState.records[LevelConfig2.level], 0, 0, true);
                    this.sprites.drawSprite(360.0F, 190.0F, 192.0F, 80.0F, GameAssets.playButton);
                    this.sprites.drawSprite(360.0F, 80.0F, 192.0F, 80.0F, GameAssets.shopButton);
                    break;
                case 2:
                    this.drawCard(LevelConfig2.level, 360.0F, 240.0F, 1.0F);
                    this.sprites.drawSprite(56.0F, 438.0F, 72.0F, 48.0F, GameAssets.backButton);
                    this.sprites.drawSprite(360.0F, 408.0F, 360.0F, 40.0F, GameAssets.levelNamesLarge[LevelConfig2.level]);
                    this.sprites.drawSprite(360.0F, 200.0F, 420.0F, 292.0F, GameAssets.dialogFrame);
                    this.sprites.drawSprite(360.0F, 200.0F, 400.0F, 272.0F, GameAssets.dialogFace);
                    this.sprites.drawSprite(360.0F, 292.0F, 352.0F, 24.0F, GameAssets.optionsTitle);
                    this.sprites.drawSprite(265.0F, 215.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
                    // Each option is labelled with thresholds[level][choice], using the same index
                    // the picker passes to isOptionUnlocked and applyChoice.
                    DigitRenderer.drawLargeNumber(265.0F, 215.0F, LevelConfig2.thresholds[LevelConfig2.level][0], 1, 0, true);
                    this.sprites.drawSprite(455.0F, 215.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
                    DigitRenderer.drawLargeNumber(455.0F, 215.0F, LevelConfig2.thresholds[LevelConfig2.level][1], 1, 0, true);
                    // Only options 1–3 get the greyed overlay when isOptionUnlocked fails; option 0 is
                    // always drawn plain.
                    if (!LevelConfig2.isOptionUnlocked(LevelConfig2.level, 1)) {
                        this.sprites.drawSprite(455.0F, 215.0F, 160.0F, 64.0F, GameAssets.optionButtonDisabled);
                    }

                    this.sprites.drawSprite(265.0F, 121.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
                    DigitRenderer.drawLargeNumber(265.0F, 121.0F, LevelConfig2.thresholds[LevelConfig2.level][2], 1, 0, true);
                    if (!LevelConfig2.isOptionUnlocked(LevelConfig2.level, 2)) {
                        this.sprites.drawSprite(265.0F, 121.0F, 160.0F, 64.0F, GameAssets.optionButtonDisabled);
                    }

                    this.sprites.drawSprite(455.0F, 121.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
                    DigitRenderer.drawLargeNumber(455.0F, 121.0F, LevelConfig2.thresholds[LevelConfig2.level][3], 1, 0, true);
                    if (!LevelConfig2.isOptionUnlocked(LevelConfig2.level, 3)) {
                        this.sprites.drawSprite(455.0F, 121.0F, 160.0F, 64.0F, GameAssets.optionButtonDisabled);
                    }
            }
        }

        // Drawn last in the batch, over whichever view or fade is showing.
        SaberSwing.draw(this.game, 0.0F);
        this.sprites.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {
    }
}
