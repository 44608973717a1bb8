package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.GameFiles;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

/**
 * Global game state shared through static fields: settings, records, coins, upgrade levels, item
 * counts and owned flags. save and load move it to and from the ".save" file as one value per
 * line.
 */
public class GameState {
    public static Random random = new Random();
    public static CombatController audio = new CombatController();
    public static boolean musicOn = true, vibrationOn, bonusAvailable;
    public static boolean tutorialOn;
    public static boolean sfxOn = true;
    public static int coins;
    public static int[] records;
    public static int selectedStage;
    public static int selectedItem = 8;
    public static int selectedStageValue;
    public static int selectedItemValue;
    /**
     * Each stat table is indexed by the matching upgradeLevels entry. maxLevels[i] equals that
     * table's length minus one, e.g. rangeTable has 3 entries and maxLevels[1] is 2.
     */
    public static final int[] damageTable = new int[] { 1, 2, 3, 4, 5 };
    public static final int[] rangeTable = new int[] { 3, 5, 7 };
    public static final int[] armorTable = new int[] { 3, 6, 9, 12, 15 };
    public static final int[] speedTable = new int[] { 1, 2, 3, 4, 5 };
    public static final int[] coinTable = new int[] { 140, 152, 164 };
    public static final int[] timeTable = new int[] { 300, 600, 900 };
    public static final int[] maxLevels = new int[] { 4, 2, 4, 4, 2, 2 };
    public static int[] upgradeLevels;
    public static int highScore;
    public static int[] itemCounts;
    public static boolean[] achievements;
    public static boolean[] specialUnlocks;
    public static AppContext game;
    public static String statusText;
    public static String errorMessage;

    static {
        // These defaults hold until load runs, and they stay for every field a failed load did not
        // reach.
        GameState.records = new int[] { 0, 0, 0, 0 };
        // 16 and 8 are indices into ShopCatalog.stages (tab * 8 + slot). 16 is the first slot of
        // the third tab and 8 the first slot of the second tab.
        GameState.selectedStage = 16;
        GameState.bonusAvailable = true;
        GameState.tutorialOn = true;
        GameState.upgradeLevels = new int[] { 0, 0, 0, 0, 0, 0 };
        GameState.itemCounts = new int[] { 20, 20 };
        GameState.achievements = new boolean[] { true, false, false, false, false, false, false, false };
        GameState.specialUnlocks = new boolean[] { true, false, false, false, false, false, false, false };
    }
    
    /**
     * item is an index into itemCounts, which has two entries.
     */
    public static boolean hasStock(final int item) {
        return GameState.itemCounts[item] > 0;
    }
    
    public static void logError(final String message) {
    }
    
    /**
     * For example, upgrade level 0 gives damage 1 and the maximum level 4 gives damage 5.
     */
    public static int getDamage() {
        return damageTable[upgradeLevels[0]];
    }
    
    /**
     * Only a strictly higher score replaces the record, so a tie keeps the stored value.
     */
    public static void recordBest(final int level, final int score) {
        if (score > records[level]) {
            records[level] = score;
        }
    }
    
    public static int getRange() {
        return rangeTable[upgradeLevels[1]];
    }
    
    public static int getArmor() {
        return armorTable[upgradeLevels[2]];
    }
    
    public static int getSpeed() {
        return speedTable[upgradeLevels[3]];
    }
    
    /**
     * For example, level 1 gives a coin bonus of 152.
     */
    public static int getCoinBonus() {
        return coinTable[upgradeLevels[4]];
    }
    
    public static int getTimeLimit() {
        return timeTable[upgradeLevels[5]];
    }
    
