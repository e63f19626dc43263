package message.order.msg;

import java.io.Serializable;

/**
 * Reply of changestoreorderclass. The app reads only the reply's code, so it declares nothing.
 */
public class RESChangeStoreOrderClass implements Serializable {
}
