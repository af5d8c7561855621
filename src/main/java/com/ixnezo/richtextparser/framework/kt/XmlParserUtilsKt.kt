/*
 * XmlPullParser helpers that move forward to a named start tag, or step past the document start.
 */
package com.ixnezo.richtextparser.framework.kt

import org.xmlpull.v1.XmlPullParser

internal fun XmlPullParser.skipTagUntil(skipUntilTagName: String) {
    var eventType: Int = eventType
    while (true) {
        // The current event counts as well, so a parser already on the tag does not move. Reaching
        // END_DOCUMENT also stops the loop.
        if (eventType != XmlPullParser.START_TAG || name != skipUntilTagName) {
            eventType = next()

            if (eventType == XmlPullParser.END_DOCUMENT) {
                return
            }
        } else {
            return
        }
    }
}

internal fun XmlPullParser.skipDocumentStart() {
    if (depth == 0) {
        next()
    }
}
