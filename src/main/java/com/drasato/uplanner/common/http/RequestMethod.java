/*
 * HTTP verbs accepted by HttpAccesser.request; HEAD is routed as POST.
 */
package com.drasato.uplanner.common.http;

public enum RequestMethod {
	GET, POST, PUT, DELETE, HEAD, PATCH
}
