/*
 * Each render call places the camera, fills the view with two background regions in an unblended
 * pass, then opens one blended pass that the helper methods draw into until the final end call.
 * Inside that pass the effect loop dispatches first on kind and then on phase to drawSprite,
 * drawSpriteAt or drawAndRemove, which write draw sizes, offsets, region and hitbox back onto the
 * effect. drawPlayer then dispatches on player.state, and the projectiles are drawn last.
 * Animation objects held in NinjaAssets are single shared instances, while frameIndex and the
 * static scale carry over from one render call to the next.
 */
package com.melsarix.game.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.framework.Animation;
import com.melsarix.game.entity.AnimatedEffect;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.entity.PatrolEnemy;
import com.melsarix.game.entity.Spinner;
import com.game.help.ModeScreen;

/**
 * Draws one frame of the level with the camera following the player: backgrounds, every effect in
 * state.zombies with its health bar and hurt overlay, the player, then the projectiles. It also
 * advances animation-driven state (effect phases, player states, flags, hitboxes) and removes
 * finished effects, so those changes happen only when render runs. Atlas pixels map to world units
 * at 40 per unit throughout. The float and sprite fields are scratch values overwritten by each
 * state.
 */
public final class SceneRenderer2 {
   /**
    * render rewrites only its x each frame; y stays at the 6 set in the constructor, so the
    * 12-unit tall view always spans y 0 to 12.
    */
   public OrthographicCamera camera;
   /**
    * Source of every entity and flag this class draws or changes: player, zombies, projectiles,
    * effects, and the spawnPending, isActive, isPlaying and isWon flags.
    */
   GameWorld2 state;
   /**
    * Supplied by the caller and never disposed here; render sets its projection matrix every
    * frame, and that matrix stays on the batch after render returns.
    */
   SpriteBatch batch;   
   /**
    * In drawPlayer, region is the body frame; region2 and region3 hold the sword and slash-effect
    * frames, whose offsets are computed against region's original size, so region must be read
    * first.
    */
   TextureAtlas.AtlasRegion region;
   TextureAtlas.AtlasRegion region2;
   TextureAtlas.AtlasRegion region3;
   TextureAtlas.AtlasSprite sprite;
   TextureAtlas.AtlasSprite sprite2;
   TextureAtlas.AtlasSprite sprite3;
   Animation anim;
   Animation anim2;
   Animation anim3;
   /**
    * Unlike the other scratch fields, frameIndex carries over between frames: it selects which of
    * four swings the sword-combat state plays, starts at 0, and only that branch of drawPlayer
    * changes it.
    */
   int frameIndex;
   /**
    * w and h are the player frame's packed size in world units, tx and ty its offset from the
    * player's position; the 2- and 3-suffixed sets do the same for the sword and slash layers.
    */
   float w;
   float h;
   float tx;
   float ty;
   float w2;
   float h2;
   float tx2;
   float ty2;
   float w3;
   float h3;
   float x3;
   float y3;
   // horizontal facing of the player (1 or -1)
   public static float scale = 1.0F;
   float StartPosition = 5.0F, boundary = 10.0F;
   boolean visible = true;
   
   /**
    * The camera is 20 by 12 world units, which at 40 atlas pixels per unit is 800 by 480 pixels of
    * art; centring it at (10, 6) puts the view's bottom-left corner at the origin.
    */
   public SceneRenderer2(SpriteBatch spriteBatch, GameWorld2 gameState) {
      this.state = gameState;
      camera = new OrthographicCamera(20.0F, 12.0F);
      camera.position.set(10.0F, 6.0F, 0.0F);
      batch = spriteBatch;
   }

