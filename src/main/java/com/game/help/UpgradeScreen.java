/*
 * Runs the store screen where the player spends score on sword and shuriken upgrade levels and on
 * a higher life cap, and writes every change to GamePrefs. A static block loads the saved levels,
 * totals, life and score into static fields once per class load; after that, purchases change
 * those fields and the prefs together. Each frame, update first re-derives which upgrades are
 * unlocked from the saved mode and level, then handles taps for the current tab, then the Back
 * button. render then draws the header, the tab panel and the shop buttons. While insufficientGold
 * is set, only the dialog's OK button responds and the dialog is drawn over everything else.
 */
package com.game.help;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.framework.Bounds;
import com.melsarix.game.framework.Game;
import com.melsarix.game.model.GameWorld2;

public final class UpgradeScreen extends BaseScreen {
	// Saved upgrade levels
	public static int[] swordLevels = new int[5];
	/**
	 * Like swordLevels, this is indexed by item 0-4, and the value is that item's bought level, 0
	 * to 3; purchases stop at 3.
	 */
	public static int[] shuriLevels = new int[5];
	static {
		// Defaults apply when no save exists: full life of 100, no score, one sword and one
		// shuriken, and every item at level 0.
		NinjaPlayer.maxLives = GamePrefs.getInt("NINJALIFE", 100);
		GameWorld2.score = GamePrefs.getInt("GAMESCORE", 0);

		NinjaPlayer.totalSwords = GamePrefs.getInt("TOTALSWORDS", 1);
		NinjaPlayer.totalShuriken = GamePrefs.getInt("TOTALSHURI", 1);

		for (int i = 0; i < 5; i++) {
			swordLevels[i] = GamePrefs.getInt("SWORD" + i + "V", 0);
			shuriLevels[i] = GamePrefs.getInt("SHURI" + i + "V", 0);
		}
	}

	// Unlock upgrades
	public boolean swordAvailable[][] = new boolean[5][4];
	/**
	 * Indexed [item][level]; a true entry means the next purchase from that level is allowed.
	 * updateAvailability only fills columns 0-2, because no purchase happens at level 3.
	 */
	public boolean shuriAvailable[][] = new boolean[5][4];

	/**
	 * Indexed [item][current level], so the price shown and charged is for the next step. Column 3
	 * is only read by the draw methods once an item is maxed, and it repeats column 2.
	 */
	public int swordCost[][] = new int[5][4];
	public int shuriCost[][] = new int[5][4];
	/**
	 * Prices of the +10, +20, +30 and +40 life packs, in row order.
	 */
	public int lifeCost[] = new int[4];

	/**
	 * Modal flag: set when a purchase is refused for lack of score, and cleared only by the
	 * dialog's OK button.
	 */
	boolean insufficientGold;
	/**
	 * Row index of the highlighted item on each tab; buying always applies to this row.
	 */
	int selectedSword, selectedShuri, selectedLife;
	/**
	 * 0 selects the sword tab, 1 the shuriken tab and 2 the life tab; any other value draws no
	 * panel and allows only Back.
	 */
	public int tab;
	// Camera and Sprite Batch
	OrthographicCamera camera;
	SpriteBatch batch;

	// Common Touch Points
	Vector3 touchPoint;

	// Buttons
	Rectangle backButton;
	Rectangle dialogOkButton;

	Rectangle item0Bounds;
	Rectangle item1Bounds;
	Rectangle item2Bounds;
	Rectangle item3Bounds;
	Rectangle item4Bounds;
	Rectangle lifeItem0Bounds;
	Rectangle lifeItem1Bounds;
	Rectangle lifeItem2Bounds;
	Rectangle lifeItem3Bounds;
	Rectangle upgradeButtonBounds;

