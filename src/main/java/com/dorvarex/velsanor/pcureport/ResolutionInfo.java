/*
 * Holds two resolution and rate pairs plus a seconds count as strings, which start as the text
 * "null" and "0".
 */
package com.dorvarex.velsanor.pcureport;

public class ResolutionInfo {
    public String resolution = "null";
    public String rate = "null";
    public String resolution2 = "null";
    public String rate2 = "null";
    public String second = "0";

    /**
     * Restores the same values that the field initializers set, so the two places must change
     * together.
     */
    public void reset() {
        this.resolution = "null";
        this.resolution2 = "null";
        this.rate = "null";
        this.rate2 = "null";
        this.second = "0";
    }

    @Override
    public String toString() {
        return "resolution='" + resolution + '\'' +
                ", rate='" + rate + '\'' +
                ", resolution2='" + resolution2 + '\'' +
                ", rate2='" + rate2 + '\'' +
                ", second='" + second + "'}";
    }
}
