/*
 * Upgrade option priced per level and linked to neighbouring options; getCurrentPrice prices
 * getLevel, which is 0 unless overridden.
 */
package gartalor.spaceforcebase;

public abstract class SelectableUpgrade {

	public abstract int getPrice(int level);
	
	public int getLevel() {
		return 0;
	}
	
	public int getCurrentPrice() {
		return getPrice(getLevel());
	}

	public abstract SelectableUpgrade getNext();

	public abstract SelectableUpgrade getPrev();
}
