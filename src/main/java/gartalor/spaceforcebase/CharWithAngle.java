/*
 * Base for characters that face a direction. It moves them along their angle and draws their base
 * bitmap rotated about their draw centre. Bitmap size is turned into world size by dividing by
 * PlayGame.viewMultiplier. A one-shot limitMove caps the next flyByAngle step and is then cleared.
 * draw, drawMaterialized and drawAccesoir all rotate by the movement angle plus drawAngle.
 */
package gartalor.spaceforcebase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;

import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;

public abstract class CharWithAngle extends GameCharacter {
	
	/**
	 * Extra rotation added only when drawing, so the image can face differently from the direction
	 * of travel.
	 */
	protected float drawAngle=0;
	
	public CharWithAngle(float x, float y) {
		this.x = x;
		this.y = y;
	}
			
	public void flyByAngle(float speed, float timePassed){
		// Distance for this tick, e.g. speed 200 and 0.05 s give 10. A limitMove of 4 cuts it to 4
		// for this call only, since the limit is then set to null.
		float move=speed*timePassed;
		if (limitMove!=null){
			move=Math.min(limitMove, move);
			limitMove=null;
		}
		fly(move, getAngle());
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Subtracting half the bitmap size puts the image centre on the draw point.
		Utils.drawRotate(getDrawX()-getDrawWidth() / 2,
				getDrawY() - getDrawHeight() / 2, getDrawWidth(),
				getDrawHeight(), getAngle()+drawAngle, canvas, getBaseImage());
	}
	
	protected abstract Bitmap getBaseImage();
	
	public int getDrawWidth(){
		return getBaseImage().getWidth();
	}
	
	public int getDrawHeight(){
		return getBaseImage().getHeight();
	}
	
	private int realWidth=0;
	private int realHeight=0;
	
	/**
	 * World size is bitmap pixels over viewMultiplier, e.g. 60 px at 1.5 gives 40. It is computed
	 * on first use and cached, but a zero height result is recomputed on each call.
	 */
	void initSizes(){
		if (realHeight==0){
			realWidth=(int)(getBaseImage().getWidth()/PlayGame.viewMultiplier);
			realHeight=(int)(getBaseImage().getHeight()/PlayGame.viewMultiplier);
		}
	}
	
	@Override
	public int getWidth() {
    	initSizes();
		return realWidth;
	}
	
	@Override
	public int getHeight() {
    	initSizes();
		return realHeight;
	}
	
	public float getAngleToPlayer(){
		return Utils.angleTo(getCenter(), PlayGame.getPlayerShip().getCenter());
	}
	
	public float angleTo(GameCharacter other){
		return Utils.angleTo(getCenter(), other.getCenter());
	}

	private Float limitMove;
	
	public void setLimitMove(Float limitMove) {
		this.limitMove = limitMove;
	}
	
	public Float getLimitMove() {
		return limitMove;
	}
	
	public void drawMaterialized(Canvas canvas,float partDone,int color){
		Bitmap baseImage = getBaseImage();
		// Filters a mutable copy of the base image; LightingColorFilter multiplies each colour
		// channel by color, tinting the sprite.
		Bitmap bitmap = baseImage.copy(getBaseImage().getConfig(), true);
		Paint p=new Paint();
		ColorFilter filter = new LightingColorFilter(color, 0);
		p.setColorFilter(filter);
		// Alpha rises linearly with partDone: 0 gives 50, 0.5 gives 152, 1 gives 255.
		p.setAlpha((int) (50+205*partDone));
		
		Utils.drawRotate(getDrawX()-getDrawWidth() / 2,
				getDrawY() - getDrawHeight() / 2, getDrawWidth(),
				getDrawHeight(), getAngle()+drawAngle, canvas,bitmap,p);
	}
	
	
	protected void drawAccesoir(Canvas canvas, Bitmap accessoir,float dist, float angleFrom0) {
		PointF drawCenter = new PointF(getDrawX(),getDrawY());
		// dist is in world units, so it is scaled by viewMultiplier. The offset direction turns
		// with the character's angle, which keeps the accessory fixed on the body.
		drawCenter=Utils.movePointByAngle(drawCenter, dist*PlayGame.viewMultiplier, getAngle()+angleFrom0);
		
		Utils.drawRotate(drawCenter.x-accessoir.getWidth() / 2,
				drawCenter.y-accessoir.getHeight() / 2,accessoir.getWidth(),
				accessoir.getHeight(), getAngle()+drawAngle, canvas,accessoir);
	}

	public float getDrawAngle() {
		return drawAngle;
	}
}
