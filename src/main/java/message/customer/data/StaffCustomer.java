package message.customer.data;

import java.io.Serializable;

/**
 * Element of RESQueryStaffCustomers' list. No member of it is read by the app, so it declares
 * none; Gson skips the reply fields that it does not declare.
 */
public class StaffCustomer implements Serializable {
}
