/*
 * Holds one page of CustomerResource entries with three paging counters: the current page index,
 * the highest page index and a total customer count. The values are only stored and returned.
 * Nothing here checks that curPageIndex stays within maxPageIndex or that the list length matches
 * any count.
 */
package message.customermanagement.msg;

import java.io.Serializable;
import java.util.List;

import message.customermanagement.data.CustomerResource;

public class RESQueryCustomersResources implements Serializable {

    private int curPageIndex;
    private int maxPageIndex;
    /**
     * Stored independently of customerResource, so its value need not equal that list's size.
     */
    private int totalCustomerCount;
    private List<CustomerResource> customerResource;

    public RESQueryCustomersResources(){

    }

    public RESQueryCustomersResources(int curPageIndex, int maxPageIndex, int totalCustomerCount, List<CustomerResource> customerResource) {
        this.curPageIndex = curPageIndex;
        this.maxPageIndex = maxPageIndex;
        this.totalCustomerCount = totalCustomerCount;
        this.customerResource = customerResource;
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

    public List<CustomerResource> getCustomerResource() {
        return customerResource;
    }

    public void setCustomerResource(List<CustomerResource> customerResource) {
        this.customerResource = customerResource;
    }


}
