package bloody.stickman.lightsaber2;

// game logic controller for the combat simulation
//
// manages player input, enemy spawning, combat timing, and ability cooldowns
// communicates results back via a listener interface

public class CombatController {

    // callback interface for combat events
    public interface CombatListener {
        void onKill();         // the blow killed the struck fighter
        void onHit();          // the struck fighter took the blow and lives
        void onHeal();         // heal ability was used
        void onFreeze();       // freeze ability was used
        void onClash();        // attacks clashed and both sides were knocked back
        void onWhiff();        // an attack found no target
    }

    // references
    Enemy player;
    Soldier[] enemies;
    CombatListener listener;

    // combat state
    int phase;
    boolean movingLeft;
    boolean movingRight;
    float spawnTimer;
    int soldierCount;
    int coinsEarned;
    int kills;
    boolean leftSpawned;
    boolean rightSpawned;
    boolean frozen;
    float freezeTimer;
    int freezeDuration;
    boolean healMarkShown;
    float healMarkSize;
    int healMarkMaxSize;
    int healMarkGrowth;
    // the chosen start option's threshold, which the stage progress starts from
    int threshold;

    /**
     * Fixed pool of 20 enemies. Spawns reuse entries whose state is 4 instead of allocating.
     */
    public CombatController() {
        player = new Enemy();
        enemies = new Soldier[20];
        for (int i = 0; i < enemies.length; i++) {
            enemies[i] = new Soldier();
        }
    }

    // horizontal distance between two entities
    private float distance(Enemy a, Enemy b) {
        // Absolute x difference only. Y is ignored.
        float dx = a.position.x - b.position.x;
        if (dx < 0) dx *= -1;
        return dx;
    }

    // -- collision and combat --

    private boolean tryHit(Soldier enemy) {
        // Returns true whenever the attack found the player (hit, miss or clash), so the caller
        // fires onWhiff only for a whiff.
        if (!player.isActive() || !enemy.isFacing(player))
            return false;
        if (distance(player, enemy) > enemy.range)
            return false;

        // If the attack meets the player's guard, both sides are knocked back instead of taking
        // damage.
        if (lands(enemy, player)) {
            if (player.takeDamage(enemy.damage, enemy.moveDir,
                    enemy.push)) {
                listener.onKill();
            } else {
                listener.onHit();
            }
        } else {
            enemy.knockBack(player.moveDir, player.push, false);
            player.knockBack(enemy.moveDir, enemy.push, false);
            listener.onClash();
        }
        return true;
    }

    // keep spacing to the player and let an enemy in range attack
    private void placeEnemy(Soldier enemy) {
        // Within 40, a walking player is set 40 past the enemy along the enemy's moveDir. Beyond
        // 60 nothing happens. Otherwise startAttack is called with a random 0/1 on every update.
        float dist = distance(player, enemy);
        if (dist <= 40) {
            if (player.state == 1) {
                player.position.x = enemy.position.x + enemy.moveDir * 40;
                player.syncPosition();
            } else if (player.state == 1) {
                enemy.position.x = player.position.x + player.moveDir * 40;
                enemy.syncPosition();
            }
        } else if (dist > 60) {
            return;
        }
        enemy.startAttack(GameState.random.nextInt(2));
    }

    // whether an attack from a lands on b instead of clashing
    private boolean lands(Enemy a, Enemy b) {
        // Equal moveDir means the attacker strikes from behind and always lands. Otherwise
        // direction 1 against stance 0, or direction 0 against stance 1, clashes.
        if (a.moveDir == b.moveDir) return true;
        if (a.swing == 1 && b.stance == 0) return false;
        if (a.swing == 0 && b.stance == 1) return false;
        return true;
    }

    // -- spawning --

    private void recordKill(Soldier enemy) {
        // A kill advances stage progress, the per-level best and the coins. It also frees the side
        // slot: moveDir -1 marks an enemy that was spawned on the right.
        LevelConfig2.progress += 1;
        kills += 1;
        coinsEarned += enemy.reward();
        GameState.coins += enemy.reward();
        GameState.recordBest(LevelConfig2.level, kills);
        GameState.totalKills += 1;
        soldierCount -= 1;
        if (enemy.moveDir == -1) {
            rightSpawned = false;
        } else {
            leftSpawned = false;
        }
    }

