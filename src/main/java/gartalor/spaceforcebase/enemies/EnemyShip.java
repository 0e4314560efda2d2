/*
 * Base for every enemy: each tick act runs the AI while armor is non-negative, applies the
 * collision damage flagged by collidedWith, moves the ship along its angle and keeps the mounts in
 * place. When armor drops below zero, act runs the death sequence once (coins, combo, mission
 * event, kill count, startDeath, giveBonus), waits getTimeToDie seconds, then removes the ship.
 * Subclasses supply stats and effects through the abstract getters and chain bonusChance calls, so
 * that one roll picks at most one drop. Incoming damage goes through reduceArmor, which divides it
 * by the energy level squared and by the shield level.
 */
package gartalor.spaceforcebase.enemies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.CharWithAngle;
import gartalor.spaceforcebase.EnemyFaction;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.PlayerShip;
import gartalor.spaceforcebase.ShipType;
import gartalor.spaceforcebase.Slowable;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusBox;
import gartalor.spaceforcebase.enemies.boss.Boss;
import gartalor.spaceforcebase.enemies.mounts.EnemyMount;
import gartalor.spaceforcebase.enemies.types.LightArmored;
import gartalor.spaceforcebase.mission.MissionType;
import gartalor.spaceforcebase.mission.event.EnemyDestroyedEvent;

public abstract class EnemyShip extends CharWithAngle implements Slowable {
    private static final float TIME_BETWEEN_COLL_BLASTS = 0.5f;
    protected EnemyAI ai;
    protected float armor;
    protected List<? extends EnemyMount> mounts;
    private float speed = 0.0f;
    /**
     * 10000 marks "death not yet started"; act swaps it for getTimeToDie on the first tick with
     * negative armor, so the rewards are paid only once.
     */
    private float timeToDie = 10000.0f;
    /**
     * Set by collidedWith and cleared by the next act, so contact damage is applied once per tick
     * of contact.
     */
    private boolean collidedPlayer = false;
    protected float energy = 0.0f;
    private float timeToCollBlast = 0.0f;
    private List<? extends Class<? extends EnemyMount>> toMounts;
    private Float haloAlpha;
    private Integer haloColor;
    private Integer haloRadius;
    /**
     * Divisor in reduceArmor; level 2 halves all damage.
     */
    private int shieldLevel = 1;
    
    public EnemyShip(final EnemyAI<?> ai) {
        super(0.0f, 0.0f);
        this.ai = ai;
        // The AI gets the ship before position is called, so position can place this ship;
        // getMaxArmor runs before subclass fields are set and must not depend on them.
        ai.setShip(this);
        ai.position();
        this.armor = this.getMaxArmor();
    }
    
    @Override
    public Integer getCollisionType() {
        return ENEMY;
    }
    
    public List<? extends EnemyMount> getMounts() {
        return new ArrayList<EnemyMount>();
    }
    
