/*
 * Carries one boolean, set when constructed and changeable later through setRefresh, for whoever
 * receives the event to read through isRefresh.
 */
package com.example.nzkjcdz.ui.bespeak.event;

public class CanAppointmentEvent {
    //是否刷新
    private boolean isRefresh;

    public CanAppointmentEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        this.isRefresh = refresh;
    }
}
