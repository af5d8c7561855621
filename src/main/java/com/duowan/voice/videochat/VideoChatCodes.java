package com.duowan.voice.videochat;

public final class VideoChatCodes {

    /**
     * These are boxed Long values, so compare them with equals, not ==.
     */
    public static final Long CODE_80000060 = 0x80000060L;

    public static final Long CODE_8000005F = 0x8000005fL;

    public static final Long CODE_8000009E = 0x8000009eL;

    public static final Long CODE_8000009B = 0x8000009bL;

    // The room banner's broadcast group: production and every other environment.
    public static final Long broadcast_group_type = CODE_80000060;

    public static final Long broadcast_group_type_test = CODE_8000005F;
}
