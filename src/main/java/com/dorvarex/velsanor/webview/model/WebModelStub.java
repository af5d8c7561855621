/*
 * Declares another empty public class with no members at all.
 */
package com.dorvarex.velsanor.webview.model;

public class WebModelStub {
}
