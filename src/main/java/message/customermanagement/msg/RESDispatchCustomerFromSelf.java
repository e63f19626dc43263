package message.customermanagement.msg;

import java.io.Serializable;

/**
 * Reply of dispatchcustomerfromself. The app reads only the reply's code, so it declares nothing.
 */
public class RESDispatchCustomerFromSelf implements Serializable {
}
