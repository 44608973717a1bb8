/*
 * Runs the main menu. Each frame it polls the sign-in state, then waits for SaberSwing and Blade
 * before running any queued game-services call and reading taps. The four option buttons act
 * differently depending on moreShown, which flips each time Blade.update returns true. confirming
 * replaces the row with a yes/no sign-in dialog, and each answer is saved through GameState.save.
 * Sign-in, achievements and leaderboards calls are deferred through pending flags, so they run on
 * a later frame once Blade.isAnimating is false.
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
 * Main menu with a row of four icon buttons. moreShown switches the row between two icon sets, each
 * giving the buttons different actions. confirming replaces the row with a two-button dialog.
 */
public class MenuScreen extends Screen {
    SpriteBatch renderer = this.game.spriteBatch;
    Camera viewport = new Camera(this.graphics, 720.0F, 480.0F);
    Vec2 touch = new Vec2();
    /**
     * Buttons are 96 square, 128 apart, at x 120, 248, 376 and 504, spanning y 82–178. present
     * draws the icons 48 further right (168, 296, 424, 552) but at y Blade.current, so the hit
     * areas stay fixed while the icons move.
     */
    Rect optionButton1 = new Rect(120.0F, 82.0F, 96.0F, 96.0F);
    Rect optionButton2 = new Rect(248.0F, 82.0F, 96.0F, 96.0F);
    Rect optionButton3 = new Rect(376.0F, 82.0F, 96.0F, 96.0F);
    Rect optionButton4 = new Rect(504.0F, 82.0F, 96.0F, 96.0F);
    /**
     * Spans x 160–360 and y 114–210, larger than the 160×64 yes button drawn at (265, 146). The
     * cancel area starts at x 360, and confirm is tested first.
     */
    Rect confirmButton = new Rect(160.0F, 114.0F, 200.0F, 96.0F);
    Rect cancelButton = new Rect(360.0F, 114.0F, 200.0F, 96.0F);
    /**
     * While true, the option row is neither drawn nor hit-tested.
     */
    boolean confirming = false;
    boolean moreShown = false;
    /**
     * Each pending flag is consumed once, on the first frame where SaberSwing and Blade are both
     * idle. signInPending takes that whole frame, so queued achievements or leaderboards wait a
     * frame longer and that frame's touches go unprocessed.
     */
    boolean signInPending = false;
    boolean achievementsPending = false;
    boolean leaderboardsPending = false;

    public MenuScreen(AppContext game) {
        super(game);
        // Runs on every construction of a MenuScreen, not only the first.
        Analytics.trackSession();
        // Set here and never cleared in this class.
        this.game.menuOpen = true;
        this.init();
        // Checked before firstMenu is cleared below. Because of the clear, a later MenuScreen only
        // calls signIn here if something sets firstMenu again.
        if (GameState.autoSignIn && GameState.firstMenu) {
            GameServices.signIn();
        }

        SaberSwing.reset();
        Blade.setRange(130, -96);
        GameState.firstMenu = false;
    }

    private void init() {
    }

    private void resetView() {
    }

    private void toggleMode() {
    }

    @Override
    public void resume() {
        this.init();
    }

