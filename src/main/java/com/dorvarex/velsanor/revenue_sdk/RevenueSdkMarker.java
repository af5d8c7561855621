package com.dorvarex.velsanor.revenue_sdk;

// markers class
public final class RevenueSdkMarker {

}
