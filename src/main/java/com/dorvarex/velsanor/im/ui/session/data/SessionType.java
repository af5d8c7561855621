/*
 * Declares an empty marker annotation; with no retention given, it is kept in class files only.
 */
package com.dorvarex.velsanor.im.ui.session.data;

public @interface SessionType {
}
