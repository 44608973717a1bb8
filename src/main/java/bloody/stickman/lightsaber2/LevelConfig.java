/*
 * Builds one fixed shop catalog entry from an index. The constructor's switch sets type, slot,
 * prices, chargePrice, consumable and itemIndex for that index, then marks the entry unlocked with
 * amount 1. No method in this class reads or changes the fields afterwards. They are
 * package-private, so other classes in this package read them directly. Each valid index allocates
 * its own prices array, so instances never share one.
 */
package bloody.stickman.lightsaber2;

/**
 * One shop entry, picked by catalog index. Entries 0–1 are type 0. Entries 2–7 are type 1,
 * slots 0–5. Entries 8–15 are type 2 and 16–23 are type 3, each with slots 0–7. Every case has
 * a distinct type/slot pair, so a new entry needs its own case with both set.
 */
public class LevelConfig {
    /**
     * Stored before the switch, so an out-of-range index is still kept exactly as given.
     */
    int index;
    /**
     * Prices for the entry. Arrays with several entries ascend from 0. Types 2 and 3 hold a
     * single value that grows with the slot: 0, then 200 three times, 400 twice and 800 twice.
     */
    int[] prices;
    int itemIndex;
    /**
     * Cleared only on the path through the switch. An out-of-range index also leaves it false
     * through the Java default, so locked alone cannot tell a valid entry from an invalid one.
     */
    boolean locked;
    /**
     * 1 for every valid entry and 0 for an out-of-range index. Together with a null prices, this
     * is what sets an invalid instance apart.
     */
    int amount;
    /**
     * Only the two type 0 entries set this to 10; every other entry leaves it at 0.
     */
    int chargePrice;
    boolean consumable;
    int type;
    /**
     * Slot follows the index within each type: index for type 0, index − 2 for type 1, index − 8
     * for type 2 and index − 16 for type 3. For example, index 19 gives type 3, slot 3.
     */
    int slot;

    /**
     * Each case assigns all six catalog fields explicitly, even where the value equals the Java
     * default (chargePrice 0, consumable false, itemIndex 0). A case copied as a template for a
     * new entry therefore carries a complete set.
     */
    public LevelConfig(int index) {
        this.index = index;

        switch (index) {
            case 0:
                this.type = 0;
                this.slot = 0;
                this.prices = new int[]{0};
                this.chargePrice = 10;
                // Only entries 0 and 1 are consumables.
                this.consumable = true;
                this.itemIndex = 0;
                break;
            case 1:
                this.type = 0;
                this.slot = 1;
                this.prices = new int[]{0};
                this.chargePrice = 10;
                this.consumable = true;
                // Entry 1 is the only one with itemIndex 1.
                this.itemIndex = 1;
                break;
            case 2:
                this.type = 1;
                this.slot = 0;
                // Five prices, the longest array in the catalog. Entries 4 and 5 use these same
                // values, entries 3 and 6 have three prices, and entry 7 stops at 200. Any code
                // that indexes prices must therefore bound by its length.
                this.prices = new int[]{0, 100, 200, 400, 800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 3:
                this.type = 1;
                this.slot = 1;
                this.prices = new int[]{0, 200, 800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 4:
                this.type = 1;
                this.slot = 2;
                this.prices = new int[]{0, 100, 200, 400, 800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 5:
                this.type = 1;
                this.slot = 3;
                this.prices = new int[]{0, 100, 200, 400, 800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 6:
                this.type = 1;
                this.slot = 4;
                this.prices = new int[]{0, 200, 800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 7:
                this.type = 1;
                this.slot = 5;
                this.prices = new int[]{0, 100, 200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 8:
                this.type = 2;
                this.slot = 0;
                // Slot 0 of type 2 costs 0, as does slot 0 of type 3 (entry 16). Both are
                // single-element arrays, so prices[0] is their only valid index.
                this.prices = new int[]{0};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 9:
                this.type = 2;
                this.slot = 1;
                this.prices = new int[]{200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 10:
                this.type = 2;
                this.slot = 2;
                this.prices = new int[]{200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 11:
                this.type = 2;
                this.slot = 3;
                this.prices = new int[]{200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 12:
                this.type = 2;
                this.slot = 4;
                this.prices = new int[]{400};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 13:
                this.type = 2;
                this.slot = 5;
                this.prices = new int[]{400};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 14:
                this.type = 2;
                this.slot = 6;
                // Slots 6 and 7 of types 2 and 3 share 800, the same as the last price of the
                // five-step type 1 arrays.
                this.prices = new int[]{800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 15:
                this.type = 2;
                this.slot = 7;
                this.prices = new int[]{800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 16:
                this.type = 3;
                this.slot = 0;
                this.prices = new int[]{0};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 17:
                this.type = 3;
                this.slot = 1;
                this.prices = new int[]{200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 18:
                this.type = 3;
                this.slot = 2;
                this.prices = new int[]{200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 19:
                this.type = 3;
                this.slot = 3;
                this.prices = new int[]{200};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 20:
                this.type = 3;
                this.slot = 4;
                this.prices = new int[]{400};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 21:
                this.type = 3;
                this.slot = 5;
                this.prices = new int[]{400};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 22:
                this.type = 3;
                this.slot = 6;
                this.prices = new int[]{800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            case 23:
                this.type = 3;
                this.slot = 7;
                this.prices = new int[]{800};
                this.chargePrice = 0;
                this.consumable = false;
                this.itemIndex = 0;
                break;
            // Any number outside 0–23 returns here. prices stays null, amount stays 0 and
            // the rest keep Java defaults, so indexing prices on such an instance throws
            // NullPointerException.
            default:
                return;
        }

        // Reached only by the 24 known entries; each starts unlocked with amount 1.
        this.amount = 1;
        this.locked = false;
    }
}
