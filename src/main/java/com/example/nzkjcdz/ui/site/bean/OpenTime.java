/*
 * Serializable holder for morning, afternoon and whole-day opening text, plus a tag.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;

public class OpenTime implements Serializable {
    public String amAlltime;
    public String pmAlltime;
    public String allopentime;
    public int tag;
}
