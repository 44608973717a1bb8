package bloody.stickman.lightsaber2;

/**
 * Per-level settings, picked by level number. Levels 0–1 are world 0. Levels 2–7 are world 1,
 * stages 0–5. Levels 8–15 are world 2 and 16–23 are world 3, each with stages 0–7. Every case has
 * a distinct world/stage pair, so a new level needs its own case with both set.
 */
public class LevelConfig {
    int level;
    /**
     * Score steps for the level. Arrays with several entries ascend from 0. Worlds 2 and 3 hold a
     * single value that grows with the stage: 0, then 200 three times, 400 twice and 800 twice.
     */
    int[] thresholds;
    int bonusFlag;
    boolean locked;
    int multiplier;
    /**
     * Only the two world 0 levels set this to 10; every other level leaves it at 0.
     */
    int countdown;
    boolean tutorial;
    int world;
    int stage;

    public LevelConfig(int level) {
        this.level = level;

        switch (level) {
            case 0:
                this.world = 0;
                this.stage = 0;
                this.thresholds = new int[]{0};
                this.countdown = 10;
                // Only levels 0 and 1 are tutorial levels.
                this.tutorial = true;
                this.bonusFlag = 0;
                break;
            case 1:
                this.world = 0;
                this.stage = 1;
                this.thresholds = new int[]{0};
                this.countdown = 10;
                this.tutorial = true;
                // Level 1 is the only level with bonusFlag 1.
                this.bonusFlag = 1;
                break;
            case 2:
                this.world = 1;
                this.stage = 0;
                this.thresholds = new int[]{0, 100, 200, 400, 800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 3:
                this.world = 1;
                this.stage = 1;
                this.thresholds = new int[]{0, 200, 800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 4:
                this.world = 1;
                this.stage = 2;
                this.thresholds = new int[]{0, 100, 200, 400, 800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 5:
                this.world = 1;
                this.stage = 3;
                this.thresholds = new int[]{0, 100, 200, 400, 800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 6:
                this.world = 1;
                this.stage = 4;
                this.thresholds = new int[]{0, 200, 800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 7:
                this.world = 1;
                this.stage = 5;
                this.thresholds = new int[]{0, 100, 200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 8:
                this.world = 2;
                this.stage = 0;
                this.thresholds = new int[]{0};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 9:
                this.world = 2;
                this.stage = 1;
                this.thresholds = new int[]{200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 10:
                this.world = 2;
                this.stage = 2;
                this.thresholds = new int[]{200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 11:
                this.world = 2;
                this.stage = 3;
                this.thresholds = new int[]{200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 12:
                this.world = 2;
                this.stage = 4;
                this.thresholds = new int[]{400};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 13:
                this.world = 2;
                this.stage = 5;
                this.thresholds = new int[]{400};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 14:
                this.world = 2;
                this.stage = 6;
                this.thresholds = new int[]{800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 15:
                this.world = 2;
                this.stage = 7;
                this.thresholds = new int[]{800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 16:
                this.world = 3;
                this.stage = 0;
                this.thresholds = new int[]{0};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 17:
                this.world = 3;
                this.stage = 1;
                this.thresholds = new int[]{200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 18:
                this.world = 3;
                this.stage = 2;
                this.thresholds = new int[]{200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 19:
                this.world = 3;
                this.stage = 3;
                this.thresholds = new int[]{200};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 20:
                this.world = 3;
                this.stage = 4;
                this.thresholds = new int[]{400};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 21:
                this.world = 3;
                this.stage = 5;
                this.thresholds = new int[]{400};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 22:
                this.world = 3;
                this.stage = 6;
                this.thresholds = new int[]{800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            case 23:
                this.world = 3;
                this.stage = 7;
                this.thresholds = new int[]{800};
                this.countdown = 0;
                this.tutorial = false;
                this.bonusFlag = 0;
                break;
            // Any number outside 0–23 returns here. thresholds stays null, multiplier stays 0 and
            // the rest keep Java defaults, so indexing thresholds on such an instance throws
            // NullPointerException.
            default:
                return;
        }

        // Reached only by the 24 known levels; each starts unlocked with multiplier 1.
        this.multiplier = 1;
        this.locked = false;
    }
}
