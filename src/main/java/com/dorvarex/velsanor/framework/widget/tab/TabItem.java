/*
 * Holds the data for one tab: the kind of view that renders it, its icons, label text and colors,
 * optional background and layout params, and its message fields.
 */
package com.dorvarex.velsanor.framework.widget.tab;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class TabItem {

    // 0: image tab, 2: text tab, 3: image tab with badge
    public int type;

    public interface Type {}

    /**
     * A value of 0 keeps the icon's layout size; any other value sets the width and height in
     * pixels.
     */
    public int iconSize;
    public Drawable selectedIcon, normalIcon,selectedBadgeIcon;
    public String description;
    public int normalTextColor, selectedTextColor, textSize;
    public Drawable backgroundDrawable;
    public LinearLayout.LayoutParams layoutParams;
    public int bottomMargin;
    //自定义消息状态
    public int state = 0;

    //消息类型
    public int messageType = 0;

    public interface MessageType {}

    //消息提示类型为文字时，此文字代表需要显示的文字
    public String messageText;

    public TabItem() {
    }
}
