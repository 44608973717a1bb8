package bloody.framework.gl;

import bloody.framework.graphics.Atlas;
import bloody.framework.graphics.Sprite;
import bloody.framework.graphics.Trail;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers up to maxSprites textured quads between beginBatch and endBatch and draws them with one
 * call, from whichever atlas is bound: a sprite takes only its texture coordinates from its own.
 */
public class SpriteBatch {
    // x, y, u, v for each corner.
    static final int VERTEX_SIZE = 4;
    final GLGraphics graphics;
    final float[] vertices;
    final FloatBuffer vertexBuffer;
    final ShortBuffer indexBuffer;
    int bufferIndex;
    int numSprites;

    public SpriteBatch(GLGraphics graphics, int maxSprites) {
        this.graphics = graphics;
        this.vertices = new float[maxSprites * 4 * VERTEX_SIZE];
        this.vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.indexBuffer = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        // Two triangles a quad: corners 0, 1, 2 and 2, 3, 0.
        for (int i = 0; i < maxSprites; i++) {
            short corner = (short) (i * 4);
            indexBuffer.put(corner).put((short) (corner + 1)).put((short) (corner + 2))
                    .put((short) (corner + 2)).put((short) (corner + 3)).put(corner);
        }
        indexBuffer.flip();
    }

    public void beginBatch(Atlas atlas) {
        atlas.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        if (numSprites == 0) {
            return;
        }
        GL10 gl = graphics.getGL();
        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, bufferIndex);
        vertexBuffer.flip();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertexBuffer.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertexBuffer);
        vertexBuffer.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertexBuffer);
        indexBuffer.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    // Centred on x, y; a negative width or height mirrors the sprite.
    public void drawSprite(float x, float y, float width, float height, Sprite sprite) {
        float x1 = x - width / 2;
        float y1 = y - height / 2;
        float x2 = x + width / 2;
        float y2 = y + height / 2;
        // The picture's top row (v1) goes to the top of the quad.
        addCorner(x1, y1, sprite.u1, sprite.v2);
        addCorner(x2, y1, sprite.u2, sprite.v2);
        addCorner(x2, y2, sprite.u2, sprite.v1);
        addCorner(x1, y2, sprite.u1, sprite.v1);
        numSprites++;
    }

    // At the sprite's own pixel size, centred on x and standing on y; mirrored when dir < 0.
    public void drawFacing(float x, float y, int dir, Sprite sprite) {
        drawSprite(x, y + sprite.height / 2, dir < 0 ? -sprite.width : sprite.width, sprite.height, sprite);
    }

    /**
     * Draws the blade at the trail's point for time: its left end (the hilt) at the hand, turned by
     * the point's angle, all mirrored for a fighter facing left (dir < 0) on a mirrored trail.
     */
    public void drawWithBlade(float x, float y, int dir, float time, Trail trail, Sprite blade) {
        int point = trail.pointAt(time);
        float mirror = dir < 0 && trail.mirrored ? -1 : 1;
        float radians = (float) Math.toRadians(trail.angle[point]);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float handX = x + mirror * trail.x[point];
        float handY = y + trail.y[point];
        float half = blade.height / 2;
        addBladeCorner(handX, handY, mirror, cos, sin, 0, -half, blade.u1, blade.v2);
        addBladeCorner(handX, handY, mirror, cos, sin, blade.width, -half, blade.u2, blade.v2);
        addBladeCorner(handX, handY, mirror, cos, sin, blade.width, half, blade.u2, blade.v1);
        addBladeCorner(handX, handY, mirror, cos, sin, 0, half, blade.u1, blade.v1);
        numSprites++;
    }

    // A corner given along the blade from the hilt and across it, turned, then mirrored.
    private void addBladeCorner(float handX, float handY, float mirror, float cos, float sin,
            float along, float across, float u, float v) {
        addCorner(handX + mirror * (along * cos - across * sin), handY + along * sin + across * cos, u, v);
    }

    private void addCorner(float x, float y, float u, float v) {
        vertices[bufferIndex++] = x;
        vertices[bufferIndex++] = y;
        vertices[bufferIndex++] = u;
        vertices[bufferIndex++] = v;
    }
}
