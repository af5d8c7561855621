package com.dorvarex.velsanor.videobeauty.bean.sticker;

import com.dorvarex.velsanor.framework.util.DontProguardClass;

import java.util.List;

/**
 * A group of AR stickers as the sticker server returns it.
 */
@DontProguardClass
public class ComEmoticonGroupInfo {
    private int id;
    private String name;
    private List<ComEmoticonItemInfo> emoticons;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ComEmoticonItemInfo> getEmoticons() {
        return emoticons;
    }
}
