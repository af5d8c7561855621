/*
 * Holds one dialog button's label, click callback, numeric type and flags, and picks its
 * background resource from the type when it is constructed; all fields stay public and can be
 * changed afterwards.
 */
package com.dorvarex.velsanor.framework.widget.dialog;

public class ButtonItem {

    public interface OnClickListener {
        void onClick();
    }

    public String text;

    public int type;

    public int extraFlags = 0;


    public int backgroundRes;

    public OnClickListener listener;

    public ButtonItem(String text, OnClickListener listener) {
        // Defaults type and options to 0, so the button gets the resource used for every type
        // other than 2.
        this(text, 0, 0, listener);
    }


    public ButtonItem(String text, int type, int options, OnClickListener listener) {
        this.text = text;
        this.listener = listener;
        this.type = type;
        this.extraFlags = options;
        // type 2 uses its own layout resource
        if(type == 2) {
            this.backgroundRes = 2131427780;
        } else {
            this.backgroundRes = 2131427779;
        }
    }
}
