/*
 * Declares what one room session of the live layer offers. It covers lifecycle calls, a change of
 * the session's sid and recovery from a minimized room. It also has an observable flag for the
 * live platform being initialised. Callers get the room's component manager, component context and
 * each feature api: broadcast, mic link, chat room, watch, video area, channel, admin and
 * audience.
 */
package com.dorvarex.velsanor;

import androidx.lifecycle.Observer;

import com.dorvarex.velsanor.core.IBaseApi;

import tv.athena.live.api.admin.AdminApi;
import tv.athena.live.api.audience.AudienceApi;
import tv.athena.live.api.broadcast.IBroadcastComponentApi;
import tv.athena.live.api.channel.ChannelApi;
import tv.athena.live.api.chatroom.ChatRoomApi;
import tv.athena.live.api.link_mic.ILinkMicApi;
import tv.athena.live.api.videoarea.VideoAreaComponentApi;
import tv.athena.live.api.wath.WatchComponentApi;
import tv.athena.live.base.manager.ComponentContext;
import tv.athena.live.base.manager.LiveRoomComponentManager;

/**
 * One room session of the live layer and its apis. Declared in Java because callers read the api
 * getters both as properties and as calls.
 */
public interface ILiveMidPlatform extends IBaseApi {

    void changeMidPlatformSid(long sid);

    void onCreate();

    void onDestroy();

    void attemptRecoverFromMinimizeRoom();

    /**
     * The observer receives the Boolean flag that setLivePlatformInited sets.
     */
    void obseverLivePlatformInited(Observer<Boolean> observer);

    void setLivePlatformInited(boolean inited);

    LiveRoomComponentManager getComponentManager();

    ComponentContext getComponentContext();

    IBroadcastComponentApi getBroadcastApi();

    ILinkMicApi getLinkMicApi();

    ChatRoomApi getChatRoomApi();

    WatchComponentApi getWatchApi();

    VideoAreaComponentApi getVideoAreaComponentApi();

    ChannelApi getChannelApi();

    AdminApi getAdminApi();

    AudienceApi getAudienceApi();
}
