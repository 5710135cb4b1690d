/*
 * Client side of a binder interface for in-app billing: the interface declares the calls,
 * Stub.asInterface turns a service binder into an implementation, and Proxy forwards each call
 * across the binder. Each Proxy method writes the interface descriptor and its arguments into a
 * Parcel in a fixed order and sends it with transact under its own code. It then reads any remote
 * exception and the result from the reply. The argument order and the codes must match what the
 * service reads, and both Parcels are recycled in a finally block.
 */
package billing.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract interface InAppBillingService
  extends IInterface
{
  public abstract int queryApiSupport(int version, String packageName, String type)
    throws RemoteException;
  
  public abstract Bundle queryProductDetails(int version, String packageName, List<String> items, String itemId, String type, String payload)
    throws RemoteException;
  
  public abstract Bundle queryPurchaseDetails(int version, String packageName, String itemId, String type, String payload)
    throws RemoteException;
  
  public abstract Bundle queryPurchases(int version, String packageName, String type, String token)
    throws RemoteException;
  
  public abstract Bundle requestPurchase(int version, String packageName, String type, Bundle extras)
    throws RemoteException;
  
  public abstract int consumePurchase(int version, String packageName, String token)
    throws RemoteException;
  
  /**
   * Stub supplies only the static client-side helpers and declares none of the service methods
   * itself, so a concrete subclass has to provide them.
   */
  public static abstract class Stub
    extends Binder
    implements InAppBillingService
  {
    /**
     * Returns the fallback stored in Proxy.defaultImpl, which may be null; the proxies use it only
     * when transact returns false.
     */
    public static InAppBillingService getDefaultImpl()
    {
      return InAppBillingService.Stub.Proxy.defaultImpl;
    }
    
    /**
     * A null binder gives null. If the binder already holds an InAppBillingService in this process
     * under the descriptor, that object is returned directly with no marshalling; otherwise calls
     * go through a new Proxy.
     */
    public static InAppBillingService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
      if ((localInterface != null) && ((localInterface instanceof InAppBillingService))) {
        return (InAppBillingService)localInterface;
      }
      return new Proxy(binder);
    }
    
    private static class Proxy
      implements InAppBillingService
    {
      /**
       * Shared by every Proxy: when it is set, a call whose transact returns false is rerun on
       * this object instead of reading the reply.
       */
      public static InAppBillingService defaultImpl;
      private IBinder remote;
      
      Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      public int queryApiSupport(int version, String packageName, String type)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The descriptor is written first so that the receiving side can check that the caller
          // uses the same interface.
          data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
          data.writeInt(version);
          data.writeString(packageName);
          data.writeString(type);
          // Flag 0 makes this a blocking two-way call. If transact returns false and a default
          // implementation exists, the call is delegated to it; if it returns false and there is
          // none, the reply is still read.
          if ((!this.remote.transact(1, data, reply, 0)) && (InAppBillingService.Stub.getDefaultImpl() != null)) {
            return InAppBillingService.Stub.getDefaultImpl().queryApiSupport(version, packageName, type);
          }
          // readException rethrows an exception that the service recorded in the reply, so it has
          // to run before any result is read.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Bundle requestPurchase(int version, String packageName, String type, Bundle extras)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
          data.writeInt(version);
          data.writeString(packageName);
          data.writeString(type);
          // A Bundle argument is preceded by a presence flag: 1 followed by the Bundle, or 0 alone
          // for null, so the service can tell the two apart.
          if (extras != null)
          {
            data.writeInt(1);
            extras.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          if ((!this.remote.transact(2, data, reply, 0)) && (InAppBillingService.Stub.getDefaultImpl() != null)) {
            return InAppBillingService.Stub.getDefaultImpl().requestPurchase(version, packageName, type, extras);
          }
          reply.readException();
          // The reply uses the same encoding: a nonzero int means a Bundle follows, and zero makes
          // the method return null.
          if (reply.readInt() != 0) {
            return Bundle.CREATOR.createFromParcel(reply);
          }
          return null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Bundle queryPurchases(int version, String packageName, String type, String token)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
          data.writeInt(version);
          data.writeString(packageName);
          data.writeString(type);
          data.writeString(token);
          // Uses code 4, while queryPurchaseDetails uses 3; each code must match the service's
          // number for that method, not the order of declaration here.
          if ((!this.remote.transact(4, data, reply, 0)) && (InAppBillingService.Stub.getDefaultImpl() != null)) {
            return InAppBillingService.Stub.getDefaultImpl().queryPurchases(version, packageName, type, token);
          }
          reply.readException();
          if (reply.readInt() != 0) {
            return Bundle.CREATOR.createFromParcel(reply);
          }
          return null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Bundle queryPurchaseDetails(int version, String packageName, String itemId, String type, String payload)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
          data.writeInt(version);
          data.writeString(packageName);
          data.writeString(itemId);
          data.writeString(type);
          data.writeString(payload);
          if ((!this.remote.transact(3, data, reply, 0)) && (InAppBillingService.Stub.getDefaultImpl() != null)) {
            return InAppBillingService.Stub.getDefaultImpl().queryPurchaseDetails(version, packageName, itemId, type, payload);
          }
          reply.readException();
          if (reply.readInt() != 0) {
            return Bundle.CREATOR.createFromParcel(reply);
          }
          return null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Bundle queryProductDetails(int version, String packageName, List<String> items, String itemId, String type, String payload)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
          data.writeInt(version);
          data.writeString(packageName);
          // The item list is sent as a string list between packageName and itemId, and the service
          // must read it at that position.
          data.writeStringList(items);
          data.writeString(itemId);
          data.writeString(type);
          data.writeString(payload);
          // Code 7 is used here; the codes across the methods are 1, 2, 3, 4, 5 and 7, not a
          // consecutive run.
          if ((!this.remote.transact(7, data, reply, 0)) && (InAppBillingService.Stub.getDefaultImpl() != null)) {
            return InAppBillingService.Stub.getDefaultImpl().queryProductDetails(version, packageName, items, itemId, type, payload);
          }
          reply.readException();
          if (reply.readInt() != 0) {
            return Bundle.CREATOR.createFromParcel(reply);
          }
          return null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int consumePurchase(int version, String packageName, String token)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
          data.writeInt(version);
          data.writeString(packageName);
          data.writeString(token);
          if ((!this.remote.transact(5, data, reply, 0)) && (InAppBillingService.Stub.getDefaultImpl() != null)) {
            return InAppBillingService.Stub.getDefaultImpl().consumePurchase(version, packageName, token);
          }
          reply.readException();
          // The int result is returned exactly as the service wrote it, with no interpretation
          // here.
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Exposes the remote binder that was given to the constructor.
       */
      public IBinder asBinder()
      {
        return this.remote;
      }
    }
  }
}
