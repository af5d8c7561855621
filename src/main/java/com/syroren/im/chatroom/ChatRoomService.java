package com.syroren.im.chatroom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im.chatroom.model.attribute.ChatRoomAttributeOptions;
import com.syroren.im.chatroom.model.attribute.ChatRoomExtraAttribute;
import com.syroren.im.chatroom.model.attribute.FetchRoomBasicAttributesResult;
import com.syroren.im.chatroom.model.attribute.RoomBasicAttributesOptions;
import com.syroren.im.chatroom.model.kick.KickOutType;
import com.syroren.im.chatroom.model.kick.KickUserOptions;
import com.syroren.im.chatroom.model.role.RoleOptions;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.fetch.FetchingParams;
import com.syroren.im.model.fetch.FetchingResult;
import com.syroren.im.model.id.ChatRoom;
import com.syroren.im.model.id.User;
import com.syroren.im.model.kick.KickOff;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chat room operations. Results arrive through completion callbacks rather than return values.
 */
public interface ChatRoomService {

    /**
     * update the region for current service.
     *
     * @param region the region name. example: cn, us, etc.
     */
    void setRegion(String region);

    /**
     * Create a chat room.
     *
     * @param chatRoomInfo The info of the chat room. The basic info of this room is included as well.
     * @param completion   success with chat room id or failed.
     *
     */
    void createChatRoom(@NonNull ChatRoomInfo chatRoomInfo, @NonNull HMR.CompletionArg<ChatRoom> completion);

    /**
     * Keys are BasicInfoType values, whereas updateRoomBasicAttributes takes plain string keys.
     */
    @Deprecated
    void changeBasicInfo(@NonNull ChatRoom chatRoom,
                         @NonNull Map<ChatRoomInfo.BasicInfoType, String> info,
                         @NonNull HMR.Completion completion);

    /**
     * Yields a ChatRoomInfo, whereas fetchRoomBasicAttributes yields a
     * FetchRoomBasicAttributesResult.
     */
    @Deprecated
    void fetchBasicInfo(@NonNull ChatRoom chatRoom, @NonNull HMR.CompletionArg<ChatRoomInfo> completion);

    /**
     * Join a chat room.
     *
     * @param chatRoom       The chat room to join in.
     * @param attributes     The extra attributes should be set when join this room.
     * @param joinCompletion success or failed.
     */
    void join(@NonNull ChatRoom chatRoom,
              @NonNull Map<String, String> attributes,
              @NonNull Challenges.JoiningCompletion joinCompletion);

    /**
     * Leave a chat room.
     *
     * @param chatRoom    the room to leave.
     * @param completion  success or not
     */
    void leave(@NonNull ChatRoom chatRoom, @Nullable HMR.Completion completion);

    /**
     * The count is delivered as an Integer through the completion, which must not be null.
     */
    void fetchMemberCount(
            @NonNull ChatRoom chatRoom,
            @NonNull HMR.CompletionArg<Integer> completion);

    /**
     * offset and count select a slice of the member list. The interface puts no range on either.
     */
    void fetchMembers(@NonNull ChatRoom chatRoom,
                      int offset,
                      int count,
                      @NonNull HMR.CompletionArg<List<User>> completion);

    /**
     * Listener must not be null. removeMemberListener takes the listener to drop.
     */
    void addMemberListener(@NonNull MemberListener listener);

    void removeMemberListener(@NonNull MemberListener listener);

    /**
     * Room-level events such as dismissal and attribute changes go to this listener, while member
     * events go to MemberListener.
     */
    void addListener(@NonNull ChatRoomListener listener);

    void removeListener(@NonNull ChatRoomListener listener);

    /**
     * Kick a user from the chat room.
     *
     * @param chatRoom   The chat room to operate on.
     * @param victim     The user to kick.
     * @param userInfo   The info attached to the kicked user.
     * @param completion success or failed.
     */
    void kick(@NonNull ChatRoom chatRoom,
              @NonNull User victim,
              @Nullable Map<EKickInfo, String> userInfo,
              @NonNull HMR.Completion completion);

    /**
     * Unlike kick, extra info uses string keys. Options and completion carry no nullness
     * annotation.
     */
    void kickUser(@NonNull ChatRoom chatRoom,
                  @NonNull User targetUser,
                  Map<String, String> extraInfo,
                  KickUserOptions options,
                  HMR.Completion completion);

