package com.dorvarex.velsanor.webview.title;

/**
 * The right-hand button of a web page's title bar: an image URL, or else a text in a color.
 */
public class RightBtnInfo {
    public String img;
    public String title;
    public int color;
}
