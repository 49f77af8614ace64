/*
 * Holds the intro screen that shows a cropped company logo on a white 800x480 view. The
 * constructor builds the camera, batch and logo region; update adds up frame time and, once it
 * passes two seconds, hands a new SplashScreen to the game's changeScreen; render draws the logo
 * each frame; hide frees the batch and texture.
 */
package com.game.help;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.melsarix.game.framework.Game;

// Shows the company logo for two seconds, then moves on to the splash screen.
public final class CompanySplashScreen extends BaseScreen {

    int width = 800;
    int height = 480;
    float elapsed = 0;
    private OrthographicCamera camera;
    private boolean loaded;
    private SpriteBatch batch;
    private TextureRegion logoRegion;
    public static Texture logoTexture;
    private Game game2;
    public CompanySplashScreen(final Game game) {
        super(game);
        Gdx.app.log("vin", "Company SCreen");
        loaded = true;
        game2=game;
        camera = new OrthographicCamera(width, height);
        // Centering the camera on half its size maps world coordinates to 0..800 by 0..480 with
        // the origin at bottom left.
        camera.position.set(width / 2, height / 2, 0);
        batch = new SpriteBatch();
        logoTexture = new Texture(Gdx.files.internal("data/logo.jpg"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Cuts a 246x123 pixel area starting at (2, 60) from the image.
        logoRegion = new TextureRegion(logoTexture, 2, 60, 246, 123);
    }
    @Override
    public void leave() {
    	
    }
    private float stateTime;
    @Override
    public void show() {
    }
    @Override
    public void hide() {
        // Left for good once the splash screen replaces it.
        batch.dispose();
        logoTexture.dispose();
    }
    @Override
    public void update(final float delta) {
        // Reads the frame time from Gdx.graphics instead of the delta argument.
        elapsed += Gdx.graphics.getDeltaTime();
        if(elapsed>2){
        	game2.changeScreen(new SplashScreen(game2));
        }else{
        	stateTime += Gdx.graphics.getDeltaTime();
        }
    }
    @Override
    public void render(final float delta) {
    	camera.update();
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        // With integer division x is 400-123-100 = 177 and y is 240-61-50 = 129; scaling by 2
        // about origin (0,0) makes the drawn logo 492x246, growing right and up from that corner.
        batch.draw(logoRegion, (width/2-logoRegion.getRegionWidth()/2)-100,
        		(height/2-logoRegion.getRegionHeight()/2)-50,0,0,
            logoRegion.getRegionWidth(), logoRegion.getRegionHeight(), 2, 2, 0);
        batch.end();
    }
}
