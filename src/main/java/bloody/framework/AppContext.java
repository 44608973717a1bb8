package bloody.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;

import bloody.framework.core.Screen;
import bloody.framework.gl.GLGraphics;
import bloody.framework.gl.SpriteBatch;
import bloody.framework.input.Input;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity: it shows one GLSurfaceView (full screen by the manifest's theme) and, as
 * its renderer, updates and presents the current screen on every frame. The UI thread (pause) and
 * the GL thread (frames, surface) reach the screen under one lock.
 */
public abstract class AppContext extends Activity implements GLSurfaceView.Renderer {
    // Shared by every screen and by DigitRenderer.
    public SpriteBatch spriteBatch;
    public boolean menuOpen;
    GLSurfaceView glView;
    GLGraphics graphics;
    Audio audio;
    Input input;
    GameFiles fileIO;
    Screen screen;
    long startTime;
    final Object lock = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);
        graphics = new GLGraphics(glView);
        audio = new Audio(this);
        input = new Input(glView);
        fileIO = new GameFiles(this);
        // Room for the busiest frame: the fight's fighters, HUD and numbers.
        spriteBatch = new SpriteBatch(graphics, 1000);
        screen = getStartScreen();
    }

    public abstract Screen getStartScreen();

    // A new surface means a new GL context: the screen resumes on it.
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        graphics.setGL(gl);
        synchronized (lock) {
            screen.resume();
            startTime = SystemClock.elapsedRealtimeNanos();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtimeNanos();
            float deltaTime = (now - startTime) / 1000000000.0f;
            startTime = now;
            screen.update(deltaTime);
            screen.present(deltaTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public void onPause() {
        synchronized (lock) {
            screen.pause();
            if (isFinishing()) {
                screen.dispose();
            }
        }
        glView.onPause();
        super.onPause();
    }

    public Input getInput() {
        return input;
    }

    public GameFiles getFileIO() {
        return fileIO;
    }

    public Audio getAudio() {
        return audio;
    }

    public GLGraphics getGLGraphics() {
        return graphics;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    // Called from a screen's update, on the GL thread, which already holds the lock.
    public void setScreen(Screen screen) {
        synchronized (lock) {
            this.screen.pause();
            this.screen.dispose();
            screen.resume();
            this.screen = screen;
        }
    }

    // Opens this game's page in the app store.
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
