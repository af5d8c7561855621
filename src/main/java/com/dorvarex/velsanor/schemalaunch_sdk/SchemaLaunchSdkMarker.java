package com.dorvarex.velsanor.schemalaunch_sdk;

// markers class
public final class SchemaLaunchSdkMarker {

}
