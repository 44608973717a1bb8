package bloody.framework.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper (the real service can't be had here). Sign-in needs
 * no account: it connects a moment later on the main thread and then tells the listener.
 */
public class GameHelper {
    /** Told on the main thread when a sign-in ends. */
    public interface SignInListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    private static final String TAG = "GameHelper";
    // How long "connecting" lasts before the client is connected.
    private static final long CONNECT_DELAY_MS = 300;

    private final GoogleApiClient client = new GoogleApiClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishConnect = new Runnable() {
        @Override
        public void run() {
            boolean connected;
            synchronized (GameHelper.this) {
                connected = wantsSession && client.finishConnect();
            }
            SignInListener l = listener;
            if (connected) {
                debug("connected");
                if (l != null) {
                    l.onSignInSucceeded();
                }
            }
        }
    };

    private volatile SignInListener listener;
    // True from the player's sign-in until they sign out; onStart reconnects only then.
    private boolean wantsSession = false;
    private boolean debugLog = false;

    // The activity and the client flags pick nothing here: there is one client.
    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    // Sign-in can't fail here, so there is no error to show.
    public void setShowErrorDialogs(boolean show) {
    }

    public void setup(SignInListener listener) {
        this.listener = listener;
    }

    public synchronized void onStart(Activity activity) {
        if (wantsSession) {
            connect();
        }
    }

    public synchronized void onStop() {
        handler.removeCallbacks(finishConnect);
        client.disconnect();
        debug("stopped");
    }

    // No sign-in screen is ever opened here, so no result comes back to handle.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public synchronized void beginUserInitiatedSignIn() {
        wantsSession = true;
        connect();
    }

    public synchronized void signOut() {
        wantsSession = false;
        handler.removeCallbacks(finishConnect);
        client.disconnect();
        debug("signed out");
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    // Starts connecting unless already connected or connecting.
    private void connect() {
        if (client.isConnected() || client.isConnecting()) {
            return;
        }
        client.beginConnect();
        handler.postDelayed(finishConnect, CONNECT_DELAY_MS);
        debug("connecting");
    }

    private void debug(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
