package gartalor.spaceforcebase.mission.event;

/**
 * The combo level just reached; it is fixed at construction, since no setter exists.
 */
public class ComboReachedEvent extends MissionEvent
{
    private int comboLevel;

    public ComboReachedEvent(int comboLevel)
    {
        this.comboLevel = comboLevel;
    }

    /**
     * The combo level just reached, as passed to the constructor.
     */
    public int getComboLevel()
    {
        return comboLevel;
    }
}
