package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play Games' achievements and leaderboards (the real service can't be had here).
 * What the game sends is kept on the client, and only while it is connected. The intents name
 * the screen they would open; nothing here answers them.
 */
public class Games {
    public static class Achievements {
        // Unlocks an achievement.
        public static void unlock(GoogleApiClient client, String id) {
            if (client.isConnected()) {
                client.unlocked.add(id);
            }
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }

    public static class Leaderboards {
        // Submits a score; a leaderboard keeps its best.
        public static void submitScore(GoogleApiClient client, String id, long score) {
            if (client.isConnected()) {
                client.scores.merge(id, score, Math::max);
            }
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }
    }
}
