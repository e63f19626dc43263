/*
 * Wraps a list of DupCustomerInfo entries and nothing else. The getter returns the stored list
 * itself, so changes made through it show in this object, and the field stays null until it is
 * set.
 */
package message.customermanagement.msg;

import java.io.Serializable;
import java.util.List;

import message.customermanagement.data.DupCustomerInfo;

public class RESCheckCustomerDuplicate implements Serializable {

    private List<DupCustomerInfo> dupCustomerInfo;

    public RESCheckCustomerDuplicate(){
    }

    public RESCheckCustomerDuplicate(List<DupCustomerInfo> dupCustomerInfo){
        this.dupCustomerInfo = dupCustomerInfo;
    }

    public List<DupCustomerInfo> getDupCustomerInfo() {
        return dupCustomerInfo;
    }

    public void setDupCustomerInfo(List<DupCustomerInfo> dupCustomerInfo) {
        this.dupCustomerInfo = dupCustomerInfo;
    }
}
