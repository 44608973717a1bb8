/*
 * Runs the shop in a 720 x 480 world, where update turns touches into actions and present draws
 * the current mode. A tap counts only when a type 0 touch event is followed by a type 1 event. In
 * grid mode a tap can leave to the stage-select screen, switch tab, or open an unlocked entry
 * through ShopCatalog.select. That call also sets the current entry, which every ShopCatalog
 * Current* call in detail mode reads. In detail mode the buy button buys charges, equips an owned
 * blade or outfit, or buys the entry, and the close area returns to the grid. A short press timer
 * lowers the button sprite as feedback.
 */
package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.core.Screen;
import bloody.geometry.Collision;
import bloody.geometry.Rect;
import bloody.geometry.Vec2;
import bloody.framework.gl.Camera;
import bloody.framework.gl.SpriteBatch;
import bloody.framework.input.TouchEvent;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shop screen with two modes: a grid of three tabs with eight slots each, and a detail view of one
 * entry (detailView) that holds the buy button.
 */
public class ShopScreen extends Screen {
    /**
     * Maps touches into the 720 x 480 world that every rectangle and sprite position here uses.
     */
    Camera camera;
    SpriteBatch sprites;
    /**
     * Reused for each touch event, and holds the touch in world units after touchToWorld.
     */
    Vec2 pointer;
    /**
     * Rect takes the lower-left corner, then width and height. The exit area spans x 0..184 and y
     * 400..480, around the back button drawn at 56, 438.
     */
    Rect exitButton;
    Rect closeButton;
    Rect buyButton;
    Rect[] tabButtons;
    Rect[] slotButtons;
    boolean pressed;
    float pressTimer;
    /**
     * Set by a press and cleared by the next release, so a release with no press seen first is
     * ignored.
     */
    boolean touchDown;
    boolean detailView;
    /**
     * Tab 0..2 shown in the grid. Slot k of this tab is catalog entry selectedTab * 8 + k.
     */
    int selectedTab;
    /**
     * Catalog index of the open entry. drawDetail uses it to pick the entry's name and picture.
     */
    int selectedEntry;

    public ShopScreen(final AppContext context, final boolean reset) {
        super(context);
        this.sprites = this.game.spriteBatch;
        this.camera = new Camera(this.graphics, 720.0f, 480.0f);
        this.pointer = new Vec2();
        this.exitButton = new Rect(0.0f, 400.0f, 184.0f, 80.0f);
        // Spans x 74..238 and y 294..458, a 164-unit square centred on the 64-unit close sprite
        // drawn at 156, 376.
        this.closeButton = new Rect(74.0f, 294.0f, 164.0f, 164.0f);
        // Spans x 280..440 and y 46..110, under the button drawn at 360, 82 in drawDetail.
        this.buyButton = new Rect(280.0f, 46.0f, 160.0f, 64.0f);
        this.tabButtons = new Rect[3];
        for (int i = 0; i < 3; ++i) {
            // For example, tab 1 spans x 252..468 and y 324..396, and drawTabsAndSlots centres its
            // sprite at 360, 360.
            this.tabButtons[i] = new Rect(36 + i * 216, 324.0f, 216.0f, 72.0f);
        }
        this.slotButtons = new Rect[8];
        for (int j = 0; j < 2; ++j) {
            for (int k = 0; k < 4; ++k) {
                // Slot j * 4 + k, where row 0 is the top row. For example, slot 5 (j 1, k 1) spans
                // x 237..345 and y 49..157.
                this.slotButtons[j * 4 + k] = new Rect(99 + k * 138,
                		187 - j * 138, 108.0f, 108.0f);
            }
        }
        this.pressed = false;
        this.pressTimer = 0.0f;
        this.touchDown = false;
        this.detailView = false;
        this.selectedTab = 0;
        this.selectedEntry = 0;
        if (reset) {
            SaberSwing.reset();
        }
    }
    
    private void setPressed(final boolean pressed) {
        this.pressed = pressed;
        // This sets 0.05 s of press feedback. While it runs, drawDetail draws the button 8 units
        // lower.
        this.pressTimer = (this.pressed ? 0.05f : 0.0f);
    }
    
    /**
     * Runs once per update, before touches are handled. With 0.016 s frames, 0.05 s leaves 0.002
     * after three ticks and clears pressed on the fourth.
     */
    private void tickPressTimer(final float deltaTime) {
        if (this.pressed) {
            this.pressTimer -= deltaTime;
            if (this.pressTimer <= 0.0f) {
                this.pressed = false;
            }
        }
    }

