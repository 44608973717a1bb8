package bloody.stickman.lightsaber2;

import android.content.Intent;
import android.os.Bundle;

import bloody.framework.AppContext;
import bloody.framework.core.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher activity: it joins the game's parts and starts on the splash.
 */
public class GameActivity extends AppContext {
    boolean firstSurface = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameState.game = this;
        GameServices.initServices(this);
        DigitRenderer.setCanvas(spriteBatch);
        GameState.load(getFileIO());
    }

    @Override
    public Screen getStartScreen() {
        return new SplashScreen(this);
    }

    // The first surface loads the splash, which loads the rest; a later one is a lost context.
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        if (firstSurface) {
            firstSurface = false;
            GameAssets.loadSplash(this);
        } else {
            GameAssets.reloadAtlases();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameServices.startSession();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameServices.stopSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameServices.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sounds are there once the splash has loaded the assets, until they are released.
        if (isFinishing() && GameAssets.swingSounds != null) {
            GameAssets.releaseAll();
        }
    }
}
