/*
 * Keeps the latest client and connection state reported by the native delegate callbacks and
 * passes each callback on to registered MidaTo.EventListener objects. Each on* callback first
 * records any state it carries, then queues a runnable on DispatchQueue.NOTIFY. That runnable
 * takes the delegates lock and calls every listener in a snapshot of the set. Listeners register
 * through the single instance returned by getInstance.
 */
package com.renvaza._internal;

import com.midato.MidaTo;

import java.util.ArrayList;
import java.util.HashSet;

public class HydraDelegateHolders implements HydraJNIProxy.DelegateProxy {
    /**
     * Created when the class initialises, and the constructor is private, so every caller shares
     * one listener set and one pair of state fields.
     */
    private static HydraDelegateHolders instance = new HydraDelegateHolders();
    /**
     * Volatile so getState can read the value the callback thread wrote without taking a lock. It
     * is written before the notification is queued, so a reader can see the new state before any
     * listener has been told of it.
     */
    private volatile MidaTo.State mState = MidaTo.State.UNAVAILABLE;
    private volatile MidaTo.ConnectionState mConnectionState = MidaTo.ConnectionState.DISCONNECTED;
    /**
     * Every method that touches this set locks on it. Because it is a HashSet, adding the same
     * listener twice keeps one entry, and listeners are called in no fixed order.
     */
    private HashSet<MidaTo.EventListener> delegates;

    private HydraDelegateHolders() {
        delegates = new HashSet<>();
    }

    public MidaTo.State getState() {
        return mState;
    }

    public MidaTo.ConnectionState getConnectionState() {
        return mConnectionState;
    }

    @Override
    public void onStateChange(final int fromState, final int toState) {
        // The int is used as an ordinal of MidaTo.State. A value outside the enum throws
        // here, on the calling thread, before anything is queued.
        mState = MidaTo.State.values()[toState];
        notify(new Runnable() {
            @Override
            public void run() {
                // fromState becomes an enum only inside this runnable, so an out-of-range
                // fromState throws on the NOTIFY queue, after mState has already changed.
                notifyStateChange(fromState, toState);
            }
        });
    }

    private void notifyStateChange(int fromState, int toState) {
        synchronized (delegates) {
            // Iterates a copy because a listener that calls addDelegate or removeDelegate from its
            // callback re-enters the same lock and would otherwise change the set during the loop.
            // Other threads that add or remove wait until the whole pass ends.
            for (MidaTo.EventListener d : new ArrayList<>(delegates)) {
                d.onStateChanged(MidaTo.State.values()[fromState], MidaTo.State.values()[toState]);
            }
        }
    }

    @Override
    public void onConnectionChange(final int connState) {
        // An int outside MidaTo.ConnectionState throws here, before the field changes or anything
        // is queued.
        mConnectionState = MidaTo.ConnectionState.values()[connState];
        notify(new Runnable() {
            @Override
            public void run() {
                notifyConnectionChange(connState);
            }
        });
    }

    private void notifyConnectionChange(int connState) {
        synchronized (delegates) {
            for (MidaTo.EventListener d : new ArrayList<>(delegates)) {
                d.onConnectionChanged(MidaTo.ConnectionState.values()[connState]);
            }
        }
    }

    @Override
    public void onKickoff(final int code, final String codeInfo, final long uid) {
        // Kickoff changes no stored state; its values are only forwarded to listeners.
        notify(new Runnable() {
            @Override
            public void run() {
                notifyKickoff(code, codeInfo, uid);
            }
        });
    }

    private void notifyKickoff(int code, String codeInfo, long uid) {
        synchronized (delegates) {
            for (MidaTo.EventListener d : new ArrayList<>(delegates)) {
                d.onKickoff(code, codeInfo, uid);
            }
        }
    }

    @Override
    public void onTokenEvent(final long requestId, final int type, final String desc) {
        notify(new Runnable() {
            @Override
            public void run() {
                notifyTokenEvent(requestId, type, desc);
            }
        });
    }

    private void notifyTokenEvent(long requestId, int type, String desc) {
        synchronized (delegates) {
            for (MidaTo.EventListener d : new ArrayList<>(delegates)) {
                d.onTokenEvent(requestId, type, desc);
            }
        }
    }

    public static HydraDelegateHolders getInstance() {
        return instance;
    }

    public void addDelegate(MidaTo.EventListener d) {
        // Null is ignored rather than stored, so the notify loops never meet a null listener.
        if (d == null) {
            return;
        }
        synchronized (delegates) {
            delegates.add(d);
        }
    }

    public void removeDelegate(MidaTo.EventListener d) {
        if (d == null) {
            return;
        }
        synchronized (delegates) {
            delegates.remove(d);
        }
    }

    public void clearDelegate() {
        // Waits for any notification pass in progress, because that pass holds this same lock, and
        // then drops every listener.
        synchronized (delegates) {
            delegates.clear();
        }
    }

    private void notify(Runnable action) {
        // Every callback in this class goes through this method to the NOTIFY queue, which
        // HydraListenerHolders also uses.
        DispatchQueue.NOTIFY.async(action);
    }
}
