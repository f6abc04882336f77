/*
 * Describes a binder interface with one one-way call that carries a package name, an id, a tag and
 * an optional notification. The proxy writes those arguments into a pooled Parcel in a fixed order
 * and sends them through its remote binder without waiting for a reply. The receiver has to read
 * them in the same order.
 */
package app.notification.support;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Android Side Channel */
public interface NotificationSideChannel extends IInterface {
    /**
     * Replacing each dollar sign with a dot gives the dotted interface name that is written as the
     * token.
     */
    public static String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    public abstract void notifyWithSideChannel(
            String packageName,
            int id,
            String tag,
            Notification notification)
            throws RemoteException;

    // STUB
    public static abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {
        public static final int NO_TRANSACTION = 0x00000000;

        public static final class NotificationSideChannelProxy implements NotificationSideChannel {
            /**
             * Must be set before any call, because every call transacts on it.
             */
            public IBinder remote;

            @Override
            public final void notifyWithSideChannel(
                    String packageName, int id, String tag, Notification notification)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // A 1 or 0 flag comes before the notification, so a null notification is sent
                    // as just the 0.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    final int TRANSACTION_NOTIFY_WITH_SIDE_CHANNEL = FIRST_CALL_TRANSACTION;
                    // One-way with no reply parcel: the call returns once the data has been handed
                    // off.
                    remote.transact(TRANSACTION_NOTIFY_WITH_SIDE_CHANNEL, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the parcel returns to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
