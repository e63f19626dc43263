package message.order.data;

import java.io.Serializable;

/**
 * Element of RESPrimeManagerHomePage's yearTrends. No member of it is read by the app, so it
 * declares none; Gson skips the reply fields that it does not declare.
 */
public class MonthIncome implements Serializable {
}