   /**
    * render calls begin and end on the batch itself, so calling it while the batch is already
    * begun makes SpriteBatch.begin throw an IllegalStateException.
    */
   public final void render(){
      // follow the player, clamped to the level bounds
      camera.position.x = state.player.position.x;
      // Clamping the centre to 10..29 keeps the 20-unit view inside x 0..39, the span the two
      // backgrounds cover. Example: a player at x 35 gives centre 29 and a view from 19 to 39; a
      // player at x 4 gives centre 10 and a view from 0 to 20.
      if (camera.position.x < 10.0F) camera.position.x = 10.0F;
      if (camera.position.x > 29.0F) camera.position.x = 29.0F;
      
      // update must follow the position change so that combined reflects the new x before it is
      // handed to the batch.
      camera.update();
      batch.setProjectionMatrix(this.camera.combined);
      
      // draw background images
      batch.disableBlending();
      // Blending is off for this pass only and is switched back on before the next begin, so the
      // two background draws are the only ones made without it.
      batch.begin();
      // ModeScreen.defaultMode picks the row of backgroundRegions. The first region spans x 0 to
      // 25 and the second x 24.875 to 39.875, so they overlap by 0.125 units and together cover
      // the camera's reachable range of 0 to 39.
      batch.draw(NinjaAssets.backgroundRegions[ModeScreen.defaultMode][0],
                     0.0F, 0.0F, 25.0F, 12.0F);
      batch.draw(NinjaAssets.backgroundRegions[ModeScreen.defaultMode][1],
                     24.875f, 0.0F, 15.0F, 12.0F);
      // Ending here flushes the unblended background draws before blending is switched back on for
      // the next pass.
      batch.end();
      
      // draw animated effect items
      batch.enableBlending();
      // This batch stays open through the effects, drawPlayer and the shurikens until the end
      // of render. drawPlayer draws into it without calling begin itself.
      batch.begin();      
      // musicNote is the effect handled in the current loop step; every helper writes its region,
      // draw sizes, offsets and hitbox onto this object.
      AnimatedEffect musicNote;
      // len is a cached count of state.zombies. Every drawAndRemove call hands back the size after a
      // possible removal, so the loop bound shrinks with the list, and the index steps on only
      // while the effect is still in it.
      int i = 0, len = state.zombies.size();
      
      // An empty zombies list skips the loop entirely, and the player and projectiles are still
      // drawn after it.
      while (i < len) {
         musicNote = state.zombies.get(i);
         
         // Only effects that are not yet visible are turned here: one to the right of the player
         // gets direction 1, one at or left of it gets -1. Visible effects keep their direction.
         // Direction multiplies the x offsets and widths below, so -1 mirrors the drawing.
         if (!musicNote.visible) {         
            if (musicNote.position.x > state.player.position.x) 
               musicNote.direction = 1;
            else
               musicNote.direction = -1;
         }
         
         if (musicNote.position.x < state.player.position.x + 20.0F || 
             musicNote.position.x > state.player.position.x - 10.0F) {
         
            // Within a kind, phase 0 draws zombieIdleFrames[kind] and phase 4 draws
            // zombieDamageFrames[kind]; phase 1 reads the effect's anim and phase 3 a currentAnim,
            // both at musicNote.time. Phase 2 is handled in this switch only for kinds 8 to 10;
            // other kinds reach it only through the check after the hurt overlay. A kind outside 0
            // to 10 draws nothing here.
            switch (musicNote.kind) {
               case 0:
                  // Kind 0 draws a single sprite per phase, so its hitbox is the body frame's box.
                  // Its phase 3 animation is zombieHitAnimations[0], one object shared by every
                  // kind 0 effect that is in phase 3.
                  if (musicNote.phase == 0) {
                     drawSprite(NinjaAssets.zombieIdleFrames[0], musicNote);
                  } else if (musicNote.phase == 1) {
                     // get current frame
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 3) {
                     musicNote.currentAnim = NinjaAssets.zombieHitAnimations[0];
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 4) {
                     drawSprite(NinjaAssets.zombieDamageFrames[0], musicNote);
                  }
                  break;
            
               // Kinds 1 and 2 draw the body first and an attached small sprite over it.
               // drawSpriteAt runs last, so the hitbox left on the effect is the attached sprite's
               // box, not the body's.
               case 1:
                  if (musicNote.phase == 0) {
                     drawSprite(NinjaAssets.zombieIdleFrames[1], musicNote);
                     // record mesh offsets
                     musicNote.region = NinjaAssets.zombieIdleFrames[1].getAtlasRegion();
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[3], musicNote, 
                            26.0F, 55.0F,
                            musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 1) {
                     // find aligning points
                     switch (musicNote.anim.index) {
                        // Anchors are atlas pixels inside the body frame, x from its left edge and
                        // y down from its top; drawSpriteAt divides them by 40. The switch reads
                        // anim.index before this frame's getSprite call below, and an index with
                        // no case leaves anchorX and anchorY as the effect last held them.
                        case 0:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 58.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 57.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 53.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 51.0F;
                           break;
                        case 4:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 50.0F;
                           break;
                        case 5:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 51.0F;
                           break;
                        case 6:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 52.0F;
                           break;
                        case 7:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 53.0F;
                           break;
                        case 8:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 58.0F;
                           break;
                     } 
                  
                     // get current frame
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[3], musicNote, 
                            musicNote.anchorX, musicNote.anchorY,
                            musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 3) {
                     // Kind 1 plays zombieHitAnimations[1] in phase 3, whereas kinds 2 to 10 play
                     // their own defaultAnim.
                     musicNote.currentAnim = NinjaAssets.zombieHitAnimations[1];
                     // record axis offsets so we can align items later
                     switch (musicNote.currentAnim.index) {
                        // Phase 3 anchors follow currentAnim.index over frames 0 to 9; frames 6
                        // and 7 move the anchor to (12, 66), far left of and further down than the
                        // (29, 49) of frames 1 to 4. The index is read before the getSprite call
                        // below.
                        case 0:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 55.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 29.0F; musicNote.anchorY = 49.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 29.0F; musicNote.anchorY = 49.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 29.0F; musicNote.anchorY = 49.0F;
                           break;
                        case 4:
                           musicNote.anchorX = 29.0F; musicNote.anchorY = 49.0F;
                           break;
                        case 5:
                           musicNote.anchorX = 27.0F; musicNote.anchorY = 49.0F;
                           break;
                        case 6:
                           musicNote.anchorX = 12.0F; musicNote.anchorY = 66.0F;
                           break;
                        case 7:
                           musicNote.anchorX = 12.0F; musicNote.anchorY = 66.0F;
                           break;
                        case 8:
                           musicNote.anchorX = 22.0F; musicNote.anchorY = 56.0F;
                           break;
                        case 9:
                           musicNote.anchorX = 14.0F; musicNote.anchorY = 49.0F;
                           break;
                     }
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[3], musicNote, 
                            musicNote.anchorX, musicNote.anchorY,
                            musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 4) {
                     // The damage branch places the attachment at a fixed (50, 69) against
                     // zombieDamageFrames[1]'s original size; it uses local variables, so
                     // musicNote.anchorX and anchorY keep their last values.
                     TextureAtlas.AtlasSprite zombMain = NinjaAssets.zombieDamageFrames[1];
                     // record mesh offsets
                     TextureAtlas.AtlasRegion zombMainRegion = zombMain.getAtlasRegion();
                     drawSprite(zombMain, musicNote);
                     drawSpriteAt(NinjaAssets.smallZombieDamageFrames[3], 
                        musicNote, 50.0F, 69.0F, 
                        zombMainRegion.originalWidth, zombMainRegion.originalHeight);
                  }
                  break;

               // Kind 2 follows the same layout as kind 1 with its own frames,
               // smallZombieWalkFrames[4] as the attachment, and half-pixel anchor steps such as
               // 51.5.
               case 2:
                  if (musicNote.phase == 0) {
                     drawSprite(NinjaAssets.zombieIdleFrames[2], musicNote);
                     // record mesh offsets
                     musicNote.region = NinjaAssets.zombieIdleFrames[2].getAtlasRegion();
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[4], musicNote, 
                            29.0F, 57.5F,
                            musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 1) {
                     // find aligning points
                     switch (musicNote.anim.index) {
                        case 0:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 58.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 57.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 53.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 4:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 50.5F;
                           break;
                        case 5:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 6:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 52.5F;
                           break;
                        case 7:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 53.5F;
                           break;
                        case 8:
                           musicNote.anchorX = 26.0F; musicNote.anchorY = 58.0F;
                           break;
                     } 
                  
                     // get current frame
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[4], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 3) {
                     // From kind 2 on, phase 3 plays defaultAnim; assigning it every frame keeps
                     // currentAnim set for the phase-3 checks after the switch, which read its
                     // index and frame count.
                     musicNote.currentAnim = musicNote.defaultAnim;
                     // record axis offsets so we can align items later
                     switch (musicNote.currentAnim.index) {
                        case 0:
                           musicNote.anchorX = 29.0F; musicNote.anchorY = 57.5F;
                           break;
                        case 1:
                           musicNote.anchorX = 30.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 2:
                           musicNote.anchorX = 30.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 3:
                           musicNote.anchorX = 30.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 4:
                           musicNote.anchorX = 30.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 5:
                           musicNote.anchorX = 24.0F; musicNote.anchorY = 51.5F;
                           break;
                        case 6:
                           musicNote.anchorX = 14.0F; musicNote.anchorY = 62.5F;
                           break;
                        case 7:
                           musicNote.anchorX = 14.0F; musicNote.anchorY = 62.5F;
                           break;
                        case 8:
                           musicNote.anchorX = 23.0F; musicNote.anchorY = 57.5F;
                           break;
                        case 9:
                           musicNote.anchorX = 16.0F; musicNote.anchorY = 63.5F;
                           break;
                     }
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[4], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 4) {
                     TextureAtlas.AtlasSprite zombBoss = NinjaAssets.zombieDamageFrames[2];
                     // record mesh offsets
                     TextureAtlas.AtlasRegion zombBossRegion = zombBoss.getAtlasRegion();
                     drawSprite(zombBoss, musicNote);
                     drawSpriteAt(NinjaAssets.smallZombieDamageFrames[4], 
                        musicNote, 50.0F, 59.0F, 
                        zombBossRegion.originalWidth, zombBossRegion.originalHeight);
                  }
                  break;

               // Kind 3 draws a single sprite per phase with no attachment, so its hitbox is the
               // body's.
               case 3:
                  if (musicNote.phase == 0) {
                     drawSprite(NinjaAssets.zombieIdleFrames[3], musicNote);
                  } else if (musicNote.phase == 1) {
                     // get current animation frame
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 3) {
                     musicNote.currentAnim = musicNote.defaultAnim;
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 4) {
                     drawSprite(NinjaAssets.zombieDamageFrames[3], musicNote);
                  }
                  break;

               // Kinds 4 and 5 draw the attachment before the body, so the body covers it and the
               // final setHitBox comes from drawSprite. Both use smallZombieWalkFrames[0] and
               // identical anchor tables; they differ only in their idle and damage frames.
               case 4:
                  if (musicNote.phase == 0) {
                     // record mesh offsets
                     musicNote.region = NinjaAssets.zombieIdleFrames[4].getAtlasRegion();
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[0], musicNote, 
                                    114.0F, 46.5F,
                                    musicNote.region.originalWidth, musicNote.region.originalHeight);
                     // region had to be read from the idle frame before drawSpriteAt, because
                     // drawSprite, which would set it, runs after; drawSpriteAt overwrites region
                     // with the attachment's, and drawSprite here sets it back to the body's.
                     drawSprite(NinjaAssets.zombieIdleFrames[4], musicNote);      
                  } else if (musicNote.phase == 1) {
                     // find mesh's aligning points
                     switch (musicNote.anim.index) {
                        // Walk anchors cover frames 0 to 5: anchorX steps from 114 to 112 at frame
                        // 3 while anchorY moves by a few pixels per frame.
                        case 0:
                           musicNote.anchorX = 114.0F; musicNote.anchorY = 46.5F;
                           break;
                        case 1:
                           musicNote.anchorX = 114.0F; musicNote.anchorY = 43.5F;
                           break;
                        case 2:
                           musicNote.anchorX = 114.0F; musicNote.anchorY = 41.5F;
                           break;
                        case 3:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 41.5F;
                           break;
                        case 4:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 40.5F;
                           break;
                        case 5:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 42.5F;
                           break;
                     } 
                  
                     // getSprite comes after the anchor switch here too, and region is taken from
                     // the new frame before drawSpriteAt needs its original size.
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[0], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);     
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 3) {
                     musicNote.currentAnim = musicNote.defaultAnim;
                     // record axis offsets so we can align items later
                     switch (musicNote.currentAnim.index) {
                        case 0:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 44.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 46.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 108.0F; musicNote.anchorY = 46.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 105.0F; musicNote.anchorY = 46.5F;
                           break;
                     }
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[0], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);       
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 4) {
                     // Fixed damage anchor (133, 51), read against zombieDamageFrames[4]'s
                     // original size; the attachment is drawn first, as in the other phases of
                     // this kind.
                     TextureAtlas.AtlasSprite skeletonMain = NinjaAssets.zombieDamageFrames[4];
                     // record mesh offsets
                     TextureAtlas.AtlasRegion skeletonMainRegion = skeletonMain.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieDamageFrames[0], 
                        musicNote, 133.0F, 51.0F, 
                        skeletonMainRegion.originalWidth, skeletonMainRegion.originalHeight);
                     drawSprite(skeletonMain, musicNote);
                  }
                  break;

