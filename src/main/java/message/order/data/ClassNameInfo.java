package message.order.data;

import java.io.Serializable;

/**
 * Element of WebOrderItem's classNameInfos. No member of it is read by the app, so it declares
 * none; Gson skips the reply fields that it does not declare.
 */
public class ClassNameInfo implements Serializable {
}
