package com.calvonor.customer.eventbus;

/**
 * Asks the screens with these simple class names to finish.
 */
public class FinishActivityEvent {

    private String[] classNames;

    public FinishActivityEvent(String[] classNames) {
        this.classNames = classNames;
    }

    public String[] getClassNames() {
        return classNames;
    }
}
