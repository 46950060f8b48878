/*
 * Holds no state; the constructor takes an AgreeActivity and keeps nothing.
 */
package com.example.nzkjcdz.ui.home.activity;

class WebAppInterface {
    public WebAppInterface(AgreeActivity activity) {
    }
}
