package bloody.stickman.lightsaber2;

/**
 * An opponent. CombatController keeps a pool of them and reuses one in state 4. A Soldier's tick
 * is its mind: it turns to the player and walks in; CombatController keeps the spacing and lets
 * it swing when close.
 */
public class Soldier extends Enemy {

    // walking stops this close to the player; CombatController lets it swing from 60
    static final float STOP_DISTANCE = 50;
    // a frozen Soldier lives at a quarter of the time: walking, swinging, sliding
    static final float FROZEN = 0.25f;
    // the death's animations have played by then
    static final float DEATH_TIME = 0.6f;
    // each clash quickens its swings by this much, up to the player's pace
    static final float PACE_STEP = 0.1f;

    // Per kind, as LevelConfig2.rollIndex picks it, from the weakest to the strongest. Health
    // grows by one every 4 stages on top of this.
    static final int[] HEALTH = { 1, 2, 3, 4, 5 };
    static final int[] DAMAGE = { 1, 1, 1, 2, 2 };
    static final float[] SPEED = { 100, 110, 120, 130, 140 };
    static final float[] PACE = { 0.4f, 0.45f, 0.5f, 0.55f, 0.6f };
    static final int[] PUSH = { 180, 210, 240, 270, 300 };
    static final int[] COINS = { 1, 2, 3, 4, 5 };
    static final int[] OUTFIT = { 1, 2, 3, 4, 5 };
    static final int[] BLADE_COLOUR = { 7, 6, 5, 4, 3 };
    static final int[] BLADE_LENGTH = { 0, 0, 1, 1, 2 };

    private Enemy target;
    private int coins;
    private boolean slowed;

    public Soldier() {
        team = 1;
        state = 4;
    }

    // wakes this Soldier at x, walking in towards the player
    Soldier spawnFor(float x, float y, Enemy player) {
        target = player;
        begin(x, y);
        int kind = LevelConfig2.rollIndex();
        maxHealth = HEALTH[kind] + LevelConfig2.getStage() / 4;
        health = maxHealth;
        damage = DAMAGE[kind];
        speed = SPEED[kind];
        pace = PACE[kind];
        push = PUSH[kind];
        coins = COINS[kind];
        outfit = OUTFIT[kind];
        bladeColour = BLADE_COLOUR[kind];
        bladeLength = BLADE_LENGTH[kind];
        range = BASE_RANGE + RANGE_PER_BLADE * bladeLength;
        slowed = false;
        // it arrives guarding against a repeat of the player's last blow
        stance = 1 - player.stance;
        setMoveDir(player.position.x < x ? -1 : 1);
        walk();
        return this;
    }

    // coins a kill pays
    int reward() {
        return coins;
    }

    void vanish() {
        state = 4;
    }

    void slowDown() {
        slowed = true;
    }

    void resetSpeed() {
        slowed = false;
    }

    // a clash makes it fiercer: its swings come quicker
    void speedUp() {
        pace = Math.min(1, pace + PACE_STEP);
    }

    @Override
    void tick(float dt) {
        if (state == 4) {
            return;
        }
        if (slowed) {
            dt *= FROZEN;
        }
        if (state == 0 || state == 1) {
            follow();
        }
        super.tick(dt);
        if (state == 3 && stateTime > DEATH_TIME) {
            vanish();
        }
    }

    // turns to the player and walks in until close; stands once the player is down
    private void follow() {
        if (!target.isActive()) {
            if (state == 1) {
                idle();
            }
            return;
        }
        setMoveDir(target.position.x < position.x ? -1 : 1);
        boolean far = Math.abs(target.position.x - position.x) > STOP_DISTANCE;
        if (far && state == 0) {
            walk();
        } else if (!far && state == 1) {
            idle();
        }
    }
}
