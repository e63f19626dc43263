/*
 * Describes a request with action "queryachievementlist" carrying filter fields, paging values and
 * a request type; callers fill them through the fifteen-argument constructor or the setters, then
 * call getRequestParams to flatten everything into RequestParams for the HTTP call.
 */
package message.achievement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Fields hold raw values only and none is checked against another, so startDate is not compared
 * with endDate and pageIndex is not bounded by pageCount.
 */
public class REQQueryAchievementList implements Serializable
{
	private String userId;
	private String querySellorManagerUserId;
	private String querySellorUserId;
	private String stuName;
	private String grade;
	private String startDate;
	private String endDate;
	private int achiveType;
	private int productType;
	private String month;
	private String classCode;
	private int pageIndex;
	private int pageCount;
	private int isAllPage;
	private int requestType;

	/**
	 * With this constructor every String stays null and every int 0 until set, and those defaults
	 * are what getRequestParams sends.
	 */
	public REQQueryAchievementList()
	{
	}
	/**
	 * Parameters map one to one onto the fields in declaration order; since several Strings and
	 * ints sit next to each other, swapped arguments of the same type still compile.
	 */
	public REQQueryAchievementList(String userId,
			String querySellorManagerUserId, String querySellorUserId,
			String stuName, String grade, String startDate, String endDate,
			int achiveType, int productType, String month, String classCode,
			int pageIndex, int pageCount, int isAllPage, int requestType) {
		super();
		this.userId = userId;
		this.querySellorManagerUserId = querySellorManagerUserId;
		this.querySellorUserId = querySellorUserId;
		this.stuName = stuName;
		this.grade = grade;
		this.startDate = startDate;
		this.endDate = endDate;
		this.achiveType = achiveType;
		this.productType = productType;
		this.month = month;
		this.classCode = classCode;
		this.pageIndex = pageIndex;
		this.pageCount = pageCount;
		this.isAllPage = isAllPage;
		this.requestType = requestType;
	}


	/**
	 * This literal is repeated as the "action" value in getRequestParams; keep the two identical.
	 */
	public String getActionName()
	{
		return "queryachievementlist";
	}	

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getQuerySellorManagerUserId() {
		return querySellorManagerUserId;
	}
	public void setQuerySellorManagerUserId(String querySellorManagerUserId) {
		this.querySellorManagerUserId = querySellorManagerUserId;
	}
	public String getQuerySellorUserId() {
		return querySellorUserId;
	}
	public void setQuerySellorUserId(String querySellorUserId) {
		this.querySellorUserId = querySellorUserId;
	}
	public String getStuName() {
		return stuName;
	}
	public void setStuName(String stuName) {
		this.stuName = stuName;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public int getAchiveType() {
		return achiveType;
	}
	public void setAchiveType(int achiveType) {
		this.achiveType = achiveType;
	}
	public int getProductType() {
		return productType;
	}
	public void setProductType(int productType) {
		this.productType = productType;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public int getIsAllPage() {
		return isAllPage;
	}
	public void setIsAllPage(int isAllPage) {
		this.isAllPage = isAllPage;
	}

	public int getRequestType() {
		return requestType;
	}
	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}
	/**
	 * Creates a new RequestParams per call holding the action and all fifteen fields, sixteen
	 * entries in total; nothing is skipped when empty.
	 */
	public RequestParams getRequestParams()
	{
		RequestParams p = new RequestParams();
		p.put("action", "queryachievementlist");
		// ""+ turns a null String into the text "null", so an unset stuName goes out as
		// stuName=null rather than being absent.
		p.put("userId", ""+userId);
		p.put("querySellorManagerUserId", ""+querySellorManagerUserId);
		p.put("querySellorUserId", ""+querySellorUserId);
		p.put("stuName", ""+stuName);
		p.put("grade", ""+grade);
		p.put("startDate", ""+startDate);
		p.put("endDate", ""+endDate);
		p.put("achiveType", ""+achiveType);
		p.put("productType", ""+productType);
		p.put("month", ""+month);
		p.put("classCode", ""+classCode);
		// Ints are written as decimal text, so pageIndex 2 becomes "2" and an unset pageCount
		// becomes "0".
		p.put("pageIndex", ""+pageIndex);
		p.put("pageCount", ""+pageCount);
		p.put("isAllPage", ""+isAllPage);
		p.put("requestType", ""+requestType);
		return p;
	}
}