	public UpgradeScreen(Game game, int tab) {
		super(game);

		this.tab = tab;
		selectedSword = 0;
		selectedShuri = 0;
		selectedLife = 0;

		// Setup camera and sprite batch
		camera = new OrthographicCamera(800, 480);
		// An 800x480 view centred at (400, 240) makes world units match the fixed layout, with the
		// origin at bottom-left.
		camera.position.set(400, 240, 0);
		batch = game.getBatch();

		touchPoint = new Vector3();

		backButton = new Rectangle(625, 10, 125, 70);
		dialogOkButton = new Rectangle(183, 134, 435, 50);

		// Rows are 50 high on a 55 step, the same 340 - 55 * i spacing that drawSwordTab and
		// drawShuriTab use for their labels.
		item0Bounds = new Rectangle(90, 305, 290, 50);
		item1Bounds = new Rectangle(90, 250, 290, 50);
		item2Bounds = new Rectangle(90, 195, 290, 50);
		item3Bounds = new Rectangle(90, 140, 290, 50);
		item4Bounds = new Rectangle(90, 85, 290, 50);

		// Life rows are 65 high on a 70 step, matching drawLifeTab's row spacing.
		lifeItem0Bounds = new Rectangle(105, 295, 290, 65);
		lifeItem1Bounds = new Rectangle(105, 225, 290, 65);
		lifeItem2Bounds = new Rectangle(105, 155, 290, 65);
		lifeItem3Bounds = new Rectangle(105, 85, 290, 65);

		upgradeButtonBounds = new Rectangle(600, 60, 150, 65);
		
		//Sword Upgrades
		swordCost[0][0] = 30;
		// Each row is one item; prices rise with both item index and level.
		swordCost[0][1] = 50;
		swordCost[0][2] = 60;
		swordCost[0][3] =60;
		
		swordCost[1][0] = 80;
		swordCost[1][1] = 170;
		swordCost[1][2] = 260;
		swordCost[1][3] = 260;
		
		swordCost[2][0] = 300;
		swordCost[2][1] = 360;
		swordCost[2][2] = 440;
		swordCost[2][3] = 440;
		
		swordCost[3][0] = 500;
		swordCost[3][1] = 560;
		swordCost[3][2] = 650;
		swordCost[3][3] = 650;
		
		swordCost[4][0] = 700;
		swordCost[4][1] = 780;
		swordCost[4][2] = 950;
		swordCost[4][3] = 950;
		
		//Shuriken Upgrades
		shuriCost[0][0] = 15;
		shuriCost[0][1] = 30;
		shuriCost[0][2] = 60;
		shuriCost[0][3] =60;
		
		shuriCost[1][0] = 80;
		shuriCost[1][1] = 120;
		shuriCost[1][2] = 160;
		shuriCost[1][3] = 160;
		
		shuriCost[2][0] = 180;
		shuriCost[2][1] = 220;
		shuriCost[2][2] = 260;
		shuriCost[2][3] = 260;
		
		shuriCost[3][0] = 320;
		shuriCost[3][1] = 360;
		shuriCost[3][2] = 400;
		shuriCost[3][3] = 400;
		
		shuriCost[4][0] = 420;
		shuriCost[4][1] = 460;
		shuriCost[4][2] = 500;
		shuriCost[4][3] = 500;
		
		
		//Life Upgrade
		
		lifeCost[0] = 50;
		// Bigger packs cost more per point: 50 gold buys 10 life, while 400 buys 40.
		lifeCost[1] = 100;
		lifeCost[2] = 200;
		lifeCost[3] = 400;	

		// Use previous unlocked Levels.
		ModeScreen.mode = GamePrefs.getInt("Mode", 0);
		// Overwrites the shared ModeScreen and LevelSelectScreen statics with the saved values;
		// the prefs key includes the mode, so each mode keeps its own level progress.
		LevelSelectScreen.unlockedLevels = GamePrefs.getInt("Level"
				+ ModeScreen.mode, 0);
		// Runs before the first frame so the first render shows the correct lock state.
		updateAvailability();

		if (NinzomGame.navigator != null)
			NinzomGame.navigator.trackScreen("Store Upgrade Screen");
	}

