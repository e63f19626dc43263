package message.customermanagement.msg;

import java.io.Serializable;

/**
 * Reply of commitdupresult. The app reads only the reply's code, so it declares nothing.
 */
public class RESCommitDupResult implements Serializable {
}
