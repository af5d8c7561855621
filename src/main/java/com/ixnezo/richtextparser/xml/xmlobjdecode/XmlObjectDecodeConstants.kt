/*
 * Declares an empty XmlObjectDecodeConstants class, with no members.
 */
package com.ixnezo.richtextparser.xml.xmlobjdecode

class XmlObjectDecodeConstants {

}
