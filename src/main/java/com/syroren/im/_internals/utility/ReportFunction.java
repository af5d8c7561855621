/*
 * Holds string constants whose values all start with "HMR", grouped under comments by area: setup,
 * connection and logging, channels, real-time messages, rooms, chat rooms and chats. Each is a
 * compile-time constant, so code that reads one gets the value inlined when compiled and must be
 * recompiled if a value here changes. A field name and its string do not always match word for
 * word, so search by value when tracing where a name is used.
 */
package com.syroren.im._internals.utility;

/**
 * The annotation silences unused-member warnings for these constants.
 */
@SuppressWarnings("unused")
public class ReportFunction {
    //custom
    public static final String init = "HMRInit";
    public static final String close = "HMRClose";
    public static final String open = "HMROpen";
    public static final String openWithToken = "HMROpenWithToken";
    public static final String openWithByteToken = "HMROpenWithByteToken";
    /**
     * openWithTokenProvider and initWithTokenProvider differ only in their first word, and each
     * gives its own string.
     */
    public static final String openWithTokenProvider = "HMROpenWithTokenProvider";
    public static final String initWithTokenProvider = "HMRInitWithTokenProvider";
    public static final String refreshToken = "HMRRefreshToken";
    /**
     * The three refresh variants with completion differ by a "1", "Byte" or "WithCompletion" in
     * the value, so picking the wrong field yields a different name rather than an error.
     */
    public static final String refreshToken1WithCompletion = "HMRRefreshToken1";
    public static final String refreshByteToken1WithCompletion = "HMRRefreshByteToken1";
    public static final String refreshTokenWithCompletion = "HMRRefreshTokenWithCompletion";

    /**
     * Field names switch between lowerCamelCase and UPPER_SNAKE_CASE across and within groups; the
     * case of a field name has no bearing on its value.
     */
    public static final String getConnectionState = "HMRGetConnectionState";
    public static final String getVersion = "HMRGetVersion";
    public static final String getService = "HMRGetService";

    public static final String SET_LOG_LEVEL = "HMRSetLogLevel";
    public static final String SET_LOG_CALLBACK = "HMRSetLogCallback";
    public static final String SET_LOGGER_FILE_PATH = "HMRSetLoggerFilePath";
    public static final String UPLOAD_LOGS_MANUALLY = "HMRUploadLogsManually";

    public static final String addHummerListener = "HMRAddHummerListener";
    public static final String removeHummerListener = "HMRRemoveHummerListener";

    /**
     * getState maps to "HMRGetChannelState" while HMR_getState maps to "HMRGetState"; the field
     * name alone does not tell which one a caller gets.
     */
    public static final String getState = "HMRGetChannelState";
    public static final String HMR_getState = "HMRGetState";
    public static final String addChannelStateListener = "HMRAddChannelStateListener";
    public static final String removeChannelStateListener = "HMRRemoveChannelStateListener";
    /**
     * HMR_addStateListener and HMR_removeStateListener give the general state names, unlike
     * addStateListener and removeStateListener in the channel group, which give the message state
     * names.
     */
    public static final String HMR_addStateListener = "HMRAddStateListener";
    public static final String HMR_removeStateListener = "HMRRemoveStateListener";

    public static final String IS_BLOCKED = "HMRIsBlocked";
    public static final String BLOCK = "HMRBlock";
    public static final String UNBLOCK = "HMRUnblock";
    public static final String ADD_BLACKLIST_LISTENER = "HMRAddBlacklistListener";
    public static final String REMOVE_BLACKLIST_LISTENER = "HMRRemoveBlacklistListener";
    public static final String LIST_BLACKLIST = "HMRListBlacklist";
    public static final String addTokenInvalidListener = "HMRAddTokenInvalidListener";
    public static final String removeTokenInvalidListener = "HMRRemoveTokenInvalidListener";

    //Channel
    public static final String JOIN_CHANNEL = "HMRJoinChannel";
    public static final String LEAVE_CHANNEL = "HMRLeaveChannel";
    /**
     * SEND_MESSAGE_WITH_OPTIONS is a separate name from send in the real-time group.
     */
    public static final String SEND_MESSAGE_WITH_OPTIONS = "HMRSendMessageWithOptions";
    public static final String ADD_CHANNEL_EVENT_LISTENER = "HMRAddChannelEventListener";
    public static final String REMOVE_CHANNEL_EVENT_LISTENER = "HMRRemoveChannelEventListener";
    public static final String ADD_MESSAGE_SERVICE_LISTENER = "HMRAddMessageServiceListener";
    public static final String REMOVE_MESSAGE_SERVICE_LISTENER = "HMRRemoveMessageServiceListener";
    public static final String addStateListener = "HMRAddMessageStateListener";
    public static final String removeStateListener = "HMRRemoveMessageStateListener";
    public static final String ADD_OR_UPDATE_MESSAGE = "HMRAddOrUpdateMessage";

    //Real Time
    public static final String send = "HMRSendMessage";
    /**
     * REMOVE_MESSAGES and FETCH_MESSAGES give clause-based values and FETCH_MESSAGES_BY_UUIDS the
     * uuid-based one; the field names drop the "ByClause" part of the value.
     */
    public static final String REMOVE_MESSAGES = "HMRRemoveMessageByClause";
    public static final String addMessageListener = "HMRAddMessageListener";
    /**
     * removeMessageListener gives "HMRRemoveMessageListener", not the chat observer value held by
     * REMOVE_MESSAGE_LISTENER in the chat group.
     */
    public static final String removeMessageListener = "HMRRemoveMessageListener";
    public static final String FETCH_MESSAGES = "HMRFetchMessageByClause";
    public static final String FETCH_MESSAGES_BY_UUIDS = "HMRFetchMessageByUuids";
    public static final String FETCH_HISTORY_MESSAGES = "HMRFetchHistoryMessages";
    public static final String RESET_UNREAD = "HMRResetUnreadNumber";

