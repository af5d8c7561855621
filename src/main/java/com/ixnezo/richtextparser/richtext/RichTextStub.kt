/*
 * Declares an empty class that holds no state or behavior.
 */
package com.ixnezo.richtextparser.richtext

class RichTextStub {
}
