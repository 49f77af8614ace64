/*
 * Gathers the textures, atlas regions, sprites, animations, fonts, music and sounds into public
 * static fields, which load fills from an AssetManager. load only calls get, so every path must
 * already be loaded in the manager before it runs. It reads assets in a fixed order because later
 * blocks reuse earlier ones, such as the attack atlas's blank region inside the zombie hurt
 * animation. It ends by reading the stored sound setting and starting the menu music. Other code
 * then reads the fields directly, and playSound and playMusic check the shared sound flag before
 * playing anything.
 */
package com.melsarix.game;

import com.melsarix.game.framework.Animation;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * No instance is needed: every member is static, so the fields form one shared table that stays
 * null until load has run.
 */
public final class NinjaAssets {

	/**
	 * Frame 1 of "hit" from the attack atlas, kept apart from the four hit animations, which use
	 * frames 2 to 20.
	 */
	public static TextureAtlas.AtlasSprite hitSprite;
	/**
	 * Reassigned for each background image in load, so afterwards it refers only to the last one
	 * read, background_sheet.png; the other sheets are reached through backgroundRegions.
	 */
	public static Texture backgroundSheet;
	public static Animation zombieHurtAnimation;
	public static Animation bodyCutAnimation;
	public static Animation headCutAnimation;
	public static Animation bloodAnimation;
	public static TextureRegion helpRegion;
	public static Sprite helpArrowSprite;
	/**
	 * Sized and placed in world units during load rather than left at its pixel size.
	 */
	public static Sprite logoSprite;
	public static TextureRegion helpTextBgRegion;
	public static TextureRegion uiRegion;
	public static TextureRegion healthBarRegion;
	public static TextureRegion ninjaBloodRegion;
	public static TextureRegion progressBarRegion;
	public static TextureRegion progressHeadRegion;
	public static TextureRegion goldRegion;
	public static TextureRegion xButtonRegion;
	public static TextureRegion pauseButtonRegion;
	public static TextureRegion zombieBloodFillRegion;
	public static TextureRegion zombieBloodMeterRegion;
	public static TextureRegion dpadRegion;
	public static TextureRegion dpadLineRegion;
	public static TextureRegion swordButtonRegion;
	public static TextureRegion buttonBgRegion;
	/**
	 * Built from the exit button atlas, which load reads for this sprite alone and does not keep
	 * in a field.
	 */
	public static Sprite exitButtonSprite;

	public static Animation rotationAnimation;
	/**
	 * Nine frames from the walk atlas, shown at 0.1f like most ninja animations here.
	 */
	public static Animation walkAnimation;
	public static Animation deathAnimation;
	public static Animation runEffectAnimation;
	public static Animation standDamageAnimation;
	public static Animation throwAnimation;
	public static Animation superFireAnimation;
	/**
	 * Source of modeBackgroundRegion, which covers its top-left 800 by 480 pixels.
	 */
	public static Texture modeTexture;
	public static TextureRegion dlVRegion;
	public static TextureRegion dlHRegion;
	public static TextureRegion darkLineVerticalRegion;
	public static TextureRegion darkLineHorizontalRegion;
	public static TextureRegion scrollRegion;
	public static TextureRegion bottomRegion;
	public static TextureRegion storeBoardRegion;
	public static TextureRegion soreWrittenRegion;
	public static TextureRegion equippedTextRegion;
	public static TextureRegion updateBarBaseRegion;
	public static TextureRegion firstFillRegion;
	public static TextureRegion middleFillRegion;
	public static TextureRegion insufficientGoldRegion;
	public static BitmapFont mainFont;
	public static BitmapFont smallFont;
	public static Music menuMusic;
	public static Music gameMusic;
	public static TextureRegion maskIconRegion;
	public static TextureRegion shurikenButtonRegion;
	public static TextureRegion healthBackPowerRegion;
	public static TextureRegion swordHitButtonRegion;
	public static TextureRegion shurikenHitButtonRegion;
	public static TextureRegion redBgRegion;
	public static TextureRegion bigPaperRegion;
	public static TextureRegion polyStripRegion;
	public static TextureRegion quadRedRegion;
	public static TextureRegion symbolUnderSwordRegion;
	public static TextureRegion storeGoldRegion;
	public static TextureRegion heartRegion;
	public static TextureRegion blackstarRegion;
	public static TextureRegion buyButtonRegion;
	public static TextureRegion lockRegion;
	public static TextureRegion ninjaLockRegion;
	public static TextureRegion ninjaFadeRegion;
	public static TextureRegion storeSymbolRegion;
	public static TextureRegion transparentRegion;
	public static TextureRegion playRegion;
	public static TextureRegion storeRegion;
	public static TextureRegion highscoreRegion;
	public static TextureRegion helpButtonRegion;
	public static TextureRegion soundOnRegion;
	public static TextureRegion soundOffRegion;
	public static TextureRegion modeBackgroundRegion;
	/**
	 * Source of maskRegion.
	 */
	public static Texture maskTexture;

	public static Sound levelCompleteSound;
	public static Sound ninjaDeathSound;
	public static Sound swordSound;
	public static Sound shurikenSound;
	public static Sound zombieDeathSound;
	public static Sound clickSound;
	public static TextureRegion maskRegion;
	public static TextureAtlas helpAtlas;
	public static TextureAtlas shurikenAtlas;

	public static TextureAtlas uiAtlas;

	public static TextureAtlas storeAtlas;

	public static TextureAtlas modeAtlas;

	public static TextureAtlas characterAtlas;

	public static TextureAtlas walkAtlas;

	public static TextureAtlas runEffectAtlas;

	public static TextureAtlas attackAtlas;

	public static TextureAtlas buttonsAtlas;

	public static TextureAtlas zombie5Sheet1Atlas;

	public static TextureAtlas zombie5Sheet2Atlas;

	public static TextureAtlas rotationAtlas;

	public static TextureAtlas smallZombiesAtlas;

	public static TextureAtlas bigZombie1Atlas;

	public static TextureAtlas bigZombie2Atlas;

	public static TextureAtlas styleAtlas;

	public static TextureAtlas shopAtlas;

	/**
	 * Indices 0 to 3 hold the fire, ice, wind and twist power atlases in that order.
	 */
	public static TextureAtlas powerAtlases[] = new TextureAtlas[4];
	/**
	 * Index k holds packer/sword(k+2).txt and serves sword slot k+1, because slot 0 comes from the
	 * attack atlas; effectAtlases follows the same indexing.
	 */
	public static TextureAtlas swordAtlases[] = new TextureAtlas[5];
	public static TextureAtlas effectAtlases[] = new TextureAtlas[5];

	/**
	 * The first index is the zombie slot, 0 to 10; load creates each inner array with its own
	 * length because slots differ in frame count, for example 9 walk frames for slots 0 to 3 and
	 * 20 for slot 10.
	 */
	public static TextureAtlas.AtlasSprite[][] zombieWalkFrames = new TextureAtlas.AtlasSprite[11][];
	public static TextureAtlas.AtlasSprite[][] zombieHitFrames = new TextureAtlas.AtlasSprite[11][];
	/**
	 * One still frame per zombie slot; load fills all eleven slots of this array and of
	 * zombieIdleFrames.
	 */
	public static TextureAtlas.AtlasSprite zombieDamageFrames[] = new TextureAtlas.AtlasSprite[11];
	public static TextureAtlas.AtlasSprite zombieIdleFrames[] = new TextureAtlas.AtlasSprite[11];

