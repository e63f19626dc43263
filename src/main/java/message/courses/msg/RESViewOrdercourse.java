/*
 * Carries the details of one course order as a flat, serializable value object: the seller,
 * student and family contact data, school and class placement, class schedule, price figures,
 * lesson-hour counts, room stay data, intake dates, notes and the list of purchased course
 * entries. It holds no logic. Each field is filled either by the all-arguments constructor or by
 * its setter, and its getter returns it unchanged. Nothing checks or derives any value, so callers
 * own every conversion, such as parsing prices or dates that are kept as text.
 */
package message.courses.msg;

import java.io.Serializable;
import java.util.List;

import message.courses.data.ResCustomerCourses;

/**
 * Implements Serializable without declaring serialVersionUID, so Java serialization uses a
 * computed identifier. That identifier changes whenever fields are added, removed or retyped, and
 * data serialized before such a change will then not read back.
 */
public class RESViewOrdercourse implements Serializable {
	private String sellorName;
	private String stuName;
	/**
	 * Stored as a raw int with no range check; an instance made by the no-argument constructor
	 * holds 0 here until it is set.
	 */
	private int stuSex;
	private String stuAge;
	private String stuPhone;
	private String stuFatherPhone;
	private String stuMotherPhone;
	private String homePhone;
	private String homeAddress;
	private String stuSchool;
	private String stuGrade;
	private String className;
	private String classCode;
	private String stuCode;
	private String stuManager;
	private String attendClassAddress;
	/**
	 * Schedule times are plain strings that are never parsed or compared here, so keeping
	 * startClassTime before endClassTime is up to whoever fills them.
	 */
	private String startClassTime;
	private String endClassTime;
	private String firstClassTime;
	/**
	 * purchasePeriod and periodUnit are stored independently, with no check that they agree with
	 * each other.
	 */
	private String purchasePeriod;
	private String periodUnit;
	/**
	 * All three price fields are strings, so this class does no arithmetic or rounding on them.
	 * Nothing here enforces any relation among totalPrice, discountPrice and actualPrice, and a
	 * reader who needs numbers must parse each one and handle null or non-numeric text.
	 */
	private String totalPrice;
	private String discountPrice;
	private String actualPrice;
	private String unavailableClassTime;
	private String stuProfile;
	private String coursePlanAdvice;
	private String remarkContent;
	private String orderTime;
	private String createUserId;
	/** 课时数 */
	private int classHours;
	/** 赠送课时 */
	private int giftLessonHour;
	/** 班级所需课时费 */
	private String basicTotalClassFee;
	/**
	 * The room flag is an int rather than a boolean, so any value is accepted. The room fields
	 * below are stored whether or not the flag is set, and nothing links them to it.
	 */
	private int isRoomClass;
	private String roomAddress;
	/**
	 * Room dates are text, so an in-date later than the out-date is not rejected.
	 */
	private String roomInDate;
	private String roomOutDate;
	private String roomDetail;
	/**
	 * bestInClassDate and canInClassDate are independent fields; neither is validated.
	 */
	private String bestInClassDate;
	/** 可能入班日期 */
	private String canInClassDate;
	/** 学习情况描述 */
	private String learnDetail;
	/** 课程意向 */
	private String courseDetail;
	/** 交款时间 */
	private String payTime;
	/**
	 * Free text with no length or format rule; the money figure that goes with it sits separately
	 * in batchVolunteeMoney as a string.
	 */
	private String volunteeDesc;
	/** 家庭氛围 */
	private String familyAtmo;
	/** 批次及志愿费 */
	private String batchVolunteeMoney;
	/** 购买的课程信息 */
	private List<ResCustomerCourses> resCustomerCourses;

	/**
	 * Leaves every reference field null and every int field 0, so getters on a fresh instance
	 * return those defaults until setters run.
	 */
	public RESViewOrdercourse() {
		super();
	}

	/**
	 * Assigns each of the 47 parameters to the field of the same name, in the order the fields are
	 * declared. Most neighbouring parameters are Strings, so passing discountPrice in the
	 * totalPrice slot, for example, compiles and runs with the two values silently swapped. Check
	 * positions against the field list when calling or editing this signature.
	 */
	public RESViewOrdercourse(String sellorName, String stuName, int stuSex, String stuAge, String stuPhone, String stuFatherPhone, String stuMotherPhone, String homePhone, String homeAddress, String stuSchool, String stuGrade, String className, String classCode, String stuCode, String stuManager, String attendClassAddress, String startClassTime, String endClassTime, String firstClassTime, String purchasePeriod, String periodUnit, String totalPrice, String discountPrice, String actualPrice, String unavailableClassTime, String stuProfile, String coursePlanAdvice, String remarkContent, String orderTime, String createUserId, int classHours,
			int giftLessonHour, String basicTotalClassFee, int isRoomClass, String roomAddress, String roomInDate, String roomOutDate, String roomDetail, String bestInClassDate, String canInClassDate, String learnDetail, String courseDetail, String payTime, String volunteeDesc, String familyAtmo, String batchVolunteeMoney, List<ResCustomerCourses> resCustomerCourses) {
		super();
		this.sellorName = sellorName;
		this.stuName = stuName;
		this.stuSex = stuSex;
		this.stuAge = stuAge;
		this.stuPhone = stuPhone;
		this.stuFatherPhone = stuFatherPhone;
		this.stuMotherPhone = stuMotherPhone;
		this.homePhone = homePhone;
		this.homeAddress = homeAddress;
		this.stuSchool = stuSchool;
		this.stuGrade = stuGrade;
		this.className = className;
		this.classCode = classCode;
		this.stuCode = stuCode;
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
		this.orderTime = orderTime;
		this.createUserId = createUserId;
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
		// The list is stored by reference, not copied, so later changes to the caller's list show
		// up here; a null argument leaves the field null.
		this.resCustomerCourses = resCustomerCourses;
	}

	public String getSellorName() {
		return sellorName;
	}

	public void setSellorName(String sellorName) {
		this.sellorName = sellorName;
	}

	public String getStuName() {
		return stuName;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public int getStuSex() {
		return stuSex;
	}

	/**
	 * Accepts any int; no mapping to a named value happens here.
	 */
	public void setStuSex(int stuSex) {
		this.stuSex = stuSex;
	}

	public String getStuAge() {
		return stuAge;
	}

	public void setStuAge(String stuAge) {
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

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getStuCode() {
		return stuCode;
	}

	public void setStuCode(String stuCode) {
		this.stuCode = stuCode;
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

	/**
	 * Replaces only totalPrice. discountPrice and actualPrice are not recalculated, so updating
	 * one price field leaves the others as they were.
	 */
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

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public int getClassHours() {
		return classHours;
	}

	/**
	 * Changing the purchased hours does not touch giftLessonHour or basicTotalClassFee.
	 */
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

	public int getIsRoomClass() {
		return isRoomClass;
	}

	/**
	 * Setting the flag neither clears nor fills the room address, dates or detail.
	 */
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

	public String getBatchVolunteeMoney() {
		return batchVolunteeMoney;
	}

	public void setBatchVolunteeMoney(String batchVolunteeMoney) {
		this.batchVolunteeMoney = batchVolunteeMoney;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * order's course list directly; the result is null when no list was set.
	 */
	public List<ResCustomerCourses> getResCustomerCourses() {
		return resCustomerCourses;
	}

	/**
	 * Keeps the given list reference as is and replaces any earlier list.
	 */
	public void setResCustomerCourses(List<ResCustomerCourses> resCustomerCourses) {
		this.resCustomerCourses = resCustomerCourses;
	}

}
