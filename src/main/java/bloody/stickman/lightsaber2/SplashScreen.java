package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.core.Screen;
import bloody.framework.gl.Camera;
import bloody.framework.gl.SpriteBatch;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a full-screen splash, loads the game assets, then switches to MenuScreen. Across update
 * calls, the first only sets loadPending, the second calls GameAssets.loadAssets, and later calls
 * wait until elapsed passes one second.
 */
public class SplashScreen extends Screen {
    boolean firstFrame;
    boolean loadPending;
    SpriteBatch sprites;
    Camera camera;
    /**
     * Seconds summed from each update's dt, including frames around the asset load, so a slow load
     * shortens the wait that follows.
     */
    float elapsed;

    public SplashScreen(AppContext context) {
        super(context);
        this.firstFrame = true;
        this.loadPending = false;
        this.sprites = new SpriteBatch(this.graphics, 5);
        this.camera = new Camera(this.graphics, 720.0f, 480.0f);
        this.elapsed = 0.0f;
    }

    @Override
    public void resume() {}

    @Override
    public void update(final float dt) {
        // Input is fetched and discarded, so touches and keys do nothing here.
        this.game.getInput().getTouchEvents();
        this.game.getInput().getKeyEvents();
        this.elapsed += dt;
        // The first update only sets a flag, so present draws the splash once before
        // GameAssets.loadAssets runs on the second update.
        if (this.firstFrame) {
            this.firstFrame = false;
            this.loadPending = true;
            return;
        }
        if (this.loadPending) {
            GameAssets.loadAssets(this.game);
            this.loadPending = false;
            return;
        }
        // Checked on every later update until the switch happens.
        if (this.elapsed > 1.0f) {
            this.game.setScreen(new MenuScreen(this.game));
        }
    }

    @Override
    public void pause() {}

    @Override
    public void present(float dt) {
        final GL10 gl = this.graphics.getGL();
        // Only colour is cleared before the full-screen splash is drawn.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        this.camera.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        this.sprites.beginBatch(GameAssets.splashAtlas);
        this.sprites.drawSprite(360.0f, 240.0f, 720.0f, 480.0f, GameAssets.splashBackground);
        this.sprites.endBatch();
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {}
}
