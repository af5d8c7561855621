/*
 * Contract for objects that write themselves out through a given XmlEncoder.
 */
package com.ixnezo.richtextparser.xml.xmlobjencode.api

import com.ixnezo.richtextparser.xml.XmlEncoder

interface IXmlObjNodeEncoder {

    fun encode(encoder: XmlEncoder)
}