    @Override
    public void act(final float timePassed) {
        super.act(timePassed);
        if (this.armor < 0.0f) {
            if (this.timeToDie == 10000.0f) {
                this.timeToDie = this.getTimeToDie();
                PlayGame.getI().addCoins(this.getRewardCoins() * PlayGame.getI().getComboHardnessCoinMuliplier(), this);
                PlayGame.getI().addCombo(this.getRewardCombo());
                MissionType.handleEvent(new EnemyDestroyedEvent(this));
                // LightArmored ships and ships pulled toward the player still pay rewards but do
                // not add to enemiesDestroyed.
                if (!LightArmored.class.isAssignableFrom(this.getClass()) && !this.isTractToPlayer()) {
                	PlayGame.getI().enemiesDestroyed++;
                }
                
                this.startDeath();
                this.giveBonus();
            }
            else if (this.timeToDie < 0.0f) {
                // removeSelf keeps armor negative, so the ship stays in this branch while it is
                // being removed.
                this.removeSelf();
            }
            else {
                this.timeToDie -= timePassed;
            }
        }
        else {
        	this.timeToCollBlast -= timePassed;
            if (this.collidedPlayer) {
                this.collidedPlayer = false;
                final PlayerShip playerShip = PlayGame.getPlayerShip();
                // Damage is a per-second rate scaled by frame time: at 0.02 s the player takes
                // int(6 × modifier) and this ship 7 before its own reductions.
                playerShip.reduceArmor((int)(300.0f * timePassed * ShipType.collisionDamageModifier()), this);
                this.reduceArmor(350.0f * timePassed);
                // Contact blasts appear at most once every 0.5 s, however long the contact lasts.
                if (this.timeToCollBlast < 0.0f) {
                    this.timeToCollBlast = TIME_BETWEEN_COLL_BLASTS;
                    final PointF center = playerShip.getCenter();
                    center.offset(Math.min(playerShip.getWidth() / 2, playerShip.getHeight() / 2), 0.0f);
                    // A point half the player's smaller side to the right of its center, rotated
                    // about the center toward this enemy, places the blast on the player's edge
                    // facing the enemy.
                    final PointF rotPoint = Utils.rotPoint(center, playerShip.getCenter(), Utils.angleTo(playerShip.getCenter(), getCenter()));
                    if (Utils.randint(0, 100) < 50) {
                        Blast.createPuff(rotPoint.x, rotPoint.y, 0.0f, 0.0f);
                    }
                    else {
                        Blast.createVSmallExp(rotPoint.x, rotPoint.y, 0.0f, 0.0f);
                    }
                }
            }
            // The AI only acts while the ship is alive; a dying ship keeps moving but makes no
            // decisions.
            this.ai.act(timePassed);
        }
        if (this.flyingByAngle()) {
            this.flyByAngle(this.getSpeed(), timePassed);
        }
        // Mounts are created on the first tick rather than in the constructor and added to the
        // game once; each tick after that only repositions them.
        if (this.mounts == null) {
            this.mounts = this.getMounts();
            final Iterator<? extends EnemyMount> iterator = this.mounts.iterator();
            while (iterator.hasNext()) {
                PlayGame.getI().addCharacter(iterator.next());
            }
        }
        for (final EnemyMount mount : this.mounts) {
            mount.position();
            // Hook for subclasses to run per-mount logic after each mount is positioned; empty by
            // default.
            this.actForMount(mount, timePassed);
        }
    }
    
    protected void actForMount(final EnemyMount enemyMount, final float n) {
    }
    
    protected boolean flyingByAngle() {
        return true;
    }
    
    /**
     * By default the combo gain equals the coin reward.
     */
    protected int getRewardCombo() {
        return this.getRewardCoins();
    }
    
    protected float getTimeToDie() {
        return 0.3f;
    }
    
    @Override
    public int getDepth() {
        return 30;
    }
    
    @Override
    public void collidedWith(final GameCharacter gameCharacter) {
        if (gameCharacter instanceof PlayerShip) {
            this.collidedPlayer = true;
            this.ai.collidedWithPlayer();
        }
    }
    
    @Override
    public void draw(final Canvas canvas) {
        final Bitmap baseImage = this.getBaseImage();
        if (this.haloColor != null) {
            // The glow bitmap is rebuilt on every draw; haloRadius and haloAlpha are unboxed here,
            // so setHalo must give them values whenever a color is set.
            final Bitmap withGlow = Utils.createWithGlow(baseImage, this.haloRadius);
            final Paint paint = new Paint();
            // The lighting filter multiplies the glow's colors by haloColor, tinting it; haloAlpha
            // runs 0 to 1 and maps to 0 to 255.
            final ColorFilter colorFilter = new LightingColorFilter(this.haloColor, 0);
            paint.setColorFilter(colorFilter);
            paint.setAlpha((int)(this.haloAlpha * 255.0f));
            Utils.drawRotate(this.getDrawX() - withGlow.getWidth() / 2, this.getDrawY() - withGlow.getHeight() / 2, withGlow.getWidth(), withGlow.getHeight(), this.getAngle() + this.drawAngle, canvas, withGlow, paint);
        }
        Utils.drawRotate(this.getDrawX() - this.getDrawWidth() / 2, this.getDrawY() - this.getDrawHeight() / 2, this.getDrawWidth(), this.getDrawHeight(), this.getAngle() + this.drawAngle, canvas, baseImage);
        if (this.mounts != null) {
            for (final EnemyMount mount : this.mounts) {
                // Mounts are drawn after the hull so they show on top of it.
                mount.drawReal(canvas);
            }
        }
    }
    
    public abstract String getCodeName();
    
    public abstract int getImageResource();
    
    public abstract int getMaxArmor();
    
    public abstract int getMaxSpeed();
    
    protected abstract int getRewardCoins();
    
    protected abstract void giveBonus();
    
    public boolean shootIfCan() {
        return false;
    }
    
    protected final boolean shootFromMounts() {
        // Every mount is tried, not just the first; true if any ready, aiming mount reported a
        // successful shot.
        boolean b = false;
        if (this.mounts != null) {
            for (final EnemyMount mount : this.mounts) {
                if (mount.ready()) {
                    if (!mount.isAim()) {
                        continue;
                    }
                    if (!mount.shoot()) {
                        continue;
                    }
                    b = true;
                }
            }
        }
        return b;
    }
    
