/*
 * Acts as the process-wide channel service, and createInstance builds the single shared
 * ChannelManager on first use. Joining and leaving only update a set of joined channel ids. Every
 * join, leave and send that has a completion reports success through CompletionUtils on the main
 * queue, under request id 0. Listeners are kept in a set.
 */
package com.syroren.im.channel._internals;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.utility.CompletionUtils;
import com.syroren.im._internals.utility.HMRCompletion;
import com.syroren.im.channel.ChannelService;
import com.syroren.im.channel.model.ChannelId;
import com.syroren.im.channel.model.ChannelJoiningOptions;
import com.syroren.im.channel.model.ChannelType;
import com.syroren.im.channel.model.message.P2CMessageOptions;
import com.syroren.im.model.RequestId;
import com.syroren.im.model.message.BaseMessage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The channel service of the IM core. With no IM server, joins, leaves and sends complete at once
 * and no channel message arrives.
 */
public final class ChannelManager extends ChannelService {
    private static ChannelManager instance;

    /**
     * Copy-on-write sets are safe to change from several threads. Adding an id that is already
     * joined, or removing one that never was, leaves the set unchanged without error.
     */
    private final Set<ChannelId> joined = new CopyOnWriteArraySet<>();
    private final Set<ChannelEventListener> listeners = new CopyOnWriteArraySet<>();

    private ChannelManager() {
    }

    /**
     * Because the method is synchronized, concurrent first calls share one instance, and every
     * later call returns that same instance.
     */
    public static synchronized ChannelService createInstance() {
        if (instance == null) instance = new ChannelManager();
        return instance;
    }

    private static void succeed(HMR.Completion completion) {
        // Wraps the bare HMR.Completion in an HMRCompletion with request id 0, so that it can go
        // through CompletionUtils and run on the main queue.
        if (completion != null) CompletionUtils.dispatchSuccess(new HMRCompletion(new RequestId(0), completion));
    }

    @Override
    public void joinChannel(@NonNull ChannelId channelId, ChannelJoiningOptions options, HMR.Completion completion) {
        joined.add(channelId);
        succeed(completion);
    }

    @Override
    public void joinChannel(@NonNull ChannelId channelId, @NonNull ChannelType channelType, ChannelJoiningOptions options, HMR.Completion completion) {
        // The channel type is not used, so both join overloads behave the same.
        joinChannel(channelId, options, completion);
    }

    @Override
    public void leaveChannel(@NonNull ChannelId channelId, HMR.Completion completion) {
        joined.remove(channelId);
        succeed(completion);
    }

    @Override
    public void leaveChannel(@NonNull ChannelId channelId, @NonNull ChannelType channelType, HMR.Completion completion) {
        // The channel type is not used, so both leave overloads behave the same.
        leaveChannel(channelId, completion);
    }

    @Override
    public void sendP2CMessage(@NonNull ChannelId channelId, @NonNull BaseMessage message, P2CMessageOptions options, HMR.Completion completion) {
        // The message and options are not read; the completion is still told of success.
        succeed(completion);
    }

    @Override
    public void addChannelEventListener(ChannelEventListener listener) {
        // Null is ignored, and a listener added twice is kept only once.
        if (listener != null) listeners.add(listener);
    }

    @Override
    public void removeChannelEventListener(ChannelEventListener listener) {
        listeners.remove(listener);
    }
}
