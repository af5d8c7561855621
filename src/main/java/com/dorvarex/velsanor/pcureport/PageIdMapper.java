/*
 * Maps a channel-entry name to a numeric page code string, comparing names case-insensitively. Any
 * name it does not list, including null, is returned unchanged, so callers may receive either a
 * code or the raw name.
 */
package com.dorvarex.velsanor.pcureport;

public class PageIdMapper {
    public static String toPageId(String chnEnt) {
        if ("splash".equalsIgnoreCase(chnEnt)) return "1001";
        if ("home".equalsIgnoreCase(chnEnt)) return "1002";
        if ("search".equalsIgnoreCase(chnEnt)) return "1003";
        if ("banner".equalsIgnoreCase(chnEnt)) return "1004";
        if ("home_hot".equalsIgnoreCase(chnEnt)) return "1005";
        if ("category".equalsIgnoreCase(chnEnt)) return "1006";
        if ("push".equalsIgnoreCase(chnEnt)) return "1007";
        if ("followPageLive".equalsIgnoreCase(chnEnt)) return "1008";
        if ("followPageHot".equalsIgnoreCase(chnEnt)) return "1009";
        if ("h5".equalsIgnoreCase(chnEnt)) return "1010";
        if ("liveRoomRecomm".equalsIgnoreCase(chnEnt)) return "1012";
        if ("deep_link".equalsIgnoreCase(chnEnt)) return "1013";
        return chnEnt;
    }
}
