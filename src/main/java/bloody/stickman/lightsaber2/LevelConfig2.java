package bloody.stickman.lightsaber2;

public class LevelConfig2 {
    static int level;
    static int skyLevel;
    static int groundLevel;

    // progress counter, also used for the stage index
    static int progress;

    // level info
    public static final int[] stars = { 1, 2, 3, 5 };
    public static final int[] minSoldiers = { 2, 2, 2, 2 };
    public static final int[] maxSoldiers = { 2, 2, 2, 2 };
    public static final float[] spawnIntervals = { 2, 2, 2, 2 };

    // per-row thresholds compared against records
    static final int[][] thresholds = {
            { 0, 20, 50, 100 }, { 0, 20, 50, 100 }, { 0, 20, 50, 100 },
            { 0, 20, 50, 100 } };
    // roll weights per level
    static final int[][] weights = {
            { 90, 10, 0, 0, 0 },
            { 0, 80, 20, 0, 0 },
            { 0, 0, 70, 30, 0 },
            { 0, 0, 0, 40, 60 } };

    // weighted random selection
    public static int rollIndex() {
        // roll is 0..99 and every weights row sums to 100, so the loop always returns. Example:
        // row 0 with roll 95 gives 95-90=5, which is below 10, so index 1.
        int roll = GameState.random.nextInt(100);
        for (int i = 0; i < 5; i++) {
            if (roll < weights[level][i])
                return i;
            roll -= weights[level][i];
        }
        // Reached only if a row sums to less than 100.
        return 0;
    }

    // set game level
    public static void setLevel(int index) {
        level = index;
        skyLevel = level;
        groundLevel = level;
    }

    // check if the record reaches the threshold
    public static boolean isOptionUnlocked(int levelIndex, int option) {
        // levelIndex picks both the record and the thresholds row. option picks a column, 0..3.
        return GameState.records[levelIndex] >= thresholds[levelIndex][option];
    }

    // current stage index, capped at 19
    public static int getStage() {
        // Five points per stage: progress 47 gives stage 9, and any progress of 95 or more gives 19.
        int i = progress / 5;
        if (i < 19) {
            return i;
        } else
            return 19;
    }

    // apply the threshold of the chosen option
    public static void applyChoice(int option) {
        // Progress starts at the chosen threshold, for example option 2 gives progress 50.
        GameState.combat.threshold = thresholds[level][option];
        progress = GameState.combat.threshold;
    }

    // get slot count
    public static int getMinSoldiers() {
        return minSoldiers[level];
    }

    // get slot size
    public static int getMaxSoldiers() {
        return maxSoldiers[level];
    }

    // get slot scale
    public static float getSpawnInterval() {
        return spawnIntervals[level];
    }

    // get the level's star count
    public static int getStars() {
        return stars[level];
    }
}
