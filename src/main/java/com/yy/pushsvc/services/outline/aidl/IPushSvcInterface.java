/*
 * Binder plumbing for one call, setDispacthUnreadMsg, which hands the service an
 * IPushUnreadCallback. A client wraps the service's IBinder with asInterface. In the same process
 * it gets the Stub itself and calls it directly. Across processes it gets a Proxy, which writes
 * the interface token and the callback's binder into a Parcel and transacts. On the service side,
 * onTransact checks the token, rebuilds the callback and calls the implementation.
 */
package com.yy.pushsvc.services.outline.aidl;

/** AIDL interface of the outline-message service: takes the callback that receives unread messages. */
public interface IPushSvcInterface extends android.os.IInterface {
    public abstract static class Stub extends android.os.Binder implements com.yy.pushsvc.services.outline.aidl.IPushSvcInterface {
        private static final java.lang.String DESCRIPTOR = "com.yy.pushsvc.services.outline.aidl.IPushSvcInterface";
        /**
         * Client and service must agree on this code and on DESCRIPTOR; otherwise calls fail the
         * token check or fall to the default case.
         */
        static final int TRANSACTION_setDispacthUnreadMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // attachInterface lets queryLocalInterface find this object, which is how asInterface
            // skips the Proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.yy.pushsvc.services.outline.aidl.IPushSvcInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.yy.pushsvc.services.outline.aidl.IPushSvcInterface))) {
                return ((com.yy.pushsvc.services.outline.aidl.IPushSvcInterface) iin);
            }
            return new com.yy.pushsvc.services.outline.aidl.IPushSvcInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setDispacthUnreadMsg: {
                    // enforceInterface throws SecurityException when the token the Proxy wrote
                    // doesn't match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback _arg0;
                    // A null binder becomes a null callback, which matches the Proxy writing null
                    // for a null callback.
                    _arg0 = com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback.Stub.asInterface(data.readStrongBinder());
                    this.setDispacthUnreadMsg(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.yy.pushsvc.services.outline.aidl.IPushSvcInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setDispacthUnreadMsg(com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 makes this a blocking two-way call, and readException rethrows an
                    // exception the service reported.
                    mRemote.transact(Stub.TRANSACTION_setDispacthUnreadMsg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public void setDispacthUnreadMsg(com.yy.pushsvc.services.outline.aidl.IPushUnreadCallback callback) throws android.os.RemoteException;
}
