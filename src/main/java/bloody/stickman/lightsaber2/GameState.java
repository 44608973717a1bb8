/*
 * Keeps the player's progress and settings in static fields that every screen shares: coins, best
 * scores, upgrade levels, consumable stock, owned and equipped outfits and blades, and sound and
 * prompt flags. The static block sets a new player's defaults, load overwrites them from the
 * ".save" file, and save writes them back. Both methods read and write one value per line in one
 * fixed order, so a field added to one must be added to the other at the same position. The stat
 * getters turn each upgrade level into a gameplay number by indexing the matching table, and the
 * shop code changes these arrays directly.
 */
package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.GameFiles;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

public class GameState {
    public static Random random = new Random();
    public static CombatController combat = new CombatController();
    /**
     * askRating starts false here, but the static block below runs afterwards and sets it to true.
     */
    public static boolean askSignIn = true, autoSignIn, askRating;
    public static boolean soundOn;
    public static boolean firstMenu = true;
    public static int coins;
    /**
     * Best score for each of four levels. recordBest only raises an entry, and load and save
     * handle exactly four.
     */
    public static int[] records;
    /**
     * Catalog index of the equipped outfit. The outfit field below holds that entry's slot field
     * instead, and ShopCatalog.selectCurrentOutfit sets both together.
     */
    public static int selectedOutfit;
    /**
     * Catalog index of the equipped blade, paired with bladeColour, which holds the entry's slot.
     * ShopCatalog.selectCurrentBlade sets both.
     */
    public static int selectedBlade = 8;
    public static int outfit;
    public static int bladeColour;
    /**
     * Each stat table is indexed by the matching upgradeLevels entry. maxLevels[i] equals that
     * table's length minus one, e.g. freezeTable has 3 entries and maxLevels[1] is 2.
     */
    public static final int[] healTable = new int[] { 1, 2, 3, 4, 5 };
    public static final int[] freezeTable = new int[] { 3, 5, 7 };
    public static final int[] healthTable = new int[] { 3, 6, 9, 12, 15 };
    public static final int[] powerTable = new int[] { 1, 2, 3, 4, 5 };
    public static final int[] runSpeedTable = new int[] { 140, 152, 164 };
    public static final int[] pushTable = new int[] { 300, 600, 900 };
    /**
     * Index order shared by upgradeLevels and the getters: 0 heal, 1 freeze time, 2 max health, 3
     * blade power, 4 run speed, 5 push.
     */
    public static final int[] maxLevels = new int[] { 4, 2, 4, 4, 2, 2 };
    /**
     * Current level for each upgrade, starting at 0. ShopCatalog.buy adds one at the bought
     * entry's slot.
     */
    public static int[] upgradeLevels;
    public static int totalKills;
    /**
     * Stock of two consumables, changed by consumeStock and ShopCatalog.buyCharge.
     */
    public static int[] itemCounts;
    /**
     * Eight ownership flags for outfits and eight for blades, each indexed by an entry's slot.
     * Slot 0 of each is owned from the start.
     */
    public static boolean[] ownedOutfits;
    public static boolean[] ownedBlades;
    public static AppContext game;
    public static String digitText;
    public static String numberText;

    static {
        // A new player has a best score of 0 on every level, so any positive score gets recorded.
        GameState.records = new int[] { 0, 0, 0, 0 };
        // 16 and 8 are indices into ShopCatalog.entries (tab * 8 + slot). 16 is the first slot of
        // the third tab and 8 the first slot of the second tab.
        GameState.selectedOutfit = 16;
        GameState.askRating = true;
        GameState.soundOn = true;
        GameState.upgradeLevels = new int[] { 0, 0, 0, 0, 0, 0 };
        // Both consumables start with 20 units.
        GameState.itemCounts = new int[] { 20, 20 };
        GameState.ownedOutfits = new boolean[] { true, false, false, false, false, false, false, false };
        GameState.ownedBlades = new boolean[] { true, false, false, false, false, false, false, false };
    }
    
    /**
     * Only reads the count. consumeStock both checks the count and takes one unit.
     */
    public static boolean hasStock(final int item) {
        return GameState.itemCounts[item] > 0;
    }
    
    public static void logError(final String message) {
    }
    
    /**
     * For example, upgrade level 0 heals 1 and the maximum level 4 heals 5.
     */
    public static int getHeal() {
        return healTable[upgradeLevels[0]];
    }
    
    /**
     * level must be 0 to 3. An equal score leaves the record unchanged: with a record of 40, a
     * score of 40 keeps 40 and a score of 41 stores 41.
     */
    public static void recordBest(final int level, final int score) {
        if (score > records[level]) {
            records[level] = score;
        }
    }
    
    public static int getFreezeTime() {
        // Levels 0, 1 and 2 give 3, 5 and 7.
        return freezeTable[upgradeLevels[1]];
    }
    
    public static int getMaxHealth() {
        // For example, level 2 gives 9 and the maximum level 4 gives 15.
        return healthTable[upgradeLevels[2]];
    }
    
    public static int getBladePower() {
        return powerTable[upgradeLevels[3]];
    }
    
    /**
     * For example, level 1 gives a run speed of 152.
     */
    public static int getRunSpeed() {
        return runSpeedTable[upgradeLevels[4]];
    }
    
    public static int getPush() {
        // Level 0 pushes 300, and each level adds 300 up to 900 at level 2.
        return pushTable[upgradeLevels[5]];
    }
    