	/**
	 * load fills indices 0 to 4 from the small zombies atlas.
	 */
	public static TextureAtlas.AtlasSprite[] smallZombieWalkFrames = new TextureAtlas.AtlasSprite[6];
	public static TextureAtlas.AtlasSprite smallZombieDamageFrames[] = new TextureAtlas.AtlasSprite[6];

	public static TextureAtlas.AtlasSprite walkFrames[] = new TextureAtlas.AtlasSprite[9];
	/**
	 * Eight entries, but only four distinct death regions: the last one is repeated into the
	 * second half.
	 */
	public static TextureAtlas.AtlasSprite deathFrames[] = new TextureAtlas.AtlasSprite[8];
	public static TextureAtlas.AtlasSprite damageFrames[] = new TextureAtlas.AtlasSprite[9];
	public static TextureAtlas.AtlasSprite standDamageFrames[] = new TextureAtlas.AtlasSprite[9];
	public static TextureAtlas.AtlasSprite throwFrames[] = new TextureAtlas.AtlasSprite[6];
	public static TextureAtlas.AtlasSprite superFireFrames[] = new TextureAtlas.AtlasSprite[9];

	/**
	 * Index 0 is fire with four frames, and 1 and 2 are ice and wind with two each; load sizes the
	 * inner arrays. There is no twist entry, so the twist power atlas only feeds effect frames.
	 */
	public static TextureAtlas.AtlasSprite[][] powerFrames = new TextureAtlas.AtlasSprite[3][];
	/**
	 * Twenty-four entries, so the fire burst can hold its first and last images for several steps.
	 */
	public static TextureAtlas.AtlasSprite[] fireEffectFrames = new TextureAtlas.AtlasSprite[24];
	public static TextureAtlas.AtlasSprite[] iceEffectFrames = new TextureAtlas.AtlasSprite[11];
	public static TextureAtlas.AtlasSprite[] windEffectFrames = new TextureAtlas.AtlasSprite[11];
	public static TextureAtlas.AtlasSprite[] twistEffectFrames = new TextureAtlas.AtlasSprite[3];
	public static TextureAtlas.AtlasSprite[] runEffectFrames = new TextureAtlas.AtlasSprite[6];
	public static TextureAtlas.AtlasSprite[] rotationFrames = new TextureAtlas.AtlasSprite[16];
	public static TextureAtlas.AtlasSprite[] swordFrames = new TextureAtlas.AtlasSprite[6];
	/**
	 * The first index is the sword slot; each inner array holds five hit images followed by the
	 * blank region.
	 */
	public static TextureAtlas.AtlasSprite[][] swordHitFrames = new TextureAtlas.AtlasSprite[6][6];
	/**
	 * One row per sword slot for the first swing, with five sword frames and then a blank region;
	 * swordSwing2Frames and effects2Frames use rows of five instead.
	 */
	public static TextureAtlas.AtlasSprite[][] swordSwingFrames = new TextureAtlas.AtlasSprite[6][6];
	/**
	 * Effect frames for the first swing, one row per sword slot; every effect row has the same
	 * length as the sword row it is paired with.
	 */
	public static TextureAtlas.AtlasSprite[][] effectFrames = new TextureAtlas.AtlasSprite[6][6];
	public static TextureAtlas.AtlasSprite[][] swordHit2Frames = new TextureAtlas.AtlasSprite[6][5];
	public static TextureAtlas.AtlasSprite[][] swordSwing2Frames = new TextureAtlas.AtlasSprite[6][5];

	public static TextureAtlas.AtlasSprite[][] effects2Frames = new TextureAtlas.AtlasSprite[6][5];

	public static TextureAtlas.AtlasSprite[][] hitFrames3 = new TextureAtlas.AtlasSprite[6][6];

	public static TextureAtlas.AtlasSprite[][] sword3Frames = new TextureAtlas.AtlasSprite[6][6];

	public static TextureAtlas.AtlasSprite[][] effects3Frames = new TextureAtlas.AtlasSprite[6][6];

	public static TextureAtlas.AtlasSprite[][] hitFrames4 = new TextureAtlas.AtlasSprite[6][6];

	public static TextureAtlas.AtlasSprite[][] sword4Frames = new TextureAtlas.AtlasSprite[6][6];

	public static TextureAtlas.AtlasSprite[][] effects4Frames = new TextureAtlas.AtlasSprite[6][6];

	public static TextureAtlas.AtlasSprite[] bodyCutFrames = new TextureAtlas.AtlasSprite[6];

	public static TextureAtlas.AtlasSprite[] headCutFrames = new TextureAtlas.AtlasSprite[6];

	public static TextureAtlas.AtlasSprite[] bloodFrames = new TextureAtlas.AtlasSprite[7];

	public static TextureAtlas.AtlasSprite[] zombieHurtFrames = new TextureAtlas.AtlasSprite[4];

	/**
	 * Three ninja damage sequences that load cuts from damageFrames, reusing some frames several
	 * times.
	 */
	public static Animation damageAnimations[] = new Animation[3];
	public static Animation powerAnimations[] = new Animation[3];
	public static Animation effectAnimations[] = new Animation[4];
	/**
	 * Four hit sequences, one per swing number, all taken from the attack atlas.
	 */
	public static Animation swordHitAnimations[] = new Animation[4];
	/**
	 * Indexed [sword slot][swing number], with 6 slots and 4 swings; effectSwingAnimations has the
	 * same shape, and load fills both for the same index pairs.
	 */
	public static Animation swordSwingAnimations[][] = new Animation[6][4];
	public static Animation effectSwingAnimations[][] = new Animation[6][4];
	/**
	 * Indexed by zombie slot 0 to 10, like the frame arrays above; zombieHitAnimations uses the
	 * same slots.
	 */
	public static Animation zombieWalkAnimations[] = new Animation[11];
	public static Animation zombieHitAnimations[] = new Animation[11];

	/**
	 * One row per background with two regions each, a 1000 by 480 strip and a 600 by 480 strip;
	 * load allocates the rows.
	 */
	public static TextureRegion backgroundRegions[][] = new TextureRegion[4][];
	public static TextureRegion reserveRegions[] = new TextureRegion[3];
	public static TextureRegion spareRegions[] = new TextureRegion[6];
	/**
	 * Ordered fire, ice, wind, twist, the same order as elementSounds, powerAtlases and
	 * effectAnimations.
	 */
	public static TextureRegion elementIconRegions[] = new TextureRegion[4];
	public static TextureRegion modeRegions[] = new TextureRegion[4];
	public static TextureRegion dotRegions[] = new TextureRegion[2];
	public static TextureRegion locksRegions[] = new TextureRegion[2];
	public static TextureRegion logoRegions[] = new TextureRegion[2];
	public static TextureRegion swordRegions[] = new TextureRegion[5];
	public static TextureRegion swordBlackRegions[] = new TextureRegion[5];
	public static TextureRegion shurikenRegions[] = new TextureRegion[6];
	/**
	 * Six sprites created from the entries named "1" to "6" in the shuriken atlas.
	 */
	public static Sprite shurikenSprites[] = new Sprite[6];
	public static TextureRegion shurikenBlackRegions[] = new TextureRegion[6];

	public static Sound elementSounds[] = new Sound[4];
	/**
	 * Indices 0 and 1 are read from the same file path.
	 */
	public static Sound ninjaHitSounds[] = new Sound[3];

