/*
 * Empty message object with no fields; only its type carries meaning.
 */
package com.alnevio.counselor.event;

public class CreateCustomerFinishEvent {
    public CreateCustomerFinishEvent() {
    }
}
