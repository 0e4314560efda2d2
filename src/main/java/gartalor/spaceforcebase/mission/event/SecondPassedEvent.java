/*
 * Mission event with no data; only its type distinguishes it.
 */
package gartalor.spaceforcebase.mission.event;

public class SecondPassedEvent extends MissionEvent
{
    public SecondPassedEvent()
    {
    }
}