	/**
	 * Builds the sprites and animations from assets the manager already holds, in an order where
	 * later blocks reuse atlases read earlier. findRegion returns null for a missing name or
	 * index. Where the result is wrapped in an AtlasSprite, a renamed atlas entry fails here at
	 * load time. Plain region fields just store the null, and the problem shows up only where the
	 * field is used.
	 */
	public static void load(AssetManager assetManager) {

		exitButtonSprite = assetManager.get("packer/exitBtn",
				TextureAtlas.class).createSprite("exitninjavsZombie");

		helpAtlas = assetManager.get("packer/help.txt", TextureAtlas.class);

		helpRegion = helpAtlas.findRegion("help");
		helpArrowSprite = helpAtlas.createSprite("helpArrow");
		logoSprite = helpAtlas.createSprite("kungfu logo");
		// Position and size are in world units: dividing by 40 turns a 120 by 80 pixel region into
		// a 3 by 2 sprite. The origin set after the resize is measured in the same units from the
		// sprite's lower-left corner.
		logoSprite.setPosition(8.75f, 6.875f);
		logoSprite.setSize(logoSprite.getWidth() / 40,
				logoSprite.getHeight() / 40);
		logoSprite.setOrigin(1.21f, 1.2f);
		helpTextBgRegion = helpAtlas.findRegion("helpTxtBg");

		characterAtlas = assetManager.get(
				"packer/character walk throw die.txt", TextureAtlas.class);

		modeAtlas = assetManager.get("packer/mode.txt", TextureAtlas.class);
		// The four mode regions are indexed 0 to 3 in the order village, forest, graveyard, dark
		// arena.
		modeRegions[0] = modeAtlas.findRegion("village");
		modeRegions[1] = modeAtlas.findRegion("forest");
		modeRegions[2] = modeAtlas.findRegion("graveyard");
		modeRegions[3] = modeAtlas.findRegion("dark arena");
		// Indexed lookups: "dot" with index 1 and with index 2 are separate atlas entries.
		dotRegions[0] = modeAtlas.findRegion("dot", 1);
		dotRegions[1] = modeAtlas.findRegion("dot", 2);
		modeTexture = assetManager.get("data/mode.png", Texture.class);
		modeBackgroundRegion = new TextureRegion(modeTexture, 0, 0, 800, 480);
		maskTexture = assetManager.get("data/mask.png", Texture.class);
		// Starts two pixels in from the top-left corner and covers a 569 by 242 area of the mask
		// image.
		maskRegion = new TextureRegion(maskTexture, 2, 2, 569, 242);
		walkAtlas = assetManager.get("packer/walk.txt", TextureAtlas.class);
		// Atlas indices start at 1 while the array starts at 0, hence i - 1. The bound comes from
		// the array length, so a longer array needs as many "walk" entries in the atlas.
		for (int i = 1; i <= walkFrames.length; i++) {
			walkFrames[i - 1] = new TextureAtlas.AtlasSprite(walkAtlas
					.findRegion("walk", i));
		}
		walkAnimation = new Animation(0.1f, walkFrames);
		// The loop stops at 8 - 4 = 4, reading death regions 1 to 4. The next loop copies region 4
		// into indices 4 to 7, so the final pose lasts as long as the four moving frames together.
		for (int i = 1; i <= deathFrames.length - 4; i++) {
			deathFrames[i - 1] = new TextureAtlas.AtlasSprite(characterAtlas
					.findRegion("death scene of ninja", i));
		}
		for (int i = 5; i <= deathFrames.length; i++) {
			deathFrames[i - 1] = new TextureAtlas.AtlasSprite(characterAtlas
					.findRegion("death scene of ninja", 4));
		}
		deathAnimation = new Animation(0.1f, deathFrames);
		// Reads regions 1 to 7 into indices 0 to 6 (9 - 2 = 7). The two writes after it put region
		// 7 into indices 7 and 8 as well, so region 7 appears three times at the end.
		for (int i = 1; i <= damageFrames.length - 2; i++) {
			damageFrames[i - 1] = new TextureAtlas.AtlasSprite(characterAtlas
					.findRegion("damage scene of ninja", i));
		}
		damageFrames[7] = new TextureAtlas.AtlasSprite(characterAtlas
				.findRegion("damage scene of ninja", 7));
		damageFrames[8] = new TextureAtlas.AtlasSprite(characterAtlas
				.findRegion("damage scene of ninja", 7));
		// First sequence: region 1, then region 2 held for three frames.
		damageAnimations[0] = new Animation(0.1f, damageFrames[0],
				damageFrames[1], damageFrames[1], damageFrames[1]);
		// Second sequence: region 3, then region 4 held for three frames.
		damageAnimations[1] = new Animation(0.1f, damageFrames[2],
				damageFrames[3], damageFrames[3], damageFrames[3]);
		// Third sequence runs regions 3, 4, 5 and 6 and then region 7 three times, seven frames in
		// all; it opens with the same two frames as the second sequence.
		damageAnimations[2] = new Animation(0.1f, damageFrames[2],
				damageFrames[3], damageFrames[4], damageFrames[5],
				damageFrames[6], damageFrames[7], damageFrames[8]);
		for (int i = 1; i <= standDamageFrames.length; i++) {
			standDamageFrames[i - 1] = new TextureAtlas.AtlasSprite(
					characterAtlas.findRegion("stand wen dmg", i));
		}
		standDamageAnimation = new Animation(0.1f, standDamageFrames);
		for (int i = 1; i <= throwFrames.length; i++) {
			throwFrames[i - 1] = new TextureAtlas.AtlasSprite(characterAtlas
					.findRegion("ninjathrow", i));
		}
		// Uses 0.07f, where the other ninja animations built here use 0.1f.
		throwAnimation = new Animation(0.07f, throwFrames);

		rotationAtlas = assetManager.get("packer/ninja3drotation.txt",
				TextureAtlas.class);
		// Indices 0 to 7 take rotation regions 1 to 8.
		for (int i = 0; i < 8; i++)
			rotationFrames[i] = new TextureAtlas.AtlasSprite(rotationAtlas
					.findRegion("rotation", i + 1));
		// second half of the turn reuses the first frames, mirrored
		for (int i = 0; i < 7; i++) {
			// With 7 - i, index 8 gets region 7 and index 14 gets region 1, so region 8 is not
			// repeated at the turning point. The flip is applied to each new sprite after it is
			// built.
			rotationFrames[i + 8] = new TextureAtlas.AtlasSprite(rotationAtlas
					.findRegion("rotation", 7 - i));
			rotationFrames[i + 8].flip(true, false);
		}
		// Index 15, the sixteenth and last entry, is region 9 and is left unflipped.
		rotationFrames[15] = new TextureAtlas.AtlasSprite(rotationAtlas
				.findRegion("rotation", 9));

		rotationAnimation = new Animation(0.1f, rotationFrames);

		attackAtlas = assetManager.get("packer/attack.txt", TextureAtlas.class);
		hitSprite = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("hit", 1));
		// Sword slot 0 takes its held frame from the attack atlas; the loop below takes the held
		// frames for slots 1 to 5 from their own atlases.
		swordFrames[0] = new TextureAtlas.AtlasSprite(attackAtlas.findRegion(
				"sword", 1));

