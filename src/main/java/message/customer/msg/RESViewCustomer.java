package message.customer.msg;

import message.customer.data.ResCustomer;

/**
 * Reply data of viewcustomer: one customer with its phones and remarks, the same fields as
 * ResCustomer.
 */
public class RESViewCustomer extends ResCustomer {
}
