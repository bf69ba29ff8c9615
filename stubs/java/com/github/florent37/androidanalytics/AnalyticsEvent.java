/*
 * Stand-in for the analytics library (not served here): an event's category, action and label.
 */
package com.github.florent37.androidanalytics;

public class AnalyticsEvent {

    private final String category;
    private final String action;
    private final String label;

    public AnalyticsEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public String toString() {
        return category + "/" + action + "/" + label;
    }
}
