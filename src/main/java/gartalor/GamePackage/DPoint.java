package gartalor.GamePackage;

/**
 * An (x, y) pair, as given by Utils.polarToCartesian and RRect's corners.
 */
public class DPoint {

	private final float x;
	private final float y;

	public DPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