    private boolean updateSpawn(float dt) {
        // Below minSoldiers the spawn is immediate. At maxSoldiers or above there is none. In
        // between, one spawn comes every spawnInterval seconds. With both tables at 2, the timed
        // branch is never reached.
        if (soldierCount < LevelConfig2.getMinSoldiers()) {
            spawnTimer = 0;
            spawnEnemy();
            return true;
        }
        if (soldierCount >= LevelConfig2.getMaxSoldiers()) {
            return false;
        }
        spawnTimer += dt;
        if (spawnTimer > LevelConfig2.getSpawnInterval()) {
            spawnTimer = 0;
            spawnEnemy();
            return true;
        }
        return false;
    }

    // cycle through enemies to find one we can hit
    private boolean tryHitAll() {
        // The first landed hit ends the scan. Clashes do not, so one swing can clash with several
        // enemies.
        for (int i = 0; i < enemies.length; i++) {
            Soldier enemy = enemies[i];
            if (enemy.isActive() && player.isFacing(enemy)) {
                if (distance(player, enemy) <= player.range) {
                    if (lands(player, enemy)) {
                        if (enemy.takeDamage(player.damage, player.moveDir,
                                player.push)) {
                            recordKill(enemy);
                            listener.onKill();
                        } else {
                            listener.onHit();
                        }
                        return true;
                    } else {
                        enemy.knockBack(player.moveDir, player.push, false);
                        player.knockBack(enemy.moveDir, enemy.push, false);
                        enemy.speedUp();
                        listener.onClash();
                    }
                }
            }
        }
        return false;
    }

    // search pool for an inactive enemy
    private Soldier findFreeEnemy() {
        for (Soldier e : enemies) {
            if (e.state == 4) {
                return e;
            }
        }
        return null;
    }

    // place an enemy on left or right side based on current state
    private void spawnEnemy() {
        Soldier enemy;
        if (!leftSpawned && !rightSpawned) {
            // neither side occupied: random side
            int spawnX = GameState.random.nextInt(2) == 0 ? -20 : 740;
            ++soldierCount;
            enemy = findFreeEnemy().spawnFor(spawnX, 208.0f, player);
            // The side is taken from moveDir so that it agrees with the check in recordKill.
            if (enemy.moveDir != -1) {
                leftSpawned = true;
            } else {
                rightSpawned = true;
            }
        } else if (!leftSpawned) {
            ++soldierCount;
            enemy = findFreeEnemy().spawnFor(-20.0f, 208.0f, player);
            leftSpawned = true;
        } else {
            ++soldierCount;
            enemy = findFreeEnemy().spawnFor(740.0f, 208.0f, player);
            rightSpawned = true;
        }

        // New spawns during a freeze are slowed too. updateFreeze later restores every active
        // enemy.
        if (frozen) {
            enemy.slowDown();
        }
    }

    // -- public API --

    // reset all combat state for a new game
    public void reset() {
        player.spawnAt(360.0f, 208.0f);
        phase = 0;
        for (Soldier e : enemies) {
            e.vanish();
        }
        soldierCount = 0;
        coinsEarned = 0;
        kills = 0;
        movingLeft = false;
        movingRight = false;
        spawnTimer = 0;
        leftSpawned = false;
        rightSpawned = false;
        frozen = false;
        freezeTimer = 0;
        freezeDuration = GameState.getFreezeTime();
        healMarkShown = false;
        healMarkSize = 0;
        healMarkMaxSize = 720;
        // 2880 units per second over a length of 720 makes the heal mark last 0.25 s.
        healMarkGrowth = 720 * 2 * 2;
    }