    @Override
    public void update(float deltaTime) {
        this.game.getInput().getKeyEvents();
        List<TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
        // Runs before the SaberSwing check, so it keeps advancing during transitions.
        GameServices.pollSignInState(deltaTime);
        // While SaberSwing returns true, Blade does not advance and no pending call or tap is
        // handled.
        if (!SaberSwing.update(deltaTime)) {
            // moreShown flips only here, when Blade.update returns true. The option row changes
            // sets through this and not in the tap handlers.
            if (Blade.update(deltaTime)) {
                this.moreShown = !this.moreShown;
            }

            if (!Blade.isAnimating()) {
                if (this.signInPending) {
                    this.signInPending = false;
                    GameServices.signIn();
                } else {
                    // If both flags are set, both calls run in the same frame, achievements first,
                    // followed by the tap scan.
                    if (this.achievementsPending) {
                        this.achievementsPending = false;
                        GameServices.showAchievements();
                    }

                    if (this.leaderboardsPending) {
                        this.leaderboardsPending = false;
                        GameServices.showLeaderboards();
                    }

                    Iterator<TouchEvent> iterator = touchEvents.iterator();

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
                                } while (event.type != 1);

                                if (!this.confirming) {
                                    // With moreShown this button retracts Blade the same way the
                                    // third button does in the main set. Otherwise it is the play
                                    // button.
                                    if (Collision.containsPoint(this.optionButton1, this.touch)) {
                                        if (this.moreShown) {
                                            GameAssets.playIfEnabled(GameAssets.swingSoundAlt);
                                            Blade.startRetract();
                                            return;
                                        }

                                        GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                        // With askSignIn set, the first tap clears it and opens the
                                        // confirm dialog instead of starting SaberSwing.
                                        if (GameState.askSignIn) {
                                            GameState.askSignIn = false;
                                            this.confirming = true;
                                            return;
                                        }

                                        SaberSwing.start(false, 1);
                                        return;
                                    }

                                    if (Collision.containsPoint(this.optionButton2, this.touch)) {
                                        if (this.moreShown) {
                                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                            // When signed in with a player, the call is queued for
                                            // a later frame. Otherwise the sign-in dialog opens
                                            // instead.
                                            if (GameServices.isSignedInWithPlayer()) {
                                                this.achievementsPending = true;
                                                return;
                                            }

                                            this.confirming = true;
                                            return;
                                        }

                                        // soundOn is flipped without a save here. The continue
                                        // lets later events in the same frame still be read, while
                                        // every other branch returns.
                                        GameState.soundOn = !GameState.soundOn;
                                        this.toggleMode();
                                        GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                        continue;
                                    }

                                    if (Collision.containsPoint(this.optionButton3, this.touch)) {
                                        if (this.moreShown) {
                                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                            if (GameServices.isSignedInWithPlayer()) {
                                                this.leaderboardsPending = true;
                                                return;
                                            }

                                            this.confirming = true;
                                            return;
                                        }

                                        GameAssets.playIfEnabled(GameAssets.swingSound);
                                        Blade.startRetract();
                                        return;
                                    }

                                    if (Collision.containsPoint(this.optionButton4, this.touch)) {
                                        GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                        if (this.moreShown) {
                                            // When signed out: set autoSignIn, save, and let
                                            // signInPending call signIn after the animation.
                                            // Otherwise: clear autoSignIn, save and sign out right
                                            // away.
                                            if (GameServices.isSignedOut()) {
                                                GameState.askSignIn = false;
                                                GameState.autoSignIn = true;
                                                GameState.save(this.game.getFileIO());
                                                this.signInPending = true;
                                                return;
                                            }

                                            GameState.askSignIn = false;
                                            GameState.autoSignIn = false;
                                            GameState.save(this.game.getFileIO());
                                            GameServices.signOut();
                                            // Unlike the sign-in branch, sign-out runs immediately
                                            // and the scan continues with the next event.
                                            continue;
                                        }

                                        // onBackPressed is posted to the UI thread and runs later,
                                        // outside this update. The method returns right after
                                        // posting.
                                        this.game.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                MenuScreen.this.game.onBackPressed();
                                            }
                                        });
                                        return;
                                    }
                                } else {
                                    // Both dialog buttons clear askSignIn and save; they differ only
                                    // in autoSignIn and whether signIn follows. A tap
                                    // outside both keeps the dialog open.
                                    if (Collision.containsPoint(this.confirmButton, this.touch)) {
                                        // Answering yes clears the dialog and queues signIn for
                                        // the next idle frame, the same path the fourth button
                                        // takes when signed out.
                                        GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                        this.confirming = false;
                                        GameState.askSignIn = false;
                                        GameState.autoSignIn = true;
                                        GameState.save(this.game.getFileIO());
                                        this.signInPending = true;
                                        return;
                                    }

                                    // Answering no saves autoSignIn as false, so a later
                                    // MenuScreen construction will not call signIn.
                                    if (Collision.containsPoint(this.cancelButton, this.touch)) {
                                        GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                        this.confirming = false;
                                        GameState.askSignIn = false;
                                        GameState.autoSignIn = false;
                                        GameState.save(this.game.getFileIO());
                                        return;
                                    }
                                }
                            }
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
        // Background and title are drawn in both modes. The sign-in status sprite sits near the
        // bottom-right corner.
        this.renderer.drawSprite(360.0F, 240.0F, 720.0F, 480.0F, GameAssets.fadeFrames[9]);
        this.renderer.drawSprite(360.0F, 328.0F, 400.0F, 232.0F, GameAssets.gameTitle);
        // signInState indexes signInStates directly, so it must stay within that array.
        this.renderer.drawSprite(632.0F, 12.0F, 176.0F, 24.0F, GameAssets.signInStates[GameServices.signInState]);
        if (this.confirming) {
            // A full-screen sprite is drawn over the title and status before the dialog, then the
            // yes and no buttons at x 265 and 455.
            this.renderer.drawSprite(360.0F, 240.0F, 720.0F, 480.0F, GameAssets.fadeFrames[4]);
            this.renderer.drawSprite(360.0F, 240.0F, 480.0F, 352.0F, GameAssets.dialogFrame);
            this.renderer.drawSprite(360.0F, 240.0F, 440.0F, 312.0F, GameAssets.dialogFace);
            this.renderer.drawSprite(360.0F, 284.0F, 360.0F, 128.0F, GameAssets.signInQuestion);
            this.renderer.drawSprite(265.0F, 146.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
            this.renderer.drawSprite(265.0F, 146.0F, 112.0F, 24.0F, GameAssets.yesLabel);
            this.renderer.drawSprite(455.0F, 146.0F, 160.0F, 64.0F, GameAssets.optionButtonUp);
            this.renderer.drawSprite(455.0F, 146.0F, 112.0F, 24.0F, GameAssets.noLabel);
        } else {
            // Blade.current gives the y of all four icons, so the row moves vertically as a unit
            // while x stays at the hit areas' centres.
            float offsetY = Blade.current;
            if (this.moreShown) {
                this.renderer.drawSprite(168.0F, offsetY, 96.0F, 96.0F, GameAssets.backIcon);
                this.renderer.drawSprite(296.0F, offsetY, 96.0F, 96.0F, GameAssets.achievementsIcon);
                this.renderer.drawSprite(424.0F, offsetY, 96.0F, 96.0F, GameAssets.leaderboardsIcon);
                // Chooses its icon from isSignedOut, the same test the fourth button uses in
                // update.
                this.renderer.drawSprite(552.0F, offsetY, 96.0F, 96.0F, GameServices.isSignedOut() ? GameAssets.signInIcon : GameAssets.signOutIcon);
            } else {
                this.renderer.drawSprite(168.0F, offsetY, 96.0F, 96.0F, GameAssets.playIcon);
                this.renderer.drawSprite(296.0F, offsetY, 96.0F, 96.0F, GameState.soundOn ? GameAssets.soundOnIcon : GameAssets.soundOffIcon);
                this.renderer.drawSprite(424.0F, offsetY, 96.0F, 96.0F, GameAssets.moreIcon);
                this.renderer.drawSprite(552.0F, offsetY, 96.0F, 96.0F, GameAssets.exitIcon);
            }
        }

        // SaberSwing is drawn last in the batch, over the menu or the dialog.
        SaberSwing.draw(this.game, 0.0F);
        this.renderer.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {
    }
}
