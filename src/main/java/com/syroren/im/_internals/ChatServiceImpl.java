/*
 * Sends chat messages through the native bridge and turns native notifications into listener
 * callbacks. Each send gets a fresh RequestId and a completion parked in one of two maps.
 * Chat-room receivers go through the registered SendingExtensions, which build a MessagePacket;
 * the result comes back as notification 301. Other receivers are validated and sent as a full
 * Message; they are settled by state updates (307) that end in Archived or Failed. Incoming
 * notifications are decoded by Marshallable subclasses, and listener calls are handed to
 * HummerDispatch.runOutAction. initService must run first so that notifications reach handleNotify
 * and the content codecs are registered.
 */
package com.syroren.im._internals;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im.ErrorEnum;
import com.syroren.im.HMR;
import com.syroren.im._internals.bridge.helper.HummerDispatch;
import com.syroren.im._internals.bridge.helper.HummerNative;
import com.syroren.im._internals.bridge.helper.HummerNotification;
import com.syroren.im._internals.bridge.marshall.Marshallable;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.utility.CompletionUtils;
import com.syroren.im._internals.utility.HMRCompletion;
import com.syroren.im._internals.utility.HMRContext;
import com.syroren.im._internals.utility.RequestIdBuilder;
import com.syroren.im._internals.utility.ServiceProvider;
import com.syroren.im.model.RequestId;
import com.syroren.im.model.chat.AppContent;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.MessageOptions;
import com.syroren.im.model.chat.contents.Audio;
import com.syroren.im.model.chat.contents.CustomContent;
import com.syroren.im.model.chat.contents.Image;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.contents.Video;
import com.syroren.im.model.chat.states.Archived;
import com.syroren.im.model.chat.states.Failed;
import com.syroren.im.model.chat.states.Init;
import com.syroren.im.model.chat.store.MessageStoreStrategy;
import com.syroren.im.model.id.IDFactory;
import com.syroren.im.model.id.IDType;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;
import com.syroren.im.service.ChatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One object serves as the public ChatService, as a registered service, and as the native
 * notification sink. Message and state listener maps are per instance, but service listeners,
 * pending completions and extensions are static and shared by all instances.
 */
public class ChatServiceImpl implements HummerNative.NotificationListener, ServiceProvider.Service, ChatService {
    private static final String TAG = "ChatServiceImpl";

    /**
     * Prefixes used to build and strip resource strings. For example, ExtractUserId("user_42")
     * yields 42.
     */
    public static final String CHAT_ROOM_SENDER_PREFIX = "user_";
    public static final String CHAT_ROOM_RECEIVER_PREFIX = "chatroom_";
    /**
     * This value begins with CHAT_ROOM_RECEIVER_PREFIX, so stripping only the shorter prefix from
     * such a string leaves "/user_…", which does not parse as a number.
     */
    public static final String CHAT_ROOM_USER_RECEIVER_PREFIX = "chatroom_/user_";

    public static final String MSG_TYPE_CHAT_ROOM_TEXT = "hmr_text/";
    public static final String MSG_TYPE_CHAT_ROOM_SIGNAL = "hmr_chatRoom_signal/";

    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a listener that removes itself during a
     * callback does not disturb the loop. The extra synchronized blocks also serialize add, remove
     * and dispatch.
     */
    private static final Set<ChatService.MessageServiceListener> MESSAGE_SERVICE_LISTENERS = new CopyOnWriteArraySet<>();

    /**
     * Completions for chat-room sends, keyed by request id. An entry is removed and settled when
     * notification 301 arrives with the same id.
     */
    private static final Map<RequestId, HMRCompletion> mSendMessageCompletions = new ConcurrentHashMap<>();
    /**
     * Completions for non-chat-room sends. An entry is removed and settled only when a state
     * update reports Archived or Failed; other states leave it waiting.
     */
    private static final Map<RequestId, HMRCompletion> CHAT_SERVICE_COMPLETIONS = new ConcurrentHashMap<>();

    /**
     * A plain static list that registration appends to while dispatch iterates over it. Extensions
     * are consulted in registration order.
     */
    private static List<SendingExtension> sendingExtensions = new ArrayList<>();

