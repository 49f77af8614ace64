/*
 * Draws one frame of the scene on each render call: a camera following the player, an opaque
 * background, a spinning logo, the player in a pose picked by world.player.state, and the thrown
 * spinners. Beyond drawing, render drives the player's state machine: when a pose's animation
 * reaches its last frame, it mostly sets state 5, clears locked and stops motion, and it writes
 * the body and sword hit boxes from the drawn rectangles. The static scale field holds the facing
 * sign and is read by GameWorld when it spawns a spinner. A finished throw sets
 * world.spawnRequested for the next GameWorld.update. Atlas pixels map to world units at 40 per
 * unit.
 */
package com.melsarix.game.model;

import com.melsarix.game.NinjaAssets;
import com.melsarix.game.entity.PatrolEnemy;
import com.melsarix.game.entity.Spinner;
import com.melsarix.game.framework.Animation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class SceneRenderer
{
	/**
	 * Makes a 20 by 12 unit camera centered at (10, 6), so world (0, 0) is the bottom-left corner
	 * of the view.
	 */
	public SceneRenderer(SpriteBatch spriteBatch, GameWorld gameWorld) {
		float viewW = 20.0f;
		float viewH = 12.0f;
		world = gameWorld;
		camera = new OrthographicCamera(viewW, viewH);
		camera.position.set(viewW / 2.0f, viewH / 2.0f, 0.0f);
		batch = spriteBatch;
	}

	/**
	 * Each pose divides an atlas region's sizes by 40 and offsets it so the untrimmed frame is
	 * centered on the player; a width of scale * w mirrors the frame when scale is -1, and offsetX
	 * * scale mirrors its offset to match.
	 */
	public void render() {
		camera.position.x = world.player.position.x;
		if (camera.position.x < 10) {
			camera.position.x = 10;
		}
		if (camera.position.x > 10) {
			camera.position.x = 10;
		}
		// update must follow the position change and come before setProjectionMatrix, or the batch
		// would project with the previous view.
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// The background fills the whole 20 by 12 view opaquely, so blending is off for it and
		// turned back on for the sprites drawn after it.
		batch.disableBlending();
		batch.begin();
		batch.draw(NinjaAssets.helpRegion, 0, 0, 20.0f, 12.0f);
		batch.end();
		// The logo turns one degree per render call, so its speed follows the frame rate.
		spinAngle += 1;
		batch.enableBlending();
		batch.begin();
		NinjaAssets.logoSprite.setRotation(spinAngle);
		NinjaAssets.logoSprite.draw(batch);

		switch (world.player.state) {
		case 1:
			{
				// Walking sets the facing sign from the velocity; because scale is static, the
				// other poses keep the last walking direction.
				if (world.player.velocity.x < 0) {
					scale = -1;
				} else {
					scale = 1;
				}
				mainAnimation = NinjaAssets.walkAnimation;
				mainSprite = mainAnimation.getSprite(world.player.stateTime, 0);
				mainRegion = mainSprite.getAtlasRegion();
				// Example: a frame with originalWidth 80 and offsetX 10 gives 10/40 - 80/40/2 =
				// -0.75, so its left edge lands 0.75 units left of the player's x.
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = mainRegion.originalHeight / 40.0f
					- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
					- mainRegion.originalHeight / 40.0f / 2.0f;
				// The held sword depends on the tier, and wieldOffset shifts it for each walk
				// frame; it is drawn before the body so the body overlaps it.
				aimSprite = NinjaAssets.swordFrames[world.tierIndex];
				aimRegion = aimSprite.getAtlasRegion();
				aimWidth = aimRegion.packedWidth / 40.0f;
				aimHeight = aimRegion.packedHeight / 40.0f;
				aimOffsetX = aimRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				aimOffsetY = aimRegion.originalHeight / 40.0f - aimRegion.packedHeight
					/ 40.0f - aimRegion.offsetY / 40.0f + mainRegion.originalHeight
					/ 40.0f / 2.0f;
				float wieldOffset[] = CoordinateTable.getCellPoints(world.tierIndex, mainAnimation.index);
				batch.draw(aimRegion, world.player.position.x + (aimOffsetX + wieldOffset[0]) * scale, world.player.position.y
					+ aimOffsetY - wieldOffset[1], scale * aimWidth, aimHeight);
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
					+ offsetY - 0.2f, scale * drawWidth, drawHeight);
				world.player.setHitBox(
					world.player.position.x + offsetX * scale,
					world.player.position.y + offsetY - 0.2f, drawWidth, drawHeight);
				break;
			}

		case 2:
			{
				// Death draws only the body and sets neither a hit box nor a next state, so render
				// never moves the player out of state 2.
				mainSprite = NinjaAssets.deathAnimation.getSprite(world.player.stateTime, 1);
				mainRegion = mainSprite.getAtlasRegion();
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = mainRegion.originalHeight / 40.0f
					- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
					- mainRegion.originalHeight / 40.0f / 2.0f;
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
					+ offsetY - 0.2f, scale * drawWidth, drawHeight);
				break;
			}

		case 0:
			{
				// The player is unlocked at once, and the branches below pick the hurt animation
				// from hitCount and from whether the player is still moving.
				world.player.locked = false;
				// Outside the value 2, hitCount indexes damageAnimations directly, so it must be
				// a valid index there.
				if (world.player.hitCount != 2) {
					mainAnimation = NinjaAssets.damageAnimations[world.player.hitCount];
					mainSprite = mainAnimation.getSprite(world.player.stateTime, 0);
					mainRegion = mainSprite.getAtlasRegion();
					drawWidth = mainRegion.packedWidth / 40.0f;
					drawHeight = mainRegion.packedHeight / 40.0f;
					offsetX = mainRegion.offsetX / 40.0f
						- mainRegion.originalWidth / 40.0f / 2.0f;
					offsetY = mainRegion.originalHeight / 40.0f
						- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
						- mainRegion.originalHeight / 40.0f / 2.0f;
					batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
						+ offsetY - 0.7f, scale * drawWidth, drawHeight);
					// The force is applied on every frame this animation shows, not once per hit.
					world.player.applyForce(-2.0f, scale);
					if (mainAnimation.index == mainAnimation.frames.length - 1) {
						world.player.state = 5;
					}
				} else if ((int) world.player.velocity.x == 0) {
					mainAnimation = NinjaAssets.standDamageAnimation;
					mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
					mainRegion = mainSprite.getAtlasRegion();
					drawWidth = mainRegion.packedWidth / 40.0f;
					drawHeight = mainRegion.packedHeight / 40.0f;
					offsetX = mainRegion.offsetX / 40.0f
						- mainRegion.originalWidth / 40.0f / 2.0f;
					offsetY = mainRegion.originalHeight / 40.0f
						- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
						- mainRegion.originalHeight / 40.0f / 2.0f;
					batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
						+ offsetY - 0.7f, scale * drawWidth, drawHeight);
					if (mainAnimation.index == mainAnimation.frames.length - 1
						&& mainAnimation.equals(NinjaAssets.standDamageAnimation)) {
						world.player.state = 5;
					}
				} else {
					// Still moving with hitCount 2: the damage animation plays without a state
					// change, and its last frame rewinds stateTime and zeroes the x speed, so a
					// later call with no new speed takes the standing branch.
					mainAnimation = NinjaAssets.damageAnimations[world.player.hitCount];
					mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
					mainRegion = mainSprite.getAtlasRegion();
					drawWidth = mainRegion.packedWidth / 40.0f;
					drawHeight = mainRegion.packedHeight / 40.0f;
					offsetX = mainRegion.offsetX / 40.0f
						- mainRegion.originalWidth / 40.0f / 2.0f;
					offsetY = mainRegion.originalHeight / 40.0f
						- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
						- mainRegion.originalHeight / 40.0f / 2.0f;
					batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
						+ offsetY - 0.7f, scale * drawWidth, drawHeight);
					if (mainAnimation.index == mainAnimation.frames.length - 1) {
						world.player.stateTime = 0.0f;
						world.player.velocity.x = 0.0f;
					}
				}
				// zombieHurtAnimation is drawn over whichever hurt body was chosen, without the
				// 0.7 drop those bodies used.
				mainAnimation = NinjaAssets.zombieHurtAnimation;
				mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
				mainRegion = mainSprite.getAtlasRegion();
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = mainRegion.originalHeight / 40.0f
					- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
					- mainRegion.originalHeight / 40.0f / 2.0f;
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
					+ offsetY, scale * drawWidth, drawHeight);
				break;
			}

		case 3:
			{
				// frameIndex is the combo step and is incremented when a combo continues; the
				// modulo wraps step 4 back to 0 before it indexes the per-step animation arrays.
				frameIndex %= 4;

				// The lunge force is applied on every frame of the attack.
				world.player.applyForce(1.5f, scale);

				mainAnimation = NinjaAssets.swordHitAnimations[frameIndex];
				mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
				mainRegion = mainSprite.getAtlasRegion();
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = mainRegion.originalHeight / 40.0f
					- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
					- mainRegion.originalHeight / 40.0f / 2.0f;
				// The blade and the swing effect are chosen by tier and combo step, but both are
				// placed against the body frame's originalWidth and originalHeight.
				aimAnimation = NinjaAssets.swordSwingAnimations[world.tierIndex][frameIndex];
				aimSprite = aimAnimation.getSprite(world.player.stateTime, 0);
				aimRegion = aimSprite.getAtlasRegion();
				aimWidth = aimRegion.packedWidth / 40.0f;
				aimHeight = aimRegion.packedHeight / 40.0f;
				aimOffsetX = aimRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				aimOffsetY = aimRegion.originalHeight / 40.0f - aimRegion.packedHeight
					/ 40.0f - aimRegion.offsetY / 40.0f + mainRegion.originalHeight
					/ 40.0f / 2.0f;
				overlayAnimation = NinjaAssets.effectSwingAnimations[world.tierIndex][frameIndex];
				overlaySprite = overlayAnimation.getSprite(world.player.stateTime, 0);
				overlayRegion = overlaySprite.getAtlasRegion();
				overlayWidth = overlayRegion.packedWidth / 40.0f;
				overlayHeight = overlayRegion.packedHeight / 40.0f;
				overlayOffsetX = overlayRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				overlayOffsetY = overlayRegion.originalHeight / 40.0f - overlayRegion.packedHeight
					/ 40.0f - overlayRegion.offsetY / 40.0f + mainRegion.originalHeight
					/ 40.0f / 2.0f;
				// Row 0 of swordOffsets places the blade and row 1 places the swing effect, for
				// the current tier, step and body frame.
				float swordOffsets[][] = CoordinateTable.getPointPairs(world.tierIndex, frameIndex, mainAnimation.index);
				batch.draw(aimRegion, world.player.position.x + (aimOffsetX + swordOffsets[0][0]) * scale, world.player.position.y
					+ aimOffsetY - swordOffsets[0][1], scale * aimWidth, aimHeight);
				// A row-1 x equal to UNSET_VALUE / 40 marks a frame without an effect: only the
				// blade is drawn and it becomes the sword hit box; otherwise the effect is drawn
				// and used as the hit box.
				if (swordOffsets[1][0] == CoordinateTable.UNSET_VALUE / 40.0f) {
					world.player.setSwordHitBox(world.player.position.x + (aimOffsetX + swordOffsets[0][0]) * scale, world.player.position.y
						+ aimOffsetY - swordOffsets[0][1], scale * aimWidth, aimHeight);
				} else {
					batch.draw(overlayRegion, world.player.position.x + (overlayOffsetX + swordOffsets[1][0]) * scale, world.player.position.y
						+ overlayOffsetY - swordOffsets[1][1], scale * overlayWidth, overlayHeight);
					world.player.setSwordHitBox(world.player.position.x + (overlayOffsetX + swordOffsets[1][0]) * scale, world.player.position.y
						+ overlayOffsetY - swordOffsets[1][1], scale * overlayWidth, overlayHeight);
				}
				// The body is drawn last, so it covers the blade and the effect.
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y + offsetY, scale * drawWidth,
					drawHeight);
				world.player.setHitBox(world.player.position.x + offsetX * scale, world.player.position.y + offsetY, drawWidth, drawHeight);
				// At the last frame the attack ends in state 5; a queued combo moves on to the
				// next step, and otherwise the combo restarts at step 0.
				if (mainAnimation.index == mainAnimation.frames.length - 1) {
					world.player.state = 5;
					world.player.velocity.x = 0.0f;
					if (!world.player.comboRequested) {
						frameIndex = 0;
					} else {
						frameIndex++;
						world.player.comboRequested = false;
					}
					world.player.locked = false;
				}
				// A touch after animation frame 1 queues the next step of the combo.
				if (mainAnimation.index > 1 && Gdx.input.justTouched()) {
					// This check runs after the end-of-attack check, so a touch on the last frame
					// leaves comboRequested set for the following attack.
					world.player.comboRequested = true;
				}
				break;
			}

		case 4:
			{
				// The spinner is not created here: the last frame sets spawnRequested, and
				// GameWorld.update turns that into a Spinner on its next call.
				mainAnimation = NinjaAssets.throwAnimation;
				mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
				mainRegion = mainSprite.getAtlasRegion();
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = mainRegion.originalHeight / 40.0f
					- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
					- mainRegion.originalHeight / 40.0f / 2.0f;
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
					+ offsetY - 0.6f, scale * drawWidth, drawHeight);
				world.player.setHitBox(world.player.position.x + offsetX * scale, world.player.position.y + offsetY, drawWidth, drawHeight);
				if (mainAnimation.index == mainAnimation.frames.length - 1) {
					world.spawnRequested = true;
					world.player.state = 5;
					world.player.velocity.x = 0.0f;
					world.player.locked = false;
				}
				break;
			}

		case 5:
			{
				// Idle stance: one static body sprite with the tier's sword placed by
				// getRowPoints, with no animation and no state change.
				mainRegion = NinjaAssets.hitSprite.getAtlasRegion();
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = mainRegion.originalHeight / 40.0f
					- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
					- mainRegion.originalHeight / 40.0f / 2.0f;
				aimSprite = NinjaAssets.swordFrames[world.tierIndex];
				aimRegion = aimSprite.getAtlasRegion();
				aimWidth = aimRegion.packedWidth / 40.0f;
				aimHeight = aimRegion.packedHeight / 40.0f;
				aimOffsetX = aimRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				aimOffsetY = aimRegion.originalHeight / 40.0f - aimRegion.packedHeight
					/ 40.0f - aimRegion.offsetY / 40.0f + mainRegion.originalHeight
					/ 40.0f / 2.0f;
				float[] polyPoints = CoordinateTable.getRowPoints(world.tierIndex);
				batch.draw(aimRegion, world.player.position.x + (aimOffsetX + polyPoints[0]) * scale, world.player.position.y
					+ aimOffsetY - polyPoints[1], scale * aimWidth, aimHeight);
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y + offsetY, scale * drawWidth,
					drawHeight);
				world.player.setHitBox(world.player.position.x + offsetX * scale, world.player.position.y + offsetY, drawWidth, drawHeight);
				break;
			}

		case 6:
			{
				// For roundIndex below 3 the move plays in stages: the stage-one animation first,
				// then the power animation (stage two) and an area effect (stage three) together.
				// From 3 up, the effect is drawn on each target instead.
				if (world.roundIndex < 3) {
					if (!world.stageOneDone) {
						mainAnimation = NinjaAssets.superFireAnimation;
						mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
						mainRegion = mainSprite.getAtlasRegion();
						drawWidth = mainRegion.packedWidth / 40.0f;
						drawHeight = mainRegion.packedHeight / 40.0f;
						offsetX = mainRegion.offsetX / 40.0f
							- mainRegion.originalWidth / 40.0f / 2.0f;
						offsetY = 0 - mainRegion.originalHeight / 40.0f / 2.0f;
						batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
							+ offsetY - 0.2f, scale * drawWidth, drawHeight);
						world.player.setHitBox(world.player.position.x + offsetX, world.player.position.y + offsetY
							- 0.2f, drawWidth, drawHeight);
						// Ending stage one starts both later stages and zeroes stateTime, so those
						// stages get their time from zero.
						if (mainAnimation.index == mainAnimation.frames.length - 1) {
							world.stageOneDone = true;
							world.stageTwoActive = true;
							world.stageThreeActive = true;
							world.player.stateTime = 0;
						}
					}
					if (world.stageTwoActive) {
						mainAnimation = NinjaAssets.powerAnimations[world.roundIndex];
						mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
						mainRegion = mainSprite.getAtlasRegion();
						drawWidth = mainRegion.packedWidth / 40.0f;
						drawHeight = mainRegion.packedHeight / 40.0f;
						offsetX = mainRegion.offsetX / 40.0f
							- mainRegion.originalWidth / 40.0f / 2.0f;
						offsetY = 0 - mainRegion.originalHeight / 40.0f / 2.0f;
						batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
							+ offsetY - 0.2f, scale * drawWidth, drawHeight);
						// While the power animation plays, its own rectangle is the sword hit box.
						world.player.setSwordHitBox(world.player.position.x + offsetX * scale, world.player.position.y
							+ offsetY - 0.2f, scale * drawWidth, drawHeight);
						// Stage two ends only once its last frame shows and the player is at or
						// below y 6.75; the player is then stopped and set to y 4.75.
						if (mainAnimation.index == mainAnimation.frames.length - 1
							&& world.player.position.y <= 6.75f) {
							world.player.stopMoving();
							world.player.position.y = 4.75f;
							world.stageTwoActive = false;
						}
					}
					if (world.stageThreeActive) {
						// Each round places its effect in its own way and ends the move by
						// returning to state 5 and clearing stageOneDone and stageThreeActive;
						// rounds 0 and 2 also set the effect animation's index to 0.
						switch (world.roundIndex) {
						case 0:
							mainAnimation = NinjaAssets.effectAnimations[world.roundIndex];
							mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
							mainRegion = mainSprite.getAtlasRegion();
							drawWidth = mainRegion.packedWidth / 40.0f;
							drawHeight = mainRegion.packedHeight / 40.0f;
							offsetX = 0 - mainRegion.originalWidth / 40.0f / 2.0f;
							offsetY = 0 - mainRegion.originalHeight / 40.0f / 2.0f;
							mainSprite.setPosition(world.player.position.x - drawWidth / 2.0f,
								world.player.position.y + offsetY - 0.7f);
							mainSprite.setSize(drawWidth, drawHeight);
							mainSprite.setOrigin(drawWidth / 2.0f, drawHeight / 2.0f);
							// Example: index 0 draws at scale 1 and full alpha, and index 3 at
							// scale 1.33 and alpha 0.25, both 1 unit lower than later frames.
							// Indexes 4 to 7 draw plainly, and from 8 the alpha drops 0.05 per
							// frame, so index 12 draws at 0.8.
							if (mainAnimation.index < 4) {
								// This local scale shadows the static facing sign only inside this
								// block, so the mirroring used elsewhere is unchanged.
								float scale = 1.0f + mainAnimation.index * 0.11f;
								mainSprite.setScale(scale);
								mainSprite.setPosition(world.player.position.x - drawWidth / 2.0f, world.player.position.y
									+ offsetY - 1.7f);
								mainSprite.draw(batch, 1 - mainAnimation.index * 0.25f);
							} else if (mainAnimation.index < 8) {
								mainSprite.draw(batch);
							} else {
								mainSprite.draw(batch, 1 - (mainAnimation.index - 8) * 0.05f);
							}
							world.player.setSwordHitBox(world.player.position.x - drawWidth / 2.0f, world.player.position.y
								+ offsetY - 0.7f, drawWidth, drawHeight);
							if (mainAnimation.index == mainAnimation.frames.length - 1) {
								NinjaAssets.effectAnimations[world.roundIndex].index = 0;
								world.player.state = 5;
								world.stageOneDone = false;
								world.stageThreeActive = false;
								world.player.locked = false;
							}
							break;

						case 1:
							mainAnimation = NinjaAssets.effectAnimations[world.roundIndex];
							mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
							mainRegion = mainSprite.getAtlasRegion();
							drawWidth = mainRegion.packedWidth / 40.0f;
							drawHeight = mainRegion.packedHeight / 40.0f;
							offsetX = 0 - mainRegion.originalWidth / 40.0f / 2.0f;
							offsetY = 0 - mainRegion.originalHeight / 40.0f / 2.0f;
							// Round 1 places its effect 3.5 units above the centered position.
							mainSprite.setPosition(world.player.position.x - drawWidth / 2.0f,
								world.player.position.y + offsetY + 3.5f);
							mainSprite.setSize(drawWidth, drawHeight);
							mainSprite.setOrigin(drawWidth / 2.0f, drawHeight / 2.0f);
							if (mainAnimation.index < 8) {
								mainSprite.draw(batch);
							} else {
								// From index 8 the alpha falls 0.25 per frame: index 9 draws at
								// 0.75 and index 12 at 0.
								mainSprite.draw(batch, 1 - (mainAnimation.index - 8) * 0.25f);
							}
							world.player.setSwordHitBox(world.player.position.x - drawWidth / 2.0f, world.player.position.y
								+ offsetY + 3.5f, drawWidth, drawHeight);
							if (mainAnimation.index == mainAnimation.frames.length - 1) {
								world.player.state = 5;
								world.stageOneDone = false;
								world.player.locked = false;
								world.stageThreeActive = false;
							}
							break;

						case 2:
							mainAnimation = NinjaAssets.effectAnimations[world.roundIndex];
							mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
							mainRegion = mainSprite.getAtlasRegion();
							drawWidth = mainRegion.packedWidth / 40.0f;
							drawHeight = mainRegion.packedHeight / 40.0f;
							offsetX = 0 - mainRegion.originalWidth / 40.0f / 2.0f;
							offsetY = 0 - mainRegion.originalHeight / 40.0f / 2.0f;
							mainSprite.setPosition(world.player.position.x - drawWidth / 2.0f, world.player.position.y + offsetY);
							mainSprite.setSize(drawWidth, drawHeight);
							mainSprite.setOrigin(drawWidth / 2.0f, drawHeight / 2.0f);
							mainSprite.draw(batch);
							world.player.setSwordHitBox(world.player.position.x - drawWidth / 2.0f,
								world.player.position.y + offsetY, drawWidth, drawHeight);
							if (mainAnimation.index == mainAnimation.frames.length - 1) {
								NinjaAssets.effectAnimations[world.roundIndex].index = 0;
								world.player.state = 5;
								world.stageOneDone = false;
								world.player.locked = false;
								world.stageThreeActive = false;
							}
							break;
						}
						// Once stage two has ended, its frame at time 3 is held as the body pose
						// while the stage-three effect finishes.
						if (!world.stageTwoActive) {
							mainSprite = NinjaAssets.powerAnimations[world.roundIndex].getSprite(3, 1);
							mainRegion = mainSprite.getAtlasRegion();
							drawWidth = mainRegion.packedWidth / 40.0f;
							drawHeight = mainRegion.packedHeight / 40.0f;
							offsetX = mainRegion.offsetX / 40.0f
								- mainRegion.originalWidth / 40.0f / 2.0f;
							if (world.roundIndex == 0) {
								// This writes into the shared atlas region, so the new
								// originalHeight stays for every later use of that region.
								mainRegion.originalHeight = 230;
							}
							offsetY = mainRegion.offsetY / 40.0f
								- mainRegion.originalHeight / 40.0f / 2.0f;
							batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
								+ offsetY, scale * drawWidth, drawHeight);
							world.player.setHitBox(world.player.position.x + offsetX * scale, world.player.position.y + offsetY, scale
								* drawWidth, drawHeight);
						}
					}
				} else {
					// Each target's own elapsed time picks its effect frame.
					for (PatrolEnemy enemy : world.targets) {
						mainSprite = NinjaAssets.effectAnimations[world.roundIndex].getSprite(enemy.elapsed, 0);
						mainRegion = mainSprite.getAtlasRegion();
						drawWidth = mainRegion.packedWidth / 40.0f;
						drawHeight = mainRegion.packedHeight / 40.0f;
						offsetX = mainRegion.offsetX / 40.0f
							- mainRegion.originalWidth / 40.0f / 2.0f;
						offsetY = mainRegion.originalHeight / 40.0f
							- mainRegion.packedHeight / 40.0f - mainRegion.offsetY / 40.0f
							- mainRegion.originalHeight / 40.0f / 2.0f;
						batch.draw(mainRegion, enemy.position.x + offsetX, enemy.position.y + offsetY - 0.2f, drawWidth, drawHeight);
					}
					int enemyCount = world.targets.size();
					int enemyOffset = 0;
					if (enemyCount == 2) {
						enemyOffset = 1;
					}
					// With no targets the move ends here, and the break comes before get(0), so
					// the empty list is never indexed.
					if (enemyCount == 0) {
						world.player.state = 5;
						world.player.locked = false;
						break;
					}
					// The sword hit box spans from the first to the last of up to two targets
					float region1Left = world.targets.get(0).position.x;
					// Example: one target at x 5 gives region2Right 5 + 6 - 1.5 = 9.5 and a width
					// of 4.5; targets at 5 and 10 give 14.5 and a width of 9.5.
					float region2Right = world.targets.get(enemyOffset).position.x + 6.0f - 1.5f;
					// offsetX and offsetY still hold the values from the last target's effect
					// frame drawn in the loop above.
					float hitRegionX = offsetX + region1Left - 1.5f;
					float hitRegionWidth = region2Right - region1Left;
					world.player.setSwordHitBox(hitRegionX, world.targets.get(0).position.y + offsetY - 0.2f, hitRegionWidth, 6.15f);
				}
				break;
			}

		case 7:
			{
				// Run effect: the same rectangle becomes both hit boxes, and at the last frame the
				// player stops and returns to state 5.
				mainAnimation = NinjaAssets.runEffectAnimation;
				mainSprite = mainAnimation.getSprite(world.player.stateTime, 1);
				mainRegion = mainSprite.getAtlasRegion();
				drawWidth = mainRegion.packedWidth / 40.0f;
				drawHeight = mainRegion.packedHeight / 40.0f;
				offsetX = mainRegion.offsetX / 40.0f
					- mainRegion.originalWidth / 40.0f / 2.0f;
				offsetY = 0 - mainRegion.originalHeight / 40.0f / 2.0f;
				batch.draw(mainRegion, world.player.position.x + offsetX * scale, world.player.position.y
					+ offsetY - 0.2f, scale * drawWidth, drawHeight);
				world.player.setHitBox(world.player.position.x + offsetX, world.player.position.y + offsetY - 0.2f,
					drawWidth, drawHeight);
				world.player.setSwordHitBox(world.player.position.x + offsetX, world.player.position.y + offsetY - 0.2f,
					drawWidth, drawHeight);
				if (mainAnimation.index == mainAnimation.frames.length - 1) {
					world.player.stopMoving();
					world.player.stateTime = 0;
					world.player.state = 5;
					world.player.locked = false;
				}
				break;
			}

		default:
			break;
		}
		// Spinners are drawn in the same batch after the player, so they appear on top of it.
		renderShurikens();
		batch.end();
	}

	/**
	 * Every spinner is drawn with one shared sprite per trailStyle, so its position, size and
	 * rotation are reset for each spinner before that spinner's draw call.
	 */
	private void renderShurikens() {
		int particleCount = world.particles.size();

		for (int i = 0; i < particleCount; i++) {
			Spinner spinner = world.particles.get(i);
			// Style 0 is drawn without setting origin or rotation, so it does not spin; the other
			// styles turn to the spinner's spin value, with the origin taken from sprite 1's size.
			if (world.trailStyle != 0) {
				NinjaAssets.shurikenSprites[world.trailStyle].setOrigin(
					scale * NinjaAssets.shurikenSprites[1].getRegionWidth() / 40.0f / 2.0f,
					NinjaAssets.shurikenSprites[1].getRegionHeight() / 40.0f / 2.0f);
				NinjaAssets.shurikenSprites[world.trailStyle].setRotation(spinner.spin);
			}
			// The static facing sign mirrors every spinner already in flight, not only new ones.
			NinjaAssets.shurikenSprites[world.trailStyle].setPosition(
				spinner.position.x + scale * -NinjaAssets.shurikenSprites[0].getRegionWidth() / 40.0f / 2.0f,
				spinner.position.y);
			NinjaAssets.shurikenSprites[world.trailStyle].setSize(
				NinjaAssets.shurikenSprites[world.trailStyle].getRegionWidth() / 40.0f * scale,
				NinjaAssets.shurikenSprites[world.trailStyle].getRegionHeight() / 40.0f);
			NinjaAssets.shurikenSprites[world.trailStyle].draw(batch);
		}
	}

	/**
	 * Facing sign, 1 or -1, set while walking; it mirrors the player and the spinners, and
	 * GameWorld uses it for the spawn offset and speed.
	 */
	public static float scale = 1.0f;
	float overlayOffsetX;
	float overlayOffsetY;
	float spinAngle;

	/**
	 * Scratch values that each pose rebuilds every frame; they keep their last values between
	 * uses, which the multi-target case relies on for offsetX and offsetY.
	 */
	TextureAtlas.AtlasRegion mainRegion;
	TextureAtlas.AtlasRegion aimRegion;
	TextureAtlas.AtlasRegion overlayRegion;

	TextureAtlas.AtlasSprite mainSprite;
	TextureAtlas.AtlasSprite aimSprite;
	TextureAtlas.AtlasSprite overlaySprite;

	Animation mainAnimation;
	Animation aimAnimation;
	Animation overlayAnimation;

	/**
	 * Current sword combo step; it persists between attacks and is reset to 0 when an attack ends
	 * without a queued combo.
	 */
	int frameIndex;
	float drawWidth;
	float drawHeight;
	float offsetX;
	float offsetY;
	float aimWidth;
	float aimHeight;
	float aimOffsetX;
	float aimOffsetY;
	float overlayWidth;
	float overlayHeight;
	float baseSpeed = 5.0f;
	float maxSpeed = 10.0f;

	GameWorld world;
	public OrthographicCamera camera;
	SpriteBatch batch;
}