    // main update: process all entity state and collision
    public void update(float deltaTime) {
        float dt = deltaTime;
        // dt is capped at 0.02 s, so a long frame slows the simulation instead of letting entities
        // jump.
        if (dt > 0.02f) {
            dt = 0.02f;
        }

        updateFreeze(dt);
        updateHealMark(dt);
        updateSpawn(dt);

        if (movingLeft) {
            move(-1);
        } else if (movingRight) {
            move(1);
        } else {
            stopMoving();
        }

        player.tick(dt);

        // per-state handling of the player
        switch (player.state) {
            case 1:
                // clamp player position
                if (player.position.x < 20 || player.position.x > 700) {
                    player.position.x = player.position.x < 20 ? 20 : 700;
                }
                break;
            case 2:
                // Moving subState from 1 to 2 resolves each swing exactly once.
                if (player.subState == 1) {
                    player.subState = 2;
                    if (!tryHitAll()) {
                        listener.onWhiff();
                    }
                }
                break;
            case 3:
                // Sets phase 1 once state 3 has lasted more than 1 s.
                if (player.stateTime > 1.0f) {
                    phase = 1;
                }
                break;
            case 4:
                // In state 4 all enemy updates are skipped for this frame.
                return;
        }

        // update all enemies
        for (Soldier e : enemies) {
            e.tick(dt);

            if (e.isActive()) {
                if (e.position.x < -20.0f) {
                    e.position.x = -20.0f;
                    e.syncPosition();
                } else if (e.position.x > 740.0f) {
                    e.position.x = 740.0f;
                    e.syncPosition();
                }
            }

            // handle enemy attack execution
            if (e.state == 2
                    && e.subState == 1) {
                e.subState = 2;
                if (!tryHit(e)) {
                    listener.onWhiff();
                }
            }

            // keep spacing and let enemies near the player attack
            if (e.isActive() && player.isActive()) {
                placeEnemy(e);
            }
        }
    }

    // move player in a direction
    public void move(int dir) {
        // From idle, or when reversing while walking, the walk restarts. Otherwise only the
        // direction changes.
        if (player.state == 0
                || (player.state == 1 && player.moveDir != dir)) {
            player.setMoveDir(dir);
            player.walk();
        } else if (player.isActive()) {
            player.setMoveDir(dir);
        }
    }

    // end the freeze once its duration has passed
    public void updateFreeze(float dt) {
        if (frozen) {
            freezeTimer += dt;
            if (freezeTimer >= freezeDuration) {
                freezeTimer = 0;
                frozen = false;
                for (Soldier e : enemies) {
                    if (e.isActive()) {
                        e.resetSpeed();
                    }
                }
            }
        }
    }

    // heal ability: restores health and knocks back nearby enemies
    public boolean tryHeal() {
        if (!player.isActive()) return false;
        // Stock is spent only after the active check. A failure returns false with no listener
        // call.
        if (!GameState.consumeStock(0)) return false;

        listener.onHeal();
        player.health += GameState.getHeal();
        if (player.health > player.maxHealth) {
            player.health = player.maxHealth;
        }
        healMarkShown = true;
        healMarkSize = 0;
        for (Soldier e : enemies) {
            // Enemies within 360 are pushed away from the player. One at exactly the same x is
            // pushed right.
            if (e.isActive() && distance(player, e) < 360) {
                if (e.position.x < player.position.x) {
                    e.knockBack(-1, GameState.pushTable[2] * 3, false);
                } else {
                    e.knockBack(1, GameState.pushTable[2] * 3, false);
                }
            }
        }
        return true;
    }

    // grow the heal mark
    public void updateHealMark(float dt) {
        if (healMarkShown) {
            healMarkSize += healMarkGrowth * dt;
            if (healMarkSize >= healMarkMaxSize) {
                healMarkShown = false;
                healMarkSize = 0;
            }
        }
    }

    // freeze ability: slows all enemies for a duration
    public boolean tryFreeze() {
        if (!player.isActive()) return false;
        if (!GameState.consumeStock(1)) return false;
        listener.onFreeze();
        // A repeated freeze only restarts the timer, so enemies are not slowed twice.
        if (!frozen) {
            for (Soldier e : enemies) {
                if (e.isActive()) {
                    e.slowDown();
                }
            }
        }
        frozen = true;
        freezeTimer = 0;
        return true;
    }

    public boolean swingHigh() {
        // Starts player attack 0. Returns true only if the player is active and startAttack
        // accepts.
        return player.isActive() && player.startAttack(0);
    }

    public boolean swingLow() {
        return player.isActive() && player.startAttack(1);
    }

    // stop walking
    public void stopMoving() {
        if (player.state == 1) {
            player.idle();
        }
    }
}
