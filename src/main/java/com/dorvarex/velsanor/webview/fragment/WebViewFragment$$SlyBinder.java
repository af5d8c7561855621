/*
 * Delivers bus messages to a WebViewFragment. messages() subscribes to NetworkConnectEvent only,
 * and handlerMessage() passes each matching payload to the fragment's onNetworkChange().
 */
package com.dorvarex.velsanor.webview.fragment;

import android.os.Message;

import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class WebViewFragment$$SlyBinder implements SlyBridge.IMessageHandler {
    /**
     * Held weakly so a registered binder does not keep a destroyed fragment alive; once it is
     * cleared, handlerMessage() drops every message.
     */
    private WeakReference<WebViewFragment> target;
    private SlyBridge messageDispatcher;

    WebViewFragment$$SlyBinder(WebViewFragment target, SlyBridge messageDispatcher) {
        this.target = new WeakReference<WebViewFragment>(target);
        this.messageDispatcher = messageDispatcher;
    }

    @Override
    public ArrayList<SlyBridge.MessageOption> messages() {
        ArrayList<SlyBridge.MessageOption> options = new ArrayList<>();
        options.add(new SlyBridge.MessageOption(NetworkConnectEvent.class, true, false, 0L));
        return options;
    }

    @Override
    public void handlerMessage(Message message) {
        WebViewFragment hostObject = target.get();

        if (hostObject == null) {
            return;
        }

        // Messages whose payload is any other type are ignored.
        if (message.obj instanceof NetworkConnectEvent) {
            hostObject.onNetworkChange((NetworkConnectEvent) message.obj);
        }

    }
}
