package gartalor.GamePackage;

/**
 * A game that turns pages on a horizontal fling. swipeRight is a finger moving to the right.
 */
public interface SwipeListener {

	void swipeRight();

	void swipeLeft();
}
