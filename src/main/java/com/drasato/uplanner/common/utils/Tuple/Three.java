/*
 * Empty public class that declares no fields or methods.
 */
package com.drasato.uplanner.common.utils.Tuple;

public class Three {
}
