/*
 * Connects a ChatBarComponent to the SlyBridge message bus. messages() declares the two login
 * event types it accepts, and handlerMessage casts the message object and calls the matching
 * handler on the component. The component is held through a weak reference, so this binder does
 * not keep a removed view alive; once the view has been collected, incoming messages are dropped.
 */
package com.dorvarex.velsanor.chatinput.ui;

import android.os.Message;

import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent;
import com.dorvarex.velsanor.login.been.OneKeyBindEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class ChatBarComponent$$SlyBinder implements SlyBridge.IMessageHandler {

    private SlyBridge messageDispatcher;

    private WeakReference<ChatBarComponent> target;

    ChatBarComponent$$SlyBinder(ChatBarComponent target, SlyBridge slyBridge) {
        this.target = new WeakReference<>(target);
        this.messageDispatcher = slyBridge;
    }

    @Override
    public ArrayList<SlyBridge.MessageOption> messages() {
        ArrayList<SlyBridge.MessageOption> messageOptions = new ArrayList<>();
        // Both event types are registered with identical option arguments.
        messageOptions.add(new SlyBridge.MessageOption(OneKeyBindEvent.class, true, false, 0L));
        messageOptions.add(new SlyBridge.MessageOption(BindPhoneSuccessEvent.class, true, false, 0L));
        return messageOptions;
    }

    @Override
    public void handlerMessage(Message message) {
        ChatBarComponent target = this.target.get();
        if (target == null) {
            return;
        }
        // The two checks are independent rather than else-if, so an object matching both types
        // would reach both handlers.
        if (message.obj instanceof OneKeyBindEvent) {
            target.onOneKeyBindEvent((com.dorvarex.velsanor.login.been.OneKeyBindEvent) message.obj);
        }

        if (message.obj instanceof BindPhoneSuccessEvent) {
            target.onBindPhoneSuccessEvent((com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent) message.obj);
        }

    }
}
