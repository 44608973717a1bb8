package bloody.framework.graphics;

/**
 * A keyframed blade pose: where the hand holds the blade (x, y from the fighter's feet, facing
 * right) and the blade's angle in degrees, one point per frameDuration seconds.
 */
public class Trail {
    final float frameDuration;
    final boolean looping;
    // Whether the pose turns with a fighter that faces left.
    public final boolean mirrored;
    public final float[] x;
    public final float[] y;
    public final float[] angle;
    int count;

    public Trail(float frameDuration, int pointCount, boolean looping, boolean mirrored) {
        this.frameDuration = frameDuration;
        this.looping = looping;
        this.mirrored = mirrored;
        this.x = new float[pointCount];
        this.y = new float[pointCount];
        this.angle = new float[pointCount];
    }

    public Trail addPoint(float x, float y, float angle) {
        this.x[count] = x;
        this.y[count] = y;
        this.angle[count] = angle;
        count++;
        return this;
    }

    // The point shown at time: looping, or held on the last point.
    public int pointAt(float time) {
        int point = (int) (time / frameDuration);
        return looping ? point % count : Math.min(point, count - 1);
    }
}
