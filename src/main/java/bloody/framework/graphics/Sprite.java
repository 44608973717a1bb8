package bloody.framework.graphics;

/**
 * A pixel rectangle of an atlas (x, y from the picture's top left), kept as texture coordinates.
 */
public class Sprite {
    public final float u1, v1, u2, v2;
    public final float width, height;

    public Sprite(Atlas atlas, float x, float y, float width, float height) {
        this.u1 = x / atlas.width;
        this.v1 = y / atlas.height;
        this.u2 = (x + width) / atlas.width;
        this.v2 = (y + height) / atlas.height;
        this.width = width;
        this.height = height;
    }
}