    /**
     * Compares each of the six levels with its maximum. A level loaded above its maximum also
     * counts as not fully upgraded.
     */
    public static boolean isFullyUpgraded() {
        for (int i = 0; i < 6; ++i) {
            if (upgradeLevels[i] != maxLevels[i]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * True only when all eight blade flags are set. ownsAllOutfits does the same check for
     * outfits.
     */
    public static boolean ownsAllBlades() {
        for (int i = 0; i < 8; ++i) {
            if (!ownedBlades[i]) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean ownsAllOutfits() {
        for (int i = 0; i < 8; ++i) {
            if (!ownedOutfits[i]) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean consumeStock(final int index) {
        // Takes one unit only while the count is positive, so this method never drives it below
        // zero. At zero it returns false and changes nothing.
        if (itemCounts[index] > 0) {
            --itemCounts[index];
            return true;
        }
        return false;
    }
    
    public static boolean takeRatingRequest() {
        // The first call after the best score on level index 1 passes 50 returns true and clears
        // the flag, so later calls return false. A best of 50 returns false and 51 returns true
        // once. save stores the cleared flag, so it stays cleared after a load.
        if (askRating && records[1] > 50) {
            askRating = false;
            return true;
        }
        return false;
    }
    
    /**
     * Reads 36 lines in order: four flags, four records, kills, coins, six upgrade levels, two
     * item counts, eight outfit flags, eight blade flags, then blade colour and outfit. A missing
     * line reads as null. Boolean.parseBoolean turns null into false, while Integer.parseInt
     * throws NumberFormatException and stops the load. Fields read before a failure keep their new
     * values, and the rest keep what they held.
     */
    public static void load(final GameFiles gameFiles) {
        BufferedReader bufferedReader = null;
        try {
            // If building the reader fails, bufferedReader stays null and the finally block skips
            // close.
            bufferedReader = new BufferedReader(new InputStreamReader(gameFiles.readFile(".save")));
            askSignIn = Boolean.parseBoolean(bufferedReader.readLine());
            autoSignIn = Boolean.parseBoolean(bufferedReader.readLine());
            askRating = Boolean.parseBoolean(bufferedReader.readLine());
            soundOn = Boolean.parseBoolean(bufferedReader.readLine());
            for (int i = 0; i < 4; ++i) {
                records[i] = Integer.parseInt(bufferedReader.readLine());
            }
            totalKills = Integer.parseInt(bufferedReader.readLine());
            coins = Integer.parseInt(bufferedReader.readLine());
            for (int i = 0; i < 6; ++i) {
                // Levels are stored as read. The stat getters need each one to lie within
                // 0..maxLevels[i], or the table lookup throws.
                upgradeLevels[i] = Integer.parseInt(bufferedReader.readLine());
            }
            for (int i = 0; i < 2; ++i) {
                itemCounts[i] = Integer.parseInt(bufferedReader.readLine());
            }
            for (int i = 0; i < 8; ++i) {
                ownedOutfits[i] = Boolean.parseBoolean(bufferedReader.readLine());
            }
            for (int i = 0; i < 8; ++i) {
                ownedBlades[i] = Boolean.parseBoolean(bufferedReader.readLine());
            }
            // Only these two values are persisted. selectedOutfit and selectedBlade start from their
            // defaults on every run.
            bladeColour = Integer.parseInt(bufferedReader.readLine());
            outfit = Integer.parseInt(bufferedReader.readLine());
        }
        catch (IOException ex) {
            // Errors go to logError and are not rethrown, so the game carries on with whatever was
            // loaded.
            logError("Load error: IOException");
        }
        catch (NumberFormatException ex) {
            logError("Load error: NumberFormatException");
        }
        finally {
            if (bufferedReader != null) {
                try {
                    // Runs whether or not reading succeeded, so the file is closed on every path
                    // that opened it.
                    bufferedReader.close();
                }
                catch (IOException ex) {
                    logError("Load closingFile error: IOException");
                }
            }
        }
    }
    
    /**
     * Writes the same 36 values in the exact order load reads them.
     */
    public static void save(final GameFiles gameFiles) {
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(gameFiles.writeFile(".save")));
            // Each value ends in "\n" so that load's readLine gets one value per line.
            bufferedWriter.write(Boolean.toString(askSignIn) + "\n");
            bufferedWriter.write(Boolean.toString(autoSignIn) + "\n");
            bufferedWriter.write(Boolean.toString(askRating) + "\n");
            bufferedWriter.write(Boolean.toString(soundOn) + "\n");
            for (int i = 0; i < 4; ++i) {
                bufferedWriter.write(Integer.toString(records[i]) + "\n");
            }
            bufferedWriter.write(Integer.toString(totalKills) + "\n");
            bufferedWriter.write(Integer.toString(coins) + "\n");
            for (int i = 0; i < 6; ++i) {
                bufferedWriter.write(Integer.toString(upgradeLevels[i]) + "\n");
            }
            for (int i = 0; i < 2; ++i) {
                bufferedWriter.write(Integer.toString(itemCounts[i]) + "\n");
            }
            for (int i = 0; i < 8; ++i) {
                bufferedWriter.write(Boolean.toString(ownedOutfits[i]) + "\n");
            }
            for (int i = 0; i < 8; ++i) {
                bufferedWriter.write(Boolean.toString(ownedBlades[i]) + "\n");
            }
            bufferedWriter.write(Integer.toString(bladeColour) + "\n");
            bufferedWriter.write(Integer.toString(outfit) + "\n");
        }
        catch (IOException ex) {
            logError("Save error: IOException");
        }
        catch (NumberFormatException ex) {
            logError("Save error: NumberFormatException");
        }
        finally {
            if (bufferedWriter != null) {
                try {
                    // close flushes the buffered text to the stream before releasing it, both on
                    // success and after a write error.
                    bufferedWriter.close();
                }
                catch (IOException ex) {
                    logError("Save closingFile error: IOException");
                }
            }
        }
    }
}
