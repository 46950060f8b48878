/*
 * Carries one search keyword over the event bus.
 */
package com.example.nzkjcdz.ui.site.event;

/**
 * 搜索关键字
 */
public class SearchEvent {
    private String key;

    public SearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
