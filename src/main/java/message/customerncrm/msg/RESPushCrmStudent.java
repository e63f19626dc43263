/*
 * Holds a list of ResOpptunity records. The getter returns the stored list itself and the setter
 * keeps the passed reference, so changes made to that list show through both.
 */
package message.customerncrm.msg;

import java.io.Serializable;
import java.util.List;

import message.customerncrm.data.ResOpptunity;

public class RESPushCrmStudent implements Serializable
{
	private List<ResOpptunity> resOpptunityList;

	public RESPushCrmStudent()
	{
	}

	public RESPushCrmStudent(List<ResOpptunity> resOpptunityList)
	{
		this.resOpptunityList = resOpptunityList;
	}

	public List<ResOpptunity> getResOpptunityList()
	{
		return resOpptunityList;
	}

	public void setResOpptunityList(List<ResOpptunity> resOpptunityList)
	{
		this.resOpptunityList = resOpptunityList;
	}
	
	
}
