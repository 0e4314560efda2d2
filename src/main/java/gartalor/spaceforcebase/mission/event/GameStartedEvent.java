/*
 * Mission event with no data; its type alone is the signal.
 */
package gartalor.spaceforcebase.mission.event;

public class GameStartedEvent extends MissionEvent
{
    public GameStartedEvent()
    {
    }
}
