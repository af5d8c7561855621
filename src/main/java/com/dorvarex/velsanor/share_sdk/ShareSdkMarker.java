package com.dorvarex.velsanor.share_sdk;

// markers class
public final class ShareSdkMarker {

}