    /**
     * Mute a chat room member.
     *
     * @param chatRoom   the room to operate on.
     * @param member     who need to mute.
     * @param extra      the extra args.
     * @param completion success or failed.
     */
    void muteMember(@NonNull ChatRoom chatRoom,
                    @NonNull User member,
                    @Nullable String extra,
                    @NonNull HMR.Completion completion);

    /**
     * Unmute a chat room member.
     *
     * @param chatRoom   the room to operate on.
     * @param member     who need to unmute.
     * @param extra      the extra args.
     * @param completion success or failed.
     */
    void unmuteMember(@NonNull ChatRoom chatRoom,
                      @NonNull User member,
                      @Nullable String extra,
                      @NonNull HMR.Completion completion);

    /**
     * Check if a member is muted.
     *
     * @param chatRoom   the room to operate on.
     * @param member     the member to check.
     * @param completion success or failed.
     */
    void isMuted(@NonNull ChatRoom chatRoom, @NonNull User member, @NonNull HMR.CompletionArg<Boolean> completion);

    /**
     * Fetch muted member list.
     *
     * @param chatRoom   the room to operate on.
     * @param completion success or failed.
     */
    void fetchMutedUsers(@NonNull ChatRoom chatRoom, @NonNull HMR.CompletionArg<Set<User>> completion);

    /**
     * Completion is nullable. Passing null gives up the result.
     */
    void setUserInfo(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> userInfo, @Nullable HMR.Completion completion);

    /**
     * Same arguments as setUserInfo. The name marks it as adding or updating keys.
     */
    void addOrUpdateUserInfo(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> userInfo, @Nullable HMR.Completion completion);

    /**
     * Keys must be non-null. Completion may be null.
     */
    void deleteUserInfoByKeys(@NonNull ChatRoom chatRoom, @NonNull Set<String> keys, @Nullable HMR.Completion completion);

    /**
     * Result maps info keys to values for the given user.
     */
    void fetchUserInfo(@NonNull ChatRoom chatRoom, @NonNull User user, @NonNull HMR.CompletionArg<Map<String, String>> completion);

    /**
     * Result maps each requested user to that user's info. Completion is nullable, and with null
     * the result cannot be received.
     */
    void batchFetchUserInfos(@NonNull ChatRoom chatRoom, @NonNull Set<User> userList, @Nullable HMR.CompletionArg<Map<User, Map<String, String>>> completion);

    /**
     * Result is keyed by user, each with that user's info map.
     */
    void fetchOnlineUserInfoList(@NonNull ChatRoom chatRoom, @NonNull HMR.CompletionArg<Map<User, Map<String, String>>> completion);

    /**
     * Both options and completion may be null.
     */
    void clearRoomExtraAttributes(@NonNull ChatRoom chatRoom, @Nullable ChatRoomAttributeOptions attrOptions, @Nullable HMR.Completion completion);

    /**
     * Attribute map must be non-null. Options and completion may be null.
     */
    void setRoomExtraAttributes(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> roomExtraAttrs, @Nullable ChatRoomAttributeOptions attrOptions, @Nullable HMR.Completion completion);

    /**
     * Same argument rules as setRoomExtraAttributes.
     */
    void updateRoomExtraAttributes(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> roomExtraAttrs, @Nullable ChatRoomAttributeOptions attrOptions, @Nullable HMR.Completion completion);

    /**
     * Set a user's role in the room.
     *
     * @param chatRoom   the room to operate on.
     * @param targetUser the user whose role is set.
     * @param roleKey    the role to set.
     * @param options    the role options.
     * @param completion success or failed.
     */
    void setUserRole(@NonNull ChatRoom chatRoom, @NonNull User targetUser, @NonNull String roleKey, RoleOptions options, HMR.Completion completion);

    /**
     * delete user role.
     *
     * @param chatRoom
     * @param targetUser the user you want to delete role.
     * @param options    the role options.
     * @param completion
     */
    void deleteUserRole(@NonNull ChatRoom chatRoom, @NonNull User targetUser, RoleOptions options, HMR.Completion completion);

    /**
     * Get someone's role
     *
     * @param chatRoom   the room to query
     * @param target     the one that you want to query
     * @param completion the result set for operation
     */
    void fetchUserRole(@NonNull ChatRoom chatRoom, @NonNull User target, HMR.CompletionArg<String> completion);

     /**
     * query a type of role users, such as administrators, moderators.
     * @param chatRoom    to query
     * @param roleKey    the type of role
     * @param completion    the query results
     */
    void fetchRoomUsersByRole(@NonNull ChatRoom chatRoom, String roleKey, HMR.CompletionArg<Map<String, List<User>>> completion);

