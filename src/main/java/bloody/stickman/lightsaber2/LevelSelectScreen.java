/*
 * Shows a rating dialog. Releases on five star tiles set starCount, and a release on submit
 * switches to a thank-you view; submitting 4 or 5 stars also queues one call to game.rateApp.
 * update handles nothing further on frames where SaberSwing.update returns true. present picks its
 * view from choosingStars and starCount and draws SaberSwing last inside the same sprite batch. A
 * tap counts only when a release follows a press, tracked in the pressed field, which keeps its
 * value across events and frames.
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
 * Star rating screen: pick 1–5 stars and submit. After that, any tap leaves through SaberSwing.
 */
public class LevelSelectScreen extends Screen {
    SpriteBatch renderer = this.game.spriteBatch;
    /**
     * Virtual 720×480 space. Touches are converted into it before hit tests, and every coordinate
     * in present uses the same space.
     */
    Camera viewport = new Camera(this.graphics, 720.0F, 480.0F);
    Vec2 touch = new Vec2();
    Rect submitButton;
    Rect[] starButtons = new Rect[5];
    /**
     * Only ever set to false in this class, so once submitted, the star view does not come back on
     * this instance.
     */
    boolean choosingStars;
    boolean storePending;
    /**
     * Always 1–5. It starts at 1, so submitting without touching a star records one star.
     */
    int starCount;
    boolean pressed;

    public LevelSelectScreen(AppContext game) {
        super(game);

        for (int i = 0; i < 5; ++i) {
            // Tiles are 64 wide and 74 apart, leaving a 10-unit gap. present draws each tile at
            // its left edge + 32, e.g. i = 2 spans 328–392 and is centred at 360, and at y 216,
            // so each spans 184–248.
            this.starButtons[i] = new Rect(180 + 74 * i, 184.0F, 64.0F, 64.0F);
        }

        // Spans x 280–440 and y 90–154. present draws the button centred at (280 + 80, 90 + 32) =
        // (360, 122).
        this.submitButton = new Rect(280.0F, 90.0F, 160.0F, 64.0F);
        this.starCount = 1;
        this.choosingStars = true;
        this.storePending = false;
        this.pressed = false;
        this.init();
        SaberSwing.reset();
    }

    private void init() {
    }

    private void resetView() {
    }

    @Override
    public void resume() {
        this.init();
    }

    @Override
    public void update(float deltaTime) {
        // Key events are fetched and discarded. Touch events are fetched before the SaberSwing
        // check, so on frames where it returns true they go unprocessed.
        this.game.getInput().getKeyEvents();
        List<TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
        // A true result means SaberSwing took this frame, and nothing below runs.
        if (!SaberSwing.update(deltaTime)) {
            // Set when 4 or more stars are submitted. rateApp then runs once, on the next frame
            // where SaberSwing is idle, before that frame's touches.
            if (this.storePending) {
                this.game.rateApp();
                this.storePending = false;
            }

            Iterator<TouchEvent> iterator = touchEvents.iterator();

            // The nested loops only resume scanning events. The method returns as soon as the
            // iterator is drained.
            while (true) {
                while (true) {
                    while (true) {
                        TouchEvent event;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            event = iterator.next();
                            this.touch.set(event.x, event.y);
                            this.viewport.touchToWorld(this.touch);
                            // Type 0 sets pressed. The do-while then skips every event except a
                            // type 1 that follows it, so a release without a prior press does
                            // nothing.
                            if (event.type == 0) {
                                this.pressed = true;
                                continue;
                            }
                        } while (event.type != 1 || !this.pressed);

                        this.pressed = false;
                        if (this.choosingStars) {
                            // The loop stops at the first tile containing the point, and starCount
                            // becomes i + 1; for example, the third tile gives 3.
                            for (int i = 0; i < 5; ++i) {
                                if (Collision.containsPoint(this.starButtons[i], this.touch)) {
                                    GameAssets.playIfEnabled(GameAssets.starSound);
                                    this.starCount = i + 1;
                                    break;
                                }
                            }

                            // Tested in the same release after the star loop. The submit area (y
                            // 90–154) lies below the star tiles (y 184–248), so one release cannot
                            // hit both.
                            if (Collision.containsPoint(this.submitButton, this.touch)) {
                                GameAssets.playIfEnabled(GameAssets.submitSound);
                                // Only 4 and 5 stars queue rateApp. 1–3 stars just switch to the
                                // thank-you view.
                                if (this.starCount >= 4) {
                                    this.storePending = true;
                                }

                                this.choosingStars = false;
                            }
                        } else {
                            // After submitting, a release anywhere plays a sound and starts SaberSwing
                            // with SaberSwing.target.
                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                            SaberSwing.start(false, SaberSwing.target);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void pause() {
        this.resetView();
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = this.graphics.getGL();
        this.viewport.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.renderer.beginBatch(GameAssets.otherScreensAtlas);
        // The first sprite fills the whole 720×480 space from its centre (360, 240), so everything
        // after it draws on top.
        this.renderer.drawSprite(360.0F, 240.0F, 720.0F, 480.0F, GameAssets.skies[0]);
        this.renderer.drawSprite(360.0F, 412.0F, 664.0F, 64.0F, GameAssets.dialogFrame);
        this.renderer.drawSprite(360.0F, 412.0F, 656.0F, 56.0F, GameAssets.dialogFace);
        if (this.choosingStars) {
            this.renderer.drawSprite(360.0F, 412.0F, 600.0F, 32.0F, GameAssets.ratingTitle);
            this.renderer.drawSprite(360.0F, 204.0F, 440.0F, 280.0F, GameAssets.dialogFrame);
            this.renderer.drawSprite(360.0F, 204.0F, 416.0F, 256.0F, GameAssets.dialogFace);
            this.renderer.drawSprite(360.0F, 292.0F, 368.0F, 32.0F, GameAssets.ratingPrompt);

            for (int i = 0; i < 5; ++i) {
                // Each tile's x is its starButtons left edge + 32, so the drawn star sits exactly
                // over its hit area.
                this.renderer.drawSprite(180 + 74 * i + 32, 216.0F, 64.0F, 64.0F, this.starCount > i ? GameAssets.starFull : GameAssets.starEmpty);
            }

            this.renderer.drawSprite(360.0F, 122.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
            this.renderer.drawSprite(360.0F, 125.0F, 80.0F, 24.0F, GameAssets.submitLabel);
        } else {
            this.renderer.drawSprite(360.0F, 412.0F, 600.0F, 32.0F, GameAssets.thanksTitle);
            this.renderer.drawSprite(360.0F, 216.0F, 440.0F, 144.0F, GameAssets.dialogFrame);
            this.renderer.drawSprite(360.0F, 216.0F, 416.0F, 120.0F, GameAssets.dialogFace);

            for (int j = 0; j < 5; ++j) {
                // Same stars as the rating view, but in this view update does not hit-test them,
                // so they only display the submitted count.
                this.renderer.drawSprite(180 + 74 * j + 32, 216.0F, 64.0F, 64.0F, this.starCount > j ? GameAssets.starFull : GameAssets.starEmpty);
            }
        }

        // Drawn before endBatch, so SaberSwing's sprites go out in this screen's batch, after
        // everything else.
        SaberSwing.draw(this.game, 0.0F);
        this.renderer.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {
    }
}
