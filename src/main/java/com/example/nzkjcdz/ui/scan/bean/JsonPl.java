/*
 * Minimal result holder: a code, a message and an int failReason.
 */
package com.example.nzkjcdz.ui.scan.bean;

public class JsonPl {

    public int code;
    public String msg;
    public int failReason;
}
