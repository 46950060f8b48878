/*
 * Turns the runtime object, subclass fields included, into a JSON string through a new Gson.
 */
package com.example.nzkjcdz.base;

import com.google.gson.Gson;

/**
 * 要以JSON提交的请求参数
 */
public class BaseInfo {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