    /**
     * Update a room's basic attributes.
     *
     * @param chatRoom  the room to update
     * @param keyValPairs the basic attributes
     * @param options    the attribute options.
     * @param completion the result set for operation
     */
    void updateRoomBasicAttributes(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> keyValPairs, RoomBasicAttributesOptions options, HMR.Completion completion);

    /**
     * Fetch room's basic attributes.
     *
     * @param chatRoom   the room to query
     * @param keys       attribute key list to fetch.
     * @param completion the query results
     */
    void fetchRoomBasicAttributes(@NonNull ChatRoom chatRoom, Set<String> keys, HMR.CompletionArg<FetchRoomBasicAttributesResult> completion);

    /**
     * Keys and completion may both be null. With a null completion the attributes cannot be
     * received.
     */
    void fetchRoomExtraAttributes(@NonNull ChatRoom chatRoom,
                                  @Nullable Set<String> keys,
                                  @Nullable HMR.CompletionArg<ChatRoomExtraAttribute> completion);

    /**
     * Keys must be non-null, unlike fetchRoomExtraAttributes.
     */
    void deleteRoomExtraAttributes(@NonNull ChatRoom chatRoom, @NonNull Set<String> keys, @Nullable ChatRoomAttributeOptions attrOptions, @Nullable HMR.Completion completion);

    /**
     * @deprecated
     *
     * @param chatRoom    The ChatRoom to operate on.
     * @param member      The member to add role.
     * @param role        The role to add.
     * @param completion: success or failed.
     */
    @Deprecated
    void addRole(@NonNull ChatRoom chatRoom,
                 @NonNull User member,
                 @NonNull String role,
                 @NonNull HMR.Completion completion);

    /**
     * @deprecated
     */
    @Deprecated
    void fetchRoleMembers(@NonNull ChatRoom chatRoom,
                          boolean includeAttributes,
                          @NonNull HMR.CompletionArg<Map<String, List<User>>> completion);

    /**
     * @deprecated
     */
    @Deprecated
    void removeRole(@NonNull ChatRoom chatRoom,
                    @NonNull User member,
                    @NonNull String role,
                    @NonNull HMR.Completion completion);

    /**
     * Fetch the history messages of a chat room.
     *
     * @param chatRoom    The room to query.
     * @param params      The fetching parameters.
     * @param completion: The result set for operation
     */
    void fetchHistoryMessages(@NonNull ChatRoom chatRoom,
                              @NonNull FetchingParams params,
                              HMR.CompletionArg<FetchingResult> completion);

    /**
     * Dismiss a chat room.
     *
     * @param chatRoom   the room ID that you want to dismiss.
     * @param completion success or not.
     */
    void dismissChatRoom(@NonNull ChatRoom chatRoom, @Nullable HMR.Completion completion);

    /**
     * A listener for listen chat room event. such as dismissed, kicked etc.
     */
    interface ChatRoomListener {
        /**
         * Notify when a chat room is dismissed.
         */
        void onChatRoomDismissed(@NonNull ChatRoom chatRoom, @NonNull User kickOffUser);

        /**
         * Every attribute callback carries the changed map, the sender and a long timestamp.
         */
        void onRoomExtraAttributesUpdated(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> updatedExtraAttrs, @NonNull User sender, long atTimestamp);

        void onRoomExtraAttributesSet(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> updatedExtraAttrs, @NonNull User sender, long atTimestamp);

        /**
         * Receives the map of attributes affected by the clear.
         */
        void onRoomExtraAttributesCleared(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> updatedExtraAttrs, @NonNull User sender, long atTimestamp);

        /**
         * Receives only the removed attributes.
         */
        void onRoomExtraAttributesDeleted(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> removedExtraAttrs, @NonNull User sender, long atTimestamp);

        @Deprecated
        void onBasicInfoChanged(@NonNull ChatRoom chatRoom, @NonNull Map<ChatRoomInfo.BasicInfoType, String> info);

        /**
         * Basic attribute change with string keys, sender and timestamp, unlike
         * onBasicInfoChanged.
         */
        void onRoomBasicAttributesUpdated(@NonNull ChatRoom chatRoom, @NonNull Map<String, String> keyValPairs, @NonNull User sender, long atTimestamp);
    }
    /**
     * Keys of the userInfo map passed to kick.
     */
    enum EKickInfo {
        Time,
        Reason
    }

    /**
     * A listener for listen memebers change of the chat room.
     */
    interface MemberListener {
        /**
         * Notify when a new chat room member is joined.
         */
        void onMemberJoined(@NonNull ChatRoom chatRoom, @NonNull List<User> newMembers);

