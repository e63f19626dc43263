/*
 * Carries the form for creating a course order and turns it into HTTP request parameters for the
 * loopj async HTTP client. A caller fills the 48 fields either through the 48-argument constructor
 * or through the setters, then calls getRequestParams. That method copies each field into a fresh
 * RequestParams under a key spelled like the field, plus an action entry. The getters and setters
 * only store and return values. No field is checked, computed or kept consistent with another, so
 * prices, hours, dates and contact details go out exactly as they were set.
 */
package message.courses.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Every field is a String or an int and none is marked transient, so Java serialization writes an
 * instance whole, including the phone numbers and addresses.
 */
public class REQCreateOrdercourse implements Serializable
{
    /**
     * This is the one field without a descriptive comment. It is the first constructor argument
     * and the first value put after the action entry in getRequestParams.
     */
    private String sellorAccountId;

    /**
     * 订单id
     */
    private int orderId;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 学生id
     */
    private int customerId;

    /**
     * 学生年龄
     */
    private int stuAge;

    /**
     * 学生手机号
     */
    private String stuPhone;

    /**
     * 父亲手机号
     */
    private String stuFatherPhone;

    /**
     * 母亲手机号
     */
    private String stuMotherPhone;

    /**
     * 家庭电话
     */
    private String homePhone;

    /**
     * 家庭地址
     */
    private String homeAddress;

    /**
     * 学生所在学校
     */
    private String stuSchool;

    /**
     * 学生年级
     */
    private String stuGrade;

    /**
     * 上课班级
     */
    private String className;

    /**
     * 学班码
     */
    private String classCode;

    /**
     * 学生编号
     */
    private String stuCode;

    /**
     * 学管师
     */
    private String stuManager;

    /**
     * 上课地点
     */
    private String attendClassAddress;

    /**
     * 开课时间
     */
    private String startClassTime;

    /**
     * 结束时间
     */
    private String endClassTime;

    /**
     * 首次上课日期
     */
    private String firstClassTime;

    /**
     * 购买期数
     */
    private String purchasePeriod;

    /**
     * 期数单位
     */
    private String periodUnit;

    /**
     * 总价格
     */
    private String totalPrice;

    /**
     * 优惠价格
     */
    private String discountPrice;

    /**
     * 实收课费
     */
    private String actualPrice;

    /**
     * 家长确认不上课时间
     */
    private String unavailableClassTime;

    /**
     * 学生基本情况
     */
    private String stuProfile;

    /**
     * 选课建议
     */
    private String coursePlanAdvice;

    /**
     * 备注内容
     */
    private String remarkContent;

    /**
     * 下单时间
     */
    private String orderTime;

    /**
     * 创建人userId
     */
    private String createUserId;

    /**
     * 该学生购买的课程
     */
    private String customerCourses;

    /**
     * 购买课时
     */
    private int classHours;

    /**
     * 赠送课时
     */
    private int giftLessonHour;

    /**
     * 总课费(基础课程)
     */
    private String basicTotalClassFee;

    /**
     * 报名单是否是住宿课程
     */
    private int isRoomClass;

    /**
     * 住宿地址
     */
    private String roomAddress;

    /**
     * 入住日期
     */
    private String roomInDate;

    /**
     * 退房日期
     */
    private String roomOutDate;

    /**
     * 住宿其他
     */
    private String roomDetail;

    /**
     * 最佳入课日期
     */
    private String bestInClassDate;

    /**
     * 可入班日期
     */
    private String canInClassDate;

    /**
     * 学习规划
     */
    private String learnDetail;

    /**
     * 课程详细描述
     */
    private String courseDetail;

    /**
     * 缴费时间
     */
    private String payTime;

    /**
     * 义工服务描述
     */
    private String volunteeDesc;

    /**
     * 家庭氛围
     */
    private String familyAtmo;

    /**
     * 批量义工服务费
     */
    private String batchVolunteeMoney;



    /**
     * Leaves each int at 0 and each String null. Any field not set afterwards is still sent by
     * getRequestParams, as "0" or as the text "null".
     */
    public REQCreateOrdercourse()
    {

    }

