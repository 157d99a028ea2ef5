/*
 * Holds one int count in a public field, passed around as an event object.
 */
package com.ralvomex.haivl2.event;

public class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