    @Override
    public void resume() {
        this.onEnter();
    }
    
    @Override
    public void update(float dt) {
        // Key events are fetched and not used, so this screen ignores keys.
        this.game.getInput().getKeyEvents();
        final List<TouchEvent> touchEvents = this.game.getInput().getTouchEvents();
        // While SaberSwing.update returns true, the method stops here. The press timer does not
        // run, and this frame's touch events, already fetched, are not handled.
        if (SaberSwing.update(dt)) {
            return;
        }
        this.tickPressTimer(dt);
        for (int i = 0; i < touchEvents.size(); ++i) {
            final TouchEvent touchEvent = touchEvents.get(i);
            // Converted into world units before any hit test.
            this.pointer.set(touchEvent.x, touchEvent.y);
            this.camera.touchToWorld(this.pointer);
            // A type 0 event only arms a tap. The action happens on the type 1 event that follows.
            if (touchEvent.type == 0) {
                this.touchDown = true;
            }
            else if (touchEvent.type == 1 && this.touchDown) {
                this.touchDown = false;
                if (!this.detailView) {
                    // Grid mode tests exit, then tabs, then slots, and the first hit wins.
                    if (Collision.containsPoint(this.exitButton, this.pointer)) {
                        GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                        // Returns at once so no later events of this frame reach the screen being
                        // left.
                        this.game.setScreen(new StageSelectScreen(this.game, false));
                        return;
                    }
                    for (int j = 0; j < 3; ++j) {
                        if (Collision.containsPoint(this.tabButtons[j], this.pointer)) {
                            GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                            // Switching tab changes only which eight entries are drawn and
                            // hit-tested. current is left as it was.
                            this.selectedTab = j;
                            return;
                        }
                    }
                    for (int k = 0; k < 8; ++k) {
                        if (Collision.containsPoint(this.slotButtons[k], this.pointer)) {
                            // select sets the current entry even when locked. Only an
                            // unlocked entry opens the detail view. Either way, the scan stops at
                            // the first slot hit.
                            if (ShopCatalog.select(this.selectedTab * 8 + k)) {
                                GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                                // For example, tab 2, slot 3 gives entry 19.
                                this.selectedEntry = this.selectedTab * 8 + k;
                                this.detailView = true;
                                break;
                            }
                            break;
                        }
                    }
                }
                else if (Collision.containsPoint(this.buyButton, this.pointer)) {
                    // This test must come first. isCurrentOwned is true for a consumable with any
                    // stock, and a consumable is not ownable, so in the owned branch it would only
                    // play the error sound.
                    if (ShopCatalog.isCurrentConsumable()) {
                        if (ShopCatalog.buyCharge()) {
                            GameAssets.playIfEnabled(GameAssets.chargeSound);
                            this.setPressed(true);
                        }
                        else {
                            GameAssets.playIfEnabled(GameAssets.errorSound);
                        }
                    }
                    else if (ShopCatalog.isCurrentOwned()) {
                        // An owned entry that is not ownable here is a maxed upgrade, which can be
                        // neither bought nor equipped.
                        if (ShopCatalog.isCurrentOwnable()) {
                            if (ShopCatalog.isCurrentSelected()) {
                                GameAssets.playIfEnabled(GameAssets.errorSound);
                            }
                            else {
                                // Equips the entry: selectCurrent stores the catalog index and
                                // slot for an outfit or a blade.
                                ShopCatalog.selectCurrent();
                                GameAssets.playIfEnabled(GameAssets.selectSound);
                                this.setPressed(true);
                            }
                        }
                        else {
                            GameAssets.playIfEnabled(GameAssets.errorSound);
                        }
                    }
                    else if (ShopCatalog.buy()) {
                        // This is reached only when the entry is not yet owned or maxed.
                        // buy fails only on insufficient coins.
                        GameAssets.playIfEnabled(GameAssets.buySound);
                        this.setPressed(true);
                    }
                    else {
                        GameAssets.playIfEnabled(GameAssets.errorSound);
                    }
                }
                else if (Collision.containsPoint(this.closeButton, this.pointer)) {
                    GameAssets.playIfEnabled(GameAssets.keyPressedSound);
                    // current and selectedTab stay as they were, so the grid reopens on the same
                    // tab.
                    this.detailView = false;
                }
            }
        }
    }
    
    @Override
    public void pause() {
        this.onExit();
    }
    
