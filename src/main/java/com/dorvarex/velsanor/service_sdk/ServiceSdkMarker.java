package com.dorvarex.velsanor.service_sdk;

// markers class
public final class ServiceSdkMarker {

}
