/*
 * Converts contact name and phone lists to and from JSON with Gson. The two builders copy selected
 * fields into fresh beans before serializing. getJsonToList parses a JSON array back into
 * NamePhoneBean items and keeps either their phones or their names.
 */
package com.alnevio.counselor.utils;

import com.google.gson.Gson;
import com.alnevio.counselor.bean.NamePhoneBean;
import com.alnevio.counselor.bean.NamePhoneBean_new;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtil {

	/*
	 * 列表转换JSON
	 */
	public static String buildJson(ArrayList<NamePhoneBean> mData) {
		String retVal=null;
		// Null or empty input serializes the empty list to "[]"; retVal stays null only if Gson
		// throws. The first entry becomes the default contact (isDefault 1) and all others get 0,
		// whatever the input beans held.
		ArrayList<NamePhoneBean> tempData=new ArrayList<NamePhoneBean>();
		if(null!=mData&&mData.size()>0){
			for(int i=0;i<mData.size();i++){
				NamePhoneBean tempBean=new NamePhoneBean();
				tempBean.setCusLinkMan(mData.get(i).getCusLinkMan());
				tempBean.setLinkManPhone(mData.get(i).getLinkManPhone());
				if(i==0){
					tempBean.setIsDefault(1);
				}else{
					tempBean.setIsDefault(0);
				}
				tempData.add(tempBean);
			}
		}
		try {
			Gson gson = new Gson();
			retVal = gson.toJson(tempData);
		} catch (Exception e) {
		}
		return retVal;
	}
	
	public static String buildJson_new(ArrayList<NamePhoneBean_new> mData) {
		String retVal=null;
		ArrayList<NamePhoneBean_new> tempData=new ArrayList<NamePhoneBean_new>();
		if(null!=mData&&mData.size()>0){
			for(int i=0;i<mData.size();i++){
				NamePhoneBean_new tempBean=new NamePhoneBean_new();
				tempBean.setCusLinkMan(mData.get(i).getCusLinkMan());
				tempBean.setLinkManPhone(mData.get(i).getLinkManPhone());
				tempBean.setCusPhoneId(mData.get(i).getCusPhoneId());
				tempBean.setFlagOper(mData.get(i).getFlagOper());
				// Unlike buildJson, the default marker is copied from the input rather than
				// assigned by position.
				tempBean.setIsDefault(mData.get(i).getIsDefault());
				tempData.add(tempBean);
			}
		}
		try {
			Gson gson = new Gson();
			retVal = gson.toJson(tempData);
		} catch (Exception e) {
		}
		return retVal;
	}

	public static List<String> getJsonToList(String json,int flag){
		List<String> jsonList=new ArrayList<String>();
		
		List<NamePhoneBean> tempList=new ArrayList<NamePhoneBean>();
		try {
			JSONArray array=new JSONArray(json);
			if (null!=array&&array.length()>0) {
				for (int i = 0; i < array.length(); i++) {
					tempList.add(new Gson().fromJson(array.get(i).toString(), NamePhoneBean.class));
				}
			}
			if (null!=tempList&&tempList.size()>0) {
				for (int i = 0; i < tempList.size(); i++) {
					// flag 1 collects phones and 2 collects names; any other flag yields an empty
					// list.
					if (flag==1) {
						jsonList.add(tempList.get(i).getLinkManPhone());
					}else if (flag==2) {
						jsonList.add(tempList.get(i).getCusLinkMan());
					}
				}
			}
		} catch (JSONException e) {
			// A parse error stops before any value is collected, so the list comes back empty.
			e.printStackTrace();
		}
		return jsonList;
	}
	
}
