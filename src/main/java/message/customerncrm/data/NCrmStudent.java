package message.customerncrm.data;

import java.io.Serializable;

/**
 * Element of REQPushCrmStudent's list. Nothing in the app builds one or reads it, so it
 * declares no property; json-lib writes it as an empty object.
 */
public class NCrmStudent implements Serializable {
}
