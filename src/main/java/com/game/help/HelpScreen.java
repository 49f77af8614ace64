/*
 * Runs an interactive tutorial on top of a live GameWorld. Each frame, update polls up to two
 * touch pointers and the A and D keys, drives the player (sword, shuriken, power, movement) and
 * counts how often the current step's action is done; render then draws the scene, the HUD buttons
 * and the current tip. The six steps go in order: sword, shuriken, power, the two centre buttons,
 * D-pad movement and swiping, and the last step wraps back to the first. Every step change resets
 * stepCounter and startTime and replaces all tweens with a looping highlight on that step's icon.
 * Gestures arrive through HelpInputListener, which sets the shared holding flag and handles the
 * swipe step.
 */
package com.game.help;

import com.melsarix.game.NinjaAssets;
import com.melsarix.game.NinzomGame;
import com.melsarix.game.framework.Bounds;
import com.melsarix.game.framework.Game;
import com.melsarix.game.entity.PatrolEnemy;
import com.melsarix.game.model.FrameAnimation;
import com.melsarix.game.model.GameWorld;
import com.melsarix.game.model.SceneRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quart;

/**
 * Owns the tutorial step state: update and the gesture listener both advance it, and render reads
 * it to decide which HUD pieces are highlighted.
 */
public final class HelpScreen extends BaseScreen {
    /**
     * Runs only the current step's highlight, because killAll is called before each new timeline
     * is started; render advances it with the frame delta.
     */
    private final TweenManager tweenManager = new TweenManager();
    /**
     * Set by touchDown and longPress, cleared by tap and fling; the on-screen D-pad moves the
     * player only while it is true, while the A and D keys ignore it.
     */
    public boolean holding;
    // Current tutorial step; also indexes the tip shown on screen.
    int stage;
    // Times the current step's action was performed; the step advances on the third.
    int stepCounter;
    /**
     * These five flags are recomputed on every update from pointers 0 and 1. They stay true for as
     * long as a finger rests on the region, not only on the first frame.
     */
    boolean leftPressed;
    boolean rightPressed;
    boolean swordTapped;
    boolean shurikenTapped;
    boolean powerTapped;
    /**
     * Virtual-screen touch coordinates written by update and read by render to place the pressed
     * D-pad under the finger.
     */
    float touchX0;
    float touchX1;
    float touchY0;
    float touchY1;
    Rectangle bounds = new Rectangle();
    Rectangle hitBox = new Rectangle(10, 5, 20, 12);
    /**
     * One tip per step, indexed by stage; each "\n\n" leaves a blank line between the two halves.
     */
    String[] tips = new String[6];
    /**
     * Tween-driven highlight sprites: 0 to 2 are the sword, shuriken and power icons, 3 and 4 the
     * two centre buttons, 5 the D-pad and 6 the swipe arrow; 7 is a horizontally flipped arrow.
     */
    Sprite[] icons = new Sprite[8];
    GameWorld state;
    /**
     * An 800x480 view centred on (400, 240) makes world units equal the virtual pixels used by the
     * hard-coded HUD rectangles.
     */
    OrthographicCamera camera;
    Vector3 touchPoint;
    SpriteBatch batch;
    HelpInputListener inputListener;
    /**
     * Start of the tip's 10-second display cycle; it is reset on every step change so each new tip
     * appears after the same delay.
     */
    long startTime;
    GestureDetector gestureDetector;
    SceneRenderer stageView;
    FrameAnimation weaponAnim;
    /**
     * Hit areas in camera space. They overlap for x between 388 and 393, and a tap there counts
     * for leftButton only because that button is tested first.
     */
    Rectangle leftButton;
    Rectangle rightButton;
    int pageIndex;
    String labelText;

    /**
     * The given GameWorld is the live scene: update steps it, stageView draws it, and the tutorial
     * actions change its player, round, tier and trail values.
     */
    public HelpScreen(final Game game, GameWorld state) {
        super(game);
        this.state = state;

        camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);
        touchPoint = new Vector3();

        batch = game.getBatch();
        inputListener = new HelpInputListener();
        startTime = System.currentTimeMillis();

