/*
 * Holds a single int achieveId, set through the constructor or setter, and 0 when the no-arg
 * constructor is used.
 */
package message.achievement.msg;

import java.io.Serializable;

public class RESRemoveAchievement implements Serializable
{
	private int achieveId;

	public RESRemoveAchievement()
	{
	}

	public RESRemoveAchievement(int achieveId) {
		super();
		this.achieveId = achieveId;
	}

	public int getAchieveId() {
		return achieveId;
	}

	public void setAchieveId(int achieveId) {
		this.achieveId = achieveId;
	}
}
