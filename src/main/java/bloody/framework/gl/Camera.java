package bloody.framework.gl;

import bloody.geometry.Vec2;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic view of a world of frustumWidth x frustumHeight units, origin at the lower left,
 * stretched over the whole GL view.
 */
public class Camera {
    final GLGraphics graphics;
    final float frustumWidth;
    final float frustumHeight;

    public Camera(GLGraphics graphics, float frustumWidth, float frustumHeight) {
        this.graphics = graphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
    }

    public void setViewportAndMatrices() {
        GL10 gl = graphics.getGL();
        gl.glViewport(0, 0, graphics.getWidth(), graphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    // Turns a touch in view pixels (y down) into world units (y up), in place.
    public void touchToWorld(Vec2 touch) {
        touch.x = touch.x / graphics.getWidth() * frustumWidth;
        touch.y = (1 - touch.y / graphics.getHeight()) * frustumHeight;
    }
}
