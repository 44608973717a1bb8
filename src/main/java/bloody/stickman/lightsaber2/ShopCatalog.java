package bloody.stickman.lightsaber2;

/**
 * Shop catalog of 24 entries shown as three tabs of eight, with index = tab * 8 + slot. All
 * Current* methods read `current`, so selectStage must run first.
 */
public class ShopCatalog
{
    public static final LevelConfig[] stages;
    static LevelConfig current;
    
    static {
        stages = new LevelConfig[] { 
        		new LevelConfig(0), new LevelConfig(1), new LevelConfig(2), new LevelConfig(3),
                new LevelConfig(4), new LevelConfig(5), new LevelConfig(6), new LevelConfig(7),
                new LevelConfig(8), new LevelConfig(9), new LevelConfig(10), new LevelConfig(11),
                new LevelConfig(12), new LevelConfig(13), new LevelConfig(14), new LevelConfig(15),
                new LevelConfig(16), new LevelConfig(17), new LevelConfig(18), new LevelConfig(19),
                new LevelConfig(20), new LevelConfig(21), new LevelConfig(22), new LevelConfig(23)
        };
    }
    
    public static boolean selectStage(final int level) {
        // `current` is set even for a locked entry. Only the return value tells the caller it is
        // locked.
        current = ShopCatalog.stages[level];
        return !current.locked;
    }
    
    public static boolean isStageSelected(final int level) {
        return GameState.selectedOutfit == level;
    }
    
    public static boolean isItemSelected(final int level) {
        return GameState.selectedBlade == level;
    }
    
    public static boolean hasCharges(final int level) {
        return ShopCatalog.stages[level].tutorial;
    }
    
    public static boolean isUpgrade(final int level) {
        return ShopCatalog.stages[level].world == 1;
    }
    
    public static boolean isUnlockType(final int level) {
        return ShopCatalog.stages[level].world == 2;
    }
    
    public static boolean isAchievementType(final int level) {
        return ShopCatalog.stages[level].world == 3;
    }
    
    public static boolean isPersistentType(final int level) {
        return ShopCatalog.stages[level].world == 3 || ShopCatalog.stages[level].world == 2;
    }
    
    public static boolean isRequirementMet(final int level) {
        // world codes: 0 = consumable charges, 1 = upgrade, 2 = unlock, 3 = achievement. Types 1-3
        // index state arrays by `stage`; type 0 indexes itemCounts by bonusFlag.
        switch (ShopCatalog.stages[level].world) {
            case 1: {
                // An upgrade counts as met only once it reaches its maximum level.
                return GameState.upgradeLevels[ShopCatalog.stages[level].stage] == GameState.maxLevels[ShopCatalog.stages[level].stage];
            }
            case 2: {
                return GameState.ownedBlades[ShopCatalog.stages[level].stage];
            }
            case 3: {
                return GameState.ownedOutfits[ShopCatalog.stages[level].stage];
            }
            case 0: {
                // A consumable counts as met while at least one unit is in stock.
                return GameState.itemCounts[ShopCatalog.stages[level].bonusFlag] > 0;
            }
            default: {
                return false;
            }
        }
    }
    
    public static int getUpgradeLevel(final int level) {
        return GameState.upgradeLevels[ShopCatalog.stages[level].stage];
    }
    
    public static int getCharges(final int level) {
        if (ShopCatalog.stages[level].tutorial) {
            return GameState.itemCounts[ShopCatalog.stages[level].bonusFlag];
        }
        return 0;
    }
    
    public static int getCost(final int level) {
        // An upgrade at level L costs thresholds[L + 1], e.g. level 0 costs thresholds[1]. Every
        // other type always costs thresholds[0].
        final int resolvedLevel = isUpgrade(level) ? (getUpgradeLevel(level) + 1) : 0;
        return ShopCatalog.stages[level].thresholds[resolvedLevel];
    }
    
    public static int getValue(final int level) {
        return ShopCatalog.stages[level].countdown;
    }
    
    public static boolean buyUpgrade() {
        // Callers check isCurrentRequirementMet first. Nothing here stops a purchase of an entry
        // already owned or maxed.
        if (!canAffordCost()) {
            return false;
        }
        // Coins cannot go negative here because canAffordCost passed just above.
        GameState.coins -= getCurrentCost();
        switch (current.world) {
            case 1: {
                ++GameState.upgradeLevels[current.stage];
                break;
            }
            case 2: {
                GameState.ownedBlades[current.stage] = true;
                break;
            }
            case 3: {
                GameState.ownedOutfits[current.stage] = true;
                break;
            }
        }
        // This runs after the purchase is applied to the state arrays.
        GameServices.unlockPendingAchievements();
        return true;
    }
    
    public static boolean buyCharge() {
        if (!canAffordValue()) {
            return false;
        }
        GameState.coins -= getCurrentValue();
        // One purchase adds `multiplier` units to the stock at countdown coins, e.g. a multiplier
        // of 5 adds 5 units.
        GameState.itemCounts[current.bonusFlag] += current.multiplier;
        return true;
    }
    
    public static boolean isActive(final int level) {
        // Achievement-type entries compare against selectedOutfit and unlock-type entries against
        // selectedBlade. Upgrades and consumables are never active.
        return (isAchievementType(level) && isStageSelected(level)) || (isUnlockType(level) && isItemSelected(level));
    }
    
    public static boolean selectCurrentStage() {
        if (isCurrentStageSelected()) {
            return false;
        }
        // This stores both the catalog index and the entry's `stage` field. It returns false when
        // the entry was already selected.
        GameState.selectedOutfit = current.level;
        GameState.outfit = current.stage;
        return true;
    }
    
    public static boolean selectCurrentItem() {
        if (isCurrentItemSelected()) {
            return false;
        }
        GameState.selectedBlade = current.level;
        GameState.bladeColour = current.stage;
        return true;
    }
    
    public static void selectCurrent() {
        // Upgrade and consumable entries have nothing to select, so nothing happens for them.
        if (isCurrentAchievement()) {
            selectCurrentStage();
        }
        else if (isCurrentUnlock()) {
            selectCurrentItem();
        }
    }
    
    public static boolean isCurrentStageSelected() {
        return isStageSelected(current.level);
    }
    
    public static boolean isCurrentItemSelected() {
        return isItemSelected(current.level);
    }
    
    public static boolean isCurrentActive() {
        return isActive(current.level);
    }
    
    public static boolean isCurrentRequirementMet() {
        return isRequirementMet(current.level);
    }
    
    public static int getCurrentUpgradeLevel() {
        return getUpgradeLevel(current.level);
    }
    
    public static boolean hasCurrentCharges() {
        return hasCharges(current.level);
    }
    
    public static int getCurrentCharges() {
        return getCharges(current.level);
    }
    
    public static int getCurrentCost() {
        return getCost(current.level);
    }
    
    public static int getCurrentValue() {
        return getValue(current.level);
    }
    
    public static boolean canAffordCost() {
        return GameState.coins >= getCurrentCost();
    }
    
    public static boolean canAffordValue() {
        return GameState.coins >= getCurrentValue();
    }
    
    public static boolean isCurrentUpgrade() {
        return isUpgrade(current.level);
    }
    
    public static boolean isCurrentAchievement() {
        return isAchievementType(current.level);
    }
    
    public static boolean isCurrentUnlock() {
        return isUnlockType(current.level);
    }
    
    public static boolean isCurrentPersistent() {
        return isPersistentType(current.level);
    }
}
