package bloody.stickman.lightsaber2;

/**
 * Shop catalog of 24 entries shown as three tabs of eight, with index = tab * 8 + slot. All
 * Current* methods read `current`, so select must run first.
 */
public class ShopCatalog
{
    public static final LevelConfig[] entries;
    static LevelConfig current;
    
    static {
        entries = new LevelConfig[] { 
        		new LevelConfig(0), new LevelConfig(1), new LevelConfig(2), new LevelConfig(3),
                new LevelConfig(4), new LevelConfig(5), new LevelConfig(6), new LevelConfig(7),
                new LevelConfig(8), new LevelConfig(9), new LevelConfig(10), new LevelConfig(11),
                new LevelConfig(12), new LevelConfig(13), new LevelConfig(14), new LevelConfig(15),
                new LevelConfig(16), new LevelConfig(17), new LevelConfig(18), new LevelConfig(19),
                new LevelConfig(20), new LevelConfig(21), new LevelConfig(22), new LevelConfig(23)
        };
    }
    
    public static boolean select(final int index) {
        // `current` is set even for a locked entry. Only the return value tells the caller it is
        // locked.
        current = ShopCatalog.entries[index];
        return !current.locked;
    }
    
    public static boolean isOutfitSelected(final int index) {
        return GameState.selectedOutfit == index;
    }
    
    public static boolean isBladeSelected(final int index) {
        return GameState.selectedBlade == index;
    }
    
    public static boolean isConsumable(final int index) {
        return ShopCatalog.entries[index].consumable;
    }
    
    public static boolean isUpgrade(final int index) {
        return ShopCatalog.entries[index].type == 1;
    }
    
    public static boolean isBlade(final int index) {
        return ShopCatalog.entries[index].type == 2;
    }
    
    public static boolean isOutfit(final int index) {
        return ShopCatalog.entries[index].type == 3;
    }
    
    public static boolean isOwnable(final int index) {
        return ShopCatalog.entries[index].type == 3 || ShopCatalog.entries[index].type == 2;
    }
    
    public static boolean isOwned(final int index) {
        // type codes: 0 = consumable charges, 1 = upgrade, 2 = blade, 3 = outfit. Types 1-3
        // index state arrays by `slot`; type 0 indexes itemCounts by itemIndex.
        switch (ShopCatalog.entries[index].type) {
            case 1: {
                // An upgrade counts as met only once it reaches its maximum level.
                return GameState.upgradeLevels[ShopCatalog.entries[index].slot] == GameState.maxLevels[ShopCatalog.entries[index].slot];
            }
            case 2: {
                return GameState.ownedBlades[ShopCatalog.entries[index].slot];
            }
            case 3: {
                return GameState.ownedOutfits[ShopCatalog.entries[index].slot];
            }
            case 0: {
                // A consumable counts as met while at least one unit is in stock.
                return GameState.itemCounts[ShopCatalog.entries[index].itemIndex] > 0;
            }
            default: {
                return false;
            }
        }
    }
    
    public static int getUpgradeLevel(final int index) {
        return GameState.upgradeLevels[ShopCatalog.entries[index].slot];
    }
    
    public static int getCharges(final int index) {
        if (ShopCatalog.entries[index].consumable) {
            return GameState.itemCounts[ShopCatalog.entries[index].itemIndex];
        }
        return 0;
    }
    
    public static int getPrice(final int index) {
        // An upgrade at level L costs prices[L + 1], e.g. level 0 costs prices[1]. Every
        // other type always costs prices[0].
        final int resolvedLevel = isUpgrade(index) ? (getUpgradeLevel(index) + 1) : 0;
        return ShopCatalog.entries[index].prices[resolvedLevel];
    }
    
    public static int getChargePrice(final int index) {
        return ShopCatalog.entries[index].chargePrice;
    }
    
    public static boolean buy() {
        // Callers check isCurrentOwned first. Nothing here stops a purchase of an entry
        // already owned or maxed.
        if (!canAffordPrice()) {
            return false;
        }
        // Coins cannot go negative here because canAffordPrice passed just above.
        GameState.coins -= getCurrentPrice();
        switch (current.type) {
            case 1: {
                ++GameState.upgradeLevels[current.slot];
                break;
            }
            case 2: {
                GameState.ownedBlades[current.slot] = true;
                break;
            }
            case 3: {
                GameState.ownedOutfits[current.slot] = true;
                break;
            }
        }
        // This runs after the purchase is applied to the state arrays.
        GameServices.unlockPendingAchievements();
        return true;
    }
    
    public static boolean buyCharge() {
        if (!canAffordCharge()) {
            return false;
        }
        GameState.coins -= getCurrentChargePrice();
        // One purchase adds `amount` units to the stock at chargePrice coins, e.g. an amount
        // of 5 adds 5 units.
        GameState.itemCounts[current.itemIndex] += current.amount;
        return true;
    }
    
    public static boolean isSelected(final int index) {
        // Outfit entries compare against selectedOutfit and blade entries against
        // selectedBlade. Upgrades and consumables are never selected.
        return (isOutfit(index) && isOutfitSelected(index)) || (isBlade(index) && isBladeSelected(index));
    }
    
    public static boolean selectCurrentOutfit() {
        if (isCurrentOutfitSelected()) {
            return false;
        }
        // This stores both the catalog index and the entry's `slot` field. It returns false when
        // the entry was already selected.
        GameState.selectedOutfit = current.index;
        GameState.outfit = current.slot;
        return true;
    }
    
    public static boolean selectCurrentBlade() {
        if (isCurrentBladeSelected()) {
            return false;
        }
        GameState.selectedBlade = current.index;
        GameState.bladeColour = current.slot;
        return true;
    }
    
    public static void selectCurrent() {
        // Upgrade and consumable entries have nothing to select, so nothing happens for them.
        if (isCurrentOutfit()) {
            selectCurrentOutfit();
        }
        else if (isCurrentBlade()) {
            selectCurrentBlade();
        }
    }
    
    public static boolean isCurrentOutfitSelected() {
        return isOutfitSelected(current.index);
    }
    
    public static boolean isCurrentBladeSelected() {
        return isBladeSelected(current.index);
    }
    
    public static boolean isCurrentSelected() {
        return isSelected(current.index);
    }
    
    public static boolean isCurrentOwned() {
        return isOwned(current.index);
    }
    
    public static int getCurrentUpgradeLevel() {
        return getUpgradeLevel(current.index);
    }
    
    public static boolean isCurrentConsumable() {
        return isConsumable(current.index);
    }
    
    public static int getCurrentCharges() {
        return getCharges(current.index);
    }
    
    public static int getCurrentPrice() {
        return getPrice(current.index);
    }
    
    public static int getCurrentChargePrice() {
        return getChargePrice(current.index);
    }
    
    public static boolean canAffordPrice() {
        return GameState.coins >= getCurrentPrice();
    }
    
    public static boolean canAffordCharge() {
        return GameState.coins >= getCurrentChargePrice();
    }
    
    public static boolean isCurrentUpgrade() {
        return isUpgrade(current.index);
    }
    
    public static boolean isCurrentOutfit() {
        return isOutfit(current.index);
    }
    
    public static boolean isCurrentBlade() {
        return isBlade(current.index);
    }
    
    public static boolean isCurrentOwnable() {
        return isOwnable(current.index);
    }
}