        // Back and Escape leave for the main menu through the current screen's leave; returning
        // false lets the key event pass on.
        gestureDetector = new GestureDetector(inputListener) {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    game.getCurrentScreen().leave();
                }
                return false;
            }
        };
        Gdx.input.setInputProcessor(gestureDetector);
        // Without catching the back key, Android Back would not reach keyDown.
        Gdx.input.setCatchBackKey(true);

        stageView = new SceneRenderer(batch, state);

        // Shows the element the next power casts; rebuilt after each cast.
        weaponAnim = new FrameAnimation(NinjaAssets.elementIconRegions[state.roundIndex + 1],
                NinjaAssets.maskIconRegion, 6.0f);

        // Both centre buttons sit at y 10 to 81, above and between the D-pad and weapon regions
        // that update tests in virtual-screen space.
        leftButton = new Rectangle(308, 10, 85, 71);
        rightButton = new Rectangle(388, 10, 85, 71);
        pageIndex = 0;
        labelText = pageIndex + "";

        tips[0] = "Tap multiple times on the sword icon\n\n    for differnt attack pattern";
        tips[1] = "Tap on the shuriken icon for\n\n       distance combat";
        tips[2] = "Tap on super power icon for\n\n        mass killing";
        tips[3] = "Tap on any weapon icons for\n\n         swapping";
        tips[4] = "    Use D pad for moving\n\n the character left/right";
        tips[5] = "Swipe left or right on the screen\n\n\t      to dodge the enemies";

        // Each sprite starts at the origin; the tweens or render place it before it is drawn.
        icons[0] = new Sprite(NinjaAssets.swordButtonRegion);
        icons[1] = new Sprite(NinjaAssets.shurikenButtonRegion);
        icons[2] = new Sprite(NinjaAssets.elementIconRegions[0]);
        icons[3] = new Sprite(NinjaAssets.swordHitButtonRegion);
        icons[4] = new Sprite(NinjaAssets.shurikenHitButtonRegion);
        icons[5] = new Sprite(NinjaAssets.dpadRegion);
        icons[6] = new Sprite(NinjaAssets.helpArrowSprite);
        icons[7] = new Sprite(NinjaAssets.helpArrowSprite);
        icons[7].flip(true, false);

        // Step 0 highlight: icons[0] is set to (705, 10), and after a 1 s pause it pulses with
        // values going through (2, 2) back to (1, 1) over 0.8 s with Quart easing. The cycle
        // repeats forever with a 1 s delay, and a parallel block that holds one tween behaves as
        // that tween alone.
        tweenManager.killAll();
        Tween sa1 = Tween.set(icons[0], 1).target(705.0f, 10.0f);
        Tween sa2 = Tween.to(icons[0], 3, .8f).waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                .ease(Quart.OUT);

        Timeline.createSequence().push(sa1).pushPause(1.0f).beginParallel().push(sa2).end()
                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
        // Screen tracking runs only when a navigator has been set.
        if (NinzomGame.navigator != null) {
            NinzomGame.navigator.trackScreen("Help Screen");
        }
    }

    /**
     * Order each frame: music, world step, pointer mapping, region flags, then exactly one action
     * branch with priority sword, then shuriken, then power, then movement, and finally the
     * centre-button taps tested in camera space.
     */
    @Override
    public void update(float delta) {
        NinjaAssets.menuMusic.pause();
        NinjaAssets.playMusic(NinjaAssets.gameMusic);

        // The world is stepped before input is read, so actions set in this frame take effect in
        // the next world step.
        state.update(delta);
        // Touch positions of the first two pointers in the 800x480 virtual screen, y pointing up.
        touchX0 = (float) Gdx.input.getX(0)
                / Gdx.graphics.getWidth() * 800;
        touchX1 = (float) Gdx.input.getX(1)
                / Gdx.graphics.getWidth() * 800;
        touchY0 = 480
                - ((float) Gdx.input.getY(0) / Gdx.graphics
                .getHeight() * 480);
        touchY1 = 480
                - ((float) Gdx.input.getY(1) / Gdx.graphics
                .getHeight() * 480);

        // Example: a touch at pixel (100, 680) on a 1280x720 screen maps to x = 100/1280*800 =
        // 62.5 and y = 480 - 680/720*480 ≈ 26.7, which lies in the left region (15 < x < 130, 12 <
        // y < 66). Pointer 1 is checked as well so a second finger can move while the first
        // attacks.
        leftPressed = (Gdx.input.isTouched(0)
                && touchX0 < 130
                && touchX0 > 15 && touchY0 < 66 && touchY0 > 12)
                || (Gdx.input.isTouched(1)
                && touchX1 < 130
                && touchX1 > 15 && touchY1 < 66 && touchY1 > 12);

        rightPressed = (Gdx.input.isTouched(0)
                && touchX0 < 220
                && touchX0 > 140 && touchY0 < 66 && touchY0 > 12)
                || (Gdx.input.isTouched(1)
                && touchX1 < 220
                && touchX1 > 140 && touchY1 < 66 && touchY1 > 12);

        // Weapon regions are 90 to 100 units wide along the bottom right: sword at 700 to 800,
        // shuriken at 600 to 690 and power at 500 to 590, all with 5 < y < 100.
        swordTapped = (Gdx.input.isTouched(0)
                && touchX0 < 800
                && touchX0 > 700 && touchY0 < 100 && touchY0 > 5)
                || (Gdx.input.isTouched(1)
                && touchX1 < 800
                && touchX1 > 700 && touchY1 < 100 && touchY1 > 5);

        shurikenTapped = (Gdx.input.isTouched(0)
                && touchX0 < 690
                && touchX0 > 600 && touchY0 < 100 && touchY0 > 5)
                || (Gdx.input.isTouched(1)
                && touchX1 < 690
                && touchX1 > 600 && touchY1 < 100 && touchY1 > 5);

        powerTapped = (Gdx.input.isTouched(0)
                && touchX0 < 590
                && touchX0 > 500 && touchY0 < 100 && touchY0 > 5)
                || (Gdx.input.isTouched(1)
                && touchX1 < 590
                && touchX1 > 500 && touchY1 < 100 && touchY1 > 5);

        // Because the branches are chained with else, a frame in which a weapon region is touched
        // skips all movement, including the idle reset further down.
        if (!state.player.locked && swordTapped) {
            // Taps are ignored while player.state still holds 3, the value set here; such taps do
            // not count toward the step either.
            if (Gdx.input.justTouched() && state.player.state != 3) {
                state.player.setState(3);
                NinjaAssets.playSound(NinjaAssets.swordSound);
                // The counter goes 0, 1, 2 on qualifying taps, and the tap that finds it at 2
                // advances the step, so three taps finish a step.
                if (stage == 0) {
                    if (stepCounter == 2) {
                        // On the third sword tap the counter resets, the step moves to 1, the tip
                        // cycle restarts and the highlight moves to the shuriken icon at (605, 10)
                        // with the same pulse pattern.
                        stepCounter = 0;
                        stage++;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        Tween sa1 = Tween.set(icons[1], 1).target(605.0f, 10.0f);
                        Tween sa2 = Tween.to(icons[1], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);

                        Timeline.createSequence().push(sa1)
                                .pushPause(1.0f).beginParallel().push(sa2).end()
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            }
        } else if (!state.player.locked && shurikenTapped) {
            // Works like the sword branch but with player state 4; taps are ignored while the
            // player is still in that state.
            if (Gdx.input.justTouched() && state.player.state != 4) {
                state.player.setState(4);
                NinjaAssets.playSound(NinjaAssets.shurikenSound);
                if (stage == 1) {
                    if (stepCounter == 2) {
                        stepCounter = 0;
                        stage++;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        Tween sa1 = Tween.set(icons[2], 1).target(505.0f, 10.0f);
                        Tween sa2 = Tween.to(icons[2], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);

                        Timeline.createSequence().push(sa1)
                                .pushPause(1.0f).beginParallel().push(sa2).end()
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            }
        } else if (!state.player.locked && powerTapped) {
            // Power taps are ignored while player.state is 6; this branch never sets that state
            // itself.
            if (Gdx.input.justTouched() && state.player.state != 6) {
                // roundIndex cycles through 0 to 3, for example 3 becomes 4 and then 0. The icon
                // then shows element (roundIndex + 1) % 4, the one the next tap will select, while
                // the sound uses the newly selected round.
                state.roundIndex++;
                state.roundIndex %= 4;
                weaponAnim = new FrameAnimation(NinjaAssets.elementIconRegions[(state.roundIndex + 1) % 4],
                        NinjaAssets.maskIconRegion, 6.0f);
                NinjaAssets.playSound(NinjaAssets.elementSounds[state.roundIndex]);

                // Rounds 0 to 2 use startJump. Round 3 uses startDrop and also adds two
                // PatrolEnemy at the player's position, with targets 10 units to the left and to
                // the right.
                if (state.roundIndex < 3) {
                    state.player.startJump();
                } else {
                    state.player.startDrop();
                    state.targets.add(new PatrolEnemy(state.player.position.x, state.player.position.y,
                            state.player.position.x - 10, true));
                    state.targets.add(new PatrolEnemy(state.player.position.x, state.player.position.y,
                            state.player.position.x + 10, false));
                }
                // On the third power tap the tutorial moves to step 3, which teaches the two
                // centre buttons.
                if (stage == 2) {
                    if (stepCounter == 2) {
                        stepCounter = 0;
                        stage++;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        // 350 minus half the region width centres the sprite on x = 350; a region
                        // 80 wide, for example, starts at 310. The shuriken button is centred the
                        // same way on x = 430.
                        Tween sa1 = Tween
                                .set(icons[3], 1)
                                .target(350 - NinjaAssets.swordHitButtonRegion
                                                .getRegionWidth() / 2,
                                        10.0f);
                        Tween sa2 = Tween.set(icons[0], 1).target(705.0f, 10.0f);
                        Tween sa3 = Tween
                                .set(icons[4], 1)
                                .target(430 - NinjaAssets.shurikenHitButtonRegion
                                                .getRegionWidth() / 2,
                                        10.0f);
                        Tween sa4 = Tween.set(icons[1], 1).target(605.0f, 10.0f);
                        Tween tsa1 = Tween.to(icons[3], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);
                        Tween tsa2 = Tween.to(icons[0], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);
                        Tween tsa3 = Tween.to(icons[4], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);
                        Tween tsa4 = Tween.to(icons[1], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);

                        // All four sprites are placed at once. After 1 s the sword-side pair
                        // (centre button, then weapon icon) pulses one after the other, and after
                        // another second the shuriken-side pair does the same.
                        Timeline.createSequence()
                                .push(sa1)
                                .push(sa2)
                                .push(sa3)
                                .push(sa4)
                                .pushPause(1.0f)
                                .push(tsa1)
                                .push(tsa2)
                                .pushPause(1.0f)
                                .push(tsa3)
                                .push(tsa4)
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            }
        } else {
            // The on-screen D-pad moves the player only while holding is true, but the A and D
            // keys move it regardless.
            if (!state.player.locked) {
                if (leftPressed || Gdx.input.isKeyPressed(Keys.A)) {
                    if (holding || Gdx.input.isKeyPressed(Keys.A)) {
                        state.player.move(-10.0f, 1);
                        // Only frames where a touch just started count toward step 4, so a held
                        // finger counts once and key presses alone never count. If left and right
                        // are both pressed in one frame, each block counts separately.
                        if (stage == 4 && Gdx.input.justTouched()) {
                            if (stepCounter == 2) {
                                stepCounter = 0;
                                stage++;
                                startTime = System.currentTimeMillis();
                                tweenManager.killAll();
                                // The step 5 arrow sweeps icons[6] from (200, 230) to (600, 230)
                                // over 2 s, applies an instant relative change of 180, sweeps
                                // back, and applies another 180. Each cycle therefore ends in its
                                // starting state and can repeat with no delay.
                                Tween sa1 = Tween.set(icons[6], 1).target(200.0f,
                                        230.0f);
                                Tween sa2 = Tween.to(icons[6], 1, 2.0f)
                                        .target(600.0f, 230.0f)
                                        .ease(Quart.OUT);
                                Tween sa3 = Tween.to(icons[6], 4, 0.0f).targetRelative(180)
                                        .ease(Quart.OUT);
                                Tween sa4 = Tween.to(icons[6], 1, 2.0f)
                                        .target(200.0f, 230.0f)
                                        .ease(Quart.OUT);
                                Tween sa5 = Tween.to(icons[6], 4, 0.0f).targetRelative(180)
                                        .ease(Quart.OUT);
                                Timeline
                                        .createSequence()
                                        .push(sa1)
                                        .push(sa2)
                                        .push(sa3)
                                        .push(sa4)
                                        .push(sa5)
                                        .repeat(Tween.INFINITY, 0.0f).start(tweenManager);
                            } else {
                                stepCounter++;
                            }
                        }
                    }
                }
                if (rightPressed || Gdx.input.isKeyPressed(Keys.D)) {
                    if (holding || Gdx.input.isKeyPressed(Keys.D)) {
                        state.player.move(10.0f, 1);
                        if (stage == 4 && Gdx.input.justTouched()) {
                            if (stepCounter == 2) {
                                stepCounter = 0;
                                stage++;
                                startTime = System.currentTimeMillis();
                                tweenManager.killAll();
                                Tween sa1 = Tween.set(icons[6], 1).target(200.0f,
                                        230.0f);
                                Tween sa2 = Tween.to(icons[6], 1, 2.0f)
                                        .target(600.0f, 230.0f)
                                        .ease(Quart.OUT);
                                Tween sa3 = Tween.to(icons[6], 4, 0.0f).targetRelative(180)
                                        .ease(Quart.OUT);
                                Tween sa4 = Tween.to(icons[6], 1, 2.0f)
                                        .target(200.0f, 230.0f)
                                        .ease(Quart.OUT);
                                Tween sa5 = Tween.to(icons[6], 4, 0.0f).targetRelative(180)
                                        .ease(Quart.OUT);
                                // Identical to the left-press version except for the 1 s pause
                                // after the starting position is set.
                                Timeline
                                        .createSequence()
                                        .push(sa1)
                                        .pushPause(1.0f)
                                        .push(sa2)
                                        .push(sa3)
                                        .push(sa4)
                                        .push(sa5)
                                        .repeat(Tween.INFINITY, 0.0f).start(tweenManager);
                            } else {
                                stepCounter++;
                            }
                        }
                    }

                }
            }

            // When nothing is steering the player (no D-pad press, no A or D key, not locked) and
            // the player is not in state 0, move(0, 5) runs every frame until the state becomes 0.
            if (state.player.state != 0 && (!swordTapped && (!leftPressed
                    && (!rightPressed && !Gdx.input.isKeyPressed(
                    Keys.D)) && !Gdx.input.isKeyPressed(Keys.A))
                    && !state.player.locked)) {
                state.player.move(0.0f, 5);
            }
        }

        // Pointer 0's raw pixel position is mapped into camera space for the centre-button test,
        // which runs only on the frame a touch starts.
        camera.unproject(touchPoint.set(Gdx.input.getX(),
                Gdx.input.getY(), 0));
        if (Gdx.input.justTouched()) {
            if (Bounds.contains(leftButton, touchPoint.x, touchPoint.y)) {
                NinjaAssets.playSound(NinjaAssets.clickSound);
                // tierIndex cycles through five values: 4 wraps to 0.
                state.tierIndex = (state.tierIndex + 1) % 5;
                // Either centre button counts toward step 3. The third tap moves to step 4 and
                // highlights the D-pad at (103, 17), the same spot render uses for the idle D-pad.
                if (stage == 3) {
                    if (stepCounter == 2) {
                        stepCounter = 0;
                        stage++;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        Tween sa1 = Tween.set(icons[5], 1).target(103.0f, 17.0f);
                        Tween sa2 = Tween.to(icons[5], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);

                        Timeline.createSequence().push(sa1)
                                .pushPause(1.0f).beginParallel().push(sa2).end()
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            } else if (Bounds.contains(rightButton, touchPoint.x, touchPoint.y)) {
                NinjaAssets.playSound(NinjaAssets.clickSound);
                // trailStyle cycles through five values the same way tierIndex does.
                state.trailStyle = (state.trailStyle + 1) % 5;
                if (stage == 3) {
                    if (stepCounter == 2) {
                        stepCounter = 0;
                        stage++;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        Tween sa1 = Tween.set(icons[5], 1).target(103.0f, 17.0f);
                        Tween sa2 = Tween.to(icons[5], 3, .8f)
                                .waypoint(2.0f, 2.0f).target(1.0f, 1.0f)
                                .ease(Quart.OUT);

                        Timeline.createSequence().push(sa1)
                                .pushPause(1.0f).beginParallel().push(sa2).end()
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            }
        }
    }

    /**
     * Draws the white clear, then the scene, then the HUD in camera space on top, so the HUD is
     * never covered by the scene.
     */
    @Override
    public void render(float delta) {
        tweenManager.update(Gdx.graphics.getDeltaTime());
        GLCommon gl = Gdx.gl;
        gl.glClearColor(1, 1, 1, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        stageView.render();
        camera.update();
        // stageView shares this batch, so the HUD projection is set only after the scene has been
        // drawn.
        batch.setProjectionMatrix(camera.combined);

        batch.enableBlending();
        batch.begin();

        NinjaAssets.smallFont.setColor(Color.ORANGE);
        NinjaAssets.mainFont.setColor(Color.ORANGE);
        batch.draw(NinjaAssets.dpadLineRegion, 20, 43);
        // Each button is drawn as its tween-driven sprite when the current step teaches it and
        // otherwise as a plain region at its home position. Outside step 3 the two centre buttons
        // are drawn as plain regions further down.
        if (stage == 3) {
            icons[3].draw(batch);
        }
        if (stage == 0 || stage == 3) {
            icons[0].draw(batch);
        } else {
            // Keeps the sprite at its home position while it is not highlighted.
            icons[0].setPosition(705.0f, 10.0f);
            batch.draw(NinjaAssets.swordButtonRegion, 705.0f, 10.0f);
        }
        if (stage == 3) {
            icons[4].draw(batch);
        }
        if (stage == 1 || stage == 3) {
            icons[1].draw(batch);
        } else {
            batch.draw(NinjaAssets.shurikenButtonRegion, 605.0f, 10.0f);
            icons[1].setPosition(605.0f, 10.0f);
        }
        if (stage == 2) {
            icons[2].draw(batch);
        } else {
            // The element icon is replaced by its pulsing sprite only during step 2.
            weaponAnim.draw(batch, delta);
        }
        if (stage != 3) {
            batch.draw(NinjaAssets.swordHitButtonRegion,
                    350 - NinjaAssets.swordHitButtonRegion.getRegionWidth() / 2,
                    10.0f);

            batch.draw(NinjaAssets.shurikenHitButtonRegion,
                    430 - NinjaAssets.shurikenHitButtonRegion.getRegionWidth() / 2,
                    10.0f);
        }
        if (leftPressed || rightPressed) {
            // The pressed D-pad follows the finger. With pointer 0 at x = 100 it is drawn at 100;
            // with pointer 0 on the sword at x = 750 and pointer 1 at x = 100, it is drawn at 100
            // - 32 = 68.
            float x = touchX0 < 255.0f ? touchX0 : touchX1 - 32.0f;
            batch.draw(NinjaAssets.dpadRegion, x, 17.0f);
        } else {
            // During step 4 the idle D-pad is replaced by its highlight sprite.
            if (stage == 4) {
                icons[5].draw(batch);
            } else {
                batch.draw(NinjaAssets.dpadRegion, 103.0f, 17.0f);
            }
        }

        if (stage == 5) {
            icons[6].draw(batch);
        }

        // The tip is shown for 8 seconds of every 10-second cycle.
        long tm = System.currentTimeMillis() - startTime;
        // Example: 12.5 s after the step began, tm is 2500 and the tip shows; at 9.5 s, tm is 9500
        // and it is hidden.
        tm = tm % 10000;
        if (tm > 1000 && tm < 9000) {
            // The background is len*12 wide starting at 400 - len*6, so it is centred on x = 400,
            // and its size always comes from tips[0]. The text is offset from the current tip's
            // length, which also counts the newline and tab characters.
            int len = tips[0].length();
            batch.draw(NinjaAssets.helpTextBgRegion, 400 - len * 6, 300,
                    len * 12, NinjaAssets.helpTextBgRegion.getRegionHeight() * 2);
            NinjaAssets.smallFont.drawMultiLine(batch, tips[stage],
                    420 - tips[stage].length() * 5, 400);
        }



        batch.end();
    }

    /**
     * Music is paused on show; update starts the game music again on its first frame.
     */
    @Override
    public void show() {
        NinjaAssets.pauseMusic();
    }

    @Override
    public void hide() {
    }

    /**
     * Reached from Back or Escape through game.getCurrentScreen(), and replaces this screen with a
     * new main menu.
     */
    @Override
    public void leave() {
        game.changeScreen(new MainMenuScreen(game));
    }

    /**
     * Every handler returns false, so no gesture is marked as consumed.
     */
    final class HelpInputListener extends GestureDetector.GestureAdapter {

        @Override
        public boolean longPress(float x, float y) {
            holding = true;
            return false;
        }

        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {
            holding = true;
            return false;
        }

        /**
         * A tap ends with the finger lifted, so D-pad movement stops being allowed.
         */
        @Override
        public boolean tap(float x, float y, int count, int button) {
            holding = false;
            return false;
        }

        @Override
        public boolean fling(float velocityX, float velocityY, int button) {
            // A fling counts as a dash only above 2000 in horizontal speed, outside the bottom
            // button strip, and when the player is not locked and not in state 7. The direction is
            // the sign of velocityX, for example -3500 gives -1.
            holding = false;
            // Gdx.input.getY() is raw pixels measured from the top, so it is scaled to the 480-high
            // virtual space: the swipe is ignored in the lowest sixth, where the buttons sit.
            if (Gdx.input.getY() / (float) Gdx.graphics.getHeight() * 480 < 400
                    && (Math.abs(velocityX) > 2000 && !state.player.locked)
                    && state.player.state != 7) {
                SceneRenderer.scale = velocityX / Math.abs(velocityX);
                state.player.startDash(SceneRenderer.scale);
                // Finishing step 5, by fling or by pan, returns the tutorial to step 0 and
                // restarts the same sword highlight that the constructor starts, so the tutorial
                // loops.
                if (stage == 5) {
                    if (stepCounter == 2) {
                        stepCounter = 0;
                        stage = 0;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        Tween sa1 = Tween.set(icons[0], 1).target(705.0f, 10.0f);
                        Tween sa2 = Tween.to(icons[0], 3, .8f).waypoint(2.0f, 2.0f)
                                .target(1.0f, 1.0f).ease(Quart.OUT);

                        Timeline.createSequence().push(sa1)
                                .pushPause(1.0f).beginParallel().push(sa2).end()
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean pan(float x, float y, float deltaX, float deltaY) {
            if (Gdx.input.getY() / (float) Gdx.graphics.getHeight() * 480 < 400
                    && (Math.abs(deltaX) > 20 && !state.player.locked)
                    && state.player.state != 7) {
                // deltaX is a float here, and the division yields exactly 1 or -1 as a
                // float. The guard |deltaX| > 20 rules out division by zero. Pan fires many times
                // during one drag, and every qualifying callback counts toward step 5, so a single
                // swipe can finish the step.
                SceneRenderer.scale = deltaX / Math.abs(deltaX);
                state.player.startDash(SceneRenderer.scale);
                if (stage == 5) {
                    if (stepCounter == 2) {
                        stepCounter = 0;
                        stage = 0;
                        startTime = System.currentTimeMillis();
                        tweenManager.killAll();
                        Tween sa1 = Tween.set(icons[0], 1).target(705.0f, 10.0f);
                        Tween sa2 = Tween.to(icons[0], 3, .8f).waypoint(2.0f, 2.0f)
                                .target(1.0f, 1.0f).ease(Quart.OUT);

                        Timeline.createSequence().push(sa1)
                                .pushPause(1.0f).beginParallel().push(sa2).end()
                                .repeat(Tween.INFINITY, 1.0f).start(tweenManager);
                    } else {
                        stepCounter++;
                    }
                }
            }
            return false;
        }

        /**
         * Zoom and pinch gestures are not acted on; two-finger input only works through the
         * pointer polling in update.
         */
        @Override
        public boolean zoom(float originalDistance, float currentDistance) {
            return false;
        }

        @Override
        public boolean pinch(Vector2 initalPointer1, Vector2 initialPointer2, Vector2 pointer1,
                             Vector2 pointer2) {
            return false;
        }

    }
}
