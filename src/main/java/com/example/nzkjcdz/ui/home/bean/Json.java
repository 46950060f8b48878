/*
 * Minimal response shape that carries only a numeric status code.
 */
package com.example.nzkjcdz.ui.home.bean;

public class Json {
    public int code;
}
