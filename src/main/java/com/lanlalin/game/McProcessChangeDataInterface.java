/*
 * Defines a Binder interface for three reports sent between processes: a heartbeat, a keyed data
 * message and an error message. A caller gets an instance from Stub.asInterface, which returns the
 * local object in the same process or a Proxy. The Proxy writes the interface token and arguments
 * into a Parcel and sends them with a transaction code. On the receiving side, Stub.onTransact
 * checks the token, reads the arguments in the same order and calls the matching method, which a
 * subclass of Stub implements. Proxy and onTransact must agree on the codes and the argument
 * order.
 */
package com.lanlalin.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McProcessChangeDataInterface extends IInterface {
    void doHeartBeat() throws RemoteException;

    void onDataReport(String key, String message) throws RemoteException;

    void onErrorReport(String message) throws RemoteException;

    public static abstract class Stub extends Binder implements McProcessChangeDataInterface {
        private static final String DESCRIPTOR = "com.lanlalin.game.IMcProcessChangeDataInterface";
        /**
         * The Proxy passes these codes as the literals 1, 2 and 3, so changing a value here needs
         * the same change there and in onTransact.
         */
        static final int TRANSACTION_doHeartBeat = 3;
        static final int TRANSACTION_onDataReport = 1;
        static final int TRANSACTION_onErrorReport = 2;

        private static class Proxy implements McProcessChangeDataInterface {
            /**
             * Static and shared by all proxies; setDefaultImpl fills it at most once.
             */
            public static McProcessChangeDataInterface defaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onDataReport(String key, String message) throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.lanlalin.game.IMcProcessChangeDataInterface");
                    _data.writeString(key);
                    _data.writeString(message);
                    // If the transaction was handled, or no default is set, any exception written
                    // by the remote side is rethrown from the reply; only when transact returns
                    // false and a default exists is the call run locally on that default instead.
                    if (this.remote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onDataReport(key, message);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onErrorReport(String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.lanlalin.game.IMcProcessChangeDataInterface");
                    _data.writeString(message);
                    if (this.remote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onErrorReport(message);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void doHeartBeat() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.lanlalin.game.IMcProcessChangeDataInterface");
                    if (this.remote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().doHeartBeat();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, so
            // asInterface in the same process skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static McProcessChangeDataInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so it is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof McProcessChangeDataInterface)) {
                return new Proxy(iBinder);
            }
            return (McProcessChangeDataInterface) queryLocalInterface;
        }

        public static McProcessChangeDataInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static boolean setDefaultImpl(McProcessChangeDataInterface impl) {
            // The first non-null default wins; later calls, or a null argument, leave it unchanged
            // and return false.
            if (Proxy.defaultImpl != null || impl == null) {
                return false;
            }
            Proxy.defaultImpl = impl;
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // IBinder.INTERFACE_TRANSACTION
                        if (code == 1598968902) {
                            // The descriptor query is answered directly, without reading a token.
                            reply.writeString(DESCRIPTOR);
                            return true;
                        }
                        return super.onTransact(code, data, reply, flags);
                    }
                    // enforceInterface rejects a parcel whose token is not DESCRIPTOR before the
                    // method runs.
                    data.enforceInterface(DESCRIPTOR);
                    doHeartBeat();
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    onErrorReport(data.readString());
                }
            } else {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first string read is the key and
                // the second is the message, matching the Proxy's write order.
                onDataReport(data.readString(), data.readString());
            }
            // Marks a normal return so that the Proxy's readException finds no exception.
            reply.writeNoException();
            return true;
        }
    }
}
