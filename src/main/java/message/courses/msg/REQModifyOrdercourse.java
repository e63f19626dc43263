/*
 * Holds the editable details of one existing course order and turns them into the form parameters
 * of a modifyordercourse request. These details are student contacts, school, schedule, prices,
 * boarding and free-text notes. Callers fill the object either through the 41-argument constructor
 * or through the no-argument constructor plus setters, then call getRequestParams to get a loopj
 * RequestParams ready for an HTTP call. getActionName and the action entry in getRequestParams
 * carry the same literal, so the two have to change together. No field is validated or converted
 * beyond being turned into text.
 */
package message.courses.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Implementing Serializable lets a filled instance be written with Java object serialization;
 * every field is a String or an int, so all of them are carried along.
 */
public class REQModifyOrdercourse implements Serializable{

	/**
	 * Identifies the order being changed; as an int it is 0 when never set, and getRequestParams
	 * then sends the text 0.
	 */
	private int orderCourseId;
	/**
	 * Sent as decimal text; nothing here checks that the age is positive.
	 */
	private int stuAge;
	/**
	 * This and the other free-text fields are sent unchanged; a null one reaches the server as the
	 * text null, because getRequestParams builds each value by string concatenation.
	 */
	private String stuPhone;
	private String stuFatherPhone;
	private String stuMotherPhone;
	private String homePhone;
	private String homeAddress;
	private String stuSchool;
	private String stuGrade;
	private String stuManager;
	private String attendClassAddress;
	/**
	 * Times and dates in this class are plain strings whose format is whatever the caller
	 * supplies, since nothing here parses or compares them.
	 */
	private String startClassTime;
	private String endClassTime;
	private String firstClassTime;
	private String purchasePeriod;			//购买时段
	private String periodUnit;				//时段单位
	/**
	 * The price fields are strings and nothing in this class computes one from another, so keeping
	 * total, discount and actual amounts consistent is left to the caller.
	 */
	private String totalPrice;				//应付总额
	private String discountPrice;			//优惠价格
	private String actualPrice;				//实付总额
	private String unavailableClassTime;
	private String stuProfile;
	private String coursePlanAdvice;
	private String remarkContent;
	private String updateUserId;
	/**
	 * Passed through as one already-serialized string; this class neither builds nor checks the
	 * JSON.
	 */
	private String customerCourses;			//课程列表的json
	/**
	 * Both hour counts are ints that default to 0 and are sent as decimal text with no range
	 * check.
	 */
	private int classHours;
	private int giftLessonHour;
	private String basicTotalClassFee;
	/**
	 * Nothing enforces the 1 or 2 codes; a field that was never set stays 0 and is sent as 0.
	 */
	private int isRoomClass;					//是否住校： 1：不住校 2：住校
	/**
	 * The boarding details are stored and sent whatever isRoomClass holds; no code here ties them
	 * to that code.
	 */
	private String roomAddress;
	private String roomInDate;
	private String roomOutDate;
	private String roomDetail;
	private String bestInClassDate;
	private String canInClassDate;
	private String learnDetail;
	private String courseDetail;
	private String payTime;
	private String volunteeDesc;
	private String familyAtmo;
	private String batchVolunteeMoney;
	/**
	 * Leaves every int at 0 and every String at null, so a caller using this form must set each
	 * field whose real value should be sent.
	 */
	public REQModifyOrdercourse(){}
	/**
	 * Arguments are positional and follow field declaration order; many neighbouring ones are
	 * Strings, so swapping two, for example stuFatherPhone and stuMotherPhone, still compiles and
	 * silently stores each value in the other field.
	 */
	public REQModifyOrdercourse(int orderCourseId, int stuAge, String stuPhone,
			String stuFatherPhone, String stuMotherPhone, String homePhone,
			String homeAddress, String stuSchool, String stuGrade,
			String stuManager, String attendClassAddress,
			String startClassTime, String endClassTime,
			String firstClassTime, String purchasePeriod, String periodUnit,
			String totalPrice, String discountPrice,
			String actualPrice, String unavailableClassTime, String stuProfile,
			String coursePlanAdvice, String remarkContent,
			String updateUserId, String customerCourses, int classHours,
			int giftLessonHour, String basicTotalClassFee,
			int isRoomClass, String roomAddress, String roomInDate,
			String roomOutDate, String roomDetail, String bestInClassDate,
			String canInClassDate, String learnDetail, String courseDetail,String payTime, String volunteeDesc,String familyAtmo,String batchVolunteeMoney) {
		super();
		this.orderCourseId = orderCourseId;
		this.stuAge = stuAge;
		this.stuPhone = stuPhone;
		this.stuFatherPhone = stuFatherPhone;
		this.stuMotherPhone = stuMotherPhone;
		this.homePhone = homePhone;
		this.homeAddress = homeAddress;
		this.stuSchool = stuSchool;
		this.stuGrade = stuGrade;
		this.stuManager = stuManager;
		this.attendClassAddress = attendClassAddress;
		this.startClassTime = startClassTime;
		this.endClassTime = endClassTime;
		this.firstClassTime = firstClassTime;
		this.purchasePeriod = purchasePeriod;
		this.periodUnit = periodUnit;
		this.totalPrice = totalPrice;
		this.discountPrice = discountPrice;
		this.actualPrice = actualPrice;
		this.unavailableClassTime = unavailableClassTime;
		this.stuProfile = stuProfile;
		this.coursePlanAdvice = coursePlanAdvice;
		this.remarkContent = remarkContent;
		this.updateUserId = updateUserId;
		this.customerCourses = customerCourses;
		this.classHours = classHours;
		this.giftLessonHour = giftLessonHour;
		this.basicTotalClassFee = basicTotalClassFee;
		this.isRoomClass = isRoomClass;
		this.roomAddress = roomAddress;
		this.roomInDate = roomInDate;
		this.roomOutDate = roomOutDate;
		this.roomDetail = roomDetail;
		this.bestInClassDate = bestInClassDate;
		this.canInClassDate = canInClassDate;
		this.learnDetail = learnDetail;
		this.courseDetail = courseDetail;
		this.payTime = payTime;
		this.volunteeDesc = volunteeDesc;
		this.familyAtmo = familyAtmo;
		this.batchVolunteeMoney = batchVolunteeMoney;
	}
	/**
	 * Returns the same literal that getRequestParams puts under action; editing one without the
	 * other makes this name disagree with the request actually sent.
	 */
	public String getActionName(){
		return "modifyordercourse";
	}
	
