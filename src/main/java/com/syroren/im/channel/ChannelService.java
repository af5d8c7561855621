/*
 * Declares the public channel API: joining and leaving channels, sending a message to a channel,
 * and listening for received text messages. The concrete behaviour comes from the subclass that
 * getInstance returns.
 */
package com.syroren.im.channel;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im.channel._internals.ChannelManager;
import com.syroren.im.channel.model.ChannelId;
import com.syroren.im.channel.model.ChannelJoiningOptions;
import com.syroren.im.channel.model.ChannelType;
import com.syroren.im.channel.model.message.P2CMessageOptions;
import com.syroren.im.model.id.User;
import com.syroren.im.model.message.BaseMessage;
import com.syroren.im.model.message.TextMessage;

/**
 * ChannelService allows text communication between clients.
 */
@SuppressWarnings("unused")
public abstract class ChannelService {

    /**
     * Protected, so instances come only from subclasses, with getInstance as the public entry
     * point.
     */
    protected ChannelService() {
    }

    public static ChannelService getInstance() {
        // Delegates to ChannelManager.createInstance, which decides whether repeated calls share
        // one object.
        return ChannelManager.createInstance();
    }

    // region joinning
    public abstract void joinChannel(@NonNull ChannelId channelId, ChannelJoiningOptions options, HMR.Completion completion);
    public abstract void joinChannel(@NonNull ChannelId channelId, @NonNull ChannelType channelType, ChannelJoiningOptions options, HMR.Completion completion);
    public abstract void leaveChannel(@NonNull ChannelId channelId, HMR.Completion completion);
    public abstract void leaveChannel(@NonNull ChannelId channelId, @NonNull ChannelType channelType, HMR.Completion completion);
    // endregion

    // region manipulating messages
    public abstract void sendP2CMessage(@NonNull ChannelId channelId, @NonNull BaseMessage message, P2CMessageOptions options, HMR.Completion completion);
    // endregion

    // region listening
    public abstract void addChannelEventListener(ChannelEventListener listener);

    public abstract void removeChannelEventListener(ChannelEventListener listener);
    // endregion

    // region Callbacks
    public interface ChannelEventListener {
        /**
         * Receives the channel, the sending user and the text message.
         */
        void onP2CTextMessageReceived(ChannelId channelId, User from, TextMessage message);
    }
    // endregion
}
