// Stand-in for the partner app's remote-login AIDL service contract (pl.ixdavia.android.oneclick.login.contract);
// not served by any registry. Only the members the app calls: Stub.asInterface and getSession.
package pl.ixdavia.android.oneclick.login.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteLoginService extends IInterface {

    String getSession() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteLoginService {
        private static final String DESCRIPTOR = "pl.ixdavia.android.oneclick.login.contract.IRemoteLoginService";
        static final int TRANSACTION_getSession = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteLoginService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemoteLoginService) {
                return (IRemoteLoginService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getSession) {
                data.enforceInterface(DESCRIPTOR);
                String session = getSession();
                reply.writeNoException();
                reply.writeString(session);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IRemoteLoginService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getSession() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getSession, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
