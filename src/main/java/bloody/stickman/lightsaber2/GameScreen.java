/*
 * Runs one round of the lightsaber fight on a 720x480 virtual screen, along with its pause and
 * round-over menus. update first maps each touch into world coordinates through the Camera. It
 * then routes the touch by screenState (play controls, pause menu, round-over menu) or to a modal
 * sign-in dialog. The shared CombatController advances only during play, and the screen switches
 * to round-over once combat reports phase 1. present draws the background, then the fighters, then
 * the HUD or menu, then the SaberSwing overlay, all in one sprite batch. Input sets pressedButton
 * and heldZone, and drawMenu reads them to sink the matching icons.
 */
package bloody.stickman.lightsaber2;

import bloody.framework.AppContext;
import bloody.framework.gl.Camera;
import bloody.framework.gl.SpriteBatch;
import bloody.framework.core.Screen;
import bloody.framework.input.TouchEvent;
import bloody.geometry.Collision;
import bloody.geometry.Rect;
import bloody.geometry.Vec2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends Screen {

	/**
	 * Compared against TouchEvent.type in update.
	 */
	private static final int TOUCH_DOWN = 0;
	private static final int TOUCH_UP = 1;
	private static final int TOUCH_DRAG = 2;

	/**
	 * Only STATE_GAME advances combat. The other two states draw overlays and accept buttons
	 * through the press-then-release latch.
	 */
	private static final int STATE_GAME = 0;
	private static final int STATE_PAUSE_MENU = 1;
	private static final int STATE_ROUND_OVER = 2;
	
	/**
	 * Shared from the game object. present begins and ends it each frame.
	 */
	SpriteBatch spriteBatch;
	/**
	 * Maps screen touches into the 720x480 world space that every Rect and draw call below uses.
	 */
	Camera viewport;
	
	/**
	 * Maps combat callbacks to sounds. Kill, hit, clash and whiff pick index 0 to 2 at random, so
	 * hitSounds and swingSounds must each hold at least three entries.
	 */
	CombatController.CombatListener soundListener = new CombatController.CombatListener() {
		@Override
		public void onFreeze() {
			GameAssets.playIfEnabled(GameAssets.slowdownSound);
		}
		@Override
		public void onHeal() {
			GameAssets.playIfEnabled(GameAssets.whipSound);
		}
		@Override
		public void onKill() {
			GameAssets.playIfEnabled(GameAssets.hitSounds[GameState.random.nextInt(3)]);
		}
		@Override
		public void onHit() {
			GameAssets.playIfEnabled(GameAssets.hitSounds[GameState.random.nextInt(3)]);
		}
		@Override
		public void onClash() {
			GameAssets.playIfEnabled(GameAssets.hitSounds[GameState.random.nextInt(3)]);
		}
		@Override
		public void onWhiff() {
			GameAssets.playIfEnabled(GameAssets.swingSounds[GameState.random.nextInt(3)]);
		}
	};
	/**
	 * combat is the shared GameState.combat object. The constructor replaces its listener and
	 * resets it, so the newest GameScreen owns its callbacks.
	 */
	CombatController combat = GameState.combat;
	Vec2 touchPoint;
	Rect leftZone;
	Rect rightZone;
	Rect healZone;
	Rect freezeZone;
	Rect highSwingZone;
	Rect lowSwingZone;
	Rect pauseButton;
	Rect resumeButton;
	Rect retryButton;
	Rect soundButton;
	Rect achievementsButton;
	Rect leaderboardsButton;
	Rect homeButton;
	Rect roundRetryButton;
	Rect roundAchievementsButton;
	Rect roundLeaderboardsButton;
	Rect roundHomeButton;
	Rect dialogConfirmButton;
	Rect dialogCancelButton;
	/**
	 * A release in a menu or the dialog counts only after a press has set this. Entering the pause
	 * or round-over menu from play always finds it false, so the finger whose press opened the
	 * menu does not hit a button when it lifts.
	 */
	boolean touchLatched;
	/**
	 * Set by a button release and served near the top of the next update, before that frame's
	 * touches are read.
	 */
	boolean achievementsRequested;
	boolean leaderboardsRequested;
	boolean dialogOpen;
	boolean signInRequested;
	int heldZone;
	float heldZoneTimer;
	/**
	 * 3 is heal, 4 freeze, 5 high swing, 6 low swing and 0 none. drawMenu lowers the matching icon
	 * by 8.
	 */
	int pressedButton;
	float pressTimer;

	int screenState;
	/**
	 * Pointer ids of the finger holding a movement zone and of the finger that pressed an action.
	 * Keeping both lets one thumb walk while the other attacks, and each release clears only its
	 * own control.
	 */
	int movePointer;
	int actionPointer;
	
	public GameScreen(AppContext game, boolean resetSwingAnimation) {
		super(game);
		combat.listener = soundListener;
		combat.reset();
		// The world is 720 by 480 on every device. All Rects and draw coordinates below use it.
		viewport = new Camera(graphics, 720, 480);
		spriteBatch = this.game.spriteBatch;
		touchPoint = new Vec2();
		// Six 120-wide zones side by side span the full 720 width over the bottom 136 units: left,
		// right, heal, freeze, high swing, low swing.
		leftZone = new Rect(0, 0, 120, 136);
		rightZone = new Rect(120, 0, 120, 136);
		healZone = new Rect(240, 0, 120, 136);
		freezeZone = new Rect(360, 0, 120, 136);
		highSwingZone = new Rect(480, 0, 120, 136);
		lowSwingZone = new Rect(600, 0, 120, 136);
		// Opens the pause menu on press, not on release, and is checked before any other zone.
		pauseButton = new Rect(0, 416, 64, 64);
		
		// Pause-menu buttons form a 3x2 grid with a 148-unit column step and a 148-unit row step.
		resumeButton = new Rect(164, 266, 96, 96);
		retryButton = new Rect(312, 266, 96, 96);
		soundButton = new Rect(460, 266, 96, 96);
		achievementsButton = new Rect(164, 118, 96, 96);
		leaderboardsButton = new Rect(312, 118, 96, 96);
		homeButton = new Rect(460, 118, 96, 96);
		// Round-over buttons form one row with a 128-unit step. drawMenu draws each icon at the
		// Rect corner plus 48, half of 96, for example 120+48 = 168.
		roundRetryButton = new Rect(120, 82, 96, 96);
		roundAchievementsButton = new Rect(248, 82, 96, 96);
		roundLeaderboardsButton = new Rect(376, 82, 96, 96);
		roundHomeButton = new Rect(504, 82, 96, 96);
		// Confirm and cancel are adjacent 200-wide halves spanning x 160 to 560.
		dialogConfirmButton = new Rect(160, 114, 200, 96);
		dialogCancelButton = new Rect(360, 114, 200, 96);
		touchLatched = false;
		achievementsRequested = false;
		leaderboardsRequested = false;
		dialogOpen = false;
		signInRequested = false;
		heldZone = 0;
		heldZoneTimer = 0;
		pressedButton = 0;
		pressTimer = 0;
		screenState = STATE_GAME;
		playMusicTrack();
		Analytics.trackScreen("GameScreen");
		// -1 matches no pointer, so a release before any control press clears nothing.
		movePointer = -1;
		actionPointer = -1;
		// SaberSwing state is static and outlives screens, so it is reset only when the caller
		// asks.
		if (resetSwingAnimation) {
			SaberSwing.reset();
		}
	}

	/**
	 * heldZone is 1 while the left movement zone is held, 2 for the right one, and 0 for
	 * neither. drawMenu lowers the matching icon by 8.
	 */
	private void setHeldZone(int zone) {
		heldZone = zone;
		heldZoneTimer = zone == 0 ? 0 : 0.05f;
	}

	/**
	 * Draws a fighter in layers chosen by state, and a state outside 0 to 3 draws no body. For
	 * states 0 to 2 the order back arm, blade, front arm puts the blade between the arms, and the
	 * head goes last, 52 above drawY. State 1 swaps the body for a walk frame. State 2 swaps both
	 * arms for swing frames indexed by swing and times the blade trail with stateTime. State 3
	 * draws only a fall and a burst, whose widths are signed by moveDir to mirror them.
	 */
	private void drawFighter(Enemy fighter) {
		switch (fighter.state) {
		case 0:
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.bodies[fighter.outfit]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.backArms[fighter.outfit][fighter.stance]);
			spriteBatch.drawWithBlade(fighter.position.x, fighter.drawY, fighter.moveDir, 0, GameAssets.guardTrails[fighter.stance], GameAssets.blades[fighter.bladeColour][fighter.bladeLength]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.frontArms[fighter.outfit][fighter.stance]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY + 52, fighter.moveDir, GameAssets.heads[fighter.outfit]);
			break;

		case 1:	    	
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.walkAnimations[fighter.outfit].getKeyFrame(fighter.stateTime, 0));
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.backArms[fighter.outfit][fighter.stance]);
			spriteBatch.drawWithBlade(fighter.position.x, fighter.drawY, fighter.moveDir, 0, GameAssets.guardTrails[fighter.stance], GameAssets.blades[fighter.bladeColour][fighter.bladeLength]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.frontArms[fighter.outfit][fighter.stance]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY + 52, fighter.moveDir, GameAssets.heads[fighter.outfit]);
			break;
			
		case 2:
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.bodies[fighter.outfit]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.backSwingAnimations[fighter.outfit][fighter.swing].getKeyFrame(fighter.stateTime, 1));
			spriteBatch.drawWithBlade(fighter.position.x, fighter.drawY, fighter.moveDir, fighter.stateTime, GameAssets.strikeTrails[fighter.swing], GameAssets.blades[fighter.bladeColour][fighter.bladeLength]);
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY, fighter.moveDir, GameAssets.frontSwingAnimations[fighter.outfit][fighter.swing].getKeyFrame(fighter.stateTime, 1));
			spriteBatch.drawFacing(fighter.position.x, fighter.drawY + 52, fighter.moveDir, GameAssets.heads[fighter.outfit]);
			break;
			
		case 3:
			spriteBatch.drawSprite(fighter.position.x, fighter.drawY + 64, fighter.moveDir * 64, 128.0f, GameAssets.fallAnimation.getKeyFrame(fighter.stateTime, 1));
			spriteBatch.drawSprite(fighter.position.x, fighter.position.y, fighter.moveDir * 224, 224.0f, GameAssets.burstAnimation.getKeyFrame(fighter.stateTime, 1));
			break;
		}
		
		// A fighter that is not active shows no health bar, slash, heal mark or freeze mark.
		if (fighter.isActive()) {
			if (fighter.flinching) {
				// Offsets the slash 10 units against hitSide. The negative width mirrors it to
				// face away from that side.
				spriteBatch.drawSprite(fighter.position.x + fighter.hitSide * 10 * -1, fighter.drawY + fighter.flashHeight, fighter.hitSide * 256 * -1, 48, GameAssets.slashAnimation.getKeyFrame(fighter.flinchTimer, 1));
			}
			// The icon's size tracks healMarkSize, so it grows with it.
			if (fighter.team == 0 && combat.healMarkShown) {
				spriteBatch.drawSprite(fighter.position.x, fighter.position.y, combat.healMarkSize, combat.healMarkSize, GameAssets.healMark);
			}
			drawHealthBar(fighter);
			// Team 1 fighters show the freeze mark and bar while combat.frozen holds.
			if (fighter.team == 1 && combat.frozen) {
				spriteBatch.drawSprite(fighter.position.x, fighter.topY + 51, 40, 40, GameAssets.freezeMark);
				drawFreezeBar(fighter);
			}
		}
	}	
	
	/**
	 * A Soldier goes through drawFighter, so it is drawn like any Enemy.
	 */
	private void drawSoldier(Soldier fighter) {
		drawFighter(fighter);
	}	

	/**
	 * Starts a 0.05 s highlight. tickPressTimer may clear it while the finger still rests on the
	 * button, and button 0 clears it at once.
	 */
	private void setPressedButton(int button) {
		pressedButton = button;
		pressTimer = button == 0 ? 0 : 0.05f;
	}
	
	/**
	 * A plate 4 wider than the track sits behind it, and the fill is left-aligned with the track.
	 * Example: maxHealth 5 and health 3 give a 40-wide track centred on x and a 24-wide fill
	 * centred at x-20+12 = x-8, so both start at x-20.
	 */
	private void drawHealthBar(Enemy fighter) {
		spriteBatch.drawSprite(fighter.position.x, fighter.topY + 20, fighter.maxHealth * 8 + 4, 12, GameAssets.fadeFramesAlt[9]);
		spriteBatch.drawSprite(fighter.position.x, fighter.topY + 20, fighter.maxHealth * 8, 8, GameAssets.healthTrack);
		spriteBatch.drawSprite(fighter.position.x - fighter.maxHealth * 4 + fighter.health * 4, fighter.topY + 20, fighter.health * 8, 8, GameAssets.healthFill);
	}

	/**
	 * Counts down only while a button is shown pressed. Example: from 0.05 with deltaTime 0.016
	 * the timer goes 0.034, 0.018, 0.002, then -0.014, clearing the highlight on the fourth frame.
	 */
	private void tickPressTimer(float deltaTime) {
		if (pressedButton == 0) {
			return;
		}
		pressTimer -= deltaTime;
		if (pressTimer <= 0) {
			pressedButton = 0;
		}
	}

	private void drawFreezeBar(Enemy fighter) {
		spriteBatch.drawSprite(fighter.position.x, fighter.topY + 51, 40, 40, GameAssets.freezeMark);
		// Width shrinks from 32 to 0 as freezeTimer rises from 0 to freezeDuration. Example:
		// duration 2, timer 0.5 gives 24. freezeDuration must be nonzero.
		float progressWidth = (combat.freezeDuration - combat.freezeTimer) * 32 / combat.freezeDuration;
		spriteBatch.drawSprite(fighter.position.x - 16 + progressWidth / 2, fighter.topY + 95, progressWidth, 4, GameAssets.fadeFramesAlt[9]);
	}

	/**
	 * Called every play frame but acts only once combat.phase is 1. Leaving STATE_GAME stops
	 * further calls, so the steps below run once when the round ends, and the save happens after
	 * progress is submitted.
	 */
	private void endRoundIfOver() {
		if (combat.phase != 1) {
			return;
		}
		screenState = STATE_ROUND_OVER;
		stopMusicTrack();
		submitProgress();
		Analytics.trackSession();
		GameState.save(game.getFileIO());
	}
	
	private void drawWorld(float deltaTime) {
		drawBackground();
		drawCharacters();
	}

	/**
	 * Each call returns at once when GameServices is not connected.
	 */
	private void submitProgress() {
		GameServices.unlockPendingAchievements();
		GameServices.submitScores();
	}

	private void playMusicTrack() {
		GameAssets.playIfEnabled(GameAssets.backgroundMusic);
	}

	private void stopMusicTrack() {
		GameAssets.stopPlayback(GameAssets.backgroundMusic);
	}

	private void pauseMusicTrack() {
		GameAssets.stopTrack(GameAssets.backgroundMusic);
	}

	/**
	 * The sky fills the whole 720x480 screen. Six 120-wide ground tiles cover the bottom 160
	 * units, and each odd tile gets a negative width, which mirrors it.
	 */
	private void drawBackground() {
		spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.skiesAlt[LevelConfig2.skyLevel]);
		for (int i = 0; i < 6; i++) {
			spriteBatch.drawSprite(i * 120 + 60, 80, (i % 2 == 0 ? 1 : -1) * 120, 160, GameAssets.groundsAlt[LevelConfig2.groundLevel]);
		}

	}

	/**
	 * Order sets layering, from bottom to top: death lights, dying enemies, the player if swinging
	 * or dying, idle or walking enemies, the player otherwise, and swinging enemies last.
	 */
	private void drawCharacters() {
		for (Soldier fighter : combat.enemies) {
			if (fighter.state == 3) {
				spriteBatch.drawSprite(fighter.position.x, fighter.drawY + 8, 88, 16, GameAssets.deathLightAnimation.getKeyFrame(fighter.stateTime, 1));
			}
		}
		if (combat.player.state == 3) {
			spriteBatch.drawSprite(combat.player.position.x, combat.player.drawY + 8, 88, 16, GameAssets.deathLightAnimation.getKeyFrame(combat.player.stateTime, 1));
		}
		for (Soldier fighter : combat.enemies) {
			if (fighter.state == 3) {
				drawSoldier(fighter);
			}
		}
		if (combat.player.state == 2 || combat.player.state == 3) {
			drawFighter(combat.player);
		}
		for (Soldier fighter : combat.enemies) {
			if (fighter.state == 3 || fighter.state == 2) {
				continue;
			}
			drawSoldier(fighter);
		}
		if (combat.player.state != 2 && combat.player.state != 3) {
			drawFighter(combat.player);
		}
		for (Soldier fighter : combat.enemies) {
			if (fighter.state == 2) {
				drawSoldier(fighter);
			}
		}
	}

	/**
	 * In play this draws kills at top centre, coins at top right, the pause icon at top left and
	 * the six control icons. Heal and freeze show their item count, plus an empty mark when
	 * hasStock fails for item 0 or 1.
	 */
	private void drawMenu() {
		switch (screenState) {
		case STATE_GAME:
			DigitRenderer.drawWideIconNumber(360, 456, combat.kills, 1, 0, false);
			DigitRenderer.drawMediumIconNumber(700, 456, combat.coinsEarned, 2, 0, false);
			spriteBatch.drawSprite(32, 448, 32, 48, GameAssets.pauseIcon);
			// Movement icons sink 8 while heldZone names them, and action icons sink while
			// pressedButton does. The count under each action icon sinks with it.
			spriteBatch.drawSprite(70, 68 - (heldZone == 1 ? 8 : 0), 96, 96, GameAssets.leftButton);
			spriteBatch.drawSprite(186, 68 - (heldZone == 2 ? 8 : 0), 96, 96, GameAssets.rightButton);
			spriteBatch.drawSprite(302, 68 - (pressedButton == 3 ? 8 : 0), 96, 96, GameAssets.healButton);
			DigitRenderer.drawSmallNumber(302, 42 - (pressedButton == 3 ? 8 : 0), GameState.itemCounts[0], 1, 0, false);
			if (!GameState.hasStock(0)) {
				spriteBatch.drawSprite(302, 68 - (pressedButton == 3 ? 8 : 0), 96, 96, GameAssets.emptyMark);
			}
			spriteBatch.drawSprite(418, 68 - (pressedButton == 4 ? 8 : 0), 96, 96, GameAssets.freezeButton);
			DigitRenderer.drawSmallNumber(418, 42 - (pressedButton == 4 ? 8 : 0), GameState.itemCounts[1], 1, 0, false);
			if (!GameState.hasStock(1)) {
				spriteBatch.drawSprite(418, 68 - (pressedButton == 4 ? 8 : 0), 96, 96, GameAssets.emptyMark);
			}
			spriteBatch.drawSprite(534, 68 - (pressedButton == 5 ? 8 : 0), 96, 96, GameAssets.highSwingButton);
			spriteBatch.drawSprite(650, 68 - (pressedButton == 6 ? 8 : 0), 96, 96, GameAssets.lowSwingButton);
			break;

		case STATE_PAUSE_MENU:
			// Both menus draw scores over a dim layer, plus the sign-in indicator picked by
			// GameServices.signInState. An open dialog replaces the buttons, and the break skips
			// drawing them.
			spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.fadeFramesAlt[4]);
			spriteBatch.drawSprite(632, 12, 176, 24, GameAssets.signInStatesAlt[GameServices.signInState]);
			spriteBatch.drawSprite(76, 452, 112, 24, GameAssets.killsCaption);
			DigitRenderer.drawWideIconNumber(152, 452, combat.kills, 0, 1, false);
			spriteBatch.drawSprite(64, 412, 88, 24, GameAssets.bestCaption);
			DigitRenderer.drawWideIconNumber(128, 412, GameState.records[LevelConfig2.level], 0, 1, false);
			DigitRenderer.drawMediumIconNumber(700, 456, combat.coinsEarned, 2, 1, false);
			if (dialogOpen) {
				drawDialog();
				break;
			}
			// Each icon is drawn at its button Rect corner plus 48. For example, resumeButton at
			// 164,266 puts the icon at 212,314.
			spriteBatch.drawSprite(212, 314, 96, 96, GameAssets.resumeIcon);
			spriteBatch.drawSprite(360, 314, 96, 96, GameAssets.retryIcon);
			spriteBatch.drawSprite(508, 314, 96, 96, GameState.soundOn ? GameAssets.soundOnIconAlt : GameAssets.soundOffIconAlt);
			spriteBatch.drawSprite(212, 166, 96, 96, GameAssets.achievementsIconAlt);
			spriteBatch.drawSprite(360, 166, 96, 96, GameAssets.leaderboardsIconAlt);
			spriteBatch.drawSprite(508, 166, 96, 96, GameAssets.homeIcon);
			break;

		case STATE_ROUND_OVER:
			spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.veilAlt);
			spriteBatch.drawSprite(632, 12, 176, 24, GameAssets.signInStatesAlt[GameServices.signInState]);
			spriteBatch.drawSprite(360, 392, 112, 24, GameAssets.killsCaption);
			DigitRenderer.drawLargeIconNumber(360, 334, combat.kills, 1, 1, false);
			spriteBatch.drawSprite(316, 262, 88, 24, GameAssets.bestCaption);
			DigitRenderer.drawWideIconNumber(380, 262, GameState.records[LevelConfig2.level], 0, 1, false);
			spriteBatch.drawSprite(296, 222, 128, 24, GameAssets.coinsCaption);
			DigitRenderer.drawMediumIconNumber(380, 222, combat.coinsEarned, 0, 1, false);
			if (dialogOpen) {
				drawDialog();
				break;
			}
			spriteBatch.drawSprite(168, 130, 96, 96, GameAssets.retryIcon);
			spriteBatch.drawSprite(296, 130, 96, 96, GameAssets.achievementsIconAlt);
			spriteBatch.drawSprite(424, 130, 96, 96, GameAssets.leaderboardsIconAlt);
			spriteBatch.drawSprite(552, 130, 96, 96, GameAssets.homeIcon);
			break;
		}
	}

	/**
	 * Drawn over the menu's dim layer with a second dim. The yes and no boxes fall inside
	 * dialogConfirmButton and dialogCancelButton, the areas update tests.
	 */
	private void drawDialog() {
		spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.fadeFramesAlt[4]);
		spriteBatch.drawSprite(360, 240, 480, 352, GameAssets.dialogFrameAlt);
		spriteBatch.drawSprite(360, 240, 440, 312, GameAssets.dialogFaceAlt);
		spriteBatch.drawSprite(360, 284, 360, 128, GameAssets.signInQuestionAlt);
		spriteBatch.drawSprite(265, 146, 160, 64, GameAssets.optionButtonUpAlt);
		spriteBatch.drawSprite(265, 146, 112, 24, GameAssets.yesLabelAlt);
		spriteBatch.drawSprite(455, 146, 160, 64, GameAssets.optionButtonUpAlt);
		spriteBatch.drawSprite(455, 146, 112, 24, GameAssets.noLabelAlt);
	}

	@Override
	public void resume() {
		if (screenState == STATE_GAME) {
			playMusicTrack();
		}
	}

	@Override
	public void update(float deltaTime) {
		game.getInput().getKeyEvents();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// While this returns true, the rest of the frame is skipped: no touch is handled and
		// combat does not advance.
		if (SaberSwing.update(deltaTime)) {
			return;
		}
		
		tickPressTimer(deltaTime);

		// Served the frame after the dialog's confirm. This frame returns after starting sign-in
		// and handles no touches.
		if (signInRequested) {
			signInRequested = false;
			GameServices.signIn();
			return;
		}

		// Only the menus show the sign-in indicator, so polling runs only outside play.
		if (screenState != STATE_GAME) {
			GameServices.pollSignInState(deltaTime);
		}
		// Each request opens its Play Games screen. A false result opens the dialog.
		if (achievementsRequested) {
			achievementsRequested = false;
			if (!GameServices.showAchievements()) {
				dialogOpen = true;
			}
		}
		if (leaderboardsRequested) {
			leaderboardsRequested = false;
			if (!GameServices.showLeaderboards()) {
				dialogOpen = true;
			}
		}
		// Touches are handled in arrival order. Any action that returns leaves the rest of this
		// frame's events unhandled.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent touchEvent = touchEvents.get(i);
			touchPoint.set(touchEvent.x, touchEvent.y);
			viewport.touchToWorld(touchPoint);
			// Dialog is modal: every touch is consumed. Confirm and cancel store autoSignIn,
			// save, and close it. Confirm also queues signIn for the next frame.
			if (dialogOpen) {
				if (touchEvent.type == TOUCH_DOWN) {
					touchLatched = true;
    				continue;
				}
				if (touchEvent.type != TOUCH_UP || !touchLatched) {
					continue;
				}
        		if (Collision.containsPoint(dialogConfirmButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				dialogOpen = false;
    				GameState.autoSignIn = true;
    				GameState.save(game.getFileIO());
    				signInRequested = true;
    				return;
        		}
        		if (Collision.containsPoint(dialogCancelButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				dialogOpen = false;
    				GameState.autoSignIn = false;
    				GameState.save(game.getFileIO());
    				return;
        		}
        		continue;
			}

			switch (screenState) {
			case STATE_GAME:
				// Movement and highlights are cleared so that play later resumes with the fighter
				// standing. Returning keeps this frame's later events away from the pause menu.
				if (Collision.containsPoint(pauseButton, touchPoint) && touchEvent.type == TOUCH_DOWN) {
					GameAssets.playIfEnabled(GameAssets.keyPressedSound);
					screenState = STATE_PAUSE_MENU;
					stopMusicTrack();
					combat.movingLeft = false;
					combat.movingRight = false;
					setHeldZone(0);
					setPressedButton(0);
					return;
				}
				switch (touchEvent.type) {
				case TOUCH_DOWN:
					// Each action needs combat's approval. On refusal the pointer is not
					// recorded and nothing highlights.
					if (Collision.containsPoint(healZone, touchPoint)) {
						if (!combat.tryHeal()) {
							break;
						}
						actionPointer = touchEvent.pointer;
	    				setPressedButton(3);
					} else if (Collision.containsPoint(freezeZone, touchPoint)) {
						if (!combat.tryFreeze()) {
							break;
						}
        				actionPointer = touchEvent.pointer;
	    				setPressedButton(4);
					} else if (Collision.containsPoint(highSwingZone, touchPoint)) {
						if (!combat.swingHigh()) {
        					break;
        				}
        				actionPointer = touchEvent.pointer;
	    				setPressedButton(5);
					} else if (Collision.containsPoint(lowSwingZone, touchPoint)) {
    					if (!combat.swingLow()) {
        					break;
    					}
    					actionPointer = touchEvent.pointer;
	    				setPressedButton(6);
					} else if (Collision.containsPoint(leftZone, touchPoint)) {
						// A new press on a movement zone takes over movePointer, so the latest
						// finger steers.
						movePointer = touchEvent.pointer;
						combat.movingLeft = true;
						combat.movingRight = false;
						setHeldZone(1);
					} else if (Collision.containsPoint(rightZone, touchPoint)) {
						movePointer = touchEvent.pointer;
						combat.movingLeft = false;
						combat.movingRight = true;
						setHeldZone(2);
					}
					break;

				case TOUCH_UP:
					// Only the finger that owns a control clears it. Lifting the other thumb
					// leaves movement or the highlight untouched.
					if (touchEvent.pointer == movePointer) {
						combat.movingLeft = false;
						combat.movingRight = false;
						setHeldZone(0);
					}
					if (touchEvent.pointer == actionPointer) {
	    				setPressedButton(0);
					}
					break;

				case TOUCH_DRAG:
					// Sliding the movement finger from one zone to the other reverses direction
					// without lifting, and sliding off both stops the fighter. Drags by other
					// fingers are ignored.
					if (touchEvent.pointer == movePointer) {
						if (Collision.containsPoint(leftZone, touchPoint)) {
							combat.movingLeft = true;
							combat.movingRight = false;
							setHeldZone(1);
						} else if (Collision.containsPoint(rightZone, touchPoint)) {
							combat.movingLeft = false;
							combat.movingRight = true;
							setHeldZone(2);
						} else {
							combat.movingLeft = false;
							combat.movingRight = false;
							setHeldZone(0);
						}
					}
					break;
				}
				break;

			case STATE_PAUSE_MENU:
				if (touchEvent.type == TOUCH_DOWN) {
					touchLatched = true;
					continue;
				}
				if (touchEvent.type != TOUCH_UP || !touchLatched) {
					continue;
				}
				// Cleared so the next release needs a fresh press.
				touchLatched = false;
        		if (Collision.containsPoint(resumeButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				screenState = STATE_GAME;
    				playMusicTrack();
    				return;
        		}
        		if (Collision.containsPoint(retryButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				// stageView is set before start() because it chooses where the transition
    				// leads.
    				SaberSwing.stageView = 2;
    				SaberSwing.start(true, 1);
    				// Progress is submitted here because leaving from the pause menu bypasses
    				// endRoundIfOver.
    				submitProgress();
    				return;
        		}
        		if (Collision.containsPoint(soundButton, touchPoint)) {
    				// Changed in memory only. pause() is what saves GameState to storage.
    				GameState.soundOn = !GameState.soundOn;
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				return;
        		}
        		if (Collision.containsPoint(achievementsButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				// The request checks near the top of the next update serve this flag.
    				achievementsRequested = true;
    				return;
        		}
        		if (Collision.containsPoint(leaderboardsButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				leaderboardsRequested = true;
    				return;
        		}
        		if (Collision.containsPoint(homeButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				SaberSwing.stageView = 0;
    				SaberSwing.start(true, 1);
    				submitProgress();
    				return;
        		}
				break;

			case STATE_ROUND_OVER:
				if (touchEvent.type == TOUCH_DOWN) {
					touchLatched = true;
					continue;
				}
				if (touchEvent.type != TOUCH_UP || !touchLatched) {
					continue;
				}
				touchLatched = false;
        		// No submitProgress here, unlike the pause menu, because endRoundIfOver already
        		// submitted when this state began.
        		if (Collision.containsPoint(roundRetryButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				SaberSwing.stageView = 2;
    				SaberSwing.start(true, 1);
    				return;
        		}
        		if (Collision.containsPoint(roundAchievementsButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				achievementsRequested = true;
    				return;
        		}
        		if (Collision.containsPoint(roundLeaderboardsButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				leaderboardsRequested = true;
    				return;
        		}
        		if (Collision.containsPoint(roundHomeButton, touchPoint)) {
    				GameAssets.playIfEnabled(GameAssets.keyPressedSound);
    				SaberSwing.stageView = 0;
    				SaberSwing.start(true, 1);
    				return;
        		}
				break;
			}
		}
		// Game logic advances only during play. endRoundIfOver runs after update so it sees a phase
		// change made this frame.
		if (screenState == STATE_GAME) {
			combat.update(deltaTime);
			// Grows only with play time, not menu time.
			AdManager.adCooldown += deltaTime;
			endRoundIfOver();
		}
	}

	@Override
	public void pause() {
		if (screenState == STATE_GAME) {
			// Pausing during play lands in the pause menu, so resuming never drops straight back
			// into a running fight. The finger on a movement zone may lift while paused, so the
			// fighter stops walking as it does when the menu is opened by hand.
			screenState = STATE_PAUSE_MENU;
			combat.movingLeft = false;
			combat.movingRight = false;
			setHeldZone(0);
		}
		// Saves and stops music on every pause, whatever the state.
		GameState.save(game.getFileIO());
		stopMusicTrack();
	}

	@Override
	public void present(float deltaTime) {
		// Texturing and alpha blending stay enabled from before the batch until after endBatch.
		// Draw order sets layering, so SaberSwing goes last and covers everything else.
		GL10 gl = graphics.getGL();

		viewport.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		spriteBatch.beginBatch(GameAssets.gameScreensAtlas);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		drawWorld(deltaTime);
		drawMenu();
		SaberSwing.draw(game, 0);
		
		spriteBatch.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void dispose() {
	}
	
}
