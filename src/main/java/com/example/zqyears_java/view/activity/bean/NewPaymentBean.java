/*
 * Holds a single integer type, read and written through its getter and setter.
 */
package com.example.zqyears_java.view.activity.bean;

public class NewPaymentBean {
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
