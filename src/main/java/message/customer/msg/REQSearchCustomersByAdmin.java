/*
 * Holds an admin search for customers, narrowed by a seller id and a student name and paged by
 * index and count, and converts it into form parameters for the searchcustomersbyadmin action. The
 * fields are set by the constructor or the setters and are read back by getRequestParams at the
 * moment it is called.
 */
package message.customer.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQSearchCustomersByAdmin implements Serializable{

    private String adminId;
    private String sellorId;
    private String stuName;
    private int pageIndex;
    private int pageCount;

    public REQSearchCustomersByAdmin(){
    }

    /**
     * Stores the five values as given; pageIndex and pageCount are adjacent ints, so passing them
     * in swapped order still compiles.
     */
    public REQSearchCustomersByAdmin(String adminId, String sellorId, String stuName, int pageIndex, int pageCount) {
        this.adminId = adminId;
        this.sellorId = sellorId;
        this.stuName = stuName;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    public String getActionName(){return "searchcustomersbyadmin";}

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getSellorId() {
        return sellorId;
    }

    public void setSellorId(String sellorId) {
        this.sellorId = sellorId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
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

    /**
     * Returns a fresh parameter set with six entries. A null adminId, sellorId or stuName is sent
     * as the text "null", and each int is sent as decimal text.
     */
    public  RequestParams getRequestParams(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("action","searchcustomersbyadmin");
        requestParams.put("adminId",adminId+"");
        requestParams.put("sellorId",sellorId+"");
        requestParams.put("stuName",stuName+"");
        requestParams.put("pageIndex",pageIndex+"");
        requestParams.put("pageCount",pageCount+"");
        return requestParams;
    }
}
