package bloody.framework.core;

import bloody.framework.AppContext;
import bloody.framework.gl.GLGraphics;

/**
 * One screen of the game. AppContext calls update and then present once a frame with the seconds
 * since the last frame, pause when the screen is left or the app goes to the background, and
 * resume when it comes (back) on a GL surface.
 */
public abstract class Screen {
    protected final AppContext game;
    protected final GLGraphics graphics;

    public Screen(AppContext game) {
        this.game = game;
        this.graphics = game.getGLGraphics();
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
