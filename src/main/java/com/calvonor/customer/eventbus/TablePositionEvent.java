package com.calvonor.customer.eventbus;

/**
 * Switches the main screen to the bottom tab at this position (2 is the cart).
 */
public class TablePositionEvent {

    private int position;

    public TablePositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
