package bloody.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams to and from the app's private files. A file that isn't there fails to read with a
 * FileNotFoundException.
 */
public class GameFiles {
    final Context context;

    public GameFiles(Context context) {
        this.context = context;
    }

    public InputStream readFile(String name) throws IOException {
        return context.openFileInput(name);
    }

    public OutputStream writeFile(String name) throws IOException {
        return context.openFileOutput(name, Context.MODE_PRIVATE);
    }
}
