// Stand-in for the Umeng push message (com.umeng.message.entity, not served): the fields the push SDK reads.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public String title;
    public String text;
    public String ticker;
    public String expand_image;
}
