/*
 * Drives the shop with taps on a Robolectric host and checks the effects on the static GameState.
 * Each test plays from the menu through level 0's card into the shop. It then sets coins and
 * ownership directly, so the prices and limits under test start from known values. The second test
 * also leaves the shop and starts a fight, to check that the chosen blade and outfit reach the
 * player.
 */
package bloody.stickman.lightsaber2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Screen points of the detail view's buy button and its back button, used by every purchase
     * below.
     */
    static final float BUY_X = 360, BUY_Y = 78, BACK_X = 156, BACK_Y = 376;

    // Plays into the shop from level 0's detail.
    static Host toShop() {
        Host host = StageSelectTest.toPicker();
        StageSelectTest.openCard(host, 0);
        host.tap(360, 80);
        return host;
    }

    @Test
    public void buysConsumablesAndUpgradesWhileCoinsLast() {
        Host host = toShop();
        ShopScreen shop = (ShopScreen) host.screen();
        // 110 covers one heal (10) plus the level-1 upgrade (100) and leaves exactly 0, so every
        // later paid buy must be refused.
        GameState.coins = 110;
        GameState.itemCounts[0] = 5;

        host.tap(153, 241); // slot 0: heals, 10 coins each
        assertTrue(shop.detailView);
        assertEquals(0, shop.selectedEntry);
        host.tap(BUY_X, BUY_Y);
        assertEquals(100, GameState.coins);
        assertEquals(6, GameState.itemCounts[0]);
        host.tap(BACK_X, BACK_Y);
        assertFalse(shop.detailView);

        host.tap(429, 241); // slot 2: the heal upgrade, 100 for level 1, 200 for level 2
        host.tap(BUY_X, BUY_Y);
        assertEquals(0, GameState.coins);
        assertEquals(1, GameState.upgradeLevels[0]);
        // Level 2 costs 200 with 0 coins left, so the buy is refused and the level stays 1.
        host.tap(BUY_X, BUY_Y);
        assertEquals(1, GameState.upgradeLevels[0]);
        host.tap(BACK_X, BACK_Y);
        host.tap(153, 241);
        // Even a 10-coin heal is refused at 0 coins, so the count stays 6.
        host.tap(BUY_X, BUY_Y);
        assertEquals(6, GameState.itemCounts[0]);
        assertEquals(0, GameState.coins);
        host.tap(BACK_X, BACK_Y);

        // With coins plentiful, only the max level can stop this upgrade, so the coins must stay
        // at 1000.
        GameState.coins = 1000;
        GameState.upgradeLevels[1] = GameState.maxLevels[1];
        host.tap(567, 241); // slot 3: the freeze upgrade, maxed
        host.tap(BUY_X, BUY_Y);
        assertEquals(1000, GameState.coins);
        assertEquals(GameState.maxLevels[1], GameState.upgradeLevels[1]);
    }

    @Test
    public void selectedBladeAndOutfitAreWornInTheNextFight() {
        Host host = toShop();
        ShopScreen shop = (ShopScreen) host.screen();
        GameState.coins = 200;
        GameState.ownedBlades[1] = true; // blade 9 owned
        GameState.ownedOutfits[2] = false; // outfit 18 not yet, 200 coins
        GameState.selectedBlade = 8;
        GameState.selectedOutfit = 16;
        // Zeroed so that the fight's player values can only come from the selections made here.
        GameState.bladeColour = GameState.outfit = 0;

        host.tap(360, 360);
        assertEquals(1, shop.selectedTab);
        host.tap(291, 241);
        assertEquals(9, shop.selectedEntry);
        // Blade 9 is already owned, so the buy button just selects it.
        host.tap(BUY_X, BUY_Y);
        assertEquals(9, GameState.selectedBlade);
        host.tap(BACK_X, BACK_Y);

        host.tap(576, 360);
        host.tap(429, 241);
        host.tap(BUY_X, BUY_Y); // buys it
        assertTrue(GameState.ownedOutfits[2]);
        assertEquals(0, GameState.coins);
        assertEquals(16, GameState.selectedOutfit);
        host.tap(BUY_X, BUY_Y); // then wears it
        assertEquals(18, GameState.selectedOutfit);
        host.tap(BACK_X, BACK_Y);

        host.tap(92, 440);
        assertTrue(host.screen() instanceof StageSelectScreen);
        host.tap(360, 190);
        host.tap(265, 215);
        assertTrue(host.screen() instanceof GameScreen);
        // The player gets 1 and 2 for blade 9 and outfit 18, one and two above the starting
        // selections 8 and 16.
        assertEquals(1, GameState.combat.player.bladeColour);
        assertEquals(2, GameState.combat.player.outfit);
    }
}
