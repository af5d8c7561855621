/*
 * Takes incoming messages from native code and hands them to registered MidaTo listeners. Each
 * onRecv queues a runnable on DispatchQueue.NOTIFY. That runnable builds a ServiceId and a Message
 * from the raw fields and calls every listener in a snapshot of the matching set. The three
 * HydraListenerProxy overloads feed the MessageListener set and differ in how the message is
 * addressed. The one-way overload feeds a separate OneWayMessageListener set that has its own
 * lock.
 */
package com.renvaza._internal;

import com.midato.DigitGroup;
import com.midato.MidaTo;
import com.midato.Message;
import com.midato.ServiceId;

import java.util.HashMap;
import java.util.HashSet;

public class HydraListenerHolders implements HydraJNIProxy.HydraListenerProxy, HydraJNIProxy.HydraOneWayListenerProxy {
    /**
     * Created when the class initialises. The private constructor creates both sets, so neither is
     * null when a callback locks it.
     */
    private static HydraListenerHolders instance = new HydraListenerHolders();
    /**
     * Each set is locked on its own monitor, so a long pass over message listeners does not block
     * registration of one-way listeners.
     */
    private HashSet<MidaTo.MessageListener> listeners;
    private HashSet<MidaTo.OneWayMessageListener> mOneWayListeners;

    @Override
    public void onRecv(final String serviceName, final String functionName, final String context, final HashMap<String, String> headers, final String proto, final byte[] data, final String traceId) {
        notify(new Runnable() {
            @Override
            public void run() {
                notifyUnicast(serviceName, functionName, context, headers, proto, data, traceId);
            }
        });
    }

    private void notifyUnicast(String serviceName, String functionName,
                               String context, HashMap<String, String> headers,
                               String proto, byte[] data, String traceId) {
        synchronized (listeners) {
            // Iterates a copy so a listener may add or remove listeners inside onRecv. The same
            // thread re-enters the lock and would otherwise change the set during the loop. A new
            // Message is built for each listener, so listeners never share one object.
            for (MidaTo.MessageListener l : new HashSet<>(listeners)) {
                l.onRecv(new ServiceId(serviceName, functionName),
                        (new Message.Builder()).setContext(context)
                                .setProtoData(data).setProtoType(proto)
                                .setTraceId(traceId)
                                .build());
            }
        }
    }

    private void notify(Runnable action) {
        DispatchQueue.NOTIFY.async(action);
    }

    @Override
    public void onRecv(final String serviceName, final String functionName, final String group, final String context, final HashMap<String, String> headers, final String proto, final byte[] data, final String traceId) {
        notify(new Runnable() {
            @Override
            public void run() {
                // Named-group message: the group string is passed to each listener unchanged.
                notifybroadcast(serviceName, functionName, group, context, headers, proto, data, traceId);
            }
        });
    }

    private void notifybroadcast(String serviceName, String functionName, String group,
                                 String context, HashMap<String, String> headers,
                                 String proto, byte[] data, String traceId) {
        synchronized (listeners) {
            for (MidaTo.MessageListener l : new HashSet<>(listeners)) {
                l.onRecv(new ServiceId(serviceName, functionName), group,
                        (new Message.Builder()).setContext(context)
                                .setProtoData(data).setProtoType(proto)
                                .setTraceId(traceId)
                                .build());
            }
        }
    }

    @Override
    public void onRecv(final String serviceName, final String functionName, final long dgroupType, final long dgroupId, final String context, final HashMap<String, String> headers, final String proto, final byte[] data, final String traceId) {
        notify(new Runnable() {
            @Override
            public void run() {
                notifyBroadcast(serviceName, functionName, dgroupType, dgroupId, context, headers, proto, data, traceId);
            }
        });
    }

    private void notifyBroadcast(String serviceName, String functionName, long dgroupType, long dgroupId,
                                 String context, HashMap<String, String> headers,
                                 String proto, byte[] data, String traceId) {
        synchronized (listeners) {
            for (MidaTo.MessageListener l : new HashSet<>(listeners)) {
                // Numeric group: the type and id are wrapped in a new DigitGroup for each
                // listener.
                l.onRecv(new ServiceId(serviceName, functionName), new DigitGroup(dgroupType, dgroupId),
                        (new Message.Builder()).setContext(context)
                                .setProtoData(data).setProtoType(proto)
                                .setTraceId(traceId)
                                .build());
            }
        }
    }

    public static HydraListenerHolders getInstance() {
        return instance;
    }

    private HydraListenerHolders() {
        listeners = new HashSet<>();
        mOneWayListeners = new HashSet<>();
    }

    public void addListener(MidaTo.MessageListener l) {
        // Null is ignored, and a listener already present is kept only once because the set holds
        // no duplicates.
        if (l == null)
            return;
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    public void removeListener(MidaTo.MessageListener l) {
        if (l == null)
            return;
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    public void clearListener() {
        // Waits while a dispatch pass holds this lock, then removes every message listener.
        // One-way listeners are left in place.
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public void addOneWayListener(MidaTo.OneWayMessageListener l) {
        if (l == null)
            return;
        synchronized (mOneWayListeners) {
            mOneWayListeners.add(l);
        }
    }

    public void removeOneWayListener(MidaTo.OneWayMessageListener l) {
        if (l == null)
            return;
        synchronized (mOneWayListeners) {
            mOneWayListeners.remove(l);
        }
    }

    public void clearOneWayListener() {
        // Clears only the one-way set; message listeners are untouched.
        synchronized (mOneWayListeners) {
            mOneWayListeners.clear();
        }
    }

    @Override
    public void onRecv(final String serviceName, final String functionName, final String proto, final byte[] data, final String traceId) {
        notify(new Runnable() {
            @Override
            public void run() {
                notifyOneWay(serviceName, functionName, proto, data, traceId);
            }
        });
    }

    private void notifyOneWay(String serviceName, String functionName, String proto, byte[] data, String traceId) {
        synchronized (mOneWayListeners) {
            for (MidaTo.OneWayMessageListener l : new HashSet<>(mOneWayListeners)) {
                // A one-way Message carries only proto data, proto type and trace id, with no
                // context. The service and function names still form a ServiceId.
                l.onRecvOneWay(new ServiceId(serviceName, functionName), (new Message.Builder()).setProtoData(data).setProtoType(proto).setTraceId(traceId).build());
            }
        }
    }
}
