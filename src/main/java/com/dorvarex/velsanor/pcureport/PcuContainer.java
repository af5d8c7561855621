/*
 * Declares an empty class that holds an empty inner class, PcuStoreApi.
 */
package com.dorvarex.velsanor.pcureport;

public class PcuContainer {

    public class PcuStoreApi {

    }
}
