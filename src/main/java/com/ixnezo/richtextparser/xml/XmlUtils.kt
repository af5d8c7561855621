/*
 * Declares an empty XmlUtils class in the xml package, with no members.
 */
package com.ixnezo.richtextparser.xml

class XmlUtils {

}
