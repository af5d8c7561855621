package com.dorvarex.velsanor.share;

// markers class
public final class ShareMarker {

}
