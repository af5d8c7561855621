/*
 * Defines a binder interface with two calls, one delivering a message string and one asking
 * whether the client's activity is in front, together with its AIDL stub and proxy. An
 * implementation extends Stub, whose onTransact unpacks incoming Parcels and calls the matching
 * method. A caller wraps a received IBinder with asInterface and gets either the local object or a
 * Proxy that packs arguments, transacts and reads back the reply. Both processes must agree on
 * DESCRIPTOR and the transaction codes.
 */
package com.yy.pushsvc.services.outline.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPushUnreadCallback extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public abstract static class Stub extends android.os.Binder implements com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback {
        /**
         * Interface token written by each proxy call and checked by enforceInterface in
         * onTransact; a mismatch makes the incoming call fail.
         */
        private static final java.lang.String DESCRIPTOR = "com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback interface,
         * generating a proxy if needed.
         */
        public static com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process yields the implementation object itself, so calls
            // skip Parcel marshalling; any other binder is wrapped in a new Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback))) {
                return ((com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback) iin);
            }
            return new com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the standard descriptor query, letting callers check which interface
                // this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callback: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.callback(_arg0);
                    // Writes an empty exception header so the proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isActivityFrontGround: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isActivityFrontGround();
                    reply.writeNoException();
                    // Booleans travel as ints: 1 for true, 0 for false.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller-side wrapper for a binder in another process; each call obtains two Parcels and
         * recycles both in finally.
         */
        private static class Proxy implements com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callback(java.lang.String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
                    // If transact returns false and a default implementation is set, the call is
                    // sent there instead of reading a reply.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().callback(json);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply; otherwise it
                    // returns and the result can be read.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isActivityFrontGround() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isActivityFrontGround, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isActivityFrontGround();
                    }
                    _reply.readException();
                    // Any non-zero int reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Fallback shared by every proxy, set at most once through setDefaultImpl.
             */
            public static com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback sDefaultImpl;
        }

        /**
         * Codes are numbered in method order from FIRST_CALL_TRANSACTION, and both processes must
         * use the same numbering.
         */
        static final int TRANSACTION_callback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isActivityFrontGround = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        public static boolean setDefaultImpl(com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback impl) {
            // Only the first non-null implementation is kept; later calls return false and change
            // nothing.
            if ((Stub.Proxy.sDefaultImpl == null) && (impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    public void callback(java.lang.String json) throws android.os.RemoteException;

    public boolean isActivityFrontGround() throws android.os.RemoteException;

    /**
     * No-op implementation: callback ignores the string, isActivityFrontGround answers false, and
     * asBinder returns null.
     */
    class Default implements com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback {

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void callback(java.lang.String json) throws android.os.RemoteException {
        }

        @Override
        public boolean isActivityFrontGround() throws android.os.RemoteException {
            return false;
        }
    }
}
