package com.dorvarex.velsanor.richtext;

// markers class
public final class RichTextMarker {

}