    private static final String DEFAULT_MESSAGE_LISTENER_KEY = "default_message_listener_key";
    /**
     * Keyed by String.valueOf(target id), or by DEFAULT_MESSAGE_LISTENER_KEY for listeners added
     * with a null Identifiable. All access synchronizes on the map itself.
     */
    private final Map<String, HashSet<ChatService.MessageListener>> mMessageListeners = new HashMap<>();
    private static final String DEFAULT_STATE_LISTENER_KEY = "default_state_listener_key";
    /**
     * Keyed by message uuid, or by DEFAULT_STATE_LISTENER_KEY for listeners that want every
     * message's state changes. All access synchronizes on the map itself.
     */
    private final Map<String, HashSet<ChatService.StateListener>> mStateListeners = new HashMap<>();

    /**
     * 注册支持的聊天内容类型
     */
    private static void registerChatContentCodes() {
        // Called once from initService, after the notification listener is registered.
        Text.registerCodecs();
        Image.registerCodecs();
        Audio.registerCodecs();
        Video.registerCodecs();
        CustomContent.registerCodecs();
    }

    /**
     * === 消息构造和解析扩展
     */
    public static void registerSendingExtension(SendingExtension extension) {
        // No duplicate check is made: adding the same extension twice makes it run twice in both
        // the build and parse loops.
        sendingExtensions.add(extension);
    }

    private static MessagePacket makeSendMessage(Message message) {
        // The first extension that returns a non-null packet wins and later ones are skipped. If
        // none matches, the result is null.
        for(SendingExtension extension : sendingExtensions) {
            MessagePacket packet = extension.makeMessagePacket(message);
            if(packet != null) return packet;
        }
        return null;
    }

    /**
     * Lets an extension fill the decoded Message from the raw chat-room fields. The first
     * extension returning true ends the search. A false result makes handleNotify log an error and
     * drop the notification.
     */
    private static boolean completionMessage(Message message, int msgType, long uid, long roomId, String data) {
        for(SendingExtension extension : sendingExtensions) {
            if(extension.parseMessage(message, msgType, uid, roomId, data)) return true;
        }
        return false;
    }

    /**
     * Example: uid 7 gives "chatroom_/user_7".
     */
    private String makeChatRoomUser(long uid) {
        return CHAT_ROOM_USER_RECEIVER_PREFIX + uid;
    }

    /**
     * Example: id 15 gives "chatroom_15".
     */
    private String makeChatRoom(long id) {
        return CHAT_ROOM_RECEIVER_PREFIX + id;
    }

    private long ExtractUserId(String resource) {
        return extractUserPrefix(resource, CHAT_ROOM_SENDER_PREFIX);
    }

    private long ExtractChatRoomId(String resource) {
        return extractUserPrefix(resource, CHAT_ROOM_RECEIVER_PREFIX);
    }

    private long extractChatRoomUserId(String resource) {
        return extractUserPrefix(resource, CHAT_ROOM_USER_RECEIVER_PREFIX);
    }

    /**
     * String.replace removes every occurrence of the prefix, not just a leading one, and the
     * remainder is parsed as a long. Empty or null input, or a remainder that does not parse,
     * yields 0 instead of an exception. Example: "user_42" becomes "42" and then 42;
     * "chatroom_/user_7" with the "chatroom_" prefix becomes "/user_7" and then 0.
     */
    private long extractUserPrefix(String resource, String userPrefix) {
        if(TextUtils.isEmpty(resource)) return 0;
        String id = resource.replace(userPrefix, "");
        long uid = 0;
        try {
            uid = Long.valueOf(id);
        } catch (NumberFormatException e) {
        }
        return uid;
    }

