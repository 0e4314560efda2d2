/*
 * Common base for the event classes in this package; holds no state.
 */
package gartalor.spaceforcebase.mission.event;

public class MissionEvent
{
    public MissionEvent()
    {

    }
}
