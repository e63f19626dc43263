package message.sysContr.data;

import java.io.Serializable;

/**
 * Element of RESSchoolList's list. No member of it is read by the app, so it declares none;
 * Gson skips the reply fields that it does not declare.
 */
public class SchoolData implements Serializable {
}
