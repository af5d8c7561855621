package com.dorvarex.velsanor.schemalaunch;

// markers class
public final class SchemaLaunchMarker {

}
