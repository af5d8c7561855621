/*
 * Holds one private int field, initialised to 35, and no methods.
 */
package com.dorvarex.velsanor.webview.api;

public class WebViewConstants {
    private int initialValue = 35;
}
