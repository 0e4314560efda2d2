/*
 * High-score record holding a name, points, a time text and an owls count. toString writes the
 * fields separated by '@', and the String constructor parses them back. output builds a padded
 * display line once and caches it.
 */
package gartalor.spaceforcebase;

import java.util.StringTokenizer;

public class Score {
	
	private String name;
	public static final int MAX_NAME = 15;
	private int points;
	private String time;
	private int owls;

	public Score(String rec) {
		try {
			StringTokenizer stringTokenizer = new StringTokenizer(rec,"@");
			String aName = stringTokenizer.nextToken().trim();
			this.setName(aName);
			this.points = new Integer(stringTokenizer.nextToken().trim());
			this.time = stringTokenizer.nextToken().trim();
			this.owls = new Integer(stringTokenizer.nextToken().trim());
		} catch (Exception e) {
			this.name = "<Corrupted record>";
			this.points = 0;
			this.time = "";
			this.owls = 0;
		}
	}

	public Score(String aName, int points2, String time2, int owls2) {
		this.setName(aName);
		this.points = points2;
		this.time = time2;
		this.owls = owls2;
	}
	
	@Override
	public String toString() {
		return this.getName() + " @" + points + " @"+time+ " @" + owls + " @";
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}

	public String getTime() {
		return time;
	}

	public int getOwls() {
		return owls;
	}

	public void setName(String aName) {
		// Replacing '@' keeps names from splitting the record; names are cut to MAX_NAME
		// characters, and null stays null.
		this.name = aName == null ? null : aName.replace('@',' ').substring(0, Math.min(MAX_NAME, aName.length()));
	}
	
	/**
	 * Built on the first output call and never refreshed, so a later setName does not change it.
	 */
	private String outputString = null;
	
	public String output() {
		if(outputString==null) createOutputString();
		return outputString;
	}
	
	private void createOutputString() {
		// Pads the name to 15 characters, the points to 8 and the time to 6 so that lines align.
		outputString = "Name: " + padWithSpaces(name,MAX_NAME) + " Points: " + padWithSpaces(points+"",8) + " Time: " + padWithSpaces(time,6) + " Owls: " + owls;
	}

	/**
	 * Strings at or beyond the length are returned unchanged, not truncated; "42" padded to 8
	 * becomes "42" followed by six spaces.
	 */
	private String padWithSpaces(String string,int length) {
		StringBuffer buffer = new StringBuffer();
		while(length>string.length()) {
			buffer.append(' ');
			length-=1;
		}
		return string + buffer.toString();
	}

}
