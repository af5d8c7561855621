package com.dorvarex.velsanor.webview.title;

/**
 * The right-hand button a web page asks for in its title bar: an image URL, or else a text with
 * its color.
 */
public class RightBtnInfo {
    public String img;
    public String title;
    public int color;
}
