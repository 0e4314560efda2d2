/*
 * Background star that spawns at screen centre at rest, heads in a random direction, speeds up
 * every frame, grows brighter and larger as it moves out, and removes itself once its distance
 * from centre exceeds the screen height.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.GameCharacter;
import gartalor.GamePackage.Utils;

public class MenuStar extends GameCharacter
{
	public float accX, accY;
	public float sX = 0, sY = 0;
	public static final float acc = .15f;

	public MenuStar()
	{
		setX(GameApplication.getSW() / 2);
		setY(GameApplication.getSH() / 2);

		int degrees = Utils.randint(0, 360);
		// Components are acc divided by the cosine and sine of a whole-degree angle, so their
		// signs follow the quadrant; 45 degrees gives about 0.212 on both axes.
		accX = (float) (acc / Math.cos(Math.toRadians(degrees)));
		accY = (float) (acc / Math.sin(Math.toRadians(degrees)));
	}

	@Override
	public int getWidth()
	{
		return 2;
	}

	@Override
	public int getHeight()
	{
		return 2;
	}

	@Override
	public int getDepth()
	{
		return 10;
	}

	@Override
	public void draw(Canvas canvas)
	{
		Paint p = new Paint();

		float dist = getDistToCenter();

		// Hidden within 30 px of centre and beyond 2000 px.
		if( dist < 30 || dist > 2000 )
			return;

		p.setStyle(Paint.Style.FILL);

		// Brightness is the distance capped at 255, and the radius grows by 1 px per 160 px: at
		// 320 px it is 3.
		int c = (int) Math.min(255, dist);
		p.setColor(Color.rgb(c, c, c));

		canvas.drawCircle((int) x, (int) y, 1 + dist / 160, p);
	}

	public float getDistToCenter()
	{
		return Utils.dist(x, y, GameApplication.getSW() / 2, GameApplication.getSH() / 2);
	}

	@Override
	public void act(float timePassed)
	{
		// Position moves with the old speed before acceleration is applied, so the first frame
		// leaves the star at the centre.
		x += sX * timePassed;
		y += sY * timePassed;

		sX += accX * timePassed;
		sY += accY * timePassed;

		if( getDistToCenter() > GameApplication.getSH() )
			removeSelf();
	}
}
