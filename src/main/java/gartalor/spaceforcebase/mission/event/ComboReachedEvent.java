package gartalor.spaceforcebase.mission.event;

/**
 * Combo target is fixed at construction, since no setter exists.
 */
public class ComboReachedEvent extends MissionEvent
{
    private int comboToReach;

    public ComboReachedEvent(int comboToReach)
    {
        this.comboToReach = comboToReach;
    }

    /**
     * Value passed to the constructor, unchanged.
     */
    public int getComboToReach()
    {
        return comboToReach;
    }
}
