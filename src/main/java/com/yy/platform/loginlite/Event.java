/*
 * Holds one process-wide pair of listener lists that carry DialogActivity's verify and bind-phone
 * answers to the flows that registered for them. Posting calls every listener of that kind
 * synchronously, on the poster's thread, in registration order, and a listener added after a post
 * never sees it. When DialogActivity finishes, it posts a failure to both lists, so each waiting
 * listener hears one.
 */
package com.yy.platform.loginlite;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries the answers of the SDK's verify and bind-phone dialogs (DialogActivity) to the flows
 * waiting for them.
 */
public class Event {

    private static final Event INSTANCE = new Event();

    /**
     * Copy-on-write lists: a post iterates a snapshot, so a listener may unregister itself inside
     * onResponse without breaking the loop. Adding the same listener twice makes it called twice.
     */
    private final CopyOnWriteArrayList<IVerifyListener> verifyListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IBindPhoneListener> bindPhoneListeners = new CopyOnWriteArrayList<>();

    public static Event getInstance() {
        return INSTANCE;
    }

    /** An answer of a dialog: code 0 (verify) or 10 (bind phone) with its data, else a failure. */
    public static class Inform<T> {
        public int code;
        public T data;

        public Inform(int code, T data) {
            this.code = code;
            this.data = data;
        }

        /**
         * Failure is judged by data alone: DialogActivity's (-1, null) fails whatever the code
         * holds.
         */
        public boolean isFail() {
            return data == null;
        }
    }

    public static class VerifyBean {
        public String dynCode = "";
    }

    public static class BindPhoneBean {
        public String uid = "";
        public String credit = "";
        public String json = "";
    }

    public interface IVerifyListener {
        void onResponse(Inform<VerifyBean> resp);
    }

    public interface IBindPhoneListener {
        void onResponse(Inform<BindPhoneBean> resp);
    }

    public void registerVerifyListener(IVerifyListener listener) {
        verifyListeners.add(listener);
    }

    public void unRegisterVerifyListener(IVerifyListener listener) {
        verifyListeners.remove(listener);
    }

    public void registerBindPhoneListener(IBindPhoneListener listener) {
        bindPhoneListeners.add(listener);
    }

    public void unRegisterBindPhoneListener(IBindPhoneListener listener) {
        bindPhoneListeners.remove(listener);
    }

    void postVerify(Inform<VerifyBean> inform) {
        for (IVerifyListener listener : verifyListeners) {
            listener.onResponse(inform);
        }
    }

    void postBindPhone(Inform<BindPhoneBean> inform) {
        for (IBindPhoneListener listener : bindPhoneListeners) {
            listener.onResponse(inform);
        }
    }
}
