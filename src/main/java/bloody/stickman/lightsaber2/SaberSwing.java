package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;

/**
 * Static overlay state machine for leaving a screen: opening, closing, an optional ad hold, then
 * the screen switch.
 */
public class SaberSwing {
    // current animation phase (0=idle, 1=opening, 2=closing, 3=interstitial ad, 4=transition)
    public static int phase;
    // timer for current phase
    public static float timer;
    public static int stageView;
    // which screen to transition to after the closing phase
    public static int target = 3;
    // whether to try an interstitial ad when the closing phase ends
    private static boolean adAllowed = false;

    // start the opening phase
    public static void reset() {
        phase = 1;
        timer = 0;
    }

    // render animation frame
    public static void draw(AppContext game, float x) {
        switch (phase) {
            case 0:
                break;
            case 1:
                // Fills the 720x480 view, offset by x. Opening plays the animation reversed.
                game.spriteBatch.drawSprite(360 + x, 240f, 720f, 480f, GameAssets.fadeInAnimation
                        .getKeyFrame(timer, 1));
                break;
            case 2:
                game.spriteBatch.drawSprite(360 + x, 240f, 720f, 480f, GameAssets.fadeOutAnimation.getKeyFrame(timer, 1));
                break;
            case 3:
            case 4:
                game.spriteBatch.drawSprite(360 + x, 240f, 720f, 480f, GameAssets.fadeFrames[9]);
                break;
        }
    }

    // start the closing phase
    public static void start(boolean showAd, int screen) {
        adAllowed = showAd;
        phase = 2;
        timer = 0;
        target = screen;
    }

    // advance the animation; returns false only while idle
    public static boolean update(float deltaTime) {
        // The timer also advances while idle. reset and start zero it before it matters.
        timer += deltaTime;

        switch (phase) {
            case 0:
                return false;
            case 1:
                if (timer >= 0.2f) {
                    timer = 0;
                    phase = 0;
                    return true;
                }
                break;
            case 2:
                if (timer >= 0.2f) {
                    timer = 0;
                    // An ad is shown only when start was given showAd=true and AdManager reports
                    // it shown. The flag is cleared so the next closing does not chain.
                    if (adAllowed && AdManager.showInterstitial()) {
                        phase = 3;
                    } else {
                        phase = 4;
                    }
                    adAllowed = false;
                    return true;
                }
                break;
            case 3:
                // Holds for 1.5 s after the ad before switching screens.
                if (timer >= 1.5f) {
                    timer = 0;
                    phase = 4;
                    return true;
                }
                break;
            case 4:
                // A pending rating request overrides target. Phase stays 4, so this runs on every
                // update call until the screen changes. A target outside 0..3 leaves the
                // screen unchanged.
                if (GameState.takeRatingRequest()) {
                    GameState.game.setScreen(new LevelSelectScreen(GameState.game));
                } else {
                    switch (target) {
                        case 0:
                            GameState.game.setScreen(new MenuScreen(GameState.game));
                            break;
                        case 1:
                            GameState.game.setScreen(new StageSelectScreen(
                                    GameState.game, true));
                            break;
                        case 2:
                            GameState.game.setScreen(new ShopScreen(GameState.game, true));
                            break;
                        case 3:
                            GameState.game.setScreen(new GameScreen(GameState.game, true));
                            break;
                    }
                }
                return true;
        }
        return true;
    }
}
