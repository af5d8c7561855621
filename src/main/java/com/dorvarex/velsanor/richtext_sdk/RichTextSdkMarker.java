package com.dorvarex.velsanor.richtext_sdk;

// markers class
public final class RichTextSdkMarker {

}
