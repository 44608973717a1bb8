package bloody.stickman.lightsaber2;

/**
 * The main menu's icon row sliding out and back. current is the row's y: a retract moves it from
 * `from` to `to`, where update reports the turn once (the menu flips its icon set), then brings
 * it back to `from`.
 */
public class Blade {
    // Each way takes this long.
    static final float SLIDE_TIME = 0.2f;
    static float current;
    static float from;
    static float to;
    static boolean retracting;
    static boolean returning;

    public static void setRange(float from, float to) {
        Blade.from = from;
        Blade.to = to;
        current = from;
        retracting = false;
        returning = false;
    }

    public static void startRetract() {
        retracting = true;
    }

    public static boolean update(float deltaTime) {
        float step = (from - to) / SLIDE_TIME * deltaTime;
        if (retracting) {
            current -= step;
            if (current <= to) {
                current = to;
                retracting = false;
                returning = true;
                return true;
            }
        } else if (returning) {
            current += step;
            if (current >= from) {
                current = from;
                returning = false;
            }
        }
        return false;
    }

    public static boolean isAnimating() {
        return retracting || returning;
    }
}