	/**
	 * The accessors below read and write fields directly with no checks; whatever a setter stores
	 * is what the next getRequestParams call sends.
	 */
	public int getOrderCourseId() {
		return orderCourseId;
	}
	public void setOrderCourseId(int orderCourseId) {
		this.orderCourseId = orderCourseId;
	}
	public int getStuAge() {
		return stuAge;
	}
	public void setStuAge(int stuAge) {
		this.stuAge = stuAge;
	}
	public String getStuPhone() {
		return stuPhone;
	}
	public void setStuPhone(String stuPhone) {
		this.stuPhone = stuPhone;
	}
	public String getStuFatherPhone() {
		return stuFatherPhone;
	}
	public void setStuFatherPhone(String stuFatherPhone) {
		this.stuFatherPhone = stuFatherPhone;
	}
	public String getStuMotherPhone() {
		return stuMotherPhone;
	}
	public void setStuMotherPhone(String stuMotherPhone) {
		this.stuMotherPhone = stuMotherPhone;
	}
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
	public String getHomeAddress() {
		return homeAddress;
	}
	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}
	public String getStuSchool() {
		return stuSchool;
	}
	public void setStuSchool(String stuSchool) {
		this.stuSchool = stuSchool;
	}
	public String getStuGrade() {
		return stuGrade;
	}
	public void setStuGrade(String stuGrade) {
		this.stuGrade = stuGrade;
	}
	public String getStuManager() {
		return stuManager;
	}
	public void setStuManager(String stuManager) {
		this.stuManager = stuManager;
	}
	public String getAttendClassAddress() {
		return attendClassAddress;
	}
	public void setAttendClassAddress(String attendClassAddress) {
		this.attendClassAddress = attendClassAddress;
	}
	public String getStartClassTime() {
		return startClassTime;
	}
	public void setStartClassTime(String startClassTime) {
		this.startClassTime = startClassTime;
	}
	public String getEndClassTime() {
		return endClassTime;
	}
	public void setEndClassTime(String endClassTime) {
		this.endClassTime = endClassTime;
	}
	public String getFirstClassTime() {
		return firstClassTime;
	}
	public void setFirstClassTime(String firstClassTime) {
		this.firstClassTime = firstClassTime;
	}
	public String getPurchasePeriod() {
		return purchasePeriod;
	}
	public void setPurchasePeriod(String purchasePeriod) {
		this.purchasePeriod = purchasePeriod;
	}
	public String getPeriodUnit() {
		return periodUnit;
	}
	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getDiscountPrice() {
		return discountPrice;
	}
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}
	public String getActualPrice() {
		return actualPrice;
	}
	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}
	public String getUnavailableClassTime() {
		return unavailableClassTime;
	}
	public void setUnavailableClassTime(String unavailableClassTime) {
		this.unavailableClassTime = unavailableClassTime;
	}
	public String getStuProfile() {
		return stuProfile;
	}
	public void setStuProfile(String stuProfile) {
		this.stuProfile = stuProfile;
	}
	public String getCoursePlanAdvice() {
		return coursePlanAdvice;
	}
	public void setCoursePlanAdvice(String coursePlanAdvice) {
		this.coursePlanAdvice = coursePlanAdvice;
	}
	public String getRemarkContent() {
		return remarkContent;
	}
	public void setRemarkContent(String remarkContent) {
		this.remarkContent = remarkContent;
	}
	public String getUpdateUserId() {
		return updateUserId;
	}
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}
	public String getCustomerCourses() {
		return customerCourses;
	}
	public void setCustomerCourses(String customerCourses) {
		this.customerCourses = customerCourses;
	}
	public int getClassHours() {
		return classHours;
	}
	public void setClassHours(int classHours) {
		this.classHours = classHours;
	}
	public int getGiftLessonHour() {
		return giftLessonHour;
	}
	public void setGiftLessonHour(int giftLessonHour) {
		this.giftLessonHour = giftLessonHour;
	}
	public String getBasicTotalClassFee() {
		return basicTotalClassFee;
	}
	public void setBasicTotalClassFee(String basicTotalClassFee) {
		this.basicTotalClassFee = basicTotalClassFee;
	}
	/**
	 * Returns the raw code, 1 or 2 per the field comment, or 0 if it was never set.
	 */
	public int getIsRoomClass() {
		return isRoomClass;
	}
	public void setIsRoomClass(int isRoomClass) {
		this.isRoomClass = isRoomClass;
	}
	public String getRoomAddress() {
		return roomAddress;
	}
	public void setRoomAddress(String roomAddress) {
		this.roomAddress = roomAddress;
	}
	public String getRoomInDate() {
		return roomInDate;
	}
	public void setRoomInDate(String roomInDate) {
		this.roomInDate = roomInDate;
	}
	public String getRoomOutDate() {
		return roomOutDate;
	}
	public void setRoomOutDate(String roomOutDate) {
		this.roomOutDate = roomOutDate;
	}
	public String getRoomDetail() {
		return roomDetail;
	}
	public void setRoomDetail(String roomDetail) {
		this.roomDetail = roomDetail;
	}
	public String getBestInClassDate() {
		return bestInClassDate;
	}
	public void setBestInClassDate(String bestInClassDate) {
		this.bestInClassDate = bestInClassDate;
	}
	public String getCanInClassDate() {
		return canInClassDate;
	}
	public void setCanInClassDate(String canInClassDate) {
		this.canInClassDate = canInClassDate;
	}
	public String getLearnDetail() {
		return learnDetail;
	}
	public void setLearnDetail(String learnDetail) {
		this.learnDetail = learnDetail;
	}
	public String getCourseDetail() {
		return courseDetail;
	}
	public void setCourseDetail(String courseDetail) {
		this.courseDetail = courseDetail;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getVolunteeDesc() {
		return volunteeDesc;
	}
	public void setVolunteeDesc(String volunteeDesc) {
		this.volunteeDesc = volunteeDesc;
	}
	public String getFamilyAtmo() {
		return familyAtmo;
	}
	public void setFamilyAtmo(String familyAtmo) {
		this.familyAtmo = familyAtmo;
	}
	/**
	 * The last field in declaration order; its put line is also the last one in getRequestParams.
	 */
	public String getBatchVolunteeMoney() {
		return batchVolunteeMoney;
	}
	public void setBatchVolunteeMoney(String batchVolunteeMoney) {
		this.batchVolunteeMoney = batchVolunteeMoney;
	}

	/**
	 * Builds a new RequestParams on every call, so setter calls made afterwards do not alter a map
	 * already returned. Each key equals its field name, and the put calls follow field declaration
	 * order.
	 */
	public RequestParams getRequestParams()
	{
		RequestParams params=new RequestParams();
		// The action entry tells the server which operation to run and must match getActionName.
		params.put("action", "modifyordercourse");
		// Concatenating with an empty string turns an int into decimal text, e.g. orderCourseId
		// 1024 becomes 1024, and turns a null String into the text null, so no value handed to put
		// is ever null.
		params.put("orderCourseId", ""+this.orderCourseId);
		params.put("stuAge",""+ this.stuAge);
		params.put("stuPhone",""+ this.stuPhone);
		params.put("stuFatherPhone", ""+this.stuFatherPhone);
		params.put("stuMotherPhone", ""+this.stuMotherPhone);
		params.put("homePhone", ""+this.homePhone);
		params.put("homeAddress", ""+this.homeAddress);
		params.put("stuSchool", ""+this.stuSchool);
		params.put("stuGrade", ""+this.stuGrade);
		params.put("stuManager", ""+this.stuManager);
		params.put("attendClassAddress", ""+this.attendClassAddress);
		params.put("startClassTime", ""+this.startClassTime);
		params.put("endClassTime", ""+this.endClassTime);
		params.put("firstClassTime", ""+this.firstClassTime);
		params.put("purchasePeriod", ""+this.purchasePeriod);
		params.put("periodUnit", ""+this.periodUnit);
		// Prices go out exactly as stored, e.g. a totalPrice of 99.50 is sent as that same text
		// without rounding.
		params.put("totalPrice", ""+this.totalPrice);
		params.put("discountPrice",""+ this.discountPrice);
		params.put("actualPrice", ""+this.actualPrice);
		params.put("unavailableClassTime", ""+this.unavailableClassTime);
		params.put("stuProfile", ""+this.stuProfile);
		params.put("coursePlanAdvice", ""+this.coursePlanAdvice);
		params.put("remarkContent", ""+this.remarkContent);
		params.put("updateUserId", ""+this.updateUserId);
		// The whole course list travels as a single parameter value holding the caller's JSON
		// text.
		params.put("customerCourses", ""+this.customerCourses);
		params.put("classHours", ""+this.classHours);
		params.put("giftLessonHour",""+ this.giftLessonHour);
		params.put("basicTotalClassFee", ""+this.basicTotalClassFee);
		// The boarding code is sent as a digit, e.g. 2 becomes the text 2.
		params.put("isRoomClass",""+ this.isRoomClass);
		params.put("roomAddress", ""+this.roomAddress);
		params.put("roomInDate", ""+this.roomInDate);
		params.put("roomOutDate",""+ this.roomOutDate);
		params.put("roomDetail", ""+this.roomDetail);
		params.put("bestInClassDate", ""+this.bestInClassDate);
		params.put("canInClassDate", ""+this.canInClassDate);
		params.put("learnDetail", ""+this.learnDetail);
		params.put("courseDetail", ""+this.courseDetail);
		params.put("payTime", ""+this.payTime);
		params.put("volunteeDesc", ""+this.volunteeDesc);
		params.put("familyAtmo", ""+this.familyAtmo);
		// A newly added field needs its own put line here, otherwise it is stored in the object
		// but never sent.
		params.put("batchVolunteeMoney", ""+this.batchVolunteeMoney);
		
		// The returned map holds 42 entries, the action plus one per field.
		return params;
	}

	
	
	
}
