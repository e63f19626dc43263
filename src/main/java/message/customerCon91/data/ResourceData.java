package message.customerCon91.data;

import java.io.Serializable;

/**
 * Element of REQPushResource's list. Nothing in the app builds one or reads it, so it declares
 * no property; json-lib writes it as an empty object.
 */
public class ResourceData implements Serializable {
}
