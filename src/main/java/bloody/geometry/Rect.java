package bloody.geometry;

/**
 * An axis-aligned rectangle given by its lower-left corner and its size, in world units.
 */
public class Rect {
    public final Vec2 lowerLeft;
    public float width;
    public float height;

    public Rect(float x, float y, float width, float height) {
        this.lowerLeft = new Vec2().set(x, y);
        this.width = width;
        this.height = height;
    }
}
