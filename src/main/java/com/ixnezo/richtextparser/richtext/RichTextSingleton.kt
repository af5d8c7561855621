/*
 * Declares an empty singleton object that has no members.
 */
package com.ixnezo.richtextparser.richtext

object RichTextSingleton {

}
