/*
 * Upgrade store screen that draws three category strips (sword, shuriken, life), the player's life
 * count and score, a mirrored red backdrop with a rotating ninja, and a Back label. Each update
 * keeps menu music playing. On a fresh touch, update converts the touch into the 800x480 camera
 * space and checks the buttons in order. The first button hit plays a click and either opens
 * UpgradeScreen with category 0, 1 or 2 or goes back. The button rectangles match where render
 * draws the strips, so moving a strip means moving its rectangle too.
 */
package com.game.help;

import com.melsarix.game.framework.Bounds;
import com.melsarix.game.framework.Game;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.model.GameWorld2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public final class StoreScreen extends BaseScreen {
	OrthographicCamera camera;
	SpriteBatch batch;
	Vector3 touchPoint;
	Rectangle backButton,swordButton,shurikenButton,lifeButton;
	float spriteWidth, spriteHeight, spriteX, spriteY;
	TextureAtlas.AtlasRegion spriteRegion;
	TextureAtlas.AtlasSprite sprite;
	float stateTime;
	
	public StoreScreen(Game game) {
		super(game);
		camera = new OrthographicCamera(800,480);
		camera.position.set(400,240,0);
		
		this.batch = game.getBatch();
		
		touchPoint = new Vector3();
		// Y values are written as 480 minus a distance from the top, which converts top-down
		// layout to libGDX's bottom-left origin; for example, 480-207 puts the sword strip's
		// bottom at 273.
		swordButton = new Rectangle(44, 480-207, 402,105);
		shurikenButton = new Rectangle(44, 480-317, 354,95);
		lifeButton = new Rectangle(44, 480-427, 309,84);
		backButton = new Rectangle(625,30,125,50);	
		if(NinzomGame.navigator != null){
			NinzomGame.navigator.trackScreen("Store Screen");
		}
	}

	@Override
	public void update(float delta) {
		// This call runs every frame, not once on entry.
		NinjaAssets.playMusic(NinjaAssets.menuMusic);

		if(Gdx.input.justTouched()){
			// unproject turns window pixels, with y pointing down, into camera coordinates, so the
			// hit tests use the same 800x480 space as the drawing.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Only the first matching rectangle acts because of the else-if chain.
			if(Bounds.contains(swordButton, touchPoint.x, touchPoint.y))	{
				NinjaAssets.playSound(NinjaAssets.clickSound);
				game.setScreen(new UpgradeScreen(game,0));
			}
			else if(Bounds.contains(shurikenButton, touchPoint.x, touchPoint.y))	{
				NinjaAssets.playSound(NinjaAssets.clickSound);

				game.setScreen(new UpgradeScreen(game, 1));
			}
			else if(Bounds.contains(lifeButton, touchPoint.x, touchPoint.y))	{
				NinjaAssets.playSound(NinjaAssets.clickSound);

				game.setScreen(new UpgradeScreen(game, 2));
			}
			
			else if(Bounds.contains(backButton, touchPoint.x, touchPoint.y)){
				NinjaAssets.playSound(NinjaAssets.clickSound);
				game.goBack();
			}
		}
		
	}

	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.disableBlending();
		batch.begin();
		// With blending off, the full-screen background replaces whatever the clear left behind.
		batch.draw(NinjaAssets.redBgRegion, 0, 0);
		batch.end();
		batch.enableBlending();
		batch.begin();
		batch.draw(NinjaAssets.heartRegion, 61, 480-64);
		NinjaAssets.mainFont.setColor(Color.GREEN);
		NinjaAssets.mainFont.draw(batch, "Upgrade", 290, 480-30);
		batch.draw(NinjaAssets.storeGoldRegion,  800-109    , 480-64);
		NinjaAssets.smallFont.setColor(Color.ORANGE);
		NinjaAssets.smallFont.draw(batch, NinjaPlayer.maxLives+"", 100, 480-35);
		// Subtracting the text width right-aligns the score at x=670; for example, a 40-unit-wide
		// score starts at x=630.
		NinjaAssets.smallFont.draw(batch, GameWorld2.score+"", 670-NinjaAssets.smallFont.getMultiLineBounds(GameWorld2.score+"").width, 480-35);
		NinjaAssets.mainFont.setColor(Color.ORANGE);
		
		batch.draw(NinjaAssets.polyStripRegion, 44, 480-207);
		batch.draw(NinjaAssets.storeSymbolRegion, 48, 480-210);
		NinjaAssets.mainFont.draw(batch, "Sword", 155, 480-140);
		
		// Explicit sizes make the shuriken strip match its 354x95 hit rectangle; the life strip
		// below does the same with 309x84.
		batch.draw(NinjaAssets.polyStripRegion, 44, 480-317, 354,95);
		batch.draw(NinjaAssets.storeSymbolRegion, 48, 480-315, 99,99);
		NinjaAssets.mainFont.draw(batch, "Shuriken", 155, 480-250);
		
		batch.draw(NinjaAssets.polyStripRegion, 44, 480-427, 309,84);
		batch.draw(NinjaAssets.storeSymbolRegion, 48, 480-430, 88,88);
		NinjaAssets.mainFont.draw(batch, "Life", 155, 480-365);
		
		// one quadrant drawn four times, mirrored around the same point
		batch.draw(NinjaAssets.quadRedRegion,600,230);
		// A negative width draws leftward from x=600 and a negative height draws downward from
		// y=230, so the four copies fill the four quadrants around that point.
		batch.draw(NinjaAssets.quadRedRegion,600,230,-NinjaAssets.quadRedRegion.getRegionWidth(),NinjaAssets.quadRedRegion.getRegionHeight());
		batch.draw(NinjaAssets.quadRedRegion,600,230,NinjaAssets.quadRedRegion.getRegionWidth(),-NinjaAssets.quadRedRegion.getRegionHeight());
		batch.draw(NinjaAssets.quadRedRegion,600,230,-NinjaAssets.quadRedRegion.getRegionWidth(),-NinjaAssets.quadRedRegion.getRegionHeight());
		
		sprite = NinjaAssets.rotationAnimation.getSprite(stateTime,0);
		
		spriteRegion = sprite.getAtlasRegion();
		spriteWidth = spriteRegion.packedWidth;
		spriteHeight = spriteRegion.packedHeight;
		// Subtracting half the original frame size centres the whole frame on (600,230); for
		// example, a 100x100 frame packed as 60x80 with offsets 10 and 5 gives spriteX=10-50=-40
		// and spriteY=100-80-5-50=-35, drawn at (560,195).
		spriteX = spriteRegion.offsetX - spriteRegion.originalWidth / 2;
		spriteY = spriteRegion.originalHeight - spriteRegion.packedHeight
				- spriteRegion.offsetY - spriteRegion.originalHeight / 2;
		batch.draw(spriteRegion, spriteX+600, spriteY+230, spriteWidth, spriteHeight);
		
		NinjaAssets.smallFont.draw(batch, "Back", 635, 45);
		batch.end();
		// stateTime advances after drawing, so the first frame uses time 0.
		stateTime += delta;
	}

	@Override
	public void show() {
		// Music is paused when the screen is shown, while update calls playMusic on every frame.
		NinjaAssets.pauseMusic();
		
	}

	@Override
	public void hide() {

	}

	@Override
	public void leave() {
		// Leaving behaves like the Back button but plays no click.
		game.goBack();
	}

}