    @Override
    public void present(final float deltaTime) {
        final GL10 gl = this.graphics.getGL();
        this.camera.setViewportAndMatrices();
        // Standard alpha blending: source alpha over one minus source alpha.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        this.sprites.beginBatch(GameAssets.otherScreensAtlas);
        // The sky and ground art are picked by LevelConfig2.skyLevel and groundLevel.
        this.sprites.drawSprite(360.0f, 240.0f, 720.0f, 480.0f, GameAssets.skies[LevelConfig2.skyLevel]);
        for (int i = 0; i < 6; ++i) {
            // Tile i is centred at i * 120 + 60, so six tiles cover x 0..720. Every second tile is
            // drawn with width -120.
            this.sprites.drawSprite(i * 120 + 60, 80.0f, 120 * (i % 2 == 0 ? 1 : -1), 160.0f, GameAssets.grounds[LevelConfig2.groundLevel]);
        }
        if (!this.detailView) {
            this.drawTabsAndSlots();
            this.sprites.drawSprite(56.0f, 438.0f, 72.0f, 48.0f, GameAssets.backButton);
            DigitRenderer.drawMediumIconNumber(684.0f, 438.0f, GameState.coins, 2, 0, true);
        }
        else {
            // The grid is drawn first, then fadeFrames[4] over the whole screen, then the coin
            // count and detail panel on top of it.
            this.drawTabsAndSlots();
            this.sprites.drawSprite(360.0f, 240.0f, 720.0f, 480.0f, GameAssets.fadeFrames[4]);
            DigitRenderer.drawMediumIconNumber(684.0f, 438.0f, GameState.coins, 2, 1, true);
            this.drawDetail();
        }
        // Drawn last within the batch, so it lies over all shop sprites.
        SaberSwing.draw(this.game, 0.0f);
        this.sprites.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void dispose() {}
    
    private void onEnter() {
    }
    
    private void onExit() {
    }
    
    private void drawTabsAndSlots() {
        this.sprites.drawSprite(360.0f, 438.0f, 168.0f, 48.0f, GameAssets.shopTitle);
        this.sprites.drawSprite(360.0f, 200.0f, 648.0f, 360.0f, GameAssets.shopPanel);
        for (int i = 0; i < 3; ++i) {
            // Each tab sprite is centred on its rect. Tabs other than selectedTab get tabVeil
            // drawn over them.
            this.sprites.drawSprite(36 + i * 216 + 108, 360.0f, 216.0f, 72.0f, GameAssets.shopTabs[i]);
            if (this.selectedTab != i) {
                this.sprites.drawSprite(36 + i * 216 + 108, 360.0f, 216.0f, 72.0f, GameAssets.tabVeil);
            }
        }
        for (int j = 0; j < 2; ++j) {
            for (int k = 0; k < 4; ++k) {
                // x and y are centres: the slot rect's corner plus 54, half of 108. For example,
                // tab 1, row 0, column 2 is entry 10, centred at 429, 241.
                final int entry = this.selectedTab * 8 + j * 4 + k;
                final float x = 99 + k * 138 + 54;
                final float y = 187 - j * 138 + 54;
                this.sprites.drawSprite(x, y, 108.0f, 108.0f, GameAssets.entryPictures[entry]);
                if (ShopCatalog.isConsumable(entry)) {
                    // Consumables show their stock count at the lower right of the picture.
                    DigitRenderer.drawSmallNumber(x + 39, y - 31, GameState.itemCounts[ShopCatalog.entries[entry].itemIndex], 2, 0, true);
                }
                else if (ShopCatalog.isUpgrade(entry) && !ShopCatalog.entries[entry].locked) {
                    // Shows the level 1-based, so upgrade level 0 displays 1. Locked upgrades show
                    // no number.
                    DigitRenderer.drawSmallNumber(x + 35, y + 32, ShopCatalog.getUpgradeLevel(entry) + 1, 2, 0, true);
                }
                // Overlay priority: locked first, then selected or maxed, then a blade or
                // outfit not yet owned. A slot matching none gets no overlay.
                if (ShopCatalog.entries[entry].locked) {
                    this.sprites.drawSprite(x, y, 108.0f, 108.0f, GameAssets.lockedMark);
                }
                else if (ShopCatalog.isSelected(entry) || (ShopCatalog.isUpgrade(entry) && ShopCatalog.isOwned(entry))) {
                    this.sprites.drawSprite(x, y, 108.0f, 108.0f, GameAssets.ownedMark);
                }
                else if (ShopCatalog.isOwnable(entry) && !ShopCatalog.isOwned(entry)) {
                    this.sprites.drawSprite(x, y, 108.0f, 108.0f, GameAssets.notOwnedMark);
                }
            }
        }
    }
    
    private void drawDetail() {
        // Offset applied to the buy button and its label while the press timer runs.
        final int drop = this.pressed ? 8 : 0;
        this.sprites.drawSprite(360.0f, 208.0f, 436.0f, 376.0f, GameAssets.shopPanel);
        this.sprites.drawSprite(360.0f, 344.0f, 396.0f, 64.0f, GameAssets.shopTitlePanel);
        this.sprites.drawSprite(360.0f, 344.0f, 384.0f, 40.0f, GameAssets.entryNames[this.selectedEntry]);
        this.sprites.drawSprite(156.0f, 376.0f, 64.0f, 64.0f, GameAssets.closeButton);
        if (!ShopCatalog.isCurrentConsumable()) {
            this.sprites.drawSprite(360.0f, 222.0f, 108.0f, 108.0f, GameAssets.entryPictures[this.selectedEntry]);
            if (ShopCatalog.isCurrentUpgrade()) {
                // Shows the level a purchase would reach, 1-based. Level 0, not maxed, shows 2,
                // while a maxed heal upgrade at level 4 shows 5.
                DigitRenderer.drawSmallNumber(383, 255, ShopCatalog.isCurrentOwned() ? (ShopCatalog.getCurrentUpgradeLevel() + 1) : (ShopCatalog.getCurrentUpgradeLevel() + 2), 0, 0, true);
            }
            this.sprites.drawSprite(360.0f, 82 - drop, 160.0f, 64.0f, GameAssets.optionButtonUp);
            // These branches mirror update. An owned, ownable entry shows equip, greyed when
            // already equipped. An owned entry that is not ownable is a maxed upgrade and is
            // always greyed.
            if (ShopCatalog.isCurrentOwned()) {
                if (ShopCatalog.isCurrentOwnable()) {
                    this.sprites.drawSprite(360.0f, 82 - drop, 120.0f, 24.0f, GameAssets.equipLabel);
                    if (ShopCatalog.isCurrentSelected()) {
                        this.sprites.drawSprite(360.0f, 222.0f, 108.0f, 108.0f, GameAssets.ownedMark);
                        this.sprites.drawSprite(360.0f, 82 - drop, 160.0f, 64.0f, GameAssets.optionButtonDisabled);
                    }
                }
                else {
                    this.sprites.drawSprite(360.0f, 82 - drop, 120.0f, 24.0f, GameAssets.upgradeLabel);
                    this.sprites.drawSprite(360.0f, 82 - drop, 160.0f, 64.0f, GameAssets.optionButtonDisabled);
                    this.sprites.drawSprite(360.0f, 222.0f, 108.0f, 108.0f, GameAssets.ownedMark);
                }
            }
            else {
                // For an entry not yet owned, this shows the price from getCurrentPrice. The
                // button greys out when canAffordPrice fails, the same test buy uses.
                DigitRenderer.drawMediumIconNumber(360.0f, 141.0f, ShopCatalog.getCurrentPrice(), 1, 0, true);
                this.sprites.drawSprite(360.0f, 82 - drop, 120.0f, 24.0f, ShopCatalog.isCurrentUpgrade() ? GameAssets.upgradeLabel : GameAssets.unlockLabel);
                if (!ShopCatalog.canAffordPrice()) {
                    this.sprites.drawSprite(360.0f, 82 - drop, 160.0f, 64.0f, GameAssets.optionButtonDisabled);
                }
            }
        }
        else {
            this.sprites.drawSprite(360.0f, 222.0f, 108.0f, 108.0f, GameAssets.entryPictures[this.selectedEntry]);
            // Consumables show their stock and charge price. The button greys out under the same
            // canAffordCharge test that buyCharge uses.
            DigitRenderer.drawSmallNumber(399, 188, ShopCatalog.getCurrentCharges(), 2, 0, true);
            this.sprites.drawSprite(360.0f, 82 - drop, 160.0f, 64.0f, GameAssets.optionButtonUp);
            DigitRenderer.drawMediumIconNumber(360.0f, 141.0f, ShopCatalog.getCurrentChargePrice(), 1, 0, true);
            this.sprites.drawSprite(360.0f, 82 - drop, 120.0f, 24.0f, GameAssets.chargeLabel);
            if (!ShopCatalog.canAffordCharge()) {
                this.sprites.drawSprite(360.0f, 82 - drop, 160.0f, 64.0f, GameAssets.optionButtonDisabled);
            }
        }
    }
}