        /**
         * Notify when a user's chatroom attributes is added or updated.
         */
        void onUserInfoAddedOrUpdated(@NonNull ChatRoom chatRoom, @NonNull User userUpdateInfo, @NonNull Map<String, String> addedUserInfo);

        /**
         * Receives only the removed entries for that user.
         */
        void onUserInfoDeleted(@NonNull ChatRoom chatRoom, @NonNull User userDeleteInfo, @NonNull Map<String, String> deletedUserInfo);

        /**
         * Notify when a user is kicked out.
         */
        void onUserKicked(@NonNull ChatRoom chatRoom, @NonNull User kickedUser, @NonNull KickOutType type, @NonNull Map<String, String> kickExtra);


        /**
         * operateUser made the change, targetUser received the role.
         */
        void onUserRoleSet(@NonNull ChatRoom chatRoom, @NonNull String roleKey, @NonNull User targetUser, @NonNull User operateUser);

        /**
         * Same argument order as onUserRoleSet.
         */
        void onUserRoleDeleted(@NonNull ChatRoom chatRoom, @NonNull String roleKey, @NonNull User targetUser, @NonNull User operateUser);

        /**
         * Notify when a user's chatroom attributes are set.
         */
        void onUserInfoSet(@NonNull ChatRoom chatRoom, @NonNull User userInfoSetter, @NonNull Map<String, String> userInfo);
        /**
         * Notify when a new chat room member is left.
         */
        @Deprecated
        void onMemberLeaved(@NonNull ChatRoom chatRoom, @NonNull List<User> leavedMembers, int failureCode, @NonNull String failureMsg);

        /**
         * Replaces onMemberLeaved without failure code or message.
         */
        void onChatRoomMemberLeave(@NonNull ChatRoom chatRoom, @NonNull List<User> leftMembers);

        /**
         * A chat room member's online status changed to offline.
         */
        void onChatRoomMemberOffline(@NonNull ChatRoom chatRoom);

        /**
         * Notify when a chat room member is kicked out.
         */
        @Deprecated
        void onMemberKicked(@NonNull ChatRoom chatRoom, @NonNull User kickOffUser, @NonNull List<User> offlineUsers, @NonNull KickOff kickOff);

        /**
         * Notify when a chat room member is kicked out.
         */
        @Deprecated
        void onMemberKicked(@NonNull ChatRoom chatRoom, @NonNull User kickOffUser, @NonNull List<User> offlineUsers, @NonNull String reason);

        /**
         * Notify when a chat room member is muted.
         */
        void onMemberMuted(@NonNull ChatRoom chatRoom, @NonNull User handler, @NonNull Set<User> users, @Nullable String extra);

        /**
         * Notify when a chat room member is unmuted.
         */
        void onMemberUnmuted(@NonNull ChatRoom chatRoom, @NonNull User handler, @NonNull Set<User> users, @Nullable String extra);

        /**
         * Argument order differs from onUserRoleSet: role first, then target, then handler.
         */
        @Deprecated
        void onRoleAdded(@NonNull ChatRoom chatRoom,
                         @NonNull String role,
                         @NonNull User target,
                         @NonNull User handler);

        @Deprecated
        void onRoleRemoved(@NonNull ChatRoom chatRoom,
                           @NonNull String role,
                           @NonNull User target,
                           @NonNull User handler);

        /**
         * count is the new member total.
         */
        void onMemberCountChanged(@NonNull ChatRoom chatRoom, int count);
    }

    /**
     * Content carrying a string. A null user means broadcast, and a set user means unicast. The
     * constructor is private, so only unicast and broadcast create it.
     */
    final class Signal extends Content {

        public final String content;
        public final User user;

        public static Signal unicast(@NonNull User user, @NonNull String content) {
            return new Signal(user, content);
        }

        public static Signal broadcast(@NonNull String content) {
            return new Signal(null, content);
        }

        /**
         * user is null only through broadcast.
         */
        private Signal(User user, @NonNull String content) {
            this.user = user;
            this.content = content;
        }

        @NonNull
        @Override
        public String toString() {
            // Shows content only; the target user is left out.
            return "ChatRoom.Signal{" + content + "}";
        }

    }

    /**
     * Holds only constants. The values are plain strings and go wherever a role string is taken.
     */
    final class Roles {
        /**
         * 群主
         */
        public static final String Owner = "owner";
        /**
         * 管理员
         */
        public static final String Admin = "admin";
    }
}
