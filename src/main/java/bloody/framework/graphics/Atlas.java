/*
 * Generates a GL texture name, decodes the asset into a bitmap, uploads it with linear filtering
 * and records its pixel size, which Sprite divides by to get texture coordinates. Construction and
 * reload need the current surface's GL, so they belong on the GL thread. bind is how
 * SpriteBatch.beginBatch picks the atlas for a batch.
 */
package bloody.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import bloody.framework.AppContext;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL texture made from a PNG in the assets. A lost GL context loses the texture with it, so
 * reload uploads the picture again.
 */
public class Atlas {
    final AppContext game;
    final String assetName;
    int textureId;
    public int width;
    public int height;

    public Atlas(AppContext game, String assetName) {
        this.game = game;
        this.assetName = assetName;
        load();
    }

    private void load() {
        GL10 gl = game.getGLGraphics().getGL();
        int[] textureIds = new int[1];
        // reload takes a new texture name rather than reusing textureId.
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        try (InputStream in = game.getAssets().open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            // The pixels now live in GL, so the bitmap's memory is freed at once.
            bitmap.recycle();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + assetName + "'", e);
        }
    }

    public void reload() {
        load();
    }

    public void bind() {
        game.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = game.getGLGraphics().getGL();
        // Unbinds first so nothing stays bound to the deleted name.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, new int[] { textureId }, 0);
    }
}