    protected abstract void startDeath();
    
    public void reduceArmor(final float n) {
        // Energy level counts squared: 100 damage at energy 4 (level 2) and shield 1 removes 25
        // armor; at shield 2 it removes 12.5.
        final float damage = n / (this.getEnergyLevel() * this.getEnergyLevel()) / this.getShieldLevel();
        // Bosses scale damage by the ship type's boss modifier only when that modifier is not 1.
        if (Boss.class.isAssignableFrom(this.getClass()) && ShipType.bossDamageModifier() != 1.0f) {
            this.armor -= ShipType.bossDamageModifier() * damage;
        }
        else {
            this.armor -= damage;
        }
    }
 //retourne le niveau du bouclier
	protected float getShieldLevel() {
		return shieldLevel;
	}
	
	public void setShieldLevel(int level)
	{
		shieldLevel = level;
	}
	 //ajoute une valeur à l'armure
	public void addArmor(int armor) {
		// Capped at getMaxArmor, so repair can never overfill.
		this.armor = Math.min(getMaxArmor(), this.armor + armor);
	}
	//retourne la valeur de l'armure
	public float getArmor() {
		return armor;
	}
	//fixe la vitesse
	public void setSpeed(float speed) {
		this.speed = speed;
	}
	//retourne la vitesse
	public float getSpeed() {
		return speed;
	}
	 public int bonusChance(final int n, final GameCharacter gameCharacter, final int n2) {
	        // The drop happens only when 0 < n < n2, and n - n2 is returned so the next call in a
	        // chain tests the next window of the same roll. Example with FlameShip: a roll of 30
	        // fails coins (0 < 30 < 20), returns 10, fails repair (0 < 10 < 2), returns 8, then 0
	        // < 8 < 21 spawns a survivor. After a hit the value is negative, so later calls never
	        // fire.
	        if (n > 0 && n < n2) {
	            if (gameCharacter instanceof BonusBox) {
	                gameCharacter.setX(this.getX());
	                gameCharacter.setY(this.getY());
	                // A bonus box is moved to this ship's position first; a survivor ship is added
	                // as it is, since its DriftDown AI already got this position.
	                PlayGame.getI().addBonusBox((BonusBox)gameCharacter, this);
	            }
	            if (gameCharacter instanceof EnemyShip) {
	                PlayGame.getI().addCharacter(gameCharacter);
	            }
	        }
	        return n - n2;
	    }

	    protected EnemyShip getSurvivor() {
	        // Reich factions get a Stormtrooper; others get a Commando or a SuicideAstro as
	        // commandoSurvivor decides, each drifting down from this ship's position.
	        return PlayGame.getI().getEnemyFaction().equals(EnemyFaction.reich) ? new Stormtrooper(new DriftDown((int)this.x, (int)this.y), false) : (this.commandoSurvivor() ? new Commando(new DriftDown((int)this.x, (int)this.y)) : new SuicideAstro(new DriftDown((int)this.x, (int)this.y)));
	    }
	 	
