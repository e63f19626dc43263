/*
 * URL scheme prefixes and a one-minute (60000 ms) timeout shared by HTTP code.
 */
package com.drasato.uplanner.common.http;

public interface HttpConstants {
	String SCHEME_HTTP = "http://";
	String SCHEME_HTTPS = "https://";
	int TIME_OUT_CONNECT = 1 * 60 * 1000;
}
