package message.customermanagement.msg;

import java.io.Serializable;

/**
 * Reply of dispatchcustomertoschoolsellor. The app reads only the reply's code and msg, so it
 * declares nothing.
 */
public class RESDispatchCustomerToSchoolSellor implements Serializable {
}