	    private boolean commandoSurvivor() {
		        // Alquaeda picks at random, syria and iran always give a Commando, and every other
		        // faction a SuicideAstro.
		        return PlayGame.getI().getEnemyFaction().equals(EnemyFaction.alquaeda) ? Utils.coinFlip() : (PlayGame.getI().getEnemyFaction().equals(EnemyFaction.syria) || PlayGame.getI().getEnemyFaction().equals(EnemyFaction.iran));
		    }
//definit si l'objet est en dehors de la limites du pad
	@Override
	public boolean outOfBounds() {
		// The margin is three times the ship's size: a ship 40 tall leaves once y > HEIGHT + 120.
		// The top edge is not checked, so ships entering from above are not dropped.
		int marginY = getHeight() * 3;
		int marginX = getWidth() * 3;
	    return this.y > marginY + PlayGame.HEIGHT || x > marginX + PlayGame.WIDTH 
	        	|| x < -marginX;
	}
//vérifie si c'est en détruction ou retiré
	@Override
	public boolean leaving() {
	return (this.armor < 0.0f || this.wasRemoved);
    }
	//retourne la vitesse de rotation de l'objet
	public float getRotateSpeed() {
	        return 1.5707964f;
	    }
	@Override
	    public void removeSelf() {
			// Negative armor makes leaving return true.
			this.armor = -10.0f;
			super.removeSelf();
	    }
	public static EnemyShip create(final Class<? extends EnemyShip> obj, final EnemyAI ai) {
	        try {
	         // getConstructor finds only public constructors; generic parameters are erased, so an
	         // EnemyAI<EnemyShip> constructor matches EnemyAI.class. Reflection failures come back
	         // as RuntimeException.
	         final Constructor<? extends EnemyShip> constructor = obj.getConstructor(EnemyAI.class);
	            return constructor.newInstance(ai);
	        }
	        catch (Exception ex) {
	            throw new RuntimeException(ex);
	        }
	    }
	 public static EnemyShip create(Class<? extends EnemyShip> obj, final EnemyAI<?> ai, final Class<? extends EnemyMount> clazz) {
		 try {
		 // Looks for a public (EnemyAI, Class) constructor that takes the mount class.
		 final Constructor<? extends EnemyShip> constructor = obj.getConstructor(EnemyAI.class, Class.class);
	            return constructor.newInstance(ai, clazz);
		 }
		 catch (final NoSuchMethodException ex2) {
	            // Ships without an (EnemyAI, Class) constructor fall back to the
	            // single-argument one.
	            return create(obj, ai);
	        }
		 catch (Exception ex) {
	            throw new RuntimeException(ex);
	        }
	 }
	 public void setAi(final EnemyAI<EnemyShip> ai) {
	        this.ai = ai;
	        // Unlike the constructor, the AI is not asked to position the ship here.
	        ai.setShip(this);
	    }
	    
	    public void supply(final EnemyShip enemyShip) {
	    }
	    
	    public boolean isSupplied() {
	        return false;
	    }
	    
	    public boolean isTractToPlayer() {
	        return false;
	    }
	    
	    @Override
	    protected final Bitmap getBaseImage() {
	        return this.getBitmap(this.getImageResource());
	    }
	    
	    public Bitmap getMissionImage() {
	        return GameApplication.getBitmap(this.getImageResource(), false);
	    }
	    
	    public String getName() {
	        // The display name is a string looked up by getCodeName.
	        return GameApplication.getI().getString(this.getCodeName());
	    }
	    
	    public String getPluralName() {
	        final String name = this.getName();
	        // A final "y" becomes "ies" ("battery" gives "batteries"); any other name just gets an
	        // "s".
	        return name.endsWith("y") ? name.substring(0, name.length() - 1) + "ies" : (name + "s");
	    }
	    
	    public int getValue() {
	        return this.getRewardCoins();
	    }
	    
	    public final String appearsIn() {
	        final List<EnemyFaction> appearsInFactions = this.appearsInFactions();
	        if (appearsInFactions.isEmpty()) {
	            return "";
	        }
	        String string = "";
	        final Iterator<EnemyFaction> iterator = appearsInFactions.iterator();
	        while (iterator.hasNext()) {
	            // Short faction names are joined with commas and no spaces.
	            string = string + iterator.next().getNameShort();
	            if (iterator.hasNext()) {
	                string += ",";
	            }
	        }
	        return string;
	    }
	    
	    public List<EnemyFaction> appearsInFactions() {
	        return new LinkedList<EnemyFaction>();
	    }
	    
	    public int getChargeImportance() {
	        return 0;
	    }
	    
	    public void addEnergy(final float n) {
	        this.energy += n;
	    }
	    
	    public int getEnergyLevel() {
	        // Truncated: energy 0 to just under 4 gives level 1, 4 gives 2, 8 gives 3.
	        return (int)(1.0f + this.energy / 4.0f);
	    }
	    
	    public float getEnergy() {
	        return this.energy;
	    }
	    
	    public void setToMounts(final List<? extends Class<? extends EnemyMount>> toMounts) {
	        this.toMounts = toMounts;
	    }
	    
	    public float getAcceleration() {
	        // Integer division: a max speed of 190 gives 23 per unit of n.
	        return this.getMaxSpeed() / 8;
	    }
	    
	    public void setHalo(final Integer haloColor, final Integer haloRadius, final Float haloAlpha) {
	        this.haloColor = haloColor;
	        this.haloRadius = haloRadius;
	        this.haloAlpha = haloAlpha;
	    }
	    
	    public void setEnergy(final float energy) {
	        this.energy = energy;
	    }
	    
	    public EnemyAI<?> getAi() {
	        return this.ai;
	    }
	    
	    public void accelerate(final float n) {
	        // Speed grows by acceleration times n, capped at getMaxSpeed; there is no lower bound.
	        this.setSpeed(Math.min(this.getMaxSpeed(), this.getAcceleration() * n + this.speed));
	    }
}
