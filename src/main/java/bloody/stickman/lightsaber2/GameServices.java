/*
 * Static bridge between the game and the Google Play Games services through a GameHelper.
 * initServices must run first because it sets the activity and helper that every other call uses.
 * The status checks lock on that activity, and refreshSignInState turns them into the 0, 1 or 2
 * that menus draw. Achievement and score pushes do nothing while disconnected. The show methods
 * push pending data, then either launch the services screen or return false so the caller can
 * offer sign-in.
 */
package bloody.stickman.lightsaber2;

import android.app.Activity;
import android.content.Intent;

import bloody.framework.games.GameHelper;

import com.google.android.gms.games.Games;

public class GameServices {
    public static Activity activity;

	public static GameHelper gameHelper;
		
    /**
     * 0, 1 or 2. Used as an index into GameAssets.signInStatesAlt.
     */
    public static int signInState = 0;
    /**
     * Time since the last refresh, advanced by pollSignInState.
     */
    public static float pollTimer = 0;

    public static void startSession() {
    	gameHelper.onStart(activity);
    }

    /**
     * Refreshes about once a second, resetting to 0 rather than subtracting. Example: four steps
     * of 0.3 reach 1.2 and refresh on the fourth call.
     */
    public static void pollSignInState(float deltaTime) {
    	pollTimer += deltaTime;
    	if (pollTimer > 1) {
    		pollTimer = 0;
    		refreshSignInState();
    	}
    }

	public static void onActivityResult(int reqCode, int resCode, Intent data) {
		gameHelper.onActivityResult(reqCode, resCode, data);
	}

    /**
     * The helper is created once and reused across calls. signInState restarts at 0 each time.
     */
    public static void initServices(Activity activity) {
    	GameServices.activity = activity;

    	signInState = 0;
    	if (gameHelper == null) {
    		gameHelper = new GameHelper(activity, 1);
    		gameHelper.enableDebugLog(false);
    		gameHelper.setShowErrorDialogs(false);
    	}
    	// setup runs on every call with a fresh listener, even when the helper is reused. Both
    	// callbacks only log.
    	gameHelper.setup(new GameHelper.SignInListener() {
			@Override
			public void onSignInFailed() {
				GameState.logError("onSignInFailed()");
			}
			@Override
			public void onSignInSucceeded() {
				GameState.logError("onSignInSucceeded()");
			}
    	});
    }

    public static void unlockAchievement(String achievementId) {
    	Games.Achievements.unlock(gameHelper.getApiClient(), achievementId);
    }
    
    public static void submitScore(String leaderboardId, int score) {
    	Games.Leaderboards.submitScore(gameHelper.getApiClient(), leaderboardId, score);
    }

    public static void stopSession() {
    	gameHelper.onStop();
    }

    public static void signIn() {
    	gameHelper.beginUserInitiatedSignIn();
    }

    public static void signOut() {
    	gameHelper.signOut();
    }
	
	public static boolean isConnected() {
		// Locks on activity, so initServices must have set it first; a null activity makes
		// synchronized throw NullPointerException. Only the helper's signed-in flag is checked.
		synchronized (activity) {
			return gameHelper.isSignedIn();
		}
	}
	
	/**
	 * Stricter than isConnected because it also needs the API client connected. It gates the
	 * achievements and leaderboards screens.
	 */
	public static boolean isSignedInWithPlayer() {
		synchronized (activity) {
			return gameHelper.isSignedIn() && gameHelper.getApiClient().isConnected();
		}
	}
	
	public static boolean isConnecting() {
		synchronized (activity) {
			return gameHelper.getApiClient().isConnecting();
		}
	}
	
	public static boolean isSignedOut() {
		synchronized (activity) {
			// Re-enters the same monitor through both calls, which Java's reentrant locks allow.
			return !isSignedInWithPlayer() && !isConnecting(); 
		}
	}

	public static void refreshSignInState() {
		// Example: a connected player gives 2, a pending connection gives 1, and anything else
		// gives 0.
		signInState = isSignedInWithPlayer() ? 2 : isConnecting() ? 1 : 0;
	}

	public static final String[] achievementIds = {
		"ACHIEVEMENT_ID_1",
		"ACHIEVEMENT_ID_2",
		"ACHIEVEMENT_ID_3",
		"ACHIEVEMENT_ID_4"
	};
	public static final String[] leaderboardIds = {
		"LEADERBOARD_ID_1",
		"LEADERBOARD_ID_2",
		"LEADERBOARD_ID_3",
		"LEADERBOARD_ID_4"
	};
	
	/**
	 * Does nothing when not connected. The loops assume exactly four ids, so achievementIds,
	 * leaderboardIds and GameState.records need at least four entries.
	 */
	public static void unlockPendingAchievements() {
		if (!isConnected()) {
			return;
		}
		for (int i = 0; i < 4; i++) {
			if (LevelConfig2.isOptionUnlocked(i, 3)) {
				unlockAchievement(achievementIds[i]);
			}
		}
		if (GameState.ownsAllBlades()) {
			unlockAchievement("ACHIEVEMENT_ID_5");
		}
		if (GameState.isFullyUpgraded()) {
			unlockAchievement("ACHIEVEMENT_ID_6");
		}
		if (GameState.ownsAllOutfits()) {
			unlockAchievement("ACHIEVEMENT_ID_7");
		}
	}

	/**
	 * Sends each of the first four records to the board with the same index, then total kills to a
	 * fifth board.
	 */
	public static void submitScores() {
		if (!isConnected()) {
			return;
		}
		for (int i = 0; i < 4; i++) {
			submitScore(leaderboardIds[i], GameState.records[i]);
		}
		submitScore("LEADERBOARD_ID_5", GameState.totalKills);
	}
	
	/**
	 * Pushes pending unlocks first, then launches the achievements screen only when a player is
	 * connected. A false result makes GameScreen open its sign-in dialog.
	 */
	public static boolean showAchievements() {
		unlockPendingAchievements();
		if (isSignedInWithPlayer()) {
			activity.startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), 0x19D);
			return true;
		} else {
			return false;
		}
	}

	public static boolean showLeaderboards() {
		submitScores();
		if (isSignedInWithPlayer()) {
			activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), 0x86);
			return true;
		} else {
			return false;
		}
	}
	
}
