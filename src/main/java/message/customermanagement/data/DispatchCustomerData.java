/*
 * A request bean with a setter: callers build one per customer and set customerId before it is
 * serialized.
 */
package message.customermanagement.data;

import java.io.Serializable;

/**
 * One customer handed to a colleague (dispatchcustomertoschoolsellor). Gson writes the field and
 * json-lib the getter, so both give {"customerId":n}.
 */
public class DispatchCustomerData implements Serializable {

	private int customerId;

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
}
