package bloody.stickman.lightsaber2;

import bloody.geometry.Vec2;

/**
 * A fighter: the player, and the base of the Soldiers. state is 0 idle, 1 walking, 2 swinging,
 * 3 dying, 4 gone. A swing winds up (subState 0), asks for its strike (subState 1, which
 * CombatController resolves and sets to 2), recovers and returns to idle with the guard stance
 * following the swing.
 */
public class Enemy {

    // a swing at pace 1: the strike comes with the third swing frame, the swing ends after it
    static final float STRIKE_TIME = 0.1f;
    static final float SWING_TIME = 0.25f;
    // the hit slash has 5 frames of 0.07 s
    static final float FLINCH_TIME = 0.35f;
    // a knock-back slide loses this share of its speed per second and stops below SLIDE_STOP, so
    // a push of strength s slides about s / 6 units
    static final float SLIDE_DECAY = 6;
    static final float SLIDE_STOP = 10;
    // reach for the blade lengths 0, 1, 2 of GameAssets.blades
    static final float BASE_RANGE = 70;
    static final float RANGE_PER_BLADE = 10;

    Vec2 position = new Vec2();
    // feet (drawFacing's bottom edge) and top of the head, both derived from position.y
    float drawY;
    float topY;

    int state;
    int subState;
    float stateTime;
    int moveDir = 1;
    int swing;
    int stance;

    int health;
    int maxHealth;
    int damage;
    float range;
    // knock-back strength of this fighter's blows
    int push;
    // walking speed in units per second
    float speed;
    // how fast a swing plays: 1 for the player, less for a slower Soldier
    float pace;
    // knock-back slide in units per second, signed
    float slide;

    // looks: outfit row, blade colour row, blade length column, 0 player / 1 Soldier
    int outfit;
    int bladeColour;
    int bladeLength;
    int team;

    // hit flash: shown while flinching, flinchTimer drives the slash, hitSide mirrors it and
    // flashHeight raises it to the height of the blow
    boolean flinching;
    int hitSide;
    float flashHeight;
    float flinchTimer;

    /**
     * Readies the player for a round. The stats come from the shop here, never in a constructor,
     * because GameState builds the fighters before it has loaded the upgrades.
     */
    void spawnAt(float x, float y) {
        begin(x, y);
        maxHealth = GameState.getMaxHealth();
        health = maxHealth;
        damage = GameState.getBladePower();
        speed = GameState.getRunSpeed();
        push = GameState.getPush();
        pace = 1;
        outfit = GameState.outfit;
        bladeColour = GameState.bladeColour;
        // the player carries the longest blade
        bladeLength = 2;
        range = BASE_RANGE + RANGE_PER_BLADE * bladeLength;
        moveDir = 1;
        stance = 0;
    }

    // puts the fighter at (x, y), idle, unhurt and still
    void begin(float x, float y) {
        position.set(x, y);
        syncPosition();
        state = 0;
        subState = 0;
        stateTime = 0;
        swing = 0;
        slide = 0;
        flinching = false;
        flinchTimer = 0;
    }

    void syncPosition() {
        drawY = position.y - 48;
        topY = drawY + 172;
    }

    boolean isActive() {
        return state < 3;
    }

    void setMoveDir(int dir) {
        moveDir = dir;
    }

    void walk() {
        state = 1;
        stateTime = 0;
    }

    void idle() {
        state = 0;
        stateTime = 0;
    }

    // whether other stands ahead of this fighter; the same x counts as ahead either way
    boolean isFacing(Enemy other) {
        if (moveDir < 0) {
            return other.position.x <= position.x;
        }
        return other.position.x >= position.x;
    }

    boolean startAttack(int kind) {
        if (!isActive() || state == 2) {
            return false;
        }
        state = 2;
        subState = 0;
        stateTime = 0;
        swing = kind;
        return true;
    }

    void tick(float dt) {
        // a swing's clock runs at the fighter's pace, so its animation slows with it
        stateTime += state == 2 ? dt * pace : dt;

        if (flinching) {
            flinchTimer += dt;
            if (flinchTimer > FLINCH_TIME) {
                flinching = false;
            }
        }

        // A slide takes over from walking until it has run out.
        if (slide != 0) {
            position.x += slide * dt;
            slide -= slide * SLIDE_DECAY * dt;
            if (Math.abs(slide) < SLIDE_STOP) {
                slide = 0;
            }
        } else if (state == 1) {
            position.x += moveDir * speed * dt;
        }

        if (state == 2) {
            if (subState == 0 && stateTime >= STRIKE_TIME) {
                subState = 1;
            }
            if (stateTime >= SWING_TIME) {
                stance = swing;
                idle();
            }
        }
        syncPosition();
    }

    /**
     * Answers true when the blow killed. Otherwise it costs health, flashes the hit at the height
     * of the guard it met, and knocks the fighter back, breaking a swing still winding up.
     */
    boolean takeDamage(int amount, int dir, int strength) {
        health -= amount;
        if (health <= 0) {
            health = 0;
            state = 3;
            subState = 0;
            stateTime = 0;
            flinching = false;
            return true;
        }
        flinching = true;
        flinchTimer = 0;
        hitSide = dir;
        // a blow that lands from the front matches the guard: high for stance 0, low for 1
        flashHeight = stance == 0 ? 100 : 56;
        knockBack(dir, strength, true);
        return false;
    }

    // slides the fighter away in dir; stagger also breaks a swing that has not struck yet
    void knockBack(int dir, int strength, boolean stagger) {
        slide = dir * strength;
        if (stagger && state == 2 && subState == 0) {
            idle();
        }
    }
}
