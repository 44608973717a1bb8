package bloody.framework.graphics;

/**
 * Frames shown frameDuration seconds each.
 */
public class Animation {
    final float frameDuration;
    final Sprite[] keyFrames;

    public Animation(float frameDuration, Sprite... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    // mode 0 loops; mode 1 plays once and stays on the last frame.
    public Sprite getKeyFrame(float stateTime, int mode) {
        int frame = (int) (stateTime / frameDuration);
        if (mode == 0) {
            return keyFrames[frame % keyFrames.length];
        }
        return keyFrames[Math.min(frame, keyFrames.length - 1)];
    }
}
