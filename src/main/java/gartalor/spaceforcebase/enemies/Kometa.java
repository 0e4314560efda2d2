/*
 * Kometa is a carrier enemy that launches smaller ships from its sides instead of firing shots.
 * shootIfCan only arms a launch: it resets the reload timer and sets doors to DOORS_MAX. act then
 * counts doors down and calls shoot at the halfway mark, and getImageResource reads the same value
 * to animate the doors. createTroop builds both the launched troops and the troop bonus drop.
 */
package gartalor.spaceforcebase.enemies;

import gartalor.GamePackage.DPoint;
import gartalor.GamePackage.MusicManager;
import gartalor.GamePackage.Utils;
import gartalor.spaceforcebase.PlayGame;
import gartalor.spaceforcebase.R;
import gartalor.spaceforcebase.ai.DriftDown;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.boni.BonusEffect;
import gartalor.spaceforcebase.boni.BonusRepair;
import gartalor.spaceforcebase.boni.Effect;

public class Kometa extends EnemyShip {
    
    public Kometa(EnemyAI<EnemyShip> ai, boolean together){
    	super(ai);
        this.together = together;
    }

    public Kometa(EnemyAI<EnemyShip> ai){
        this(ai, false);
    }
    
    @Override
    public int getImageResource() {
        // Doors run from DOORS_MAX (0.5) down to 0. At 0 or below the doors show closed, in the
        // outer quarters (up to 0.125 or from 0.375) half open, and between 0.125 and 0.375 fully
        // open.
        if (doors<=0){
            return R.drawable.e_kometa;
        }
        if (doors<=0.25*DOORS_MAX || doors>=0.75*DOORS_MAX){
            return R.drawable.e_kometa_ho;
        }
        return R.drawable.e_kometa_o;
    }

    @Override
    public int getMaxSpeed() {
        return 230;
    }

    @Override
    public void act(float timePassed) {
        super.act(timePassed);
        timeToReload-=timePassed;
        doors-=timePassed;
        // Launches once per door cycle, on the frame doors falls past 0.25; e.g. 0.26 minus a 0.02
        // frame gives 0.24 and triggers shoot.
        if (doors<DOORS_MAX/2 && (doors+timePassed)>DOORS_MAX/2) shoot();
    }

    @Override
    public boolean shootIfCan() {
        boolean shoot;
        if (timeToReload<0){
            // Paired launches wait 3 s and single launches 1.5 s, so both modes release about two
            // troops every 3 s.
            timeToReload = together ? RELOAD_TIME : RELOAD_TIME/2.0f;
            doors = DOORS_MAX;
            shoot = true;
        }
        else shoot = false;
        return shoot;
    }

    private void shoot(){
        if (together){
            deploy(true);
            deploy(false);
        }
        else {
        	// The first single launch goes right, since lastWasRight starts false.
        	deploy(!lastWasRight);
            lastWasRight = !lastWasRight;
        }
    }

    private void deploy(boolean right){
        EnemyShip troop = createTroop();
        // 1.5707964 is a quarter turn, so the troop is moved 20 units perpendicular to the
        // carrier's heading.
        if (right) troop.fly(20, getAngle()+1.5707964f);
        else troop.fly(20, getAngle()-1.5707964f);
        PlayGame.getI().addCharacter(troop);
    }
    
    protected EnemyShip createTroop(){
    	return new SuicideAstro(new DriftDown((int)x, (int)y));
    }

    @Override
    public int getMaxArmor() {
        return 1000;
    }

    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        DPoint speed = Utils.polarToCartesian(getSpeed(), getAngle());
        Blast.createHugeExp(x, y, speed.getX()/2.0f, speed.getY()/2.0f);
    }

    @Override
    protected int getRewardCoins() {
        return 20;
    }

    @Override
    protected void giveBonus() {
        int rnd = Utils.randint(0, 1000);
        rnd = bonusChance(rnd,new BonusCoins(),75);
        rnd = bonusChance(rnd,new BonusRepair(),7);
        // Goes through createTroop, so in subclasses the dropped troop matches the launched one.
        rnd = bonusChance(rnd, createTroop(), 30);
        rnd = bonusChance(rnd,new BonusEffect(Effect.LASER),15);
		rnd = bonusChance(rnd,new BonusEffect(Effect.FLAME),20);
		rnd = bonusChance(rnd,new BonusEffect(Effect.ROCKET),10);
		bonusChance(rnd,new BonusEffect(Effect.SLOW),5);
    }

    @Override
    public String getCodeName() {
        return "Kometa carrier";
    }
    
    /**
     * The first launch can come 0.375 s after spawn.
     */
    float timeToReload = RELOAD_TIME/8.0f;
    float doors= 0;
    
    final float DOORS_MAX = 0.5f;
    
    boolean together;
    
    /** Side the last single troop was deployed to; alternates each time **/
    boolean lastWasRight;

    
    static final float RELOAD_TIME = 3;
}