		// Hit regions 2 to 6 fill indices 0 to 4, and the last index gets the blank region. The
		// next three blocks continue the numbering with hits 7 to 10, 11 to 15 and 16 to 20, in
		// arrays of 5, 6 and 6 entries.
		for (int i = 0; i < swordHitFrames[0].length - 1; i++)
			swordHitFrames[0][i] = new TextureAtlas.AtlasSprite(attackAtlas
					.findRegion("hit", i + 2));
		// ("blank", 0) needs an entry named blank with index exactly 0. The swing rows in the
		// sword loop call findRegion("blank") instead, which takes the first entry of that name
		// whatever its index.
		swordHitFrames[0][swordHitFrames[0].length - 1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		// Each hit animation is built from row 0 of its frame array.
		swordHitAnimations[0] = new Animation(0.1f, swordHitFrames[0]);

		for (int i = 0; i < swordHit2Frames[0].length - 1; i++)
			swordHit2Frames[0][i] = new TextureAtlas.AtlasSprite(attackAtlas
					.findRegion("hit", i + 7));
		swordHit2Frames[0][swordHit2Frames[0].length - 1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordHitAnimations[1] = new Animation(0.1f, swordHit2Frames[0]);

		for (int i = 0; i < hitFrames3[0].length - 1; i++)
			hitFrames3[0][i] = new TextureAtlas.AtlasSprite(attackAtlas
					.findRegion("hit", i + 11));
		hitFrames3[0][hitFrames3[0].length - 1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordHitAnimations[2] = new Animation(0.1f, hitFrames3[0]);

		for (int i = 0; i < hitFrames4[0].length - 1; i++)
			hitFrames4[0][i] = new TextureAtlas.AtlasSprite(attackAtlas
					.findRegion("hit", i + 16));
		hitFrames4[0][hitFrames4[0].length - 1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordHitAnimations[3] = new Animation(0.1f, hitFrames4[0]);

		// Slot 0's swings pick attack atlas frames out of order and with repeats: this one runs
		// sword 2, 3, 4, 5, then 1, then blank. The per-sword atlases in the loop use straight
		// runs instead.
		swordSwingFrames[0][0] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 2));
		swordSwingFrames[0][1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 3));
		swordSwingFrames[0][2] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 4));
		swordSwingFrames[0][3] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 5));
		swordSwingFrames[0][4] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 1));
		swordSwingFrames[0][5] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordSwingAnimations[0][0] = new Animation(0.1f, swordSwingFrames[0]);

		// Six entries to match the first swing: a blank at each end around effects 1 to 4.
		effectFrames[0][0] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effectFrames[0][1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("effects", 1));
		effectFrames[0][2] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("effects", 2));
		effectFrames[0][3] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("effects", 3));
		effectFrames[0][4] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("effects", 4));
		effectFrames[0][5] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effectSwingAnimations[0][0] = new Animation(0.1f, effectFrames[0]);

		// Second swing for slot 0 runs sword 11, 6, 7, 9 and then blank, five frames, the same
		// count as effects2Frames.
		swordSwing2Frames[0][0] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 11));
		swordSwing2Frames[0][1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 6));
		swordSwing2Frames[0][2] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 7));
		swordSwing2Frames[0][3] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 9));
		swordSwing2Frames[0][4] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordSwingAnimations[0][1] = new Animation(0.1f, swordSwing2Frames[0]);

		// Two blanks lead, so effects 5 and 6 fall on the third and fourth of the five frames.
		effects2Frames[0][0] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effects2Frames[0][1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effects2Frames[0][2] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("effects", 5));
		effects2Frames[0][3] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("effects", 6));
		effects2Frames[0][4] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effectSwingAnimations[0][1] = new Animation(0.1f, effects2Frames[0]);

		// The third swing repeats sword 5 at indices 2 and 3, and effects3Frames likewise repeats
		// effects 9 at the same two indices.
		sword3Frames[0][0] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("sword", 4));
		sword3Frames[0][1] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("sword", 12));
		sword3Frames[0][2] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("sword", 5));
		sword3Frames[0][3] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("sword", 5));
		sword3Frames[0][4] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("sword", 13));
		sword3Frames[0][5] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordSwingAnimations[0][2] = new Animation(0.1f, sword3Frames[0]);

		effects3Frames[0][0] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 7));
		effects3Frames[0][1] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 8));
		effects3Frames[0][2] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 9));
		effects3Frames[0][3] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 9));
		effects3Frames[0][4] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 10));
		effects3Frames[0][5] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effectSwingAnimations[0][2] = new Animation(0.1f, effects3Frames[0]);

		sword4Frames[0][0] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 2));
		sword4Frames[0][1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 8));
		sword4Frames[0][2] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 1));
		sword4Frames[0][3] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 14));
		sword4Frames[0][4] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("sword", 10));
		sword4Frames[0][5] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		swordSwingAnimations[0][3] = new Animation(0.1f, sword4Frames[0]);

		// A blank sits at index 1 between effects 11 and 12, while the paired sword row runs 2, 8,
		// 1, 14, 10.
		effects4Frames[0][0] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 11));
		effects4Frames[0][1] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effects4Frames[0][2] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 12));
		effects4Frames[0][3] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 13));
		effects4Frames[0][4] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("effects", 14));
		effects4Frames[0][5] = new TextureAtlas.AtlasSprite(
				attackAtlas.findRegion("blank", 0));
		effectSwingAnimations[0][3] = new Animation(0.1f, effects4Frames[0]);

		// i runs 2 to 6 so the file number equals i: packer/sword2.txt goes to swordAtlases[0] and
		// sword slot 1, and packer/sword6.txt to swordAtlases[4] and slot 5. Within each file,
		// sword 1 is the held frame, and swings 1 to 4 use sword frames 2 to 6, 7 to 10, 11 to 15
		// and 16 to 20.
		for (int i = 2; i < 7; i++) {
			swordAtlases[i - 2] = assetManager.get("packer/sword" + i + ".txt",
					TextureAtlas.class);
			effectAtlases[i - 2] = assetManager.get("packer/effects" + i
					+ ".txt", TextureAtlas.class);
			swordFrames[i - 1] = new TextureAtlas.AtlasSprite(swordAtlases[i
					- 2].findRegion("sword", 1));

			// sword swing 1
			swordSwingFrames[i - 1][0] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 2));
			swordSwingFrames[i - 1][1] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 3));
			swordSwingFrames[i - 1][2] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 4));
			swordSwingFrames[i - 1][3] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 5));
			swordSwingFrames[i - 1][4] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 6));
			// The swing rows look up blank without an index, while the effect rows below ask the
			// same sword atlas for index 0, so renumbering blank there would only break the
			// indexed lookups.
			swordSwingFrames[i - 1][5] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank"));
			swordSwingAnimations[i - 1][0] = new Animation(0.1f,
					swordSwingFrames[i - 1]);

			// Blank frames for the effect rows come from the sword atlas; the effects atlas is
			// only asked for "effects" entries.
			effectFrames[i - 1][0] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effectFrames[i - 1][1] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 1));
			effectFrames[i - 1][2] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 2));
			effectFrames[i - 1][3] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 3));
			effectFrames[i - 1][4] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 4));
			effectFrames[i - 1][5] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effectSwingAnimations[i - 1][0] = new Animation(0.1f,
					effectFrames[i - 1]);

			// sword swing 2
			swordSwing2Frames[i - 1][0] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 7));
			swordSwing2Frames[i - 1][1] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 8));
			swordSwing2Frames[i - 1][2] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 9));
			swordSwing2Frames[i - 1][3] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 10));
			swordSwing2Frames[i - 1][4] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank"));
			swordSwingAnimations[i - 1][1] = new Animation(0.1f,
					swordSwing2Frames[i - 1]);

			effects2Frames[i - 1][0] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effects2Frames[i - 1][1] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effects2Frames[i - 1][2] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 5));
			effects2Frames[i - 1][3] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 6));
			effects2Frames[i - 1][4] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effectSwingAnimations[i - 1][1] = new Animation(0.1f,
					effects2Frames[i - 1]);

			// sword swing 3
			sword3Frames[i - 1][0] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 11));
			sword3Frames[i - 1][1] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 12));
			sword3Frames[i - 1][2] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 13));
			sword3Frames[i - 1][3] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 14));
			sword3Frames[i - 1][4] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 15));
			sword3Frames[i - 1][5] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank"));
			swordSwingAnimations[i - 1][2] = new Animation(0.1f,
					sword3Frames[i - 1]);

			effects3Frames[i - 1][0] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 7));
			effects3Frames[i - 1][1] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 8));
			effects3Frames[i - 1][2] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 9));
			// Effects 9 appears at indices 2 and 3, the same layout as slot 0's third effect row.
			effects3Frames[i - 1][3] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 9));
			effects3Frames[i - 1][4] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 10));
			effects3Frames[i - 1][5] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effectSwingAnimations[i - 1][2] = new Animation(0.1f,
					effects3Frames[i - 1]);

			// sword swing 4
			sword4Frames[i - 1][0] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 16));
			sword4Frames[i - 1][1] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 17));
			sword4Frames[i - 1][2] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 18));
			sword4Frames[i - 1][3] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 19));
			sword4Frames[i - 1][4] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("sword", 20));
			sword4Frames[i - 1][5] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank"));
			swordSwingAnimations[i - 1][3] = new Animation(0.1f,
					sword4Frames[i - 1]);

			effects4Frames[i - 1][0] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 11));
			// A blank sits at index 1, the same layout as slot 0's fourth effect row.
			effects4Frames[i - 1][1] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effects4Frames[i - 1][2] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 12));
			effects4Frames[i - 1][3] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 13));
			effects4Frames[i - 1][4] = new TextureAtlas.AtlasSprite(
					effectAtlases[i - 2].findRegion("effects", 14));
			effects4Frames[i - 1][5] = new TextureAtlas.AtlasSprite(
					swordAtlases[i - 2].findRegion("blank", 0));
			effectSwingAnimations[i - 1][3] = new Animation(0.1f,
					effects4Frames[i - 1]);

		}

		styleAtlas = assetManager.get("packer/style.txt", TextureAtlas.class);
		// i from 1 to 9 fills all nine superFireFrames; the 0.06f below is also used for the three
		// power animations.
		for (int i = 1; i < 10; i++)
			superFireFrames[i - 1] = new TextureAtlas.AtlasSprite(styleAtlas
					.findRegion("superfire", i));

		// Built from all nine frames at 0.06f.
		superFireAnimation = new Animation(0.06f, superFireFrames);

		powerAtlases[0] = assetManager.get("packer/firePower.txt",
				TextureAtlas.class);
		// The inner array is sized here: four "power" frames for fire, and two each for ice and
		// wind below.
		powerFrames[0] = new TextureAtlas.AtlasSprite[4];
		for (int i = 1; i < 5; i++)
			powerFrames[0][i - 1] = new TextureAtlas.AtlasSprite(powerAtlases[0]
					.findRegion("power", i));
		powerAnimations[0] = new Animation(0.06f, powerFrames[0]);

		// Indices 0 to 3 repeat effect 1. Indices 4 to 8 take effects 2 to 6 through i - 3 (i = 5
		// gives 2, i = 9 gives 6). Indices 9 to 23 repeat effect 6, so effect 6 is shown for 16 of
		// the 24 frames.
		for (int i = 1; i < 5; i++)
			fireEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[0].findRegion("effect", 1));
		for (int i = 5; i < 10; i++)
			fireEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[0].findRegion("effect", i - 3));
		for (int i = 10; i < 25; i++)
			fireEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[0].findRegion("effect", 6));

		// Built at 0.08f; the ice, wind and twist effect animations use 0.1f.
		effectAnimations[0] = new Animation(0.08f, fireEffectFrames);

		powerAtlases[1] = assetManager.get("packer/icePower.txt",
				TextureAtlas.class);
		powerFrames[1] = new TextureAtlas.AtlasSprite[2];
		for (int i = 1; i < 3; i++)
			powerFrames[1][i - 1] = new TextureAtlas.AtlasSprite(powerAtlases[1]
					.findRegion("power", i));
		powerAnimations[1] = new Animation(0.06f, powerFrames[1]);

		// Regions 1 to 8 fill indices 0 to 7, and the next loop writes region 8 into indices 8 to
		// 10, filling all 11 entries.
		for (int i = 1; i < 9; i++)
			iceEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[1].findRegion("effect", i));
		for (int i = 9; i < 12; i++)
			iceEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[1].findRegion("effect", 8));

		effectAnimations[1] = new Animation(0.1f, iceEffectFrames);

		powerAtlases[2] = assetManager.get("packer/windPower.txt",
				TextureAtlas.class);
		powerFrames[2] = new TextureAtlas.AtlasSprite[2];
		for (int i = 1; i < 3; i++)
			powerFrames[2][i - 1] = new TextureAtlas.AtlasSprite(powerAtlases[2]
					.findRegion("power", i));
		powerAnimations[2] = new Animation(0.06f, powerFrames[2]);

		for (int i = 1; i < 8; i++)
			windEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[2].findRegion("wind", i));
		// the tail alternates between the last two wind frames
		for (int i = 8; i < 12; i += 2)
			windEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[2].findRegion("wind", 6));

		// The two tail loops share i = 8 and 10 but write different indices. The loop above writes
		// i - 1 (indices 7 and 9, wind 6) and this one writes i (indices 8 and 10, wind 7), which
		// stops at index 10, the last of 11.
		for (int i = 8; i < 12; i += 2)
			windEffectFrames[i] = new TextureAtlas.AtlasSprite(
					powerAtlases[2].findRegion("wind", 7));

		effectAnimations[2] = new Animation(0.1f, windEffectFrames);

		powerAtlases[3] = assetManager.get("packer/twistPower.txt",
				TextureAtlas.class);
		// Twist gets effect frames only, because powerFrames and powerAnimations have three
		// entries and none is for twist.
		for (int i = 1; i < 4; i++)
			twistEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					powerAtlases[3].findRegion("effect", i));

		effectAnimations[3] = new Animation(0.1f, twistEffectFrames);

		runEffectAtlas = assetManager.get("packer/runeffect.txt",
				TextureAtlas.class);
		// The lookup has no index, so all six frames are the same region.
		for (int i = 1; i <= runEffectFrames.length; i++)
			runEffectFrames[i - 1] = new TextureAtlas.AtlasSprite(
					runEffectAtlas.findRegion("runeffect"));

		runEffectAnimation = new Animation(0.1f, runEffectFrames);

		bigZombie1Atlas = assetManager.get("packer/bigzombie1.txt",
				TextureAtlas.class);
		// Slot 8's arrays are sized for its atlas, ten walk frames and six hit frames; slot 9
		// below has nine and four.
		zombieWalkFrames[8] = new TextureAtlas.AtlasSprite[10];
		for (int i = 0; i < zombieWalkFrames[8].length; i++)
			zombieWalkFrames[8][i] = new TextureAtlas.AtlasSprite(bigZombie1Atlas
					.findRegion("zombie1walk", i + 1));
		zombieWalkAnimations[8] = new Animation(0.1f, zombieWalkFrames[8]);
		zombieHitFrames[8] = new TextureAtlas.AtlasSprite[6];
		for (int i = 0; i < zombieHitFrames[8].length; i++)
			zombieHitFrames[8][i] = new TextureAtlas.AtlasSprite(bigZombie1Atlas
					.findRegion("zombie1hit", i + 1));
		zombieHitAnimations[8] = new Animation(0.1f, zombieHitFrames[8]);

		// The damage frame is one unindexed region, and the idle frame reuses walk frame 1.
		zombieDamageFrames[8] = new TextureAtlas.AtlasSprite(bigZombie1Atlas
				.findRegion("zombie1damage"));
		zombieIdleFrames[8] = new TextureAtlas.AtlasSprite(bigZombie1Atlas
				.findRegion("zombie1walk", 1));

		bigZombie2Atlas = assetManager.get("packer/bigzombie2.txt",
				TextureAtlas.class);
		zombieWalkFrames[9] = new TextureAtlas.AtlasSprite[9];
		for (int i = 0; i < zombieWalkFrames[9].length; i++)
			zombieWalkFrames[9][i] = new TextureAtlas.AtlasSprite(bigZombie2Atlas
					.findRegion("zombie2walk", i + 1));
		zombieWalkAnimations[9] = new Animation(0.1f, zombieWalkFrames[9]);
		zombieHitFrames[9] = new TextureAtlas.AtlasSprite[4];
		for (int i = 0; i < zombieHitFrames[9].length; i++)
			zombieHitFrames[9][i] = new TextureAtlas.AtlasSprite(bigZombie2Atlas
					.findRegion("zombie2hit", i + 1));
		zombieHitAnimations[9] = new Animation(0.1f, zombieHitFrames[9]);

		zombieDamageFrames[9] = new TextureAtlas.AtlasSprite(bigZombie2Atlas
				.findRegion("zombie2damage"));
		zombieIdleFrames[9] = new TextureAtlas.AtlasSprite(bigZombie2Atlas
				.findRegion("zombie2walk", 1));

		smallZombiesAtlas = assetManager.get("packer/smallzombies.txt",
				TextureAtlas.class);
		// Walk and damage indices 0 to 4 go, by name, with zombies 7, 9, 10, 4 and 5 in that
		// order. Index 0's walk entry is the "cap" variant while its damage entry is the "helmet"
		// one.
		smallZombieWalkFrames[0] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie7walkcap"));
		smallZombieWalkFrames[1] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie9walkhelmet"));
		smallZombieWalkFrames[2] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie10walkhelmet"));
		smallZombieWalkFrames[3] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie4walkhelmet"));
		smallZombieWalkFrames[4] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie5walkhelmet"));
		smallZombieDamageFrames[0] = new TextureAtlas.AtlasSprite(
				smallZombiesAtlas.findRegion("zombie7damagehelmet"));
		smallZombieDamageFrames[1] = new TextureAtlas.AtlasSprite(
				smallZombiesAtlas.findRegion("zombie9damagehelmet"));
		smallZombieDamageFrames[2] = new TextureAtlas.AtlasSprite(
				smallZombiesAtlas.findRegion("zombie10damagehelmet"));
		smallZombieDamageFrames[3] = new TextureAtlas.AtlasSprite(
				smallZombiesAtlas.findRegion("zombie4damagehelmet"));
		smallZombieDamageFrames[4] = new TextureAtlas.AtlasSprite(
				smallZombiesAtlas.findRegion("zombie5damagehelmet"));

		// bloodanimation frames 1 to 7, counted by the array length.
		for (int i = 0; i < bloodFrames.length; i++)
			bloodFrames[i] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
					.findRegion("bloodanimation", i + 1));
		bloodAnimation = new Animation(0.1f, bloodFrames);
		// Loops to length - 1, filling indices 0 to 2 with zombiehurt 1 to 3. Index 3 takes the
		// blank region of the attack atlas, so this block depends on attackAtlas having been read
		// earlier in load.
		for (int i = 0; i < zombieHurtFrames.length - 1; i++)
			zombieHurtFrames[i] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
					.findRegion("zombiehurt", i + 1));
		zombieHurtFrames[3] = new TextureAtlas.AtlasSprite(attackAtlas
				.findRegion("blank", 0));
		zombieHurtAnimation = new Animation(0.1f, zombieHurtFrames);

		// Inner lengths must match the atlas: zombies 3 and 4 have nine walk frames and serve
		// slots 0 to 3, and zombies 7 and 8 have six and serve slots 4 to 7.
		zombieWalkFrames[3] = new TextureAtlas.AtlasSprite[9];
		zombieWalkFrames[2] = new TextureAtlas.AtlasSprite[9];
		zombieWalkFrames[1] = new TextureAtlas.AtlasSprite[9];
		zombieWalkFrames[0] = new TextureAtlas.AtlasSprite[9];
		zombieWalkFrames[7] = new TextureAtlas.AtlasSprite[6];
		zombieWalkFrames[6] = new TextureAtlas.AtlasSprite[6];
		zombieWalkFrames[5] = new TextureAtlas.AtlasSprite[6];
		zombieWalkFrames[4] = new TextureAtlas.AtlasSprite[6];

		// the eight small zombie slots share the sprites of zombies 3, 4, 7 and 8
		int zombieId = 0;
		// The bound 11 - 3 = 8 leaves slots 8, 9 and 10 untouched, since they are filled from
		// their own atlases. Every i from 0 to 7 matches a case, so zombieId never carries over
		// from the previous pass.
		for (int i = 0; i < zombieWalkFrames.length - 3; i++) {
			switch (i) {
			case 0:
				zombieId = 3;
				break;

			case 1:
				zombieId = 4;
				break;

			case 2:
				zombieId = 3;
				break;

			case 3:
				zombieId = 4;
				break;

			case 4:
				zombieId = 7;
				break;

			case 5:
				zombieId = 8;
				break;

			case 6:
				zombieId = 7;
				break;

			case 7:
				zombieId = 8;
				break;

			}
			// For example, i = 5 gives zombieId 8 and reads "zombie8walk" 1 to 6.
			for (int j = 0; j < zombieWalkFrames[i].length; j++)
				zombieWalkFrames[i][j] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
						.findRegion("zombie" + zombieId + "walk", j + 1));

			zombieWalkAnimations[i] = new Animation(0.1f, zombieWalkFrames[i]);
		}

		// Hit frame counts are ten for zombies 3 and 4 in slots 0 to 3, and four for zombies 7 and
		// 8 in slots 4 to 7.
		zombieHitFrames[3] = new TextureAtlas.AtlasSprite[10];
		zombieHitFrames[2] = new TextureAtlas.AtlasSprite[10];
		zombieHitFrames[1] = new TextureAtlas.AtlasSprite[10];
		zombieHitFrames[0] = new TextureAtlas.AtlasSprite[10];
		zombieHitFrames[7] = new TextureAtlas.AtlasSprite[4];
		zombieHitFrames[6] = new TextureAtlas.AtlasSprite[4];
		zombieHitFrames[5] = new TextureAtlas.AtlasSprite[4];
		zombieHitFrames[4] = new TextureAtlas.AtlasSprite[4];
		// Same slot-to-zombie mapping as the walk loop, and each slot's damage frame comes from
		// the same zombie; for example, slot 2 reads "zombie3damage".
		for (int i = 0; i < zombieHitFrames.length - 3; i++) {
			switch (i) {
			case 0:
				zombieId = 3;
				break;

			case 1:
				zombieId = 4;
				break;

			case 2:
				zombieId = 3;
				break;

			case 3:
				zombieId = 4;
				break;

			case 4:
				zombieId = 7;
				break;

			case 5:
				zombieId = 8;
				break;

			case 6:
				zombieId = 7;
				break;

			case 7:
				zombieId = 8;
				break;
			}

			for (int j = 0; j < zombieHitFrames[i].length; j++)
				zombieHitFrames[i][j] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
						.findRegion("zombie" + zombieId + "hit", j + 1));

			zombieHitAnimations[i] = new Animation(0.1f, zombieHitFrames[i]);
			zombieDamageFrames[i] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
					.findRegion("zombie" + zombieId + "damage"));

		}

		// Idle frames follow the same mapping: slots 0 to 3 use hit frame 1 of zombie 3 or 4, and
		// slots 4 to 7 use walk frame 1 of zombie 7 or 8.
		zombieIdleFrames[0] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie3hit", 1));
		zombieIdleFrames[1] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie4hit", 1));
		zombieIdleFrames[2] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie3hit", 1));
		zombieIdleFrames[3] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie4hit", 1));
		zombieIdleFrames[4] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie7walk", 1));
		zombieIdleFrames[5] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie8walk", 1));
		zombieIdleFrames[6] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie7walk", 1));
		zombieIdleFrames[7] = new TextureAtlas.AtlasSprite(smallZombiesAtlas
				.findRegion("zombie8walk", 1));

		// Slot 10 spans two atlases: walk and head cut come from the first sheet, body cut and
		// attack from the second.
		zombie5Sheet1Atlas = assetManager.get("packer/zombie5sheet1.txt",
				TextureAtlas.class);
		zombie5Sheet2Atlas = assetManager.get("packer/zombie5sheet2.txt",
				TextureAtlas.class);
		zombieWalkFrames[10] = new TextureAtlas.AtlasSprite[20];
		for (int i = 0; i < zombieWalkFrames[10].length; i++)
			zombieWalkFrames[10][i] = new TextureAtlas.AtlasSprite(zombie5Sheet1Atlas
					.findRegion("zombie5walk", i + 1));
		// Twenty walk frames, the longest walk cycle in the table.
		zombieWalkAnimations[10] = new Animation(0.1f, zombieWalkFrames[10]);
		for (int i = 0; i < headCutFrames.length; i++)
			headCutFrames[i] = new TextureAtlas.AtlasSprite(zombie5Sheet1Atlas
					.findRegion("zombie5headcut", i + 1));
		headCutAnimation = new Animation(0.1f, headCutFrames);
		for (int i = 0; i < bodyCutFrames.length; i++)
			bodyCutFrames[i] = new TextureAtlas.AtlasSprite(zombie5Sheet2Atlas
					.findRegion("zombie5bodycut", i + 1));
		bodyCutAnimation = new Animation(0.1f, bodyCutFrames);
		// The fourteen "zombie5attack" frames serve as slot 10's hit frames.
		zombieHitFrames[10] = new TextureAtlas.AtlasSprite[14];
		for (int i = 0; i < zombieHitFrames[10].length; i++)
			zombieHitFrames[10][i] = new TextureAtlas.AtlasSprite(zombie5Sheet2Atlas
					.findRegion("zombie5attack", i + 1));
		zombieHitAnimations[10] = new Animation(0.1f, zombieHitFrames[10]);

		// Damage and idle both reuse attack frame 1.
		zombieDamageFrames[10] = new TextureAtlas.AtlasSprite(zombie5Sheet2Atlas
				.findRegion("zombie5attack", 1));
		zombieIdleFrames[10] = new TextureAtlas.AtlasSprite(zombie5Sheet2Atlas
				.findRegion("zombie5attack", 1));

		uiAtlas = assetManager.get("packer/ui.txt", TextureAtlas.class);

		uiRegion = uiAtlas.findRegion("ui");
		playRegion = uiAtlas.findRegion("play");
		storeRegion = uiAtlas.findRegion("store");
		highscoreRegion = uiAtlas.findRegion("highscore");
		helpButtonRegion = uiAtlas.findRegion("help");
		soundOnRegion = uiAtlas.findRegion("sound on");
		soundOffRegion = uiAtlas.findRegion("sound off");

		// The rows must exist before the regions below are stored in them.
		backgroundRegions[0] = new TextureRegion[2];
		backgroundRegions[1] = new TextureRegion[2];
		backgroundRegions[2] = new TextureRegion[2];
		backgroundRegions[3] = new TextureRegion[2];

		backgroundSheet = assetManager.get("data/villagebgsheet.jpg",
				Texture.class);
		// Each sheet stacks a 1000 by 480 strip at the top and a 600 by 480 strip below it. The
		// lower strip's y offset differs per image (490, 485, 484, 481), so the village image must
		// be at least 490 + 480 = 970 pixels tall.
		backgroundRegions[0][0] = new TextureRegion(backgroundSheet, 0, 0,
				1000, 480);
		backgroundRegions[0][1] = new TextureRegion(backgroundSheet, 0, 490,
				600, 480);

		backgroundSheet = assetManager.get("data/junglebgsheet.jpg",
				Texture.class);
		backgroundRegions[1][0] = new TextureRegion(backgroundSheet, 0, 0,
				1000, 480);
		backgroundRegions[1][1] = new TextureRegion(backgroundSheet, 0, 485,
				600, 480);

		// Rows are filled out of index order: dark arena goes to row 3 before background_sheet.png
		// goes to row 2.
		backgroundSheet = assetManager.get("data/darkarenabgsheet.jpg",
				Texture.class);
		backgroundRegions[3][0] = new TextureRegion(backgroundSheet, 0, 0,
				1000, 480);
		backgroundRegions[3][1] = new TextureRegion(backgroundSheet, 0, 484,
				600, 480);
		// Last reassignment, so backgroundSheet keeps this texture after load.
		backgroundSheet = assetManager.get("data/background_sheet.png",
				Texture.class);
		backgroundRegions[2][0] = new TextureRegion(backgroundSheet, 0, 0,
				1000, 480);
		backgroundRegions[2][1] = new TextureRegion(backgroundSheet, 0, 481,
				600, 480);

		buttonsAtlas = assetManager.get("packer/buttons.txt", TextureAtlas.class);

		// Names are exact atlas keys, including spellings such as "zomibe", "heath" and
		// "trasparent". A key that does not match leaves its field null.
		swordButtonRegion = buttonsAtlas.findRegion("SwordButton");
		buttonBgRegion = buttonsAtlas.findRegion("button bg");
		elementIconRegions[0] = buttonsAtlas.findRegion("fireicon");
		elementIconRegions[1] = buttonsAtlas.findRegion("iceicon");
		elementIconRegions[2] = buttonsAtlas.findRegion("windicon");
		elementIconRegions[3] = buttonsAtlas.findRegion("twisticon");
		maskIconRegion = buttonsAtlas.findRegion("mask");
		shurikenButtonRegion = buttonsAtlas.findRegion("ShurikenButton");
		dpadRegion = buttonsAtlas.findRegion("DPAD");
		swordHitButtonRegion = buttonsAtlas.findRegion("swordHitButton");
		shurikenHitButtonRegion = buttonsAtlas.findRegion("ShurikenHitButton");

		healthBackPowerRegion = buttonsAtlas.findRegion("heath-back-spl-power");
		dpadLineRegion = buttonsAtlas.findRegion("DPadLine");

		healthBarRegion = buttonsAtlas.findRegion("health-bar");
		pauseButtonRegion = buttonsAtlas.findRegion("pause-button");
		goldRegion = buttonsAtlas.findRegion("gold");
		xButtonRegion = buttonsAtlas.findRegion("x");
		ninjaBloodRegion = buttonsAtlas.findRegion("ninja-blood-fill");
		zombieBloodFillRegion = buttonsAtlas.findRegion("zomibe-blood-meter-fill");
		zombieBloodMeterRegion = buttonsAtlas.findRegion("zomibe-blood-meter");

		progressBarRegion = buttonsAtlas.findRegion("progressBar");
		progressHeadRegion = buttonsAtlas.findRegion("progressHead");
		scrollRegion = buttonsAtlas.findRegion("scroll");
		bottomRegion = buttonsAtlas.findRegion("bottom");
		soreWrittenRegion = buttonsAtlas.findRegion("sore written");
		storeBoardRegion = buttonsAtlas.findRegion("store board");
		transparentRegion = buttonsAtlas.findRegion("trasparent");

		storeAtlas = assetManager.get("packer/store.txt", TextureAtlas.class);
		redBgRegion = storeAtlas.findRegion("red bg");
		bigPaperRegion = storeAtlas.findRegion("big paper");
		polyStripRegion = storeAtlas.findRegion("poly strip");
		quadRedRegion = storeAtlas.findRegion("quad red");
		symbolUnderSwordRegion = storeAtlas.findRegion("symbol-under-sword");
		storeGoldRegion = storeAtlas.findRegion("gold");
		heartRegion = storeAtlas.findRegion("heart");
		blackstarRegion = storeAtlas.findRegion("blackstar");
		storeSymbolRegion = storeAtlas.findRegion("store-symbol");

		dlVRegion = storeAtlas.findRegion("dl v");
		dlHRegion = storeAtlas.findRegion("dl h");
		darkLineVerticalRegion = storeAtlas.findRegion("dark line vertical");
		darkLineHorizontalRegion = storeAtlas.findRegion("dark line horizontal");

		// locksRegions[1] is the store atlas entry named "1".
		locksRegions[0] = storeAtlas.findRegion("locks");
		locksRegions[1] = storeAtlas.findRegion("1");

		logoRegions[0] = storeAtlas.findRegion("ninja sword  logo");
		logoRegions[1] = storeAtlas.findRegion("logo ninja");

		shurikenAtlas = assetManager.get("packer/shurikens.txt",
				TextureAtlas.class);
		// createSprite builds a new Sprite on each call, so the six sprites can be positioned and
		// scaled separately.
		shurikenSprites[0] = shurikenAtlas.createSprite("1");
		shurikenSprites[1] = shurikenAtlas.createSprite("2");
		shurikenSprites[2] = shurikenAtlas.createSprite("3");
		shurikenSprites[3] = shurikenAtlas.createSprite("4");
		shurikenSprites[4] = shurikenAtlas.createSprite("5");
		shurikenSprites[5] = shurikenAtlas.createSprite("6");

		shopAtlas = assetManager.get("packer/sus.txt", TextureAtlas.class);
		equippedTextRegion = shopAtlas.findRegion("equippedtext");
		updateBarBaseRegion = shopAtlas.findRegion("UpdateBarBase");
		firstFillRegion = shopAtlas.findRegion("FirstFill");
		middleFillRegion = shopAtlas.findRegion("MiddleFill");
		insufficientGoldRegion = shopAtlas.findRegion("insufficientGold");
		buyButtonRegion = shopAtlas.findRegion("BuyButton");
		lockRegion = shopAtlas.findRegion("Lock");
		ninjaLockRegion = shopAtlas.findRegion("NinjaLock");
		// Read from the store atlas, not from the shop atlas used on the lines around it.
		ninjaFadeRegion = storeAtlas.findRegion("ninja fade");

		// i + 1 builds the names sword1 to sword5; the black variants below append "Black", as in
		// "sword3Black".
		for (int i = 0; i < 5; i++) {
			swordRegions[i] = shopAtlas.findRegion("sword" + (i + 1));
		}

		for (int i = 0; i < 5; i++) {
			swordBlackRegions[i] = shopAtlas.findRegion("sword" + (i + 1)
					+ "Black");
		}

		// Names Shuriken1 to Shuriken5 here, and Shuriken1Black to Shuriken5Black in the next
		// loop.
		for (int i = 0; i < 5; i++) {
			shurikenRegions[i] = shopAtlas.findRegion("Shuriken" + (i + 1));
		}

		for (int i = 0; i < 5; i++) {
			shurikenBlackRegions[i] = shopAtlas.findRegion("Shuriken" + (i + 1)
					+ "Black");
		}

		mainFont = assetManager.get("packer/font.fnt", BitmapFont.class);
		smallFont = assetManager.get("packer/font2.fnt", BitmapFont.class);

		// stored sound on/off setting, on by default
		DebugFlags.enabled = GamePrefs.getBool("sound", true);

		// The sound flag is set just above, before this playMusic call, because playMusic reads it
		// to decide whether the menu track starts or is paused.
		menuMusic = assetManager.get("data/sfx/mmSound.ogg", Music.class);
		// Looping and volume are set before playMusic, which sets the same 0.3 volume again after
		// play.
		menuMusic.setLooping(true);
		menuMusic.setVolume(0.3f);
		playMusic(menuMusic);

		// Set up like the menu track but not started here.
		gameMusic = assetManager.get("data/sfx/gameSound.ogg", Music.class);
		gameMusic.setLooping(true);
		gameMusic.setVolume(0.3f);
		levelCompleteSound = assetManager.get("data/sfx/lvlcomplete.ogg",
				Sound.class);
		ninjaDeathSound = assetManager.get("data/sfx/ninja_death.wav",
				Sound.class);
		swordSound = assetManager.get("data/sfx/swordSound.ogg", Sound.class);
		shurikenSound = assetManager.get("data/sfx/shurikenSound.ogg",
				Sound.class);
		zombieDeathSound = assetManager.get("data/sfx/zombie_death.ogg",
				Sound.class);
		clickSound = assetManager.get("data/sfx/click.wav", Sound.class);

		// Same fire, ice, wind, twist order as elementIconRegions.
		elementSounds[0] = assetManager.get("data/sfx/spl/fire.ogg",
				Sound.class);
		elementSounds[1] = assetManager.get("data/sfx/spl/ice.ogg",
				Sound.class);
		elementSounds[2] = assetManager.get("data/sfx/spl/wind.ogg",
				Sound.class);
		elementSounds[3] = assetManager.get("data/sfx/spl/twist.ogg",
				Sound.class);

		ninjaHitSounds[0] = assetManager.get("data/sfx/ninjaHit1.ogg",
				Sound.class);
		// Same path as index 0, so the manager returns the same Sound for both, and two of the
		// three slots play hit 1.
		ninjaHitSounds[1] = assetManager.get("data/sfx/ninjaHit1.ogg",
				Sound.class);
		ninjaHitSounds[2] = assetManager.get("data/sfx/ninjaHit2.ogg",
				Sound.class);

	}

	/**
	 * Pauses both tracks whatever the sound flag says. Music.play resumes a paused track, so a
	 * later playMusic call continues from where it stopped.
	 */
	public static void pauseMusic() {
		menuMusic.pause();
		gameMusic.pause();
	}

	/**
	 * Plays at half volume only while the flag is on, and does nothing otherwise; the id that play
	 * returns is not kept.
	 */
	public static void playSound(Sound sound) {
		if (DebugFlags.enabled) {
			sound.play(0.5f);
		}

	}

	/**
	 * With the flag on, starts or resumes the track and then sets volume 0.3, overriding any
	 * volume set on it before. With the flag off it pauses the track instead, so calling it after
	 * sound is switched off stops a track that was playing.
	 */
	public static void playMusic(Music music) {
		if (DebugFlags.enabled) {

			music.play();
			music.setVolume(0.3f);

		} else {
			music.pause();
		}

	}
}
