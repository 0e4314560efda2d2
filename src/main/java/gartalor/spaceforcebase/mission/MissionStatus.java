/*
 * Progress of one mission, saved as a fixed parameter string and a progress string.
 */
package gartalor.spaceforcebase.mission;

public abstract class MissionStatus {
	public abstract String persistParam();
	public abstract String persistStatus();
}
