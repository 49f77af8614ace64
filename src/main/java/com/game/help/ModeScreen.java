/*
 * Sets up a mode-selection screen with an 800x480 camera, four mode icons taken from
 * NinjaAssets.modeRegions, and one hit rectangle per icon laid out in a single row. The saved mode
 * is read from GamePrefs into the static mode field, which every instance shares. A
 * GameWorld2.GameListener is also built that turns ninja death, zombie death and ninja hits into
 * sounds and vibration requests into a 100 ms vibration.
 */
package com.game.help;

import com.melsarix.game.framework.Game;
import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.model.GameWorld2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public final class ModeScreen {
	TextureRegion[] modeIcons = new TextureRegion[4];
	Rectangle[] modeBounds = new Rectangle[4];
	public static int mode,defaultMode;
	
	public OrthographicCamera camera;
	
	public boolean active;
	Vector3 touchPoint;
	SpriteBatch batch;
	Game game;
	ModeScrollScreen screens;
	int backY;
	GameWorld2.GameListener listener;

	public ModeScreen(SpriteBatch batch,Game game,ModeScrollScreen screens){
		this.game = game;
		this.batch = batch;
		this.screens = screens;
		camera = new OrthographicCamera(800,480);
		camera.position.set(400, 240, 0);
		touchPoint = new Vector3();
		listener = new GameWorld2.GameListener() {
			@Override
			public void onNinjaDeath() {
				NinjaAssets.playSound(NinjaAssets.ninjaDeathSound);
			}
			@Override
			public void onZombieDeath() {
				NinjaAssets.playSound(NinjaAssets.zombieDeathSound);
			}
			@Override
			public void onVibrate() {
				Gdx.input.vibrate(100);
			}

			@Override
			public void onNinjaHit(int i) {
				// The index selects from ninjaHitSounds, so a value outside that array throws
				// ArrayIndexOutOfBoundsException.
				NinjaAssets.playSound(NinjaAssets.ninjaHitSounds[i]);
			}
		};
		// Falls back to mode 0 when no "Mode" preference has been saved.
		mode = GamePrefs.getInt("Mode",0);
		modeIcons[0] = NinjaAssets.modeRegions[0];
		modeIcons[1] = NinjaAssets.modeRegions[1];
		modeIcons[2] = NinjaAssets.modeRegions[2];
		modeIcons[3] = NinjaAssets.modeRegions[3];
		for(int i=0;i<4;i++){
			// Each icon is placed at its own width plus a 30-unit gap times its index, starting at
			// x=125, and is centred vertically on y=225 using integer halving; for example, with
			// 100-wide icons, index 2 lands at x=(100+30)*2+125=385.
			modeBounds[i] = new Rectangle((modeIcons[i].getRegionWidth()+30)*i+125,225-NinjaAssets.modeRegions[i].getRegionHeight()/2,modeIcons[i].getRegionWidth()	, modeIcons[i].getRegionHeight());
		}
		// 482 sits just above the 480-unit top of the camera view.
		backY = 482;
		
		// Screen tracking only happens when a navigator has been set.
		if(NinzomGame.navigator != null){
			NinzomGame.navigator.trackScreen("Mode Selection Screen");
		}
	}
}
