/*
 * Registers itself as the view's touch and key listener and takes focus so key events arrive. The
 * callbacks append to two lists, and the getters copy and clear them. All of these methods
 * synchronize on this object, so additions on the UI thread and drains on the GL thread never
 * interleave, and each event reaches one drain in arrival order.
 */
package bloody.framework.input;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the view's touches and keys on the UI thread; the game takes each frame's share on the
 * GL thread.
 */
public class Input implements View.OnTouchListener, View.OnKeyListener {
    final List<TouchEvent> touchEvents = new ArrayList<>();
    final List<KeyEvent> keyEvents = new ArrayList<>();

    public Input(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public synchronized boolean onTouch(View view, MotionEvent event) {
        // The masked action drops the pointer index, so a second finger's down or up is handled
        // like the first; getActionIndex names the finger.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                add(0, event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                add(1, event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                // A move event carries every finger, so one drag is queued per pointer.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    add(2, event, i);
                }
                break;
        }
        // Consuming the touch keeps the rest of the gesture coming to this view.
        return true;
    }

    private void add(int type, MotionEvent event, int index) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        touchEvent.x = event.getX(index);
        touchEvent.y = event.getY(index);
        touchEvent.pointer = event.getPointerId(index);
        touchEvents.add(touchEvent);
    }

    // Keys go on to the activity too, so that back still works.
    @Override
    public synchronized boolean onKey(View view, int keyCode, KeyEvent event) {
        keyEvents.add(event);
        return false;
    }

    // The touches since the last call.
    public synchronized List<TouchEvent> getTouchEvents() {
        // The caller gets a copy, so clearing the list cannot empty what the frame reads.
        List<TouchEvent> events = new ArrayList<>(touchEvents);
        touchEvents.clear();
        return events;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = new ArrayList<>(keyEvents);
        keyEvents.clear();
        return events;
    }
}
