package bloody.framework.gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES driver (a real one can't be had here). glGenTextures hands
 * out fresh texture names; every other call does nothing, and glGetError answers 0 (no error).
 */
public class GLStandIn {
    public static GL10 create() {
        InvocationHandler handler = new InvocationHandler() {
            // Texture names, per stand-in, from 1 up (0 is never a texture).
            private int nextTexture = 1;

            @Override
            public synchronized Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
                    int[] textures = (int[]) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) {
                        textures[(Integer) args[2] + i] = nextTexture++;
                    }
                }
                // GL10's calls answer nothing, an int or a String.
                return method.getReturnType() == int.class ? 0 : null;
            }
        };
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] { GL10.class }, handler);
    }
}
