/*
 * Serializable search result for a place or station, ordered by its type field.
 */
package com.example.nzkjcdz.ui.site.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class SearchInfo implements Comparable<SearchInfo>, Serializable {
    public String name; //名称
    public String id; //站点id
    public int type;
    public double x;
    public double y;
    public String distance;
    public String amOpenTime;
    public String amCloseTime;
    public String pmOpenTime;
    public String pmCloseTime;

    /**
     * Leaves out the four open and close times.
     */
    @Override
    public String toString() {
        return "SearchInfo{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }

    /**
     * Sorts ascending by type through subtraction: type 1 against type 3 gives -2, so type 1 comes
     * first; equal types give 0.
     */
    @Override
    public int compareTo(@NonNull SearchInfo o) {
        return this.type - o.type;
    }
}
