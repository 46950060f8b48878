/*
 * An immutable boolean flag. NonrefundableFragment.OnbackEvent receives it from EventBus and
 * finishes the host activity when the flag is true.
 */
package com.example.nzkjcdz.ui.refund.bean;

public class back {
    private boolean mMsg;
    public back(boolean msg){
        this.mMsg=msg;
    }
    public boolean getMsg(){
        return mMsg;
    }
}
