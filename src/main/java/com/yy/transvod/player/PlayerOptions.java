package com.yy.transvod.player;

/** How a VodPlayer is made: its view kind, codecs, render and cache settings. */
public class PlayerOptions {
    public boolean directRenderToSurface = false;
    public boolean forceUse601ColorStandard = false;
    public boolean usingSurfaceView = false;
    public int audioCodec = 0;
    public int videoCodec = 0;
    public boolean clearRender = false;
    public int samplerFilter = 0;
    public int videoSeekMode = 0;
    public int playerMode = 0;
    public String cacheDirectory = null;
}