    /**
     * Assigns all 48 fields by position in declaration order. There are 42 String arguments and 6
     * int arguments, so swapping two neighbouring arguments of the same type still compiles and
     * sends the values under the wrong keys. When adding a field, keep this parameter list, the
     * field list and getRequestParams in step.
     */
    public REQCreateOrdercourse(String sellorAccountId, int orderId, String orderCode, int customerId, int stuAge, String stuPhone, String stuFatherPhone, String stuMotherPhone, String homePhone, String homeAddress, String stuSchool, String stuGrade, String className, String classCode, String stuCode, String stuManager, String attendClassAddress, String startClassTime, String endClassTime, String firstClassTime, String purchasePeriod, String periodUnit, String totalPrice, String discountPrice, String actualPrice, String unavailableClassTime, String stuProfile, String coursePlanAdvice, String remarkContent, String orderTime, String createUserId, String customerCourses, int classHours, int giftLessonHour, String basicTotalClassFee, int isRoomClass, String roomAddress, String roomInDate, String roomOutDate, String roomDetail, String bestInClassDate, String canInClassDate, String learnDetail, String courseDetail, String payTime, String volunteeDesc, String familyAtmo, String batchVolunteeMoney)
    {
        this.sellorAccountId = sellorAccountId;
        this.orderId = orderId;
        this.orderCode = orderCode;
        this.customerId = customerId;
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
     * Returns the same literal that getRequestParams puts under the action key. The two are
     * written separately, so a change to the action name has to be made in both places.
     */
    public String getActionName()
    {
        return "createordercourse";
    }

    public String getSellorAccountId() {
        return sellorAccountId;
    }

    public void setSellorAccountId(String sellorAccountId) {
        this.sellorAccountId = sellorAccountId;
    }

    /**
     * orderId is a numeric id and orderCode is a separate text code. Both are sent, and neither is
     * derived from the other here.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * An unset age stays 0 and is sent as "0", the same as a real value of 0.
     */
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

    /**
     * The period count is kept as text and its unit in a separate field. Both are stored and sent
     * independently, with nothing here tying one to the other.
     */
    public void setPurchasePeriod(String purchasePeriod) {
        this.purchasePeriod = purchasePeriod;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    /**
     * totalPrice, discountPrice and actualPrice are independent text values. Nothing here checks
     * that they parse as numbers or that actual equals total minus discount.
     */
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

    /**
     * Free text like the profile and advice fields below; it is sent as a single value with no
     * structure imposed.
     */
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

    /**
     * All of the student's purchased courses travel as one string under one key. Whatever list
     * format is wanted has to be built by the caller before this setter is called.
     */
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
     * The room address and room dates below are stored and sent whatever this flag holds. Nothing
     * here clears or skips them when the flag is 0.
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

    /**
     * Check-in and check-out dates are independent strings, and no check is made that one comes
     * after the other.
     */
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
     * Kept as text like the prices and sent verbatim, with no numeric check.
     */
    public String getBatchVolunteeMoney() {
        return batchVolunteeMoney;
    }

    public void setBatchVolunteeMoney(String batchVolunteeMoney) {
        this.batchVolunteeMoney = batchVolunteeMoney;
    }


    /**
     * Builds a new RequestParams on every call, so setter changes made afterwards do not reach a
     * params object already returned; call it again to pick them up. Each value becomes a String
     * by concatenation with an empty string before it is put.
     */
    public RequestParams getRequestParams()
    {
        RequestParams params = new RequestParams();
        // Keys are plain string literals. A misspelled key still compiles, and the value simply
        // goes out under that other name.
        params.put("action", "createordercourse");
        // For String fields, concatenating with an empty string yields the same text, or the four
        // letters null when the field was never set. An unset field is therefore sent rather than
        // left out.
        params.put("sellorAccountId", ""+sellorAccountId);
        // For int fields the concatenation gives decimal text, so orderId 1052 becomes "1052" and
        // an unset orderId becomes "0".
        params.put("orderId", ""+orderId);
        params.put("orderCode", ""+orderCode);
        params.put("customerId", ""+customerId);
        params.put("stuAge", ""+stuAge);
        params.put("stuPhone", ""+ stuPhone);
        params.put("stuFatherPhone", ""+ stuFatherPhone);
        params.put("stuMotherPhone", ""+stuMotherPhone);
        params.put("homePhone", ""+homePhone);
        params.put("homeAddress", ""+homeAddress);
        params.put("stuSchool", ""+stuSchool);
        params.put("stuGrade", ""+stuGrade);
        params.put("className", ""+className);
        params.put("classCode", ""+classCode);
        params.put("stuCode", ""+stuCode);
        params.put("stuManager", ""+stuManager);
        params.put("attendClassAddress", ""+attendClassAddress);
        // Times and dates such as startClassTime and firstClassTime are opaque text. No format is
        // enforced here, so whatever format the caller used is what is sent.
        params.put("startClassTime", ""+startClassTime);
        params.put("endClassTime", ""+endClassTime);
        params.put("firstClassTime", ""+ firstClassTime);
        params.put("purchasePeriod", ""+purchasePeriod);
        params.put("periodUnit", ""+periodUnit);
        params.put("totalPrice", ""+totalPrice);
        params.put("discountPrice", ""+discountPrice);
        params.put("actualPrice", ""+actualPrice);
        params.put("unavailableClassTime", ""+unavailableClassTime);
        params.put("stuProfile", ""+stuProfile);
        params.put("coursePlanAdvice", ""+coursePlanAdvice);
        params.put("remarkContent", ""+remarkContent);
        params.put("orderTime", ""+orderTime);
        params.put("createUserId", ""+createUserId);
        params.put("customerCourses", ""+customerCourses);
        // Purchased hours and gift hours go as separate decimal strings, so 40 and 4 become "40"
        // and "4". No total of the two is computed or sent.
        params.put("classHours", ""+classHours);
        params.put("giftLessonHour", ""+giftLessonHour);
        params.put("basicTotalClassFee", ""+basicTotalClassFee);
        // The room flag goes out as text, so 1 is sent as "1" and an unset flag as "0".
        params.put("isRoomClass", ""+isRoomClass);
        params.put("roomAddress", ""+roomAddress);
        params.put("roomInDate", ""+roomInDate);
        params.put("roomOutDate", ""+roomOutDate);
        params.put("roomDetail", ""+roomDetail);
        params.put("bestInClassDate", ""+bestInClassDate);
        params.put("canInClassDate", ""+canInClassDate);
        params.put("learnDetail", ""+learnDetail);
        params.put("courseDetail", ""+courseDetail);
        params.put("payTime", ""+payTime);
        params.put("volunteeDesc", ""+volunteeDesc);
        params.put("familyAtmo", ""+familyAtmo);
        // This is the last entry: each of the 48 fields plus action is put exactly once, so the
        // returned object holds 49 keys. A new field added to the class is not sent until a put
        // for it is added here.
        params.put("batchVolunteeMoney", ""+batchVolunteeMoney);
        return params;
    }
}
