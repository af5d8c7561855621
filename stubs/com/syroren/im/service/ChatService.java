// Stand-in for the Hummer IM SDK chat service interface (com.syroren HMR core, not served);
// implemented by the first-commit _internals.ChatServiceImpl.
package com.syroren.im.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im.model.chat.AppContent;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.MessageOptions;
import com.syroren.im.model.chat.contents.Audio;
import com.syroren.im.model.chat.contents.CustomContent;
import com.syroren.im.model.chat.contents.Image;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.contents.Video;
import com.syroren.im.model.chat.store.MessageStoreStrategy;
import com.syroren.im.model.id.Identifiable;

public interface ChatService {

    interface MessageListener {
        void beforeSendingMessage(@NonNull Message message);

        void afterSendingMessage(@NonNull Message message);

        void beforeReceivingMessage(@NonNull Message message);

        void afterReceivingMessage(@NonNull Message message);
    }

    interface StateListener {
        void onUpdateMessageState(@NonNull Message message, @NonNull Message.State state);
    }

    interface MessageServiceListener {
        void onMessageReceived(@NonNull Message message);

        void onMessageStateUpdated(@NonNull Message message);

        void onContentProgressUpdated(@NonNull Message message);
    }

    void send(@NonNull Message message, @Nullable HMR.Completion completion);

    void addMessageListener(@Nullable Identifiable identifiable, @NonNull MessageListener listener);

    void removeMessageListener(@Nullable Identifiable identifiable, @NonNull MessageListener listener);

    void addStateListener(@Nullable Message message, @NonNull StateListener listener);

    void removeStateListener(@Nullable Message message, @NonNull StateListener listener);

    void addMessageServiceListener(MessageServiceListener listener);

    void removeMessageServiceListener(MessageServiceListener listener);

    Text createText(String text);

    Image createImage(@NonNull String resourcePath, int width, int height);

    Audio createAudio(@NonNull String resourcePath, int length);

    Video createVideo(@NonNull String coverPath, long coverSize, int width, int height, int length,
                      @NonNull String url, int urlWidth, int urlHeight);

    CustomContent createCustomContent(byte[] content);

    AppContent createAppContent(int appType, byte[] data);

    Message createMessage(@NonNull Identifiable receiver, @NonNull Content content);

    Message createMessage(@NonNull Identifiable receiver, @NonNull Content content,
                          @NonNull MessageStoreStrategy storeStrategy);

    void sendMessage(@NonNull Message message, MessageOptions options, HMR.Completion completion);
}
