package com.dorvarex.velsanor.constant;

// markers class
public class HookMarker {

}
