/*
 * Keeps one process-wide, ordered registry of channels and sends requests through them. Channels
 * are added with the static register, initialised together by init, and picked by position or by
 * type. Position is registration order, so index 0 is the first channel registered.
 */
package com.yy.platform.base;

import com.yy.platform.base.request.PlatformRequest;

import java.util.LinkedList;
import java.util.List;

public class LoginChannelManager {
    private static List<IYYLoginLiteChannel> channels = new LinkedList();

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile LoginChannelManager instance;

    private LoginChannelManager() {

    }

    public static LoginChannelManager getInstance() {
        if (instance == null) {
            synchronized (LoginChannelManager.class) {
                if (instance == null) {
                    instance = new LoginChannelManager();
                }
            }
        }
        return instance;
    }

    public static void register(IYYLoginLiteChannel channel) {
        if (null == channel) {
            return;
        }
        // Duplicates are judged by equals, so registering the same channel twice keeps one entry.
        if (channels.contains(channel)) {
            return;
        }
        channels.add(channel);
    }


    /**
     * 对所有通道初始化
     */
    public void init() {
        // Calling init with no channels registered throws instead of doing nothing.
        if (channels.isEmpty()) {
            throw new IllegalArgumentException("lack of IYYLoginLiteChannel");
        }
        for (IYYLoginLiteChannel channel : channels) {
            channel.init();
        }
    }

    /**
     * 使用第一条默认通道
     */
    public int send(PlatformRequest request, Callback callback) {
        return send(0, request, callback);
    }

    /**
     * @param index    使用的通道
     * @return 参数不全或通道不存在时返回-1
     */
    public int send(int index, PlatformRequest request, Callback callback) {
        if (channels.isEmpty()) {
            throw new IllegalArgumentException("lack of IYYLoginLiteChannel,please init one");
        }
        IYYLoginLiteChannel channel = getChannel(index);
        // An unknown index, a null callback or a null request returns -1 without sending;
        // otherwise the channel's own send result is returned.
        if (channel == null || callback == null || request == null) {
            return -1;
        }
        return channel.send(request, callback);
    }

    /**
     * 获取指定位置的通道
     */
    public IYYLoginLiteChannel getChannel(int index) {
        // An index at or past the end gives null; the index must not be negative, because get
        // throws then.
        if (index >= channels.size())
            return null;
        return channels.get(index);
    }

    /**
     * 按类型查找通道
     */
    public IYYLoginLiteChannel getChannel(ChannelType type) {
        if (type == null)
            return null;
        // Returns the first registered channel of that type, or null if none matches.
        for (IYYLoginLiteChannel channel : channels) {
            if (channel.getChannelType() == type) {
                return channel;
            }
        }
        return null;
    }
}
