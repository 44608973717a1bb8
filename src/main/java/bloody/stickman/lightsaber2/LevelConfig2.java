package bloody.stickman.lightsaber2;

public class LevelConfig2 {
    static int level;
    static int savedLevel;
    static int lastLevel;

    // progress counter, also used for the stage index
    static int score;

    // level info
    public static final int[] levelIds = { 1, 2, 3, 5 };
    public static final int[] slotCounts = { 2, 2, 2, 2 };
    public static final int[] slotSizes = { 2, 2, 2, 2 };
    public static final float[] slotScales = { 2, 2, 2, 2 };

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
    public static void setLevel(int run) {
        level = run;
        savedLevel = level;
        lastLevel = level;
    }

    // check if the record reaches the threshold
    public static boolean canAfford(int difficulty, int run) {
        // difficulty picks both the record and the thresholds row. run picks a column, 0..3.
        return GameState.records[difficulty] >= thresholds[difficulty][run];
    }

    // current stage index, capped at 19
    public static int getStage() {
        // Five points per stage: score 47 gives stage 9, and any score of 95 or more gives 19.
        int i = score / 5;
        if (i < 19) {
            return i;
        } else
            return 19;
    }

    // apply the threshold of the chosen option
    public static void applyChoice(int run) {
        // Progress starts at the chosen threshold, for example run 2 gives score 50.
        GameState.combat.threshold = thresholds[level][run];
        score = GameState.combat.threshold;
    }

    // get slot count
    public static int getSlotCount() {
        return slotCounts[level];
    }

    // get slot size
    public static int getSlotSize() {
        return slotSizes[level];
    }

    // get slot scale
    public static float getSlotScale() {
        return slotScales[level];
    }

    // get level ID
    public static int getLevelId() {
        return levelIds[level];
    }
}
