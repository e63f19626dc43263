/*
 * Holds the code and message of a failed request. Both fields are public and can be changed after
 * construction.
 */
package com.alnevio.counselor.network;

public class NetworkError {

    public final static int MISS_PARAM = 1;
    public final static int INVALID_TOKEN = 2;
    /**
     * Same value as the no-network dialog id that ActivityUtils.prehandleNetwokdata shows.
     */
    public final static int NO_NETWORK = 4001;
    public final static int NETWORK_ERROR = 4002;

    /**
     * error code, one of the constants above
     */
    public int errCode;

    /**
     * server api error message or exception message
     */
    public String errMsg;

    public NetworkError(int errCode, String errMsg) {
        super();
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

}
