package message.customerextdata.data;

import java.io.Serializable;

/**
 * Element of RESQueryCustomerTeaFeedbackDetail's lessonStatus. No member of it is read by the
 * app, so it declares none; Gson skips the reply fields that it does not declare.
 */
public class LessonStatus implements Serializable {
}