    @Override
    public void handleNotify(int type, byte[] data) {
        try {
            // Type 301 carries the outcome of a chat-room send and settles the matching completion
            // from mSendMessageCompletions.
            if (type == 301) {
                NotifyOnSendMessage notifyOnSendMessage = new NotifyOnSendMessage();
                notifyOnSendMessage.unmarshall(data);
                HummerNotification.OnSendMessage onSendMessage = ((HummerNotification.OnSendMessage) notifyOnSendMessage.get());
                RequestId requestId = new RequestId(onSendMessage.getRequestId());
                // remove, not get, so each completion is taken at most once. A repeated 301 for
                // the same id finds no entry.
                HMRCompletion hmrCompletion = mSendMessageCompletions.remove(requestId);
                HummerDispatch.dispatchCompletion(hmrCompletion, onSendMessage.getCode(), onSendMessage.getDesc(), onSendMessage.getExtraInfo());
            } else if (type >= 302 && type <= 306) {

                NotifyOnMessage notifyOnMessage = new NotifyOnMessage();
                notifyOnMessage.unmarshall(data);
                HummerNotification.OnMessage onMessage = ((HummerNotification.OnMessage) notifyOnMessage.get());
                // The message is only partly filled by NotifyOnMessage; the extensions must
                // complete it before listeners see it.
                boolean succ = completionMessage(onMessage.getMessage(), onMessage.getMsgType(), onMessage.getUserId(), onMessage.getRoomId(), onMessage.getData());
                if(succ) {
                    Message message = onMessage.getMessage();
                    // Listener callbacks are handed to HummerDispatch.runOutAction instead of
                    // being invoked inline during decoding.
                    HummerDispatch.runOutAction(new HummerDispatch.RunOutActionVisitor() {
                        @Override
                        public void visit() {
                            // Type 306 goes only to state listeners and service listeners, not to
                            // message listeners.
                            if(type == 306) {
                                notifyMessageStateChange(message);
                            } else {
                                synchronized (mMessageListeners) {
                                    // The key must match the form used by addMessageListener,
                                    // String.valueOf(id). A message with no target uses "", so
                                    // only default listeners fire for it.
                                    String key = String.valueOf(message.getTarget() == null ? "" : message.getTarget().getId());
                                    HashSet<MessageListener> listeners = mMessageListeners.get(key);
                                    if (listeners == null) {
                                        listeners = new HashSet<>();
                                    } else {
                                        // Iterating a clone lets a listener add or remove
                                        // listeners during its callback without a
                                        // ConcurrentModificationException on the stored set.
                                        listeners = (HashSet<MessageListener>) listeners.clone();
                                    }

                                    HashSet<MessageListener> defaultListeners = mMessageListeners.get(DEFAULT_MESSAGE_LISTENER_KEY);
                                    if (defaultListeners != null) {
                                        // Merging into one HashSet means a listener registered
                                        // both under the target and under the default key is
                                        // called once, not twice.
                                        listeners.addAll((HashSet<MessageListener>) defaultListeners.clone());
                                    }

                                    for (MessageListener listener : listeners) {
                                        // 302 and 303 map to the before and after sending hooks,
                                        // and 304 and 305 to the receiving hooks.
                                        if (type == 302) {
                                            listener.beforeSendingMessage(onMessage.getMessage());
                                        } else if (type == 303) {
                                            listener.afterSendingMessage(onMessage.getMessage());
                                        } else if (type == 304) {
                                            listener.beforeReceivingMessage(onMessage.getMessage());
                                        } else if (type == 305) {
                                            listener.afterReceivingMessage(onMessage.getMessage());
                                        }
                                    }
                                }
                                // Service listeners hear only type 305 on this path, as
                                // onMessageReceived.
                                synchronized (MESSAGE_SERVICE_LISTENERS) {
                                    for (MessageServiceListener listener : MESSAGE_SERVICE_LISTENERS) {
                                        if(type == 305) {
                                            listener.onMessageReceived(onMessage.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    });
                } else Log.e(TAG, "handleNotify | completionMessage failed!");
            } else if (type == 307) {
                handleOnMessageStateUpdated(data);
            } else if (type == 308) {
                handleOnMessagePrepareProgress(data);
            } else if (type == 309) {
                handleOnMessageReceived(data);
            }
        } catch (Exception e) {
            // Any exception during decoding or dispatch is logged with the type and swallowed.
            // That notification is then lost, but later ones still arrive.
            Log.e(TAG, "handleNotify | type: " + type + ", err: " + e.getMessage());
        }
    }

    /**
     * Handles type 307. It tells state listeners and message listeners through the dispatcher,
     * then settles the waiting completion directly in this method.
     */
    private void handleOnMessageStateUpdated(byte[] data) {
        HummerNotification.NotifyOnMessageStateUpdated notifyOnMessageStateUpdated = new HummerNotification.NotifyOnMessageStateUpdated();
        notifyOnMessageStateUpdated.unmarshall(data);
        HummerNotification.OnMessageStateUpdated onMessageStateUpdated = notifyOnMessageStateUpdated.get();

        // 状态分发
        Message.State state = onMessageStateUpdated.getMessage().getState();
        HummerDispatch.runOutAction(new HummerDispatch.RunOutActionVisitor() {
            @Override
            public void visit() {
                notifyMessageStateChange(onMessageStateUpdated.getMessage());
                // Init maps to beforeSendingMessage, and Archived or Failed map to
                // afterSendingMessage. Any other state reaches only the state and service
                // listeners.
                if(state instanceof Init) {
                    synchronized (mMessageListeners) {
                        for (MessageListener listener : getMessageListenerSet(onMessageStateUpdated.getMessage())) {
                            listener.beforeSendingMessage(onMessageStateUpdated.getMessage());
                        }
                    }
                } else if(state instanceof Archived || state instanceof Failed) {
                    synchronized (mMessageListeners) {
                        for (MessageListener listener : getMessageListenerSet(onMessageStateUpdated.getMessage())) {
                            listener.afterSendingMessage(onMessageStateUpdated.getMessage());
                        }
                    }
                }
            }
        });

        // Completion settling does not wait for the queued listener action.
        RequestId requestId = new RequestId(onMessageStateUpdated.getRequestId());

        // Archived reports OK, and Failed reports the error carried inside the state. Intermediate
        // states keep the entry so a later update can settle it.
        if (state instanceof Archived) {
            HummerDispatch.dispatchCompletion(CHAT_SERVICE_COMPLETIONS.remove(requestId), ErrorEnum.OK.getCode(), ErrorEnum.OK.getDesc());
        } else if (state instanceof Failed) {
            HMRCompletion hmrCompletion = CHAT_SERVICE_COMPLETIONS.remove(requestId);
            Failed failed = (Failed) state;
            HummerDispatch.dispatchCompletion(hmrCompletion, failed.error.code, failed.error.desc, failed.error.extraInfo);
        }
    }

    /**
     * Per-uuid listeners run before default listeners. No union is made here, so a listener
     * registered under both keys is called twice. Service listeners are told last.
     */
    private void notifyMessageStateChange(Message message) {
        // Message State Listeners
        synchronized (mStateListeners) {
            HashSet<StateListener> listeners = mStateListeners.get(message.getUuid());
            if(listeners != null) {
                for (StateListener listener : (HashSet<StateListener>) listeners.clone()) {
                    listener.onUpdateMessageState(message, message.getState());
                }
            }

            HashSet<StateListener> defaultListeners = mStateListeners.get(DEFAULT_STATE_LISTENER_KEY);
            if(defaultListeners != null) {
                for (StateListener listener : (HashSet<StateListener>) defaultListeners.clone()) {
                    listener.onUpdateMessageState(message, message.getState());
                }
            }
        }
        // Message State Service Listeners
        synchronized (MESSAGE_SERVICE_LISTENERS) {
            for (MessageServiceListener listener : MESSAGE_SERVICE_LISTENERS) {
                listener.onMessageStateUpdated(message);
            }
        }
    }

    /**
     * Handles type 308. Content preparation progress goes only to service listeners.
     */
    private void handleOnMessagePrepareProgress(byte[] data) {
        HummerNotification.NotifyOnMessagePrepareProgress notifyOnMessagePrepareProgress = new HummerNotification.NotifyOnMessagePrepareProgress();
        notifyOnMessagePrepareProgress.unmarshall(data);
        HummerNotification.OnMessagePrepareProgress onMessagePrepareProgress = notifyOnMessagePrepareProgress.get();
        HummerDispatch.runOutAction(new HummerDispatch.RunOutActionVisitor() {
            @Override
            public void visit() {
                synchronized (MESSAGE_SERVICE_LISTENERS) {
                    for (MessageServiceListener listener : MESSAGE_SERVICE_LISTENERS) {
                        listener.onContentProgressUpdated(onMessagePrepareProgress.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Handles type 309. Each message listener gets beforeReceivingMessage and
     * afterReceivingMessage back to back, and then each service listener gets onMessageReceived.
     */
    private void handleOnMessageReceived(byte[] data) {
        HummerNotification.NotifyOnMessageReceived notifyOnMessageReceived = new HummerNotification.NotifyOnMessageReceived();
        notifyOnMessageReceived.unmarshall(data);
        HummerNotification.OnMessageReceived onMessageReceived = notifyOnMessageReceived.get();
        HummerDispatch.runOutAction(new HummerDispatch.RunOutActionVisitor() {
            @Override
            public void visit() {
                synchronized (mMessageListeners) {
                    for (MessageListener listener : getMessageListenerSet(onMessageReceived.getMessage())) {
                        listener.beforeReceivingMessage(onMessageReceived.getMessage());
                        listener.afterReceivingMessage(onMessageReceived.getMessage());
                    }
                }
                synchronized (MESSAGE_SERVICE_LISTENERS) {
                    for (MessageServiceListener listener : MESSAGE_SERVICE_LISTENERS) {
                        listener.onMessageReceived(onMessageReceived.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh set from the target's listeners plus the default ones, so callers may iterate
     * while listeners change the stored sets. Callers hold the mMessageListeners lock, which this
     * method does not take itself.
     */
    private Set<MessageListener> getMessageListenerSet(Message message) {
        String key = String.valueOf(message.getTarget() == null ? "" : message.getTarget().getId());
        HashSet<MessageListener> listeners = mMessageListeners.get(key);
        if (listeners == null) {
            listeners = new HashSet<>();
        } else {
            listeners = (HashSet<MessageListener>) listeners.clone();
        }

        HashSet<MessageListener> defaultListeners = mMessageListeners.get(DEFAULT_MESSAGE_LISTENER_KEY);
        if (defaultListeners != null) {
            listeners.addAll((HashSet<MessageListener>) defaultListeners.clone());
        }

        return listeners;
    }

    /**
     * Base for the notification decoders. unmarshall stores the decoded object in notification,
     * and get returns it untyped, so callers cast to the expected HummerNotification type.
     */
    private class NotifyBase extends Marshallable {
        Object notification;

        public Object get() {
            return notification;
        }
    }

    /**
     * Reads the leading fields of a send result: request id, result code, description and extra
     * info. Every later field must still be popped in order, so the layout stays in step.
     */
    private class NotifyOnSendMessage extends NotifyBase {
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            long requestId = popInt64();
            int code = popInt();
            String desc = popString16UTF8();
            Map extraInfo = popMap(String.class, String.class);

            // the remaining fields are read and discarded
            popInt();
            popInt();
            popString16UTF8();
            popString16UTF8();
            popInt64();
            popString16UTF8();
            popString16UTF8();
            popString32("utf-8");
            popString16();
            popString16();

            // The Message passed on is blank; none of the skipped fields are copied into it.
            Message message = new Message();
            notification = new HummerNotification.OnSendMessage(requestId, code, desc, extraInfo, message);
        }
    }

    /**
     * Fields must be popped in exactly this order and with these widths, because each pop advances
     * the read position and a mismatch shifts every field after it.
     */
    private class NotifyOnMessage extends NotifyBase {
        @Override
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            int stateStatus = popInt();
            int stateCode = popInt();
            String stateDesc = popString16UTF8();
            Map stateExtra = popMap(String.class, String.class);
            String uuid = popString16UTF8();
            long timestamp = popInt64();
            String resourceUri = popString16UTF8();
            // Read only to advance past a field that is not used here.
            popString16UTF8();
            String contentStr = popString32("utf-8");
            // Read only to advance past a field that is not used here.
            popString16();
            String appExtra = popString16UTF8();
            Map kvMap = popMap(String.class, String.class);

            // Trailing chat-room fields are passed to the extensions through completionMessage
            // rather than stored on the Message.
            int msgType = popInt();
            long uid = popInt64();
            long roomId = popInt2Long();

            Message message = new Message();
            // The state is rebuilt from status, code, description and extra so that state
            // listeners and handleOnMessageStateUpdated-style branching can test its class.
            message.setState(Message.buildSate(stateStatus, stateCode, stateDesc, stateExtra));
            // The sender comes from the resource string. For example, "user_42" gives a User with
            // id 42, and anything unparsable gives id 0.
            message.setSender(new User(ExtractUserId(resourceUri)));
            message.setUuid(uuid);
            message.setTimestamp(timestamp);
            message.setAppExtra(appExtra);
            message.setKvExtra(kvMap);

            // The content string is kept beside the message so an extension can parse it according
            // to msgType.
            notification = new HummerNotification.OnMessage(message,
                            msgType, uid, roomId, contentStr);
        }
    }

    @Override
    public void initService() {
        // Registering the listener is what routes every native notification type into
        // handleNotify.
        HummerNative.registerNotificationListener(this);
        registerChatContentCodes();
    }

    @Override
    public void openService(@NonNull HMRCompletion completion) {
        // No setup is needed, so the completion succeeds at once.
        CompletionUtils.dispatchSuccess(completion);
    }

    /**
     * Listeners and pending completions are left in place; nothing is cleared here.
     */
    @Override
    public void closeService() {

    }

    @Override
    public void send(@NonNull Message message, @Nullable HMR.Completion completion) {
        // The completion is created before validation, so failures are reported under the same
        // function name and timed from the same start.
        RequestId requestId = new RequestId(RequestIdBuilder.generateRequestId());
        HMRCompletion hmrCompletion = createHMRCompletion(requestId, completion, "HMRSendMessage");

        if (message == null) {
            CompletionUtils.dispatchFailure(hmrCompletion, new Error(ErrorEnum.INVALID_PARAMETER, "message cannot be null"));
            return;
        }
        if (message.getContent() == null) {
            CompletionUtils.dispatchFailure(hmrCompletion, new Error(ErrorEnum.INVALID_PARAMETER, "Message Or Content Cannot Be Null"));
            return;
        }
        // Unlike the public sendMessage, this path does not fill in a default store strategy.
        if (message.getReceiver() == null) {
            CompletionUtils.dispatchFailure(hmrCompletion, new Error(ErrorEnum.INVALID_PARAMETER, "Invalid Receiver"));
            return;
        }
        // No MessageOptions are passed on this path.
        sendMessage(requestId, message, null, hmrCompletion);
    }

    @Override
    public void addMessageListener(@Nullable Identifiable identifiable, @NonNull MessageListener listener) {
        // A null listener is ignored, but the call is still reported.
        if (listener != null) {
            synchronized (mMessageListeners) {
                String key = DEFAULT_MESSAGE_LISTENER_KEY;
                if (identifiable != null) {
                    key = String.valueOf(identifiable.getId());
                }

                // Sets are created on first use and never removed, so an emptied set stays in the
                // map.
                HashSet<MessageListener> listeners = mMessageListeners.get(key);
                if (listeners == null) {
                    listeners = new HashSet<>();
                    mMessageListeners.put(key, listeners);
                }
                // Being a HashSet, adding an equal listener twice keeps one entry.
                listeners.add(listener);
            }
        }
        HMRContext.reportReturnCode("HMRAddMessageListener", HMRContext.getCurrentTime());
    }

    @Override
    public void removeMessageListener(@Nullable Identifiable identifiable, @NonNull MessageListener listener) {
        if (listener != null) {
            synchronized (mMessageListeners) {
                String key;
                if(identifiable != null) {
                    key = String.valueOf(identifiable.getId());
                } else {
                    key = DEFAULT_MESSAGE_LISTENER_KEY;
                }

                // Removing from a key that was never used, or a listener that was never added,
                // does nothing.
                HashSet<MessageListener> listeners = mMessageListeners.get(key);
                if(listeners != null) {
                    listeners.remove(listener);
                }
            }
        }
        HMRContext.reportReturnCode("HMRRemoveMessageListener", HMRContext.getCurrentTime());
    }

    @Override
    public void addStateListener(@Nullable Message message, @NonNull StateListener listener) {
        if (listener != null) {
            synchronized (mStateListeners) {
                // Keys are message uuids, which notifyMessageStateChange looks up with the same
                // getUuid value.
                String key = DEFAULT_STATE_LISTENER_KEY;
                if(message != null) {
                    key = message.getUuid();
                }

                HashSet<StateListener> listeners = mStateListeners.get(key);
                if(listeners == null) {
                    listeners = new HashSet<>();
                    mStateListeners.put(key, listeners);
                }
                listeners.add(listener);
            }
        }
        HMRContext.reportReturnCode("HMRAddMessageStateListener", HMRContext.getCurrentTime());
    }

    @Override
    public void removeStateListener(@Nullable Message message, @NonNull StateListener listener) {
        if (listener != null) {
            synchronized (mStateListeners) {
                String key;
                if(message != null) {
                    key = message.getUuid();
                } else {
                    key = DEFAULT_STATE_LISTENER_KEY;
                }

                // Emptied sets stay in the map after removal.
                HashSet<StateListener> listeners = mStateListeners.get(key);
                if(listeners != null) {
                    listeners.remove(listener);
                }
            }
        }
        HMRContext.reportReturnCode("HMRRemoveMessageStateListener", HMRContext.getCurrentTime());
    }

    @Override
    public void addMessageServiceListener(MessageServiceListener listener) {
        if (listener != null) {
            synchronized (MESSAGE_SERVICE_LISTENERS) {
                // Set semantics drop a second add of the same listener.
                MESSAGE_SERVICE_LISTENERS.add(listener);
            }
        }
        HMRContext.reportReturnCode("HMRAddMessageServiceListener", HMRContext.getCurrentTime());
    }

    @Override
    public void removeMessageServiceListener(MessageServiceListener listener) {
        if (listener != null) {
            synchronized (MESSAGE_SERVICE_LISTENERS) {
                MESSAGE_SERVICE_LISTENERS.remove(listener);
            }
        }
        HMRContext.reportReturnCode("HMRRemoveMessageServiceListener", HMRContext.getCurrentTime());
    }

    @Override
    public Text createText(String text) {
        return new Text(text);
    }

    @Override
    public Image createImage(@NonNull String resourcePath, int width, int height) {
        return Image.create(resourcePath, width, height);
    }

    @Override
    public Audio createAudio(@NonNull String resourcePath, int length) {
        return Audio.create(resourcePath, length);
    }

    @Override
    public Video createVideo(@NonNull String coverPath, long coverSize, int width, int height, int length, @NonNull String url, int urlWidth, int urlHeight) {
        return Video.create(coverPath, coverSize, width, height, length, url, urlWidth, urlHeight);
    }

    @Override
    public CustomContent createCustomContent(byte[] content) {
        return new CustomContent(content);
    }

    @Override
    public AppContent createAppContent(int appType, byte[] data) {
        return new AppContent(appType, data);
    }

    @Override
    public Message createMessage(@NonNull Identifiable receiver, @NonNull Content content) {
        return new Message(receiver, content);
    }

    @Override
    public Message createMessage(@NonNull Identifiable receiver, @NonNull Content content, @NonNull MessageStoreStrategy storeStrategy) {
        return new Message(receiver, content, storeStrategy);
    }

    @Override
    public void sendMessage(@NonNull Message message, MessageOptions options, HMR.Completion completion) {
        RequestId requestId = new RequestId(RequestIdBuilder.generateRequestId());
        HMRCompletion hmrCompletion = createHMRCompletion(requestId, completion, "HMRSendMessageWithOptions");

        // One check covers both null message and null content, with a single error text.
        if(message == null || message.getContent() == null) {
            CompletionUtils.dispatchFailure(hmrCompletion, new Error(ErrorEnum.INVALID_PARAMETER, "Message Or Content Cannot Be Null"));
            return;
        }

        if(message.getReceiver() == null){
            CompletionUtils.dispatchFailure(hmrCompletion, new Error(ErrorEnum.INVALID_PARAMETER, "Invalid Receiver"));
            return;
        }

        if(message.getStoreStrategy() == null) {
            message.setStoreStrategy(new MessageStoreStrategy());
        }

        sendMessage(requestId, message, options, hmrCompletion);
    }

    private void sendMessage(RequestId requestId, Message message, MessageOptions options, HMRCompletion hmrCompletion) {
        // Chat-room receivers skip validSendMessage and depend on an extension to build the
        // packet. All other receivers are validated first.
        if(IDType.CHAT_ROOM.equals(IDFactory.makeType(message.getReceiver()))) {
            // The completion is stored before the native send, so a result that arrives quickly
            // still finds its entry.
            mSendMessageCompletions.put(requestId, hmrCompletion);
            MessagePacket packet = makeSendMessage(message);
            HummerNative.sendMessage(requestId.getId(), packet);
        } else {
            Error error = validSendMessage(message);
            if (error != null) {
                CompletionUtils.dispatchFailure(hmrCompletion, error);
                return;
            }
            // Stored before sending, for the same reason as the chat-room branch.
            CHAT_SERVICE_COMPLETIONS.put(requestId, hmrCompletion);
            HummerNative.sendMessage(requestId.getId(), message, options);
        }
    }

    /**
     * The start time is captured when the completion is built, so the reported duration covers the
     * whole request. A null user completion is allowed, and the return code is reported after the
     * user's callback runs.
     */
    private HMRCompletion createHMRCompletion(@NonNull RequestId requestId, HMR.Completion completion, final String functionName) {
        final long now = HMRContext.getCurrentTime();
        return new HMRCompletion(requestId, new HMR.Completion() {
            @Override
            public void onSuccess() {
                if(completion != null) {
                    completion.onSuccess();
                }
                HMRContext.reportReturnCode(functionName, now);
            }

            @Override
            public void onFailed(Error error) {
                if(completion != null) {
                    completion.onFailed(error);
                }
                HMRContext.reportReturnCode(functionName, now, error);
            }
        });
    }

    /**
     * Expects a non-null receiver and content. Both send and the public sendMessage check both.
     */
    private Error validSendMessage(Message message) {
        // The receiver check comes first; content validity decides the result only when the
        // receiver is valid. A null result means the message may be sent.
        if(!message.getReceiver().valid()) return new Error(ErrorEnum.INVALID_PARAMETER, "Invalid Receiver");
        return message.getContent().validContent();
    }

    @Override
    public int serviceSort() {
        return 0;
    }

    /**
     * A plain holder that a SendingExtension fills from a Message and that is handed to the native
     * send for chat-room receivers.
     */
    public static class MessagePacket {
        public static final int MSG_TYPE_TEXT = 10;
        public static final int MSG_TYPE_BROADCAST = 20;
        public static final int MSG_TYPE_UNICAST = 30;

        private long userId;
        private String uuid;
        private long roomId;
        private int msgType;
        private String data;
        private String extra;
        private Map<String, String> kvExtra;

        public MessagePacket() {
        }

        /**
         * The parameter order is userId, uuid, roomId, msgType, data, extra, kvExtra. msgType
         * comes before data even though the assignments below are in a different order.
         */
        public MessagePacket(long userId, String uuid, long roomId, int msgType, String data, String extra, Map<String, String> kvExtra) {
            this.userId = userId;
            this.uuid = uuid;
            this.roomId = roomId;
            this.data = data;
            this.msgType = msgType;
            this.extra = extra;
            this.kvExtra = kvExtra;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public Map<String, String> getKvExtra() {
            return kvExtra;
        }

        public void setKvExtra(Map<String, String> kvExtra) {
            this.kvExtra = kvExtra;
        }
    }

    /**
     * makeMessagePacket returns null when the extension does not handle the message, so the next
     * extension is tried. parseMessage returns true only when it has filled the message from the
     * raw fields.
     */
    public interface SendingExtension {
        public MessagePacket makeMessagePacket(Message message);
        public boolean parseMessage(Message message, int msgType, long uid, long roomId, String data);
    }
}