	// Unlocks upgrades for the current mode and reached level; higher modes
	// also get everything of the lower ones.
	private boolean updateAvailability() {
		// Cases fall through on purpose. A higher mode adds its own unlocks, then drops into the
		// lower mode's case with the level forced to 9, so it also gets everything there. Within
		// each level switch, a higher level starts earlier and falls through the lower levels'
		// unlocks. Flags are only ever set to true, so calling this every frame is harmless.
		switch (ModeScreen.mode) {
		case 2:
		case 3:
			switch (LevelSelectScreen.unlockedLevels) {
			case 6:
			case 7:
			case 8:
			case 9:
				shuriAvailable[4][2] = true;
			case 5:
				shuriAvailable[4][1] = true;
			case 4:
				shuriAvailable[4][0] = true;
			case 3:
				shuriAvailable[3][2] = true;
			case 2:
				swordAvailable[4][2] = true;
			case 1:
				swordAvailable[4][1] = true;
			case 0:
				swordAvailable[4][0] = true;
				shuriAvailable[3][1] = true;
				break;
			default:
			}
		// Example: mode 1 with unlockedLevels 3 enters at case 3, which sets sword [3][0], [2][2],
		// [2][1] and [2][0] plus shuriken [1][2]. It then falls into case 0 with 9, which gives
		// every mode-0 unlock.
		case 1:
			switch (ModeScreen.mode > 1 ? 9
					: LevelSelectScreen.unlockedLevels) {
			case 9:
				shuriAvailable[3][0] = true;
			case 8:
				shuriAvailable[2][2] = true;
			case 7:
				shuriAvailable[2][1] = true;
			case 6:
				shuriAvailable[2][0] = true;
			case 5:
				swordAvailable[3][2] = true;
			case 4:
				swordAvailable[3][1] = true;
			case 3:
				swordAvailable[3][0] = true;
			case 2:
				swordAvailable[2][2] = true;
			case 1:
				swordAvailable[2][1] = true;
			case 0:
				swordAvailable[2][0] = true;
				shuriAvailable[1][2] = true;
				break;
			default:
			}
		// In mode 0, a level outside 0-9 returns before the line that unlocks the first items, so
		// nothing opens. A higher mode with such a level still gets every lower-mode unlock.
		case 0:
			switch (ModeScreen.mode > 0 ? 9
					: LevelSelectScreen.unlockedLevels) {
			case 9:
				shuriAvailable[1][1] = true;
				shuriAvailable[1][2] = true;
			case 8:
				shuriAvailable[1][0] = true;
			case 7:
				shuriAvailable[0][2] = true;
			case 6:
				shuriAvailable[0][1] = true;
			case 5:
				swordAvailable[1][2] = true;
			case 4:
				swordAvailable[1][1] = true;
			case 3:
				swordAvailable[1][0] = true;
			case 2:
				swordAvailable[0][2] = true;
			case 1:
				swordAvailable[0][1] = true;
			case 0:
				break;
			default:
				return false;
			}
			// The base level of the first sword and first shuriken is always open once a mode 0-3
			// with a valid level arrives here.
			swordAvailable[0][0] = shuriAvailable[0][0] = true;
			break;
		default:
			return false;
		}
		return false;
	}

