/*
 * Declares a class that has no fields, methods or state.
 */
package com.ixnezo.richtextparser.richtext.node

class RichTextNodeHolder{

}