    public static boolean isFullyUpgraded() {
        // This needs exact equality with maxLevels, so a stored level above the maximum also
        // counts as not fully upgraded.
        for (int i = 0; i < 6; ++i) {
            if (upgradeLevels[i] != maxLevels[i]) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean hasAllUnlocks() {
        for (int i = 0; i < 8; ++i) {
            if (!specialUnlocks[i]) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean hasAllAchievements() {
        for (int i = 0; i < 8; ++i) {
            if (!achievements[i]) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * The count never drops below zero. At zero this returns false and leaves the count unchanged.
     */
    public static boolean consumeStock(final int index) {
        if (itemCounts[index] > 0) {
            --itemCounts[index];
            return true;
        }
        return false;
    }
    
    /**
     * This is a one-shot flag. It returns true at most once, and only after records[1] exceeds 50.
     * The cleared flag survives restarts through save.
     */
    public static boolean takeFirstBonus() {
        if (bonusAvailable && records[1] > 50) {
            bonusAvailable = false;
            return true;
        }
        return false;
    }
    
    /**
     * The read order must match save exactly: 36 lines in all. A short file makes Integer.parseInt
     * fail on the null line, and every field read before that point keeps its loaded value.
     */
    public static void load(final GameFiles gameFiles) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(gameFiles.readFile(".save")));
            // Boolean.parseBoolean turns a missing line (null) or any text other than "true" into
            // false.
            musicOn = Boolean.parseBoolean(bufferedReader.readLine());
            vibrationOn = Boolean.parseBoolean(bufferedReader.readLine());
            bonusAvailable = Boolean.parseBoolean(bufferedReader.readLine());
            tutorialOn = Boolean.parseBoolean(bufferedReader.readLine());
            for (int i = 0; i < 4; ++i) {
                records[i] = Integer.parseInt(bufferedReader.readLine());
            }
            highScore = Integer.parseInt(bufferedReader.readLine());
            coins = Integer.parseInt(bufferedReader.readLine());
            for (int j = 0; j < 6; ++j) {
                // Levels are stored as read. The stat getters need each one to lie within
                // 0..maxLevels[j], or the table lookup throws.
                upgradeLevels[j] = Integer.parseInt(bufferedReader.readLine());
            }
            for (int k = 0; k < 2; ++k) {
                itemCounts[k] = Integer.parseInt(bufferedReader.readLine());
            }
            for (int l = 0; l < 8; ++l) {
                achievements[l] = Boolean.parseBoolean(bufferedReader.readLine());
            }
            for (int n = 0; n < 8; ++n) {
                specialUnlocks[n] = Boolean.parseBoolean(bufferedReader.readLine());
            }
            // Only these two values are persisted. selectedStage and selectedItem start from their
            // defaults on every run.
            selectedItemValue = Integer.parseInt(bufferedReader.readLine());
            selectedStageValue = Integer.parseInt(bufferedReader.readLine());
        }
        catch (IOException ex) {
            logError("Load error: IOException");
        }
        catch (NumberFormatException ex) {
            logError("Load error: NumberFormatException");
        }
        finally {
            // Closing the reader releases the file even when parsing stopped partway.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex) {
                    logError("Load closingFile error: IOException");
                }
            }
        }
    }
    
    /**
     * The write order is the layout load expects. Any change must be mirrored there line for line.
     */
    public static void save(final GameFiles gameFiles) {
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(gameFiles.writeFile(".save")));
            bufferedWriter.write(Boolean.toString(musicOn) + "\n");
            bufferedWriter.write(Boolean.toString(vibrationOn) + "\n");
            bufferedWriter.write(Boolean.toString(bonusAvailable) + "\n");
            bufferedWriter.write(Boolean.toString(tutorialOn) + "\n");
            for (int i = 0; i < 4; ++i) {
                bufferedWriter.write(Integer.toString(records[i]) + "\n");
            }
            bufferedWriter.write(Integer.toString(highScore) + "\n");
            bufferedWriter.write(Integer.toString(coins) + "\n");
            for (int j = 0; j < 6; ++j) {
                bufferedWriter.write(Integer.toString(upgradeLevels[j]) + "\n");
            }
            for (int k = 0; k < 2; ++k) {
                bufferedWriter.write(Integer.toString(itemCounts[k]) + "\n");
            }
            for (int l = 0; l < 8; ++l) {
                bufferedWriter.write(Boolean.toString(achievements[l]) + "\n");
            }
            for (int n = 0; n < 8; ++n) {
                bufferedWriter.write(Boolean.toString(specialUnlocks[n]) + "\n");
            }
            bufferedWriter.write(Integer.toString(selectedItemValue) + "\n");
            bufferedWriter.write(Integer.toString(selectedStageValue) + "\n");
        }
        catch (IOException ex) {
            logError("Save error: IOException");
        }
        catch (NumberFormatException ex) {
            logError("Save error: NumberFormatException");
        }
        finally {
            // Closing flushes the BufferedWriter. Without it, the buffered lines would never reach
            // the file.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                }
                catch (IOException ex) {
                    logError("Save closingFile error: IOException");
                }
            }
        }
    }
}