               case 5:
                  if (musicNote.phase == 0) {
                     // record mesh offsets
                     musicNote.region = NinjaAssets.zombieIdleFrames[5].getAtlasRegion();
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[0], musicNote, 
                                    114.0F, 46.5F,
                                    musicNote.region.originalWidth, musicNote.region.originalHeight);
                     drawSprite(NinjaAssets.zombieIdleFrames[5], musicNote);      
                  } else if (musicNote.phase == 1) {
                     // find mesh's aligning points
                     switch (musicNote.anim.index) {
                        case 0:
                           musicNote.anchorX = 114.0F; musicNote.anchorY = 46.5F;
                           break;
                        case 1:
                           musicNote.anchorX = 114.0F; musicNote.anchorY = 43.5F;
                           break;
                        case 2:
                           musicNote.anchorX = 114.0F; musicNote.anchorY = 41.5F;
                           break;
                        case 3:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 41.5F;
                           break;
                        case 4:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 40.5F;
                           break;
                        case 5:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 42.5F;
                           break;
                     } 
                  
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[0], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);     
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 3) {
                     musicNote.currentAnim = musicNote.defaultAnim;
                     // record axis offsets so we can align items later
                     switch (musicNote.currentAnim.index) {
                        case 0:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 44.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 112.0F; musicNote.anchorY = 46.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 108.0F; musicNote.anchorY = 46.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 105.0F; musicNote.anchorY = 46.5F;
                           break;
                     }
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[0], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);       
                     drawSprite(musicNote.sprite, musicNote);
                  } else if (musicNote.phase == 4) {
                     TextureAtlas.AtlasSprite skeletonMain = NinjaAssets.zombieDamageFrames[5];
                     // record mesh offsets
                     TextureAtlas.AtlasRegion skeletonMainRegion = skeletonMain.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieDamageFrames[0], 
                        musicNote, 133.0F, 51.0F, 
                        skeletonMainRegion.originalWidth, skeletonMainRegion.originalHeight);
                     drawSprite(skeletonMain, musicNote);
                  }
                  break;

               // Kinds 6 and 7 draw the body first and the attachment over it, as kinds 1 and 2
               // do, with anchors near x 110; the attachment's box is the last one set.
               case 6:
                  if (musicNote.phase == 0) {
                     drawSprite(NinjaAssets.zombieIdleFrames[6], musicNote);
                     // record mesh offsets
                     musicNote.region = NinjaAssets.zombieIdleFrames[6].getAtlasRegion();
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[1], musicNote, 
                                    110.0F, 31.0F,
                                    musicNote.region.originalWidth, musicNote.region.originalHeight);           
                  } else if (musicNote.phase == 1) {
                     // find mesh's aligning points
                     switch (musicNote.anim.index) {
                        case 0:
                           musicNote.anchorX = 110.0F; musicNote.anchorY = 31.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 110.0F; musicNote.anchorY = 29.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 110.0F; musicNote.anchorY = 26.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 109.0F; musicNote.anchorY = 27.0F;
                           break;
                        case 4:
                           musicNote.anchorX = 109.0F; musicNote.anchorY = 26.0F;
                           break;
                        case 5:
                           musicNote.anchorX = 109.0F; musicNote.anchorY = 28.0F;
                           break;
                     } 
                  
                     // region is refreshed after drawSprite here; drawSprite has already set it to
                     // this same frame, so drawSpriteAt reads the body frame's original size
                     // either way.
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     drawSprite(musicNote.sprite, musicNote);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[1], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 3) {
                     musicNote.currentAnim = musicNote.defaultAnim;
                     // record axis offsets so we can align items later
                     switch (musicNote.currentAnim.index) {
                        // Kind 6 phase 3 anchors move left from 109 to 98 over frames 0 to 3 while
                        // anchorY grows from 31 to 33.
                        case 0:
                           musicNote.anchorX = 109.0F; musicNote.anchorY = 31.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 106.0F; musicNote.anchorY = 32.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 103.0F; musicNote.anchorY = 32.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 98.0F; musicNote.anchorY = 33.0F;
                           break;
                     }
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     drawSprite(musicNote.sprite, musicNote);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[1], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);
                  } else if (musicNote.phase == 4) {
                     // Damage uses smallZombieDamageFrames[1] at a fixed (133, 35) against
                     // zombieDamageFrames[6]'s original size.
                     TextureAtlas.AtlasSprite skeletonBoss = NinjaAssets.zombieDamageFrames[6];
                     // record mesh offsets
                     TextureAtlas.AtlasRegion skeletonBossRegion = skeletonBoss.getAtlasRegion();
                     drawSprite(skeletonBoss, musicNote);
                     drawSpriteAt(NinjaAssets.smallZombieDamageFrames[1], 
                        musicNote, 133.0F, 35.0F, 
                        skeletonBossRegion.originalWidth, skeletonBossRegion.originalHeight);
                  }
                  break;

               // Kind 7 pairs with smallZombieWalkFrames[2]; its walk anchorX stays at 107 while
               // anchorY alternates between 34 and 36 from frame 2 on.
               case 7:
                  if (musicNote.phase == 0) {
                     drawSprite(NinjaAssets.zombieIdleFrames[7], musicNote);    
                     // record mesh offsets
                     musicNote.region = NinjaAssets.zombieIdleFrames[7].getAtlasRegion();
                     // draw the attached sprite at its anchor
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[2], musicNote, 
                                    107.0F, 40.0F,
                                    musicNote.region.originalWidth, musicNote.region.originalHeight);           
                  } else if (musicNote.phase == 1) {
                     // find mesh's aligning points
                     switch (musicNote.anim.index) {
                        case 0:
                           musicNote.anchorX = 107.0F; musicNote.anchorY = 40.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 107.0F; musicNote.anchorY = 37.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 107.0F; musicNote.anchorY = 34.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 107.0F; musicNote.anchorY = 36.0F;
                           break;
                        case 4:
                           musicNote.anchorX = 107.0F; musicNote.anchorY = 34.0F;
                           break;
                        case 5:
                           musicNote.anchorX = 107.0F; musicNote.anchorY = 36.0F;
                           break;
                     } 
                  
                     musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                     drawSprite(musicNote.sprite, musicNote);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[2], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);     
                  } else if (musicNote.phase == 3) {
                     musicNote.currentAnim = musicNote.defaultAnim;
                     // record axis offsets so we can align items later
                     switch (musicNote.currentAnim.index) {
                        case 0:
                           musicNote.anchorX = 106.0F; musicNote.anchorY = 40.0F;
                           break;
                        case 1:
                           musicNote.anchorX = 104.0F; musicNote.anchorY = 40.0F;
                           break;
                        case 2:
                           musicNote.anchorX = 102.0F; musicNote.anchorY = 40.0F;
                           break;
                        case 3:
                           musicNote.anchorX = 95.0F; musicNote.anchorY = 40.0F;
                           break;
                     }
                     musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                     drawSprite(musicNote.sprite, musicNote);
                     // record mesh offsets
                     musicNote.region = musicNote.sprite.getAtlasRegion();
                     drawSpriteAt(NinjaAssets.smallZombieWalkFrames[2], 
                        musicNote, musicNote.anchorX, musicNote.anchorY,
                        musicNote.region.originalWidth, musicNote.region.originalHeight);  
                  } else if (musicNote.phase == 4) {
                     TextureAtlas.AtlasSprite skeletonBoss = NinjaAssets.zombieDamageFrames[7];
                     // record mesh offsets
                     TextureAtlas.AtlasRegion skeletonBossRegion = skeletonBoss.getAtlasRegion();
                     drawSprite(skeletonBoss, musicNote);
                     drawSpriteAt(NinjaAssets.smallZombieDamageFrames[2], 
                        musicNote, 129.0F, 36.0F, 
                        skeletonBossRegion.originalWidth, skeletonBossRegion.originalHeight);
                  }
                  break;

               // Kinds 8 to 10 use a nested switch on phase and draw no attachment. Their phase 2
               // calls drawAndRemove here, and the size it returns replaces len so the loop bound
               // follows any removal.
               case 8:
                  switch (musicNote.phase) {
                     case 0:
                        drawSprite(NinjaAssets.zombieIdleFrames[8], musicNote);
                        break;
                     case 1:
                        // get current frame
                        musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                        drawSprite(musicNote.sprite, musicNote);
                        break;
                     case 2:
                        len = drawAndRemove(NinjaAssets.bloodAnimation, musicNote, len);
                        break;
                     case 3:
                        musicNote.currentAnim = musicNote.defaultAnim;
                        musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                        drawSprite(musicNote.sprite, musicNote);
                        break;
                     case 4:
                        drawSprite(NinjaAssets.zombieDamageFrames[8], musicNote);
                        break;
                  }
                  break;

               case 9:
                  switch (musicNote.phase) {
                     case 0:
                        drawSprite(NinjaAssets.zombieIdleFrames[9], musicNote);
                        break;
                     case 1:
                        // get current frame
                        musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                        drawSprite(musicNote.sprite, musicNote);
                        break;
                     case 2:
                        len = drawAndRemove(NinjaAssets.bloodAnimation, musicNote, len);
                        break;
                     case 3:
                        musicNote.currentAnim = musicNote.defaultAnim;
                        musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                        drawSprite(musicNote.sprite, musicNote);
                        break;
                     case 4:
                        drawSprite(NinjaAssets.zombieDamageFrames[9], musicNote);
                        break;
                  }
                  break;

               case 10:
                  switch (musicNote.phase) {
                     case 0:
                        drawSprite(NinjaAssets.zombieIdleFrames[10], musicNote);
                        break;
                     case 1:
                        // get current frame
                        musicNote.sprite = musicNote.anim.getSprite(musicNote.time, 0);
                        drawSprite(musicNote.sprite, musicNote);
                        break;
                     case 2:
                        // Kind 10 stores headCutAnimation on the effect and plays it in this
                        // switch, where kinds 8 and 9 play bloodAnimation.
                        musicNote.headCutAnim = NinjaAssets.headCutAnimation;
                        len = drawAndRemove(musicNote.headCutAnim, musicNote, len);
                        break;
                     case 3:
                        musicNote.currentAnim = musicNote.defaultAnim;
                        musicNote.sprite = musicNote.currentAnim.getSprite(musicNote.time, 1);
                        drawSprite(musicNote.sprite, musicNote);
                        break;
                     case 4:
                        drawSprite(NinjaAssets.zombieDamageFrames[10], musicNote);
                        break;
                  }
                  break;
            }
           
            // set hit point vertical position
            float healthBarOffset = 0;
            // healthBarOffset serves first as the bar's vertical offset and then, in the hurt
            // block, as the overlay's downward shift, which is why that block sets it again for
            // each kind 0 to 10.
            float healthBarHorizontalOffset = 0.0F;
            float hurtCalibrateOffset = 0.0F;
            int itemKind = musicNote.kind;
         
            // determine health meter position offset
            if (musicNote.phase != 2) {
               // Bar x = position.x + (horizontal offset - width / 2) * direction, and y =
               // position.y + vertical offset - height / 2. Example: width 2, height 3, kind 5,
               // direction 1 gives x = position.x + 0.5 and y = position.y + 1.75. With direction
               // -1, x becomes position.x - 0.5 and the negative widths draw the bar leftward. The
               // fill is hitPoints / maxHitPoints of 44 px (1.1 units) and is drawn before the 47 px
               // (1.175 unit) frame, so the frame lies over it. Both are 0.2 units tall. Kinds
               // outside 0-10 keep both offsets at 0.
               if (itemKind >= 0 && itemKind < 4) { 
                  healthBarOffset = 3.875F;
                  healthBarHorizontalOffset = 0.0F;
               } else if (itemKind > 3 && itemKind < 8) {
                  healthBarOffset = 3.25F;
                  healthBarHorizontalOffset = 1.5F;
               } else if (itemKind == 8) {
                  healthBarOffset = 3.875F;
                  healthBarHorizontalOffset = 0.25F;
               } else if (itemKind == 9) {
                  healthBarOffset = 3.375F;
                  healthBarHorizontalOffset = 2.0F;
               } else if (itemKind == 10) {
                  healthBarOffset = 4.5F;
                  healthBarHorizontalOffset = 0.5F;
               }
               // draw fill region
               batch.draw(NinjaAssets.zombieBloodFillRegion,
                  musicNote.position.x + (healthBarHorizontalOffset - musicNote.width / 2) * musicNote.direction, 
                  musicNote.position.y + healthBarOffset - musicNote.height / 2,
                  musicNote.hitPoints / musicNote.maxHitPoints * musicNote.direction * 44.0F / 40.0F, 0.2F);     
               // draw meter frame
               batch.draw(NinjaAssets.zombieBloodMeterRegion, 
                  musicNote.position.x + (healthBarHorizontalOffset - musicNote.width / 2) * musicNote.direction, 
                  musicNote.position.y + healthBarOffset - musicNote.height / 2, 
                  1.175F * musicNote.direction, 0.2F);
            }
            // While hurt, a hurt overlay from the shared zombieHurtAnimation is drawn over the
            // effect, timed by elapsed rather than time. Its x is pushed forward by the per-kind
            // calibration, and it is shifted down by 1.5 units only for kind 9.
            if (musicNote.hurt) {
            
               // determine hurt offset
               if (itemKind >= 0 && itemKind < 4) { 
                  hurtCalibrateOffset = 0.5F;
                  healthBarOffset = 0.0F;
               } else if (itemKind > 3 && itemKind < 8) {
                  hurtCalibrateOffset = 2.0F;
                  healthBarOffset = 0.0F;
               } else if (itemKind == 8) {
                  hurtCalibrateOffset = 1.5F;
                  healthBarOffset = 0.0F;
               } else if (itemKind == 9) {
                  hurtCalibrateOffset = 3.25F;
                  healthBarOffset = 1.5F;
               } else if (itemKind == 10) {
                  hurtCalibrateOffset = 0.5F;
                  healthBarOffset = 0.0F;
               }
               // get animation frame
               Animation hurtAnim = NinjaAssets.zombieHurtAnimation;
               // Writing region and the drawOffset fields here replaces the values the body draw
               // left on the effect; the hitbox is not touched, so it stays the one from the last
               // body or attachment draw.
               musicNote.region = hurtAnim.getSprite(musicNote.elapsed, 0).getAtlasRegion();
               // adjust scale per pixel
               musicNote.drawWidth = musicNote.region.packedWidth / 40.0F;
               musicNote.drawHeight = musicNote.region.packedHeight / 40.0F;
               // alignment offsets
               musicNote.drawOffsetX = musicNote.region.offsetX / 40.0F - musicNote.region.originalWidth / 40.0F / 2;
               musicNote.drawOffsetY = musicNote.region.originalHeight / 40.0F - musicNote.region.packedHeight / 40.0F 
                  - musicNote.region.offsetY / 40.0F - musicNote.region.originalHeight / 40.0F / 2;
               // draw to screen
               batch.draw(musicNote.region, 
                  musicNote.position.x + (hurtCalibrateOffset + musicNote.drawOffsetX - (musicNote.width / 2)) * musicNote.direction, 
                  musicNote.position.y + musicNote.drawOffsetY - healthBarOffset, 
                  musicNote.direction * musicNote.drawWidth, musicNote.drawHeight);
            
               // hurtAnim is the single shared zombieHurtAnimation, so its index field is the same
               // one every hurt effect reads. At its last frame the effect leaves hurt and goes to
               // phase 1, so the phase 2 and phase 3 checks below do not fire for it this frame.
               if (hurtAnim.index == hurtAnim.frames.length - 1) {
                  musicNote.hurt = false;
                  musicNote.phase = 1; 
               }
            }
            // drawAndRemove plays bloodAnimation and, at its last frame, takes the effect out of
            // zombies and returns the smaller size.
            if (musicNote.phase == 2) {
               len = drawAndRemove(NinjaAssets.bloodAnimation, musicNote, len);
            }
            // Phase 3 holds the effect still. When an effect that is not yet visible reaches its
            // last frame, it becomes visible, switches to phase 1 and starts moving in its
            // direction. targetX is set to the x 1.5 units ahead of it.
            if (musicNote.phase == 3) {
               // Velocity is zeroed on every phase-3 frame; setVelocity below runs after it, so
               // the speed set when the effect switches to phase 1 survives that frame.
               musicNote.velocity.x = 0.0F;
               if (!musicNote.visible && 
                   musicNote.currentAnim.index == musicNote.currentAnim.frames.length - 1) { 
                  musicNote.phase = 1;
                  musicNote.visible = true;
                  musicNote.targetX = musicNote.position.x + 1.5F * musicNote.direction;
                  musicNote.setVelocity(musicNote.direction);
               }
               int length;
               // finished marks the last frames of the phase-3 animation: kind 10 from six frames
               // before the end, others from two. Example: with 10 frames, kind 10 is finished
               // from index 4 and others from index 8; below that it is set back to false each
               // frame.
               if (itemKind == 10) length = musicNote.currentAnim.frames.length - 6;
               else length = musicNote.currentAnim.frames.length - 2;
               
               if (musicNote.currentAnim.index >= length)
                  musicNote.finished = true;
               else musicNote.finished = false;
            }
         }
         if (state.zombies.contains(musicNote)) i++;
      } 
      // render animated player
      drawPlayer();
      // draw all shurikens
      Spinner shuriken;
      // The cached projectile count is safe here because nothing in this loop adds or removes
      // projectiles.
      int k = 0, jlen = state.projectiles.size();
      
      while (k < jlen) {
         shuriken = state.projectiles.get(k);
         // All projectiles share one sprite, shurikenSprites[currentShuriken], repositioned and
         // drawn once per projectile, so the current selection applies to every projectile in
         // flight. Index 0 gets no origin or rotation here and keeps whatever it already had.
         if (NinjaPlayer.currentShuriken != 0) {
            // The origin is half of shurikenSprites[1]'s region size, with x times scale, and spin
            // sets the rotation in degrees, as Sprite.setRotation expects.
            NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].setOrigin(scale * NinjaAssets.shurikenSprites[1].getRegionWidth() / 40.0f / 2, NinjaAssets.shurikenSprites[1].getRegionHeight() / 40.0f / 2);
            NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].setRotation(shuriken.spin);
         }
         // x centres the sprite on the projectile using shurikenSprites[0]'s width. Example: a
         // 40-pixel region is 1 unit, so at x 12 with scale 1 the sprite starts at 11.5; with
         // scale -1 it starts at 12.5 and the width set below is -1.
         NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].setPosition(shuriken.position.x + scale * -NinjaAssets.shurikenSprites[0].getRegionWidth() / 40.0f / 2, shuriken.position.y);
         NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].setSize(NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].getRegionWidth() / 40.0f * scale, NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].getRegionHeight() / 40.0f);
         // Sprite.draw copies its vertices into the batch at once, so moving the same sprite for
         // the next projectile leaves this one unchanged.
         NinjaAssets.shurikenSprites[NinjaPlayer.currentShuriken].draw(this.batch);
         k++;
      } 
      // Closes the blended pass opened before the effect loop; the draw order makes the player
      // cover effects and projectiles cover both.
      batch.end();
      
   }
   
   /**
    * Dispatches on player.state, values 0 to 7; other values draw nothing. At an animation's last
    * frame, several states move the player to state 5, and every state change this method makes is
    * to 5.
    */
   private void drawPlayer() {
      // Used only by the group-effect branch of state 6, as the index of the effect taken as the
      // right end of the sword hitbox.
      int lastIndex = 1;
      switch (state.player.state) {
         case 0:
            // The player is unlocked on every frame it stays in the damage state, not only on
            // entry.
            state.player.locked = false;
            // With hitCount other than 2, the player is pushed back by applyForce(-2, scale)
            // every frame and returns to stand on the last damage frame. With 2 the branch depends
            // on speed: the int cast truncates, so any velocity.x between -1 and 1 counts as
            // standing still.
            if (state.player.hitCount != 2) {
               anim = NinjaAssets.damageAnimations[state.player.hitCount];
               // get first frame
               sprite = anim.getSprite(state.player.stateTime, 0);
               region = sprite.getAtlasRegion();
               // adjust scale per pixel
               w = region.packedWidth / 40.0f;
               // Same trim arithmetic as drawSprite: the original frame is centred on the player's
               // position and the packed image shifted by its trim, after which scale mirrors the
               // x offset and the width.
               h = region.packedHeight / 40.0f;
               // alignment offsets
               tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
               ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
                  - region.originalHeight / 40.0f / 2;
               // Drawn 0.7 units below the stand pose; this state makes no setHitBox call.
               batch.draw(region, 
                  state.player.position.x + scale * tx, 
                  state.player.position.y + ty - 0.7f, 
                  scale * w, h);           
               state.player.applyForce(-2.0F, scale);
               // Reading anim.index right after getSprite gives the frame just drawn; at the last
               // one the player moves to state 5 for the next render.
               if (anim.index == anim.frames.length - 1)
                  state.player.state = 5;
            } else if ((int) state.player.velocity.x == 0) {
               anim = NinjaAssets.standDamageAnimation;
               sprite = anim.getSprite(state.player.stateTime, 1);
               region = sprite.getAtlasRegion();
               // adjust scale per pixel
               w = region.packedWidth / 40.0f;
               h = region.packedHeight / 40.0f;
               // alignment offsets
               tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
               ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
                  - region.originalHeight / 40.0f / 2;
               batch.draw(region, 
                  state.player.position.x + scale * tx, 
                  state.player.position.y + ty - 0.7f, 
                  scale * w, h);           
               if (anim.index == anim.frames.length - 1 && anim.equals(NinjaAssets.standDamageAnimation))
                  state.player.state = 5;
            } else {
               anim = NinjaAssets.damageAnimations[state.player.hitCount];
               sprite = anim.getSprite(state.player.stateTime, 1);
               region = sprite.getAtlasRegion();
               // adjust scale per pixel
               w = region.packedWidth / 40.0f;
               h = region.packedHeight / 40.0f;
               // alignment offsets
               tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
               ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
                  - region.originalHeight / 40.0f / 2;
               batch.draw(region, 
                  state.player.position.x + scale * tx, 
                  state.player.position.y + ty - 0.7f, 
                  scale * w, h);           
               // At the moving-hit animation's last frame, stateTime and velocity.x are zeroed
               // instead of leaving the state; with velocity 0 the int cast above gives 0, so the
               // next frame takes the standing-hit branch from time 0.
               if (anim.index == anim.frames.length - 1) {
                  state.player.stateTime = 0.0F;
                  state.player.velocity.x = 0.0F;
               }
            }
            // Every damage frame also draws the shared zombieHurtAnimation over the body at the
            // player's position, without the 0.7 drop, timed by the same stateTime.
            anim = NinjaAssets.zombieHurtAnimation;
            sprite = anim.getSprite(state.player.stateTime, 1);
            region = sprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
               - region.originalHeight / 40.0f / 2;
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty, 
               scale * w, h);           
            break;
            
         case 1: // walk
         {
            // A velocity.x of exactly 0 sets scale to 1.
            if (state.player.velocity.x < 0) scale = -1;
            else scale = 1;

            anim = NinjaAssets.walkAnimation;
            // get current frame
            sprite = anim.getSprite(state.player.stateTime, 0);
            region = sprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
               - region.originalHeight / 40.0f / 2;
            // current sword sprite from the selection array
            sprite2 = NinjaAssets.swordFrames[NinjaPlayer.currentSword];
            region2 = sprite2.getAtlasRegion();
            // adjust scale per pixel
            w2 = region2.packedWidth / 40.0f;
            h2 = region2.packedHeight / 40.0f;
            // alignment offsets relative to the body frame
            tx2 = region2.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty2 = region2.originalHeight / 40.0f - region2.packedHeight / 40.0f - region2.offsetY / 40.0f
               + region.originalHeight / 40.0f / 2;
            // sword offset for the current walk frame
            float[] point = CoordinateTable.getCellPoints(NinjaPlayer.currentSword, anim.index);
            batch.draw(region2, 
               state.player.position.x + scale * (tx2 + point[0]), 
               state.player.position.y + ty2 - point[1], 
               scale * w2, h2);            
            
            // draw the character
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty - 0.2F, 
               scale * w, h);           
            // set new rectangle hitbox 
            state.player.setHitBox(state.player.position.x + scale * tx, 
               state.player.position.y + ty - 0.2F, w, h);
            break;
         }
            
         // The death pose is drawn 0.7 units low; this state sets no hitbox and no next state, so
         // the player stays in it until state is changed from outside this class.
         case 2:
            sprite = NinjaAssets.deathAnimation.getSprite(state.player.stateTime, 1);
            region = sprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
               - region.originalHeight / 40.0f / 2;
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty - 0.7f, 
               scale * w, h);           
            break;
            
         case 3: // sword combat animation
         {
            // frameIndex reaches 4 when a combo follows the fourth swing, and the modulo wraps it
            // back to swing 0. applyForce is called with scale on every frame of the swing.
            frameIndex %= 4;
            state.player.applyForce(1.5F, scale);
            // body frames of the current swing
            anim = NinjaAssets.swordHitAnimations[frameIndex];
            sprite = anim.getSprite(state.player.stateTime, 1);
            region = sprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
               - region.originalHeight / 40.0f / 2;
            
            // sword animation 
            anim2 = NinjaAssets.swordSwingAnimations[NinjaPlayer.currentSword][frameIndex];
            // Sword and slash animations are indexed by the selected sword and the swing number,
            // and both are read at the same stateTime as the body.
            sprite2 = anim2.getSprite(state.player.stateTime, 0);
            region2 = sprite2.getAtlasRegion();
            // adjust scale per pixel
            w2 = region2.packedWidth / 40.0f;
            h2 = region2.packedHeight / 40.0f;
            // alignment offsets relative to the body frame
            tx2 = region2.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty2 = region2.originalHeight / 40.0f - region2.packedHeight / 40.0f - region2.offsetY / 40.0f
               + region.originalHeight / 40.0f / 2;
            
            // swing effect animation
            anim3 = NinjaAssets.effectSwingAnimations[NinjaPlayer.currentSword][frameIndex];
            sprite3 = anim3.getSprite(state.player.stateTime, 0);
            region3 = sprite3.getAtlasRegion();
            // adjust scale per pixel
            w3 = region3.packedWidth / 40.0f;
            h3 = region3.packedHeight / 40.0f;
            // alignment offsets relative to the body frame
            x3 = region3.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            y3 = region3.originalHeight / 40.0f - region3.packedHeight / 40.0f - region3.offsetY / 40.0f
               + region.originalHeight / 40.0f / 2;
         
            // getPointPairs returns, for this sword, swing and body frame, an offset for the sword
            // in [0] and one for the slash effect in [1], both added to world-unit offsets.
            float[][] swingPoints = CoordinateTable.getPointPairs(NinjaPlayer.currentSword, frameIndex, anim.index);
            // Drawing order is sword, then slash, then body, so the body ends up on top. The sword
            // hitbox width carries scale and is negative when facing left, unlike the body hitbox.
            batch.draw(region2,
               state.player.position.x + scale * (tx2 + swingPoints[0][0]), 
               state.player.position.y + ty2 - swingPoints[0][1], 
               scale * w2, h2);
            if (swingPoints[1][0] == CoordinateTable.UNSET_VALUE / 40.0f) {
               // no effect for this frame: the sword is the hitbox
               state.player.setSwordHitBox(state.player.position.x + scale * (tx2 + swingPoints[0][0]), 
                  state.player.position.y + ty2 - swingPoints[0][1], 
                  scale * w2, h2);
            } else {               
               // draw slash effect and use it as the hitbox
               batch.draw(region3,
                  state.player.position.x + scale * (x3 + swingPoints[1][0]),
                  state.player.position.y + y3 - swingPoints[1][1],
                  scale * w3, h3);
               state.player.setSwordHitBox(state.player.position.x + scale * (x3 + swingPoints[1][0]), 
                  state.player.position.y + y3 - swingPoints[1][1], 
                  scale * w3, h3);
            }     

            // draw the hero
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty,
               scale * w, h);           
            // set new rectangle hitbox 
            state.player.setHitBox(state.player.position.x + scale * tx,
               state.player.position.y + ty, w, h);
            
            // if the character is finished swinging
            if (anim.index == anim.frames.length - 1) {
               // On the last body frame the swing ends: the player stands, stops and is unlocked,
               // and frameIndex restarts at 0 or advances when a touch was queued. Example: a
               // queued touch during swing 3 gives frameIndex 4, which the modulo at the top turns
               // back to 0.
               state.player.state = 5;
               state.player.velocity.x = 0.0F;
               if (!state.player.comboRequested) {
                  // start swing loop anew
                  frameIndex = 0;
               } else {
                  frameIndex++;
                  state.player.comboRequested = false;
               }
               state.player.locked = false;
            }
            // a touch during the swing queues the next one
            if (anim.index > 1 && Gdx.input.justTouched()) {
               state.player.comboRequested = true;
            }
            // startTime and grounded are rewritten on every frame of this state, as they are in
            // states 6 and 7.
            state.player.startTime = System.currentTimeMillis();
            state.player.grounded = false;
            break;
         }
         
         case 4: // throw animation
            anim = NinjaAssets.throwAnimation;
            // The throw pose is drawn and boxed 0.6 units below its computed place, and unlike
            // walk and stand it draws no sword.
            sprite = anim.getSprite(state.player.stateTime, 1);
            region = sprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
               - region.originalHeight / 40.0f / 2;
            // draw the hero
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty - 0.60f, 
               scale * w, h);           
            // set new rectangle hitbox 
            state.player.setHitBox(state.player.position.x + scale * tx, 
               state.player.position.y + ty - 0.60f, w, h);
            // On the throw's last frame the player stands, stops and is unlocked. This class only
            // raises spawnPending; it never reads or clears it.
            if (anim.index == anim.frames.length - 1) {
               state.spawnPending = true;
               state.player.state = 5;
               state.player.velocity.x = 0.0F;
               state.player.locked = false;
            }
            break;
         
         case 5: // stand
         {
            // Stand uses the single frame hitSprite, so the pose does not animate, and
            // getRowPoints gives one sword offset per sword rather than one per frame.
            region = NinjaAssets.hitSprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
               - region.originalHeight / 40.0f / 2;
            
            // current sword sprite from the selection array
            sprite2 = NinjaAssets.swordFrames[NinjaPlayer.currentSword];
            region2 = sprite2.getAtlasRegion();
            // adjust scale per pixel
            w2 = region2.packedWidth / 40.0f;
            h2 = region2.packedHeight / 40.0f;
            // alignment offsets relative to the body frame
            tx2 = region2.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty2 = region2.originalHeight / 40.0f - region2.packedHeight / 40.0f - region2.offsetY / 40.0f
               + region.originalHeight / 40.0f / 2;
            // sword offset for the current sword
            float[] point = CoordinateTable.getRowPoints(NinjaPlayer.currentSword);
            batch.draw(region2, 
               state.player.position.x + scale * (tx2 + point[0]), 
               state.player.position.y + ty2 - point[1], 
               scale * w2, h2);      
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty, 
               scale * w, h);           
            // set new rectangle hitbox 
            state.player.setHitBox(state.player.position.x + scale * tx, 
               state.player.position.y + ty, w, h);
            break;
         }
            
         case 6:
            // Modes 3 and up draw one ground effect per PatrolEnemy in state.effects. Modes 0 to 2
            // run a three-step sequence driven by isActive, isPlaying and isWon.
            if (ModeScreen.defaultMode >= 3) {
               for (PatrolEnemy avalanch : state.effects) {
                  // Each effect's frame is chosen by its own elapsed time, and it is not
                  // mirrored by scale.
                  sprite = NinjaAssets.effectAnimations[ModeScreen.defaultMode].getSprite(avalanch.elapsed, 0);
                  region = sprite.getAtlasRegion();
                  // adjust scale per pixel
                  w = region.packedWidth / 40.0f;
                  h = region.packedHeight / 40.0f;
                  // alignment offsets
                  tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
                  ty = region.originalHeight / 40.0f - region.packedHeight / 40.0f - region.offsetY / 40.0f
                     - region.originalHeight / 40.0f / 2;
                  batch.draw(region, 
                     avalanch.position.x + tx, 
                     avalanch.position.y + ty - 0.2f, 
                     w, h);           
               }
               // tx and ty in the hitbox below come from the last effect drawn in the loop.
               // lastIndex is 1 only with exactly two effects. Example: effects at x 10 and 16
               // give ml 10 and mr 20.5, a box starting at tx + 8.5 and 10.5 units wide; a single
               // effect at x 10 gives width 4.5.
               int size = state.effects.size();
               if (size != 2) lastIndex = 0;
            
               // With no effects left the state ends; the empty loop above has drawn nothing in
               // that case.
               if (size == 0) {
                  state.player.state = 5;
                  state.player.locked = false;
               } else { // hitbox spanning the effects
                  float ml = state.effects.get(0).position.x;
                  float mr = state.effects.get(lastIndex).position.x + 6.0F - 1.5F;
                  state.player.setSwordHitBox(tx + ml - 1.5F, 
                     state.effects.get(0).position.y + ty - 0.20f, 
                     mr - ml, 6.15F);
               }
            } else {
               // Step one: superFireAnimation plays until its last frame, which sets all three
               // flags and resets stateTime, so the power and result animations below start from
               // time 0 in that same frame.
               if (!state.isActive) {
                  anim = NinjaAssets.superFireAnimation;
                  sprite = anim.getSprite(state.player.stateTime, 1);
                  region = sprite.getAtlasRegion();
                  // adjust scale per pixel
                  w = region.packedWidth / 40.0f;
                  h = region.packedHeight / 40.0f;
                  // alignment offsets
                  tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
                  ty = -region.originalHeight / 40.0f / 2;
                  // draw the hero
                  batch.draw(region, 
                     state.player.position.x + scale * tx, 
                     state.player.position.y + ty - 0.20f, 
                     scale * w, h);           
                  // set new rectangle hitbox 
                  state.player.setHitBox(state.player.position.x + tx, 
                     state.player.position.y + ty - 0.20f, w, h);
                  if (anim.index == anim.frames.length - 1) {
                     state.isActive = true;
                     state.isPlaying = true;
                     state.isWon = true;
                     state.player.stateTime = 0.0F;
                  }
               } 
               // Step two: powerAnimations[mode] plays and its frame is used as the sword hitbox.
               // It ends only when the last frame is reached with the player at y 6.75 or lower;
               // the player is then stopped and put at y 4.75. While the player stays above 6.75,
               // this step goes on running.
               if (state.isPlaying) {
                  anim = NinjaAssets.powerAnimations[ModeScreen.defaultMode];
                  sprite = anim.getSprite(state.player.stateTime, 1);
                  region = sprite.getAtlasRegion();
                  // adjust scale per pixel
                  w = region.packedWidth / 40.0f;
                  h = region.packedHeight / 40.0f;
                  // alignment offsets
                  tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
                  ty = -region.originalHeight / 40.0f / 2;
                  // draw the hero
                  batch.draw(region, 
                     state.player.position.x + scale * tx, 
                     state.player.position.y + ty - 0.20f, 
                     scale * w, h);           
                  // set new rectangle hitbox 
                  state.player.setSwordHitBox(state.player.position.x + scale * tx,
                     state.player.position.y + ty - 0.20f, scale * w, h);
                  if (anim.index == anim.frames.length - 1 && state.player.position.y <= 6.75F) {
                     state.player.stopMoving();
                     state.player.position.y = 4.75F;
                     state.isPlaying = false;
                  }
               }
               // Step three runs alongside step two while isWon is set. Each mode has its own
               // result animation, whose last frame returns the player to state 5, unlocked, with
               // isActive and isWon cleared, so the next entry into state 6 starts again at step
               // one.
               if (state.isWon) {
                  switch (ModeScreen.defaultMode) {
                     case 0:
                        anim = NinjaAssets.effectAnimations[ModeScreen.defaultMode];
                        sprite = anim.getSprite(state.player.stateTime, 1);
                        region = sprite.getAtlasRegion();
                        // adjust scale per pixel
                        w = region.packedWidth / 40.0f;
                        h = region.packedHeight / 40.0f;
                        // alignment offsets
                        tx = -region.originalWidth / 40.0f / 2;
                        ty = -region.originalHeight / 40.0f / 2;
                        // The shared frame from effectAnimations is centred on the player: x is
                        // position minus half the width and the origin is the sprite's centre, so
                        // setScale grows it about the middle.
                        sprite.setPosition(state.player.position.x - w / 2.0F, state.player.position.y + ty - 0.7F);
                        sprite.setSize(w, h);
                        sprite.setOrigin(w / 2, h / 2);
                        // In frames 0 to 3 the scale grows by 0.11 per frame while alpha falls
                        // from 1 to 0.25, and the sprite is drawn one unit lower. Example: index 2
                        // gives scale 1.22 and alpha 0.5. From index 4 setScale is not called, so
                        // the sprite keeps the last scale it was given.
                        if (anim.index < 4) {
                           // grow and fade in over the first frames
                           sprite.setScale(1 + anim.index * 0.11f);
                           sprite.setPosition(state.player.position.x - w / 2.0F, 
                              state.player.position.y + ty - 1.7F);
                           sprite.draw(batch, 1 - anim.index * 0.25f);
                        } else if (anim.index < 8) {
                           sprite.draw(batch);           
                        } else {
                           // From index 8, alpha drops by 0.05 per frame: index 12 draws at 0.8.
                           sprite.draw(batch, 1 - (anim.index - 8) * 0.05f);
                        }
                        state.player.setSwordHitBox(state.player.position.x - w / 2.0F, 
                           state.player.position.y + ty - 0.7F,
                           w, h);
                        if (anim.index == anim.frames.length - 1) {
                           NinjaAssets.effectAnimations[ModeScreen.defaultMode].index = 0;
                           state.player.state = 5;
                           state.isActive = false;
                           state.isWon = false;
                           state.player.locked = false;
                        }
                        break;
                     case 1:
                        anim = NinjaAssets.effectAnimations[ModeScreen.defaultMode];
                        sprite = anim.getSprite(state.player.stateTime, 1);
                        region = sprite.getAtlasRegion();
                        // adjust scale per pixel
                        w = region.packedWidth / 40.0f;
                        h = region.packedHeight / 40.0f;
                        // alignment offsets
                        tx = -region.originalWidth / 40.0f / 2;
                        ty = -region.originalHeight / 40.0f / 2;
                        // Mode 1 sits 3.5 units above the centred spot and fades from index 8 by
                        // 0.25 per frame, so index 9 draws at 0.75 and index 12 at 0. Unlike modes
                        // 0 and 2, its end leaves the animation's index where it is.
                        sprite.setPosition(state.player.position.x - w / 2.0F, state.player.position.y + ty + 3.5F);
                        sprite.setSize(w, h);
                        sprite.setOrigin(w / 2, h / 2);
                        if (anim.index < 8) {
                           sprite.draw(batch);           
                        } else {
                           sprite.draw(batch, 1 - (anim.index - 8) * 0.25f);
                        }
                        state.player.setSwordHitBox(state.player.position.x - w / 2.0F, 
                           state.player.position.y + ty + 3.5F,
                           w, h);
                        if (anim.index == anim.frames.length - 1) {
                           state.player.state = 5;
                           state.isActive = false;
                           state.player.locked = false;
                           state.isWon = false;
                        }
                        break;
                     case 2:
                        anim = NinjaAssets.effectAnimations[ModeScreen.defaultMode];
                        sprite = anim.getSprite(state.player.stateTime, 1);
                        region = sprite.getAtlasRegion();
                        // adjust scale per pixel
                        w = region.packedWidth / 40.0f;
                        h = region.packedHeight / 40.0f;
                        // alignment offsets
                        tx = -region.originalWidth / 40.0f / 2;
                        ty = -region.originalHeight / 40.0f / 2;
                        // Mode 2 draws every frame at full opacity, centred on the player, and its
                        // frame box is the sword hitbox.
                        sprite.setPosition(state.player.position.x - w / 2.0F, state.player.position.y + ty);
                        sprite.setSize(w, h);
                        sprite.setOrigin(w / 2, h / 2);
                        sprite.draw(batch);           
                        state.player.setSwordHitBox(state.player.position.x - w / 2.0F, 
                           state.player.position.y + ty,
                           w, h);
                        if (anim.index == anim.frames.length - 1) {
                           NinjaAssets.effectAnimations[ModeScreen.defaultMode].index = 0;
                           state.player.state = 5;
                           state.isActive = false;
                           state.player.locked = false;
                           state.isWon = false;
                        }
                        break;
                  }
                  // Once step two has ended and step three is still running, the player is held on
                  // the powerAnimations frame at time 3.0. For mode 0 the shared region's
                  // originalHeight is set to 230 first, so ty here and every later read of that
                  // region use 230.
                  if (!state.isPlaying) {
                     sprite = NinjaAssets.powerAnimations[ModeScreen.defaultMode].getSprite(3.00f, 1);
                     region = sprite.getAtlasRegion();
                     // adjust scale per pixel
                     w = region.packedWidth / 40.0f;
                     h = region.packedHeight / 40.0f;
                     // alignment offsets
                     tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
                     if (ModeScreen.defaultMode == 0) region.originalHeight = 230;
                     ty = region.offsetY / 40.0f - region.originalHeight / 40.0f / 2;
                     // draw the hero
                     batch.draw(region, 
                        state.player.position.x + scale * tx, 
                        state.player.position.y + ty, 
                        scale * w, h);           
                     // set new rectangle hitbox 
                     state.player.setHitBox(state.player.position.x + scale * tx, 
                        state.player.position.y + ty, scale * w, h);
                  }
               }
            }
            state.player.startTime = System.currentTimeMillis();
            state.player.grounded = false;
            break;
         
         case 7:
            // runEffectAnimation gives the body and the sword the same unmirrored box; the box is
            // drawn and placed 0.2 units below minus half the original height.
            anim = NinjaAssets.runEffectAnimation;
            sprite = anim.getSprite(state.player.stateTime, 1);
            region = sprite.getAtlasRegion();
            // adjust scale per pixel
            w = region.packedWidth / 40.0f;
            h = region.packedHeight / 40.0f;
            // alignment offsets
            tx = region.offsetX / 40.0f - region.originalWidth / 40.0f / 2;
            ty = -region.originalHeight / 40.0f / 2;
            // draw the hero
            batch.draw(region, 
               state.player.position.x + scale * tx, 
               state.player.position.y + ty - 0.20f, 
               scale * w, h);           
            // set new rectangle hitboxes        
            state.player.setHitBox(state.player.position.x + tx, 
               state.player.position.y + ty - 0.20f, w, h);
            state.player.setSwordHitBox(state.player.position.x + tx, 
               state.player.position.y + ty - 0.20f, w, h);
            // At the last frame the player is stopped, stateTime reset and the player returned to
            // state 5, unlocked.
            if (anim.index == anim.frames.length - 1) {
               state.player.stopMoving();
               state.player.stateTime = 0.0F;
               state.player.state = 5;
               state.player.locked = false;
            }
            state.player.startTime = System.currentTimeMillis();
            state.player.grounded = false;
            break;   
      }
   }
   
   // draw creature sprite
   private void drawSprite(TextureAtlas.AtlasSprite sprite, AnimatedEffect musicNote) {
      // The frame's original size is centred on the effect's position and the packed image is
      // drawn inside it, mirrored by direction. Example: packed 60 by 100, original 80 by 120,
      // offsetX 10, offsetY 5 give drawWidth 1.5, drawHeight 2.5, drawOffsetX 0.25 - 1 = -0.75 and
      // drawOffsetY (120 - 100 - 5) / 40 - 1.5 = -1.125. The hitbox uses the unmirrored offset and
      // positive width in either direction.
      musicNote.region = sprite.getAtlasRegion();
      // adjust scale per pixel
      musicNote.drawWidth = musicNote.region.packedWidth / 40.0f;
      musicNote.drawHeight = musicNote.region.packedHeight / 40.0f;
      // record offsets
      musicNote.drawOffsetX = musicNote.region.offsetX / 40.0f - musicNote.region.originalWidth / 40.0f / 2;
      musicNote.drawOffsetY = musicNote.region.originalHeight / 40.0f - musicNote.region.packedHeight / 40.0f 
         - musicNote.region.offsetY / 40.0f - musicNote.region.originalHeight / 40.0f / 2;
      // draw to screen
      batch.draw(musicNote.region, 
         musicNote.position.x + musicNote.direction * musicNote.drawOffsetX, 
         musicNote.position.y + musicNote.drawOffsetY, 
         musicNote.direction * musicNote.drawWidth, musicNote.drawHeight);
      // record enemy rectangle hitbox
      musicNote.setHitBox(musicNote.position.x + musicNote.drawOffsetX,
         musicNote.position.y + musicNote.drawOffsetY, 
         musicNote.drawWidth, musicNote.drawHeight);
   }
   
   // draw a sprite at a pixel anchor inside a frame of the given original size
   private void drawSpriteAt(TextureAtlas.AtlasSprite sprite, AnimatedEffect musicNote, 
       float anchorX, float anchorY, float OrigWidth, float OrigHeight) { 
      // Offsets use the anchored sprite's own trim but the body's original size: x starts at the
      // body frame's left edge plus anchorX / 40, y at its top minus anchorY / 40. Example: body
      // 80 by 120, anchor (26, 58), untrimmed attachment: drawOffsetX is -1, so x is position.x +
      // (-1 + 0.65) * direction; drawOffsetY is 1.5, so y is position.y + 0.05. Unlike drawSprite,
      // this hitbox is mirrored, so its width is negative when direction is -1.
      musicNote.region = sprite.getAtlasRegion();
      // adjust scale per pixel
      musicNote.drawWidth = musicNote.region.packedWidth / 40.0f;
      musicNote.drawHeight = musicNote.region.packedHeight / 40.0f;
      // record offsets
      musicNote.drawOffsetX = musicNote.region.offsetX / 40.0f - OrigWidth / 40.0f / 2;
      musicNote.drawOffsetY = musicNote.region.originalHeight / 40.0f - musicNote.region.packedHeight / 40.0f 
         - musicNote.region.offsetY / 40.0f + OrigHeight / 40.0f / 2;
      // draw to screen
      batch.draw(musicNote.region, 
         musicNote.position.x + musicNote.direction * (musicNote.drawOffsetX + anchorX / 40.f), 
         musicNote.position.y + musicNote.drawOffsetY - anchorY / 40.f, 
         musicNote.direction * musicNote.drawWidth, musicNote.drawHeight);
      // record enemy rectangle hitbox over the sprite as drawn
      musicNote.setHitBox(musicNote.position.x + musicNote.direction * (musicNote.drawOffsetX + anchorX / 40.f),
         musicNote.position.y + musicNote.drawOffsetY - anchorY / 40.f, 
         musicNote.direction * musicNote.drawWidth, musicNote.drawHeight);
   }
   
   // draw a one-shot animation and remove the effect once it has finished; returns the list size
   private int drawAndRemove(Animation anim, AnimatedEffect musicNote, int n) {
      // The frame is chosen by musicNote.time. The image is pushed 2 units forward along direction
      // while the hitbox keeps the unshifted, unmirrored place. Example: drawOffsetX -0.75 with
      // direction -1 draws from position.x - 1.25, with the box starting at position.x - 0.75.
      musicNote.region = anim.getSprite(musicNote.time, 0).getAtlasRegion();
      // adjust scale per pixel
      musicNote.drawWidth = musicNote.region.packedWidth / 40.0f;
      musicNote.drawHeight = musicNote.region.packedHeight / 40.0f;
      // alignment offsets
      musicNote.drawOffsetX = musicNote.region.offsetX / 40.0f - musicNote.region.originalWidth / 40.0f / 2;
      musicNote.drawOffsetY = musicNote.region.originalHeight / 40.0f - musicNote.region.packedHeight / 40.0f 
         - musicNote.region.offsetY / 40.0f - musicNote.region.originalHeight / 40.0f / 2;
      // draw to screen
      batch.draw(musicNote.region, 
         musicNote.position.x + musicNote.direction * (musicNote.drawOffsetX + 2) , 
          musicNote.position.y + musicNote.drawOffsetY, 
          musicNote.direction * musicNote.drawWidth, musicNote.drawHeight);
      musicNote.setHitBox(musicNote.position.x + musicNote.drawOffsetX,
         musicNote.position.y + musicNote.drawOffsetY, musicNote.drawWidth, musicNote.drawHeight);
      // anim is a shared animation, so its index field, read after the getSprite call above,
      // decides removal. Removal shrinks zombies and the new size is returned; otherwise n comes
      // back unchanged, so the caller's loop bound stays as it was.
      if (anim.index == anim.frames.length - 1) {
         state.zombies.remove(musicNote);
         n = state.zombies.size();
      }
      return n;
   }
}
