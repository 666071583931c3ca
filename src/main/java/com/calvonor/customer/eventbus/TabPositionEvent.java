package com.calvonor.customer.eventbus;

/**
 * The home channel tab that became current, with its class id.
 */
public class TabPositionEvent {

    private int position;
    private String classId;

    public TabPositionEvent(int position, String classId) {
        this.position = position;
        this.classId = classId;
    }

    public int getPosition() {
        return position;
    }

    public String getClassId() {
        return classId;
    }
}