    /**
     * Peer-to-peer and peer-to-channel sends have names of their own, apart from send.
     */
    public static final String SEND_P2P_MESSAGE = "HMRSendP2PMessage";
    public static final String SEND_P2C_MESSAGE = "HMRSendP2CMessage";
    public static final String FETCH_USER_ONLINE_STATUS = "HMRFetchUserOnlineStatus";

    /**
     * Extra attributes get fetch, set, update, delete and clear names, while basic attributes get
     * fetch and update only.
     */
    public static final String FETCH_ROOM_BASIC_ATTRIBUTES = "HMRFetchRoomBasicAttributes";
    public static final String FETCH_ROOM_EXTRA_ATTRIBUTES = "HMRFetchRoomExtraAttributes";
    public static final String SET_ROOM_EXTRA_ATTRIBUTES = "HMRSetRoomExtraAttributes";
    public static final String UPDATE_ROOM_EXTRA_ATTRIBUTES = "HMRUpdateRoomExtraAttributes";
    public static final String DELETE_ROOM_EXTRA_ATTRIBUTES = "HMRDeleteRoomExtraAttributes";
    public static final String CLEAR_ROOM_EXTRA_ATTRIBUTES = "HMRClearRoomExtraAttributes";
    public static final String UPDATE_ROOM_BASIC_ATTRIBUTES = "HMRUpdateRoomBasicAttributes";

    //ChatRoom
    public static final String setUserInfo = "HMRChatRoomSetUserInfo";
    public static final String deleteUserInfoByKeys = "HMRChatRoomDeleteUserInfo";
    public static final String fetchUserInfo = "HMRChatRoomFetchUserInfo";
    public static final String FETCH_ROOM_USERS_BY_ROLE = "HMRChatRoomFetchRoomUsersByRole";
    /**
     * KICK_USER and kick below are separate names, "HMRChatRoomKickUser" and
     * "HMRChatRoomKickMember".
     */
    public static final String KICK_USER = "HMRChatRoomKickUser";
    public static final String SET_USER_ROLE = "HMRChatRoomSetUserRole";
    public static final String FETCH_USER_ROLE = "HMRChatRoomFetchUserRole";
    public static final String DELETE_USER_ROLE = "HMRChatRoomDeleteUserRole";

    public static final String fetchBasicInfo = "HMRChatRoomFetchBasicInfo";
    public static final String muteMember = "HMRChatRoomMuteMember";
    public static final String unmuteMember = "HMRChatRoomUnmuteMember";
    public static final String fetchMutedUsers = "HMRChatRoomFetchMutedUsers";
    public static final String isMuted = "HMRChatRoomIsUserMuted";
    public static final String changeBasicInfo = "HMRChatRoomChangeBasicInfo";
    public static final String addRole = "HMRChatRoomAddRole";
    public static final String removeRole = "HMRChatRoomRemoveRole";
    public static final String fetchRoleMembers = "HMRChatRoomFetchRoleMembers";
    public static final String setRegion = "HMRSetChatRoomRegion";
    public static final String batchFetchUserInfos = "HMRChatRoomBatchFetchUserInfos";
    public static final String createChatRoom = "HMRCreateChatRoomWithInfo";
    public static final String join = "HMRJoinChatRoom";
    public static final String leave = "HMRLeaveChatRoom";
    public static final String addOrUpdateUserInfo = "HMRChatRoomAddOrUpdateUserInfo";
    public static final String dismissChatRoom = "HMRDismissChatRoom";
    public static final String addListener = "HMRAddChatRoomListener";
    public static final String removeListener = "HMRRemoveChatRoomListener";
    public static final String kick = "HMRChatRoomKickMember";
    public static final String fetchOnlineUserInfoList = "HMRChatRoomFetchOnLineUserInfoList";
    public static final String addMemberListener = "HMRAddMemberListener";
    public static final String removeMemberListener = "HMRRemoveMemberListener";
    public static final String fetchMembers = "HMRChatRoomFetchMembers";
    public static final String fetchMemberCount = "HMRChatRoomFetchMemberCount";

    //chat
    public static final String ADD_CHAT_LISTENER = "HMRAddChatObserver";
    public static final String REMOVE_CHAT_LISTENER = "HMRRemoveChatObserver";
    /**
     * GET_CHATS and GET_CHATS_BY_TAG give Fetch-based values, while GET_CHAT gives "HMRGetChat".
     */
    public static final String GET_CHATS = "HMRFetchChats";
    public static final String GET_CHATS_BY_TAG = "HMRFetchChatsByTags";
    public static final String SET_TAGS = "HMRSetChatTags";
    public static final String ADD_TAGS = "HMRAddChatTags";
    public static final String REMOVE_TAGS = "HMRRemoveChatTags";
    public static final String SET_PRIORITY = "HMRSetChatPriority";
    public static final String ADD_CHAT = "HMRAddChat";
    public static final String GET_CHAT = "HMRGetChat";
    public static final String REMOVE_CHAT = "HMRRemoveChat";
    public static final String UPDATE_CHAT = "HMRUpdateChat";
    public static final String SET_CHAT_FILTER = "HMRSetChatFilter";
    /**
     * MAKE_CHAT and CREATE_CHAT are two separate names.
     */
    public static final String MAKE_CHAT = "HMRMakeChat";
    public static final String CREATE_CHAT = "HMRCreateChat";
    public static final String ADD_MESSAGE_LISTENER = "HMRAddChatMessageObserver";
    public static final String REMOVE_MESSAGE_LISTENER = "HMRRemoveChatMessageObserver";

}