	@Override
	public final void update(float deltaTime) {
		// Re-run each frame so unlocks follow any change to the shared mode or level statics.
		updateAvailability();

		NinjaAssets.playMusic(NinjaAssets.menuMusic);

		// Converts the y-down screen coordinates to camera space every frame, so the Back and OK
		// checks below have a current point even outside the tab branches.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
				0));

		// While the dialog is open, the tab and Back handling are skipped, so taps cannot buy
		// anything behind it.
		if (!insufficientGold) {
			switch (tab) {
			case 0:
				if (Gdx.input.justTouched()) {
					camera.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
					if (Bounds.contains(item0Bounds, touchPoint.x, touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedSword = 0;
					} else if (Bounds.contains(item1Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedSword = 1;
					} else if (Bounds.contains(item2Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedSword = 2;
					} else if (Bounds.contains(item3Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedSword = 3;
					} else if (Bounds.contains(item4Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedSword = 4;
					} else if (Bounds.contains(upgradeButtonBounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						// A maxed item, or one whose next level is locked, ignores the tap and
						// opens no dialog.
						if (swordLevels[selectedSword] < 3) {
							if (swordAvailable[selectedSword][swordLevels[selectedSword]]) {
								// Example: item 0 at level 0 with score 40 costs 30, leaving 10
								// and moving the item to level 1. With score 20 the dialog opens
								// instead and nothing changes.
								if (GameWorld2.score
										- swordCost[selectedSword][swordLevels[selectedSword]] >= 0) {
									if (swordLevels[selectedSword] < 3) {
										GameWorld2.score -= swordCost[selectedSword][swordLevels[selectedSword]];
										swordLevels[selectedSword]++;
										GamePrefs.putInt("SWORD"
												+ selectedSword + "V",
												swordLevels[selectedSword]);

										NinjaPlayer.currentSword = selectedSword;
										GameWorld2.updateSwordDamage();
										GamePrefs.putInt("CURRENTSWORD",
												NinjaPlayer.currentSword);
										GamePrefs.putInt("GAMESCORE",
												GameWorld2.score);
										// The total only grows, and never above 5.
										if ((NinjaPlayer.currentSword + 1) > NinjaPlayer.totalSwords
												&& (NinjaPlayer.currentSword + 1) <= 5) {
											// Buying item index 3 while the total is 1 raises the
											// total to 4; buying a lower index leaves it
											// unchanged.
											NinjaPlayer.totalSwords = NinjaPlayer.currentSword + 1;
											GamePrefs.putInt("TOTALSWORDS",
													NinjaPlayer.totalSwords);
										}
									}
								} else {
									insufficientGold = true;
								}
							}
						}
					}
				}
				break;
			case 1:
				if (Gdx.input.justTouched()) {
					camera.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
					if (Bounds.contains(item0Bounds, touchPoint.x, touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedShuri = 0;
					} else if (Bounds.contains(item1Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedShuri = 1;
					} else if (Bounds.contains(item2Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedShuri = 2;
					} else if (Bounds.contains(item3Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedShuri = 3;
					} else if (Bounds.contains(item4Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedShuri = 4;
					} else if (Bounds.contains(upgradeButtonBounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						// Same flow as the sword tab, but it uses shuriken levels, prices, unlocks
						// and prefs keys.
						if (shuriLevels[selectedShuri] < 3) {
							if (shuriAvailable[selectedShuri][shuriLevels[selectedShuri]]) {
								if (GameWorld2.score
										- shuriCost[selectedShuri][shuriLevels[selectedShuri]] >= 0) {
									if (shuriLevels[selectedShuri] < 3) {
										GameWorld2.score -= shuriCost[selectedShuri][shuriLevels[selectedShuri]];
										shuriLevels[selectedShuri]++;
										GamePrefs.putInt("SHURI"
												+ selectedShuri + "V",
												shuriLevels[selectedShuri]);

										NinjaPlayer.currentShuriken = selectedShuri;
										GameWorld2.updateShurikenDamage();

										GamePrefs.putInt("CURRENTSHURI",
												NinjaPlayer.currentShuriken);
										GamePrefs.putInt("GAMESCORE",
												GameWorld2.score);
										// The shuriken total grows to at most 5, as the sword
										// total does.
										if ((NinjaPlayer.currentShuriken + 1) > NinjaPlayer.totalShuriken
												&& (NinjaPlayer.currentShuriken + 1) <= 5) {
											NinjaPlayer.totalShuriken = NinjaPlayer.currentShuriken + 1;
											GamePrefs.putInt("TOTALSHURI",
													NinjaPlayer.totalShuriken);
										}
									}
								} else {
									insufficientGold = true;
								}
							}
						}
					}
				}
				break;
			case 2:
				if (Gdx.input.justTouched()) {
					camera.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
					if (Bounds.contains(lifeItem0Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedLife = 0;
					} else if (Bounds.contains(lifeItem1Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedLife = 1;
					} else if (Bounds.contains(lifeItem2Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedLife = 2;
					} else if (Bounds.contains(lifeItem3Bounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						selectedLife = 3;
					} else if (Bounds.contains(upgradeButtonBounds, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
					
						// The cap is 100 total, so at the default of 100 no pack can be bought.
						// With 70, the +30 pack fits exactly, while +40 would give 110 and is
						// silently refused.
						if (NinjaPlayer.maxLives + 10 * (selectedLife+1) <= 100) {
							// Affordability is checked only after the cap, so a pack over the cap
							// never opens the dialog.
							if (GameWorld2.score >= lifeCost[selectedLife]) {
								NinjaPlayer.maxLives += 10 * (selectedLife+1);
								GamePrefs.putInt("NINJALIFE",
										NinjaPlayer.maxLives);
								GameWorld2.score -= lifeCost[selectedLife];
								GamePrefs.putInt("GAMESCORE", GameWorld2.score);
							} else {
								insufficientGold = true;
							}
						}
					}
				}
			}
			// Runs after the tab handling and uses the same touch point in the same frame.
			if (Gdx.input.justTouched()) {
				if (Bounds.contains(backButton, touchPoint.x, touchPoint.y)) {
					NinjaAssets.playSound(NinjaAssets.clickSound);
					game.goBack();
				}
			}
		} else {
			// The tap that presses OK only closes the dialog; it reaches no other button until the
			// next frame.
			if (Gdx.input.justTouched()) {
				if (insufficientGold) {
					if (Bounds.contains(dialogOkButton, touchPoint.x,
							touchPoint.y)) {
						NinjaAssets.playSound(NinjaAssets.clickSound);
						insufficientGold = false;
					}
				}
			}
		}
	}

	@Override
	public final void render(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		// The full-screen background is drawn without blending, since it covers everything;
		// blending is turned back on for the layers on top.
		batch.disableBlending();

		batch.begin();
		batch.draw(NinjaAssets.redBgRegion, 0, 0);
		batch.end();

		batch.enableBlending();

		batch.begin();
		batch.draw(NinjaAssets.bigPaperRegion, 42, 45);

		batch.draw(NinjaAssets.heartRegion, 61,
				416);
		NinjaAssets.mainFont.setColor(Color.GREEN);
		NinjaAssets.mainFont.draw(batch, "Upgrade", 290, 480 - 30);

		batch.draw(NinjaAssets.storeGoldRegion, 691, 416);
		NinjaAssets.smallFont.setColor(Color.ORANGE);
		NinjaAssets.smallFont.draw(batch, "" + NinjaPlayer.maxLives, 100, 445);
		// Right-aligns the score so it ends at x 670, just left of the gold icon. A 40-unit-wide
		// string starts at 630.
		NinjaAssets.smallFont.draw(batch, "" + GameWorld2.score, 800 - 130
				- NinjaAssets.smallFont.getMultiLineBounds("" + GameWorld2.score).width,
				445);

		NinjaAssets.mainFont.setColor(Color.ORANGE);
		// The shared font colour is set to orange here, so any tab text drawn with mainFont uses
		// it.
		switch (tab) {
		case 0:
			drawSwordTab();
			break;
		case 1:
			drawShuriTab();
			break;
		case 2:
			drawLifeTab();
			break;
		}
		batch.draw(NinjaAssets.buyButtonRegion, 600, 90);
		NinjaAssets.smallFont.draw(batch, "Back", 635, 45);

		if (insufficientGold) {
			// Tiles the 100x60 dimming region 8 across and 10 up, covering 800x600, which exceeds
			// the 480-unit height.
			for (int i = 0; i < 800 / 100; i++) {
				for (int j = 0; j < 10; j++) {
					batch.draw(NinjaAssets.transparentRegion, i * 100, j * 60);
				}
			}
			batch.draw(NinjaAssets.bigPaperRegion, 183, 134,435,213);
			batch.draw(NinjaAssets.scrollRegion, 143, 50);
			// The negative width flips the scroll horizontally, so it mirrors the left one and
			// spans x 600 to 600 plus its width.
			batch.draw(NinjaAssets.scrollRegion, NinjaAssets.scrollRegion
					.getRegionWidth() + (800 - 200), 50,
					-NinjaAssets.scrollRegion.getRegionWidth(),
					NinjaAssets.scrollRegion.getRegionHeight());
			batch.draw(NinjaAssets.dlHRegion, 183, 184, 435, 10);
			NinjaAssets.mainFont.draw(batch, "Insufficient Golds", 208, 280);
			
			NinjaAssets.mainFont.draw(batch, "OK", 360, 184);
		
			
		}
		batch.end();
	}

	/**
	 * Draws the five sword rows and a detail panel for the selected sword: its image (dark with a
	 * lock until its first level is unlocked), a three-step level bar and a frame joining the
	 * selected row to the panel.
	 */
	private void drawSwordTab() {
		for (int i = 0; i < 5; i++) {
			NinjaAssets.smallFont.draw(batch, "Sword " + (i + 1), 95, 340 - 55
					* i);
			batch.draw(NinjaAssets.storeGoldRegion, 340, 315 - 55 * i);
			// At level 3 this reads column 3, so a maxed item still shows a price.
			NinjaAssets.smallFont.draw(batch, "" + swordCost[i][swordLevels[i]], 280, 340 - 55 * i);
		}
		batch.draw(NinjaAssets.symbolUnderSwordRegion, 415, 100);
		if (!swordAvailable[selectedSword][0]) {
			batch.draw(
					NinjaAssets.swordBlackRegions[selectedSword],
					555 - NinjaAssets.swordBlackRegions[selectedSword]
							.getRegionWidth() / 2,
					240 - NinjaAssets.swordBlackRegions[selectedSword]
							.getRegionHeight() / 2);
			batch.draw(NinjaAssets.lockRegion, 555
					- NinjaAssets.lockRegion.getRegionWidth() / 2, 240
					- NinjaAssets.lockRegion.getRegionHeight() / 2);
		} else {
			batch.draw(NinjaAssets.swordRegions[selectedSword], 555
					- NinjaAssets.swordRegions[selectedSword].getRegionWidth()
					/ 2, 240
					- NinjaAssets.swordRegions[selectedSword].getRegionHeight()
					/ 2);
		}
		batch.draw(NinjaAssets.updateBarBaseRegion, 400, 100);
		// Each bought level adds one bar segment; the third reuses the first segment's image,
		// mirrored by its negative width to close the right end.
		if (swordLevels[selectedSword] > 0)
			batch.draw(NinjaAssets.firstFillRegion, 403.5f, 105);
		if (swordLevels[selectedSword] >= 2)
			batch.draw(NinjaAssets.middleFillRegion, 408.5f
					+ NinjaAssets.firstFillRegion.getRegionWidth(), 105);
		if (swordLevels[selectedSword] == 3)
			batch.draw(
					NinjaAssets.firstFillRegion,
					411.5f + NinjaAssets.firstFillRegion.getRegionWidth() * 2
							+ NinjaAssets.middleFillRegion.getRegionWidth(),
					105, -NinjaAssets.firstFillRegion.getRegionWidth(),
					NinjaAssets.firstFillRegion.getRegionHeight());

		batch.draw(NinjaAssets.dlHRegion, 385, 355, 335, 10);
		batch.draw(NinjaAssets.dlHRegion, 380, 85, 345, 10);
		batch.draw(NinjaAssets.dlVRegion, 720, 75, 10, 290);

		// Outlines the selected row's top, bottom and left sides, with a 55-unit step per row.
		batch.draw(NinjaAssets.dlHRegion, 80, 355 - selectedSword * 55, 305, 10);
		batch.draw(NinjaAssets.dlHRegion, 80, 355 - selectedSword * 55 - 55, 305,
				10);
		batch.draw(NinjaAssets.dlVRegion, 80, 355 - selectedSword * 55 - 55, 10, 55);

		// Splits the panel's left edge into two parts that leave a gap at the selected row. For
		// row 0, the lower part spans 85-305 and the upper part has no height, so the gap is
		// 305-355.
		batch.draw(NinjaAssets.dlVRegion, 380, 85, 10, 220 - selectedSword * 55);
		batch.draw(NinjaAssets.dlVRegion, 380, 355, 10, -(selectedSword * 55));

	}

	private void drawShuriTab() {
		for (int i = 0; i < 5; i++) {
			NinjaAssets.smallFont.draw(batch, "Shuri " + (i + 1), 95, 340 - 55
					* i);
			batch.draw(NinjaAssets.storeGoldRegion, 340, 315 - 55 * i);
			// As on the sword tab, level 3 reads the repeated last price column.
			NinjaAssets.smallFont.draw(batch, "" + shuriCost[i][shuriLevels[i]], 280, 340 - 55 * i);
		}
		batch.draw(NinjaAssets.symbolUnderSwordRegion, 415, 100);
		if (!shuriAvailable[selectedShuri][0]) {
			batch.draw(
					NinjaAssets.shurikenBlackRegions[selectedShuri],
					555 - NinjaAssets.shurikenBlackRegions[selectedShuri]
							.getRegionWidth() / 2,
					240 - NinjaAssets.shurikenBlackRegions[selectedShuri]
							.getRegionHeight() / 2);
			batch.draw(NinjaAssets.lockRegion, 555
					- NinjaAssets.lockRegion.getRegionWidth() / 2, 240
					- NinjaAssets.lockRegion.getRegionHeight() / 2);
		} else {
			// The unlocked image is centred using the black region's size, so it lands where the
			// locked image would.
			batch.draw(NinjaAssets.shurikenRegions[selectedShuri], 555
					- NinjaAssets.shurikenBlackRegions[selectedShuri]
							.getRegionWidth() / 2,
					240
							- NinjaAssets.shurikenBlackRegions[selectedShuri]
									.getRegionHeight() / 2);
		}

		batch.draw(NinjaAssets.updateBarBaseRegion, 400, 100);
		if (shuriLevels[selectedShuri] > 0)
			batch.draw(NinjaAssets.firstFillRegion, 403.5f, 105);
		if (shuriLevels[selectedShuri] >= 2)
			batch.draw(NinjaAssets.middleFillRegion, 408.5f
					+ NinjaAssets.firstFillRegion.getRegionWidth(), 105);
		if (shuriLevels[selectedShuri] == 3)
			batch.draw(
					NinjaAssets.firstFillRegion,
					411.5f + NinjaAssets.firstFillRegion.getRegionWidth() * 2
							+ NinjaAssets.middleFillRegion.getRegionWidth(),
					105, -NinjaAssets.firstFillRegion.getRegionWidth(),
					NinjaAssets.firstFillRegion.getRegionHeight());

		batch.draw(NinjaAssets.dlHRegion, 385, 355, 335, 10);
		batch.draw(NinjaAssets.dlHRegion, 380, 85, 345, 10);
		batch.draw(NinjaAssets.dlVRegion, 720, 75, 10, 290);

		batch.draw(NinjaAssets.dlHRegion, 80, 355 - selectedShuri * 55, 305, 10);
		batch.draw(NinjaAssets.dlHRegion, 80, 355 - selectedShuri * 55 - 55, 305,
				10);
		batch.draw(NinjaAssets.dlVRegion, 80, 355 - selectedShuri * 55 - 55, 10, 55);

		batch.draw(NinjaAssets.dlVRegion, 380, 85, 10, 220 - selectedShuri * 55);
		batch.draw(NinjaAssets.dlVRegion, 380, 355, 10, -(selectedShuri * 55));

	}

	private void drawLifeTab() {

		// The label amount 10 * (i + 1) is the same amount update adds for row i.
		for (int i = 0; i < 4; i++) {

			NinjaAssets.smallFont.draw(batch, "+" + (i + 1) + "0 Life", 100, 340 - 70
					* i);
	
			batch.draw(NinjaAssets.storeGoldRegion, 340, 310 - 70 * i);
			NinjaAssets.smallFont.draw(batch, "" + lifeCost[i], 280, 340 - 70 * i);
			
		}

		// Uses the same cap test as the purchase, so the lock image appears exactly when the
		// selected pack would be refused.
		if (NinjaPlayer.maxLives +  10 * (selectedLife+1) <= 100) {
			batch.draw(NinjaAssets.ninjaFadeRegion, 450, 125);
		} else {
			batch.draw(NinjaAssets.ninjaLockRegion, 450, 95);
		}

		batch.draw(NinjaAssets.dlHRegion, 385, 363, 335, 10);
		batch.draw(NinjaAssets.dlHRegion, 380, 80, 345, 10);
		batch.draw(NinjaAssets.dlVRegion, 720, 75, 10, 295);

		batch.draw(NinjaAssets.dlHRegion, 90, 360 - selectedLife * 70, 295, 10);
		batch.draw(NinjaAssets.dlHRegion, 90, 360 - selectedLife * 70 - 70, 295,
				10);
		batch.draw(NinjaAssets.dlVRegion, 90, 360 - selectedLife * 70 - 70, 10, 70);

		// Same gap scheme as the other tabs, with a 70 step: the lower part tops out at 300 - 70s
		// and the upper part starts at 363 - 70s, leaving the selected row open.
		batch.draw(NinjaAssets.dlVRegion, 380, 75, 10, 225 - selectedLife * 70);
		batch.draw(NinjaAssets.dlVRegion, 380, 363, 10, -(selectedLife * 70));

	}

	@Override
	public final void show() {
		// Pauses music when the screen is shown; update calls playMusic with the menu track on
		// every frame after that.
		NinjaAssets.pauseMusic();
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void leave() {
		// System back navigation does the same as the on-screen Back button.
		game.goBack();
	}
}
