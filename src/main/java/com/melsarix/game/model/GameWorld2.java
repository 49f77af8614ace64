package com.melsarix.game.model;

import com.melsarix.game.GamePrefs;
import com.melsarix.game.NinjaAssets;
import com.melsarix.game.entity.AnimatedEffect;
import com.melsarix.game.entity.NinjaPlayer;
import com.melsarix.game.entity.PatrolEnemy;
import com.melsarix.game.entity.Spinner;
import com.game.help.LevelSelectScreen;
import com.game.help.ModeScreen;
import com.game.help.UpgradeScreen;
import com.melsarix.game.util.Overlap2D;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class GameWorld2
{
    public int killCount;
    public int state;
    public static int score;
    /**
     * Damage for a melee hit and for a spinner, taken from static tables. The update methods must
     * be run again after the sword, the shuriken or their upgrade levels change.
     */
    public static float swordDamage;
    public static float shurikenDamage;
    public final List<AnimatedEffect> zombies;
    public final List<PatrolEnemy> effects;
    public final List<Spinner> projectiles;
    public final NinjaPlayer player;
    public final NoteSpawner spawner;
    public boolean isWon;
    public boolean isPlaying;
    public final GameListener listener;
    public boolean isActive;
    long holdStartTime;
    boolean timerStarted;
    Random random;
    boolean spawnPending;
    
    public GameWorld2(final GameListener listener) {
        this.random = new Random();
        this.timerStarted = false;
        this.player = new NinjaPlayer();
        this.zombies = new ArrayList<>();
        this.projectiles = new ArrayList<>();
        this.effects = new ArrayList<>();
        this.listener = listener;
        // The spawner reads mode and level once, here, and adds zombies straight into zombies.
        this.spawner = new NoteSpawner(this.zombies, ModeScreen.defaultMode, LevelSelectScreen.chosenLevel);
        this.state = 0;
        updateSwordDamage();
        updateShurikenDamage();
    }
    
    public static void updateSwordDamage() {
        swordDamage = NinjaPlayer.swordDamageTable[NinjaPlayer.currentSword][UpgradeScreen.swordLevels[NinjaPlayer.currentSword]];
    }
    
    public static void updateShurikenDamage() {
        shurikenDamage = NinjaPlayer.shurikenDamageTable[NinjaPlayer.currentShuriken][UpgradeScreen.shuriLevels[NinjaPlayer.currentShuriken]];
    }
    
    public final void update(final float delta) {
        this.player.updatePlayer(delta, 2);
        int effectCount = this.effects.size();
        if (effectCount > 0) {
            for (int j = 0; j < effectCount; ++j) {
                final PatrolEnemy patrolEnemy = this.effects.get(j);
                if (patrolEnemy.update(delta) == 1) {
                    this.effects.remove(patrolEnemy);
                    --effectCount;
                    --j;
                }
            }
        }
        // One-shot flag that spawns one spinner ahead of the player, with x velocity of 25 ×
        // SceneRenderer2.scale.
        if (this.spawnPending) {
            final Spinner spinner = new Spinner(this.player.position.x + SceneRenderer2.scale * 1.0f, this.player.position.y - 0.5f);
            spinner.velocity.x = SceneRenderer2.scale * 25.0f;
            this.projectiles.add(spinner);
            this.spawnPending = false;
        }
        int size = this.projectiles.size();
        for (int k = 0; k < size; ++k) {
            final Spinner spinner2 = this.projectiles.get(k);
            spinner2.update(delta);
            if (spinner2.position.x < this.player.position.x - 20.0f || spinner2.position.x > this.player.position.x + 20.0f) {
                this.projectiles.remove(spinner2);
                --size;
                --k;
            }
        }
        int size2 = this.zombies.size();
        for (int zombieIndex = 0; zombieIndex < size2; ++zombieIndex) {
            final AnimatedEffect animatedEffect = this.zombies.get(zombieIndex);
            if (animatedEffect.hitPoints > 0.0f) {
                if (!animatedEffect.visible && animatedEffect.phase == 1 && this.player.state != 3) {
                    // The zombie enters phase 3 within three quarters of its width less 0.3, e.g.
                    // 1.2 units for a width of 2.
                    if (Math.abs(Math.abs(this.player.position.x) - Math.abs(animatedEffect.position.x)) < animatedEffect.width * 3.0f / 4.0f - 0.3f) {
                        animatedEffect.phase = 3;
                        animatedEffect.time = 0.0f;
                    }
                    if (this.player.position.x - this.player.hitBox.width / 2.0f > animatedEffect.position.x) {
                        // position.add below negates velocity.x, so -2 moves the zombie in +x,
                        // towards a player on its right.
                        animatedEffect.velocity.x = -2.0f;
                    }
                    else if (this.player.position.x + this.player.hitBox.width / 2.0f < animatedEffect.position.x) {
                        animatedEffect.velocity.x = 2.0f;
                    }
                }
            }
            else {
                // Phase 2 marks a zombie with no life left, and the hit checks below skip it.
                animatedEffect.phase = 2;
            }
            if (animatedEffect.position.x < this.player.position.x + 20.0f) {
                animatedEffect.position.add(-animatedEffect.velocity.x * delta, animatedEffect.velocity.y * delta);
                animatedEffect.hitBox.x = animatedEffect.position.x - animatedEffect.hitBox.width / 2.0f;
                animatedEffect.hitBox.y = animatedEffect.position.y - animatedEffect.hitBox.height / 2.0f;
                if (animatedEffect.hurt) {
                    animatedEffect.elapsed += delta;
                }
                if (animatedEffect.direction == -1.0f) {
                    if (animatedEffect.position.x <= animatedEffect.targetX) {
                        animatedEffect.visible = false;
                    }
                }
                else if (animatedEffect.position.x >= animatedEffect.targetX) {
                    animatedEffect.visible = false;
                }
                // finished is cleared every frame outside phase 3, so a zombie can hurt the player
                // only while it is in phase 3.
                if (animatedEffect.phase != 3) {
                    animatedEffect.finished = false;
                }
                animatedEffect.time += delta;
            }
        }
        // Spawning runs after the movement loop. A new zombie is not moved until the next frame, but
        // it already takes part in the hit checks below.
        this.spawner.addTime(delta);
        this.spawner.trySpawn(this.player.position.x);
        if (this.player.state != 2) {
            final int size3 = this.zombies.size();
            for (int index = 0; index < size3; ++index) {
                final AnimatedEffect animatedEffect2 = this.zombies.get(index);
                if (animatedEffect2.hitPoints > 0.0f) {
                    // This sits inside the zombie loop, so grounded returns after 1500 ms only while
                    // at least one live zombie exists.
                    if (!this.player.grounded && this.player.startTime + 1500L < System.currentTimeMillis()) {
                        this.player.grounded = true;
                    }
                    if (!animatedEffect2.active && animatedEffect2.startMillis + 300L < System.currentTimeMillis()) {
                        animatedEffect2.active = true;
                    }
                    int size4 = this.projectiles.size();
                    for (int projectileIndex = 0; projectileIndex < size4; ++projectileIndex) {
                        final Spinner spinner3 = this.projectiles.get(projectileIndex);
                        if (animatedEffect2.active && Overlap2D.overlaps(animatedEffect2.hitBox, spinner3.hitBox) && animatedEffect2.phase != 2) {
                            this.projectiles.remove(spinner3);
                            --size4;
                            --projectileIndex;
                            // A hit that would leave life at 0 or below finishes the zombie instead.
                            // With shurikenDamage 4, a zombie with life 10 is struck, while one with
                            // life 4 is finished and scored.
                            if (animatedEffect2.hitPoints - GameWorld2.shurikenDamage > 0.0f) {
                                animatedEffect2.strike(animatedEffect2.direction, GameWorld2.shurikenDamage);
                            }
                            else {
                                ++this.killCount;
                                GameWorld2.score += NoteSpawner.scoreValues[NinjaPlayer.currentSword];
                                animatedEffect2.finish();
                                this.listener.onZombieDeath();
                            }
                        }
                    }
                    // Only zombies between 10 units left and 20 units right of the player go on to
                    // the contact checks.
                    if (animatedEffect2.position.x <= this.player.position.x - 10.0f || animatedEffect2.position.x >= this.player.position.x + 20.0f) {
                        continue;
                    }
                    if (Overlap2D.overlaps(animatedEffect2.hitBox, this.player.swordHitBox) && animatedEffect2.phase != 2 && animatedEffect2.active) {
                        if (SceneRenderer2.scale == animatedEffect2.direction && this.player.state == 3) {
                            if (animatedEffect2.hitPoints - GameWorld2.swordDamage > 0.0f) {
                                animatedEffect2.strike(animatedEffect2.direction, GameWorld2.swordDamage);
                            }
                            else {
                                ++this.killCount;
                                GameWorld2.score += NoteSpawner.scoreValues[NinjaPlayer.currentSword];
                                animatedEffect2.finish();
                                this.listener.onZombieDeath();
                            }
                        }
                        // In state 6, a touching zombie is finished while the mode's effect
                        // animation is on frames 1 to 7, or 0 to 7 in mode 3.
                        if (this.player.state == 6 && (NinjaAssets.effectAnimations[ModeScreen.defaultMode].index > 0 || ModeScreen.defaultMode == 3) && NinjaAssets.effectAnimations[ModeScreen.defaultMode].index < 8) {
                            ++this.killCount;
                            GameWorld2.score += NoteSpawner.scoreValues[NinjaPlayer.currentSword];
                            animatedEffect2.finish();
                            this.listener.onZombieDeath();
                        }
                    }
                    if (!Overlap2D.overlaps(animatedEffect2.hitBox, this.player.hitBox)) {
                        continue;
                    }
                    if (!animatedEffect2.finished) {
                        continue;
                    }
                    // Only player states 4 and 5 get past here, plus state 3 when
                    // SceneRenderer2.scale differs from the zombie's direction.
                    if (this.player.state != 5) {
                        if (SceneRenderer2.scale == animatedEffect2.direction || this.player.state != 3) {
                            if (this.player.state != 4) {
                                continue;
                            }
                        }
                    }
                    if (animatedEffect2.phase != 3) {
                        continue;
                    }
                    animatedEffect2.finished = false;
                    this.listener.onVibrate();
                    // Each hit costs 8 lives while more than 8 remain, so 20 becomes 12. At 8 or
                    // fewer, lives drop to 0 and the player enters state 2, which skips all hit
                    // checks.
                    if (NinjaPlayer.maxLives - 8.0f > 0.0f) {
                        NinjaPlayer.maxLives = (int)(NinjaPlayer.maxLives - 8.0f);
                        this.player.state = 0;
                        this.player.hitCount++;
                        // hitCount cycles 0, 1, 2. Only the hit that makes it 2 knocks the
                        // player away from the zombie.
                        this.player.hitCount %= 3;
                        this.listener.onNinjaHit(this.player.hitCount);
                        this.player.stateTime = 0.0f;
                        if (this.player.hitCount == 2) {
                            if (animatedEffect2.position.x - animatedEffect2.hitBox.width / 2.0f > this.player.position.x) {
                                this.player.velocity.x = -8.0f;
                                this.player.acceleration.x = 1.0f;
                            }
                            else if (animatedEffect2.position.x + animatedEffect2.hitBox.width / 2.0f < this.player.position.x) {
                                this.player.velocity.x = 8.0f;
                                this.player.acceleration.x = -1.0f;
                            }
                        }
                        this.player.startTime = System.currentTimeMillis();
                        this.player.grounded = false;
                    }
                    else {
                        NinjaPlayer.maxLives = 0;
                        this.player.state = 2;
                        this.player.stateTime = 0.0f;
                        if (animatedEffect2.position.x - animatedEffect2.hitBox.width / 2.0f > this.player.position.x) {
                            this.player.velocity.x = -8.0f;
                            this.player.acceleration.x = 1.0f;
                        }
                        else if (animatedEffect2.position.x + animatedEffect2.hitBox.width / 2.0f < this.player.position.x) {
                            this.player.velocity.x = 8.0f;
                            this.player.acceleration.x = -1.0f;
                        }
                        NinjaAssets.gameMusic.setVolume(0.1f);
                        this.listener.onNinjaDeath();
                    }
                }
            }
        }
        // The level is won once every planned zombie has been finished. The chosenLevel ==
        // unlockedLevels test stops a repeat unlock, because the increment makes the two differ.
        // On the final level, GAMECOMPLETED does the same.
        if (this.holdFor(this.spawner.totalCapacity == this.killCount, 1) && !GamePrefs.getBool("GAMECOMPLETED", false) && LevelSelectScreen.chosenLevel == LevelSelectScreen.unlockedLevels) {
            ++LevelSelectScreen.unlockedLevels;
            if (LevelSelectScreen.unlockedLevels > 9 && ModeScreen.defaultMode == ModeScreen.mode) {
                LevelSelectScreen.unlockedLevels = 0;
                ModeScreen.mode = ModeScreen.defaultMode + 1;
            }
            if (ModeScreen.mode > 3) {
                ModeScreen.mode = 3;
                LevelSelectScreen.unlockedLevels = 9;
                GamePrefs.putBool("GAMECOMPLETED", true);
            }
            GamePrefs.putInt("Level" + ModeScreen.mode, LevelSelectScreen.unlockedLevels);
            if (ModeScreen.defaultMode < ModeScreen.mode) {
                GamePrefs.putInt("Mode", ModeScreen.mode);
            }
        }
        this.holdFor(NinjaPlayer.maxLives <= 0, 2);
    }
    
    // Switches to the given state once the condition has held for three seconds
    private boolean holdFor(final boolean condition, final int newState) {
        if (condition) {
            // The start time is taken on the first true call, and nothing here clears
            // timerStarted. The win and loss checks therefore share one start time.
            if (!this.timerStarted) {
                this.holdStartTime = System.currentTimeMillis();
                this.timerStarted = true;
            }
            if (this.timerStarted && this.holdStartTime + 3000L < System.currentTimeMillis()) {
                // Past 3 s this repeats on every call while the condition holds, replaying the
                // sound each time.
                this.state = newState;
                NinjaAssets.gameMusic.setVolume(0.1f);
                NinjaAssets.playSound(NinjaAssets.levelCompleteSound);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Callbacks fired from update: onZombieDeath when a zombie is finished, onVibrate when a zombie
     * hits the player, onNinjaHit with the new hitCount after a hit that leaves lives, and
     * onNinjaDeath when lives reach 0.
     */
    public interface GameListener
    {
        void onNinjaDeath();
        
        void onNinjaHit(final int hitCount);
        
        void onZombieDeath();
        
        void onVibrate();
    }
}
