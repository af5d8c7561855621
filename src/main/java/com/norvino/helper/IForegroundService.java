/*
 * Binder IPC contract with two calls, one posting and one cancelling a notification by id. The
 * stub decodes incoming transactions and calls the concrete implementation. The proxy writes the
 * same arguments in the same order and sends them through a remote binder. asInterface chooses
 * between the two, returning the local object when the binder belongs to this process and a proxy
 * otherwise. Both sides must agree on the descriptor string and on transaction codes 1 and 2.
 */
package com.norvino.helper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IForegroundService extends IInterface {

  void postNotification(int id, String title, String content, String channelId, String className, int progress) throws RemoteException;

  void cancelNotification(int id) throws RemoteException;

  abstract class ForegroundServiceStub extends Binder implements IForegroundService {
    public ForegroundServiceStub() {
      attachInterface(this, "com.norvino.helper.IForegroundService");
    }

    /**
     * A null binder yields null; when queryLocalInterface returns an IForegroundService, it is
     * called directly without parceling.
     */
    public static IForegroundService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      } else {
        IInterface iInterface = binder.queryLocalInterface("com.norvino.helper.IForegroundService");
        return (iInterface != null && iInterface instanceof IForegroundService) ? (IForegroundService) iInterface : new Proxy(binder);
      }
    }
    @Override
    public boolean onTransact(int p1, Parcel p2, Parcel p3, int p4) throws android.os.RemoteException {
      // Read order must match the proxy's write order exactly: int, four strings, int; changing
      // either side alone garbles the arguments.
      switch (p1) {
        case 1:
          p2.enforceInterface("com.norvino.helper.IForegroundService");
          postNotification(p2.readInt(), p2.readString(), p2.readString(), p2.readString(), p2.readString(), p2.readInt());
          p3.writeNoException();
          return true;
        case 2:
          p2.enforceInterface("com.norvino.helper.IForegroundService");
          cancelNotification(p2.readInt());
          p3.writeNoException();
          return true;
        // This value equals IBinder.INTERFACE_TRANSACTION; it replies with the descriptor and
        // checks no interface token.
        case 1598968902:
          p3.writeString("com.norvino.helper.IForegroundService");
          return true;
        default:
          return super.onTransact(p1, p2, p3, p4);
      }
    }
    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class Proxy implements IForegroundService {
      private IBinder remote;

      Proxy(IBinder binder) {
        remote = binder;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void postNotification(int i, String title, String text, String channelId, String action, int progress) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token written here is what enforceInterface on the stub side checks before reading
          // arguments.
          _data.writeInterfaceToken("com.norvino.helper.IForegroundService");
          _data.writeInt(i);
          _data.writeString(title);
          _data.writeString(text);
          _data.writeString(channelId);
          _data.writeString(action);
          _data.writeInt(progress);
          remote.transact(1, _data, _reply, 0);
          // readException rethrows any exception the remote stub wrote into the reply, so remote
          // failures reach the caller.
          _reply.readException();
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void cancelNotification(int id) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.norvino.helper.IForegroundService");
          _data.writeInt(id);
          remote.transact(2, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
