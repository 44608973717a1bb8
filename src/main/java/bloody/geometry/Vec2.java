package bloody.geometry;

/**
 * A point or direction in the 720 x 480 world (or, before Camera.touchToWorld, in view pixels).
 */
public class Vec2 {
    public float x;
    public float y;

    public Vec2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
