/*
 * Mission event carrying the bonus box that was collected; the box is given at construction and
 * can be replaced later through the setter.
 */
package gartalor.spaceforcebase.mission.event;

import gartalor.spaceforcebase.boni.BonusBox;

public class BoxCollectedEvent extends MissionEvent
{
    private BonusBox bonusBox;

    public BoxCollectedEvent(BonusBox bonusBox)
    {
        this.bonusBox = bonusBox;
    }

    public void setBonusBox(BonusBox bonusBox)
    {
        this.bonusBox = bonusBox;
    }

    public BonusBox getBonusBox()
    {
        return bonusBox;
    }
}
