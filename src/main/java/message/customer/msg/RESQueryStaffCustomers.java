/*
 * Holds one page of staff customer records together with the paging figures that describe it: the
 * current page index, the highest page index and the total customer count. All four values are
 * stored as given.
 */
package message.customer.msg;

import java.io.Serializable;
import java.util.List;

import message.customer.data.StaffCustomer;

public class RESQueryStaffCustomers implements Serializable {

    /**
     * The class does not relate these numbers to each other or to the list: curPageIndex is not
     * checked against maxPageIndex, and totalCustomerCount need not equal staffCustomer.size().
     */
    private int curPageIndex;
    private int maxPageIndex;
    private int totalCustomerCount;
    private List<StaffCustomer> staffCustomer;

    public RESQueryStaffCustomers(){
    }

    public RESQueryStaffCustomers(int curPageIndex, int maxPageIndex, int totalCustomerCount, List<StaffCustomer> staffCustomer) {
        this.curPageIndex = curPageIndex;
        this.maxPageIndex = maxPageIndex;
        this.totalCustomerCount = totalCustomerCount;
        this.staffCustomer = staffCustomer;
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public void setCurPageIndex(int curPageIndex) {
        this.curPageIndex = curPageIndex;
    }

    public int getMaxPageIndex() {
        return maxPageIndex;
    }

    public void setMaxPageIndex(int maxPageIndex) {
        this.maxPageIndex = maxPageIndex;
    }

    public int getTotalCustomerCount() {
        return totalCustomerCount;
    }

    public void setTotalCustomerCount(int totalCustomerCount) {
        this.totalCustomerCount = totalCustomerCount;
    }

    public List<StaffCustomer> getStaffCustomer() {
        return staffCustomer;
    }

    public void setStaffCustomer(List<StaffCustomer> staffCustomer) {
        this.staffCustomer = staffCustomer;
    }
}
