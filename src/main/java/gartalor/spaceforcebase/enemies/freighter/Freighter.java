/*
 * Shared base for the supply ships. A loaded flag, true from the start, chooses between the
 * subclass's loaded and unloaded images, and subclasses check it before dropping bonuses. Death
 * plays the big blast sound and spawns a huge explosion at the ship's position.
 */
package gartalor.spaceforcebase.enemies.freighter;

import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.ai.EnemyAI;
import gartalor.spaceforcebase.blasts.Blast;
import gartalor.spaceforcebase.enemies.EnemyShip;

public abstract class Freighter extends EnemyShip {
    private boolean loaded = true;

    public Freighter(EnemyAI<?> ai) {
        super(ai);
    }

    @Override
    public int getImageResource() {
        return loaded ? getLoadedImage() : getUnloadedImage();
    }

    @Override
    protected void startDeath() {
        MusicManager.playBigBlast();
        Blast.createHugeExp(x, y, 0, 0);
    }

    protected abstract int getLoadedImage();

    protected abstract int getUnloadedImage();

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public String getCodeName() {
        return "supply ship";
    }
}
