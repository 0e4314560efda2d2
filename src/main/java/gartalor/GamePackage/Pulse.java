package gartalor.GamePackage;

/**
 * A value that swings between min and max at rate units per second. It starts at min going up and
 * turns back at each bound.
 */
public class Pulse {

	private final float min;
	private final float max;
	private float rate;
	private float value;

	public Pulse(float min, float max, float rate) {
		this.min = min;
		this.max = max;
		this.rate = rate;
		this.value = min;
	}

	public float getValue() {
		return value;
	}

	public void act(float timePassed) {
		value += rate * timePassed;
		if (value > max) {
			value = Math.max(min, 2 * max - value);
			rate = -rate;
		} else if (value < min) {
			value = Math.min(max, 2 * min - value);
			rate = -rate;
		}
	}
}
