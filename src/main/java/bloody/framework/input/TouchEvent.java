package bloody.framework.input;

/**
 * One touch: type 0 down, 1 up, 2 drag, at x, y in view pixels (y down), by the finger pointer.
 */
public class TouchEvent {
    public int type;
    public float x;
    public float y;
    public int pointer;
}
