/*
 * Suspending check that reports whether notifications on one fixed channel can reach the user. It
 * returns true only when app notifications are on, the channel exists, its group is not blocked on
 * API 28 and above, and its importance is not zero. The result is returned directly, without
 * suspending.
 */
package chat.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.core.usecase.SuspendUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class NotificationPermissionCheck extends SuspendUseCase<Unit, Boolean> {
    public final String channelId;
    public final NotificationManagerCompat notificationManager;

    public NotificationPermissionCheck(NotificationManagerCompat actionFieldsAdapter) {
        this.notificationManager = actionFieldsAdapter;
        this.channelId = "lokalnieNotificationChannelId";
    }

    @Override
    public final Object doWork(Unit input, Continuation<? super Boolean> continuation) {
        NotificationManagerCompat adapter = this.notificationManager;
        Boolean enabled;
        // The app-wide switch wins: when it is off, the channel is never looked up.
        if (!adapter.areNotificationsEnabled()) {
            enabled = Boolean.FALSE;
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            String channelId = this.channelId;
            NotificationChannel channel = adapter.getNotificationChannel(channelId);
            // A missing channel counts as disabled, and so does every call below API 26, where the
            // compat manager returns no channels.
            if (channel == null) {
                enabled = Boolean.FALSE;
            } else {
                String group = channel.getGroup();
                boolean channelEnabled = true;
                check:
                {
                    // Group blocking is checked only from API 28, where
                    // NotificationChannelGroup.isBlocked exists; a channel with no group skips
                    // this step.
                    if (group != null && sdkInt >= 28) {
                        NotificationChannelGroup channelGroup;
                        if (sdkInt < 28) {
                            Iterator<NotificationChannelGroup> iterator = adapter.getNotificationChannelGroups().iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    channelGroup = null;
                                    break;
                                }
                                channelGroup = iterator.next();
                            } while (!channelGroup.getId().equals(group));
                        } else {
                            channelGroup = adapter.getNotificationChannelGroup(group);
                        }
                        // A group that cannot be found counts as not blocked, so the importance
                        // check still decides.
                        if (channelGroup != null && channelGroup.isBlocked()) {
                            channelEnabled = false;
                            break check;
                        }
                    }
                    // Importance 0 is IMPORTANCE_NONE, meaning the user turned the channel off.
                    // For example, app notifications on and a channel in an unblocked group with
                    // importance 0 gives false.
                    if (channel.getImportance() == 0) {
                        channelEnabled = false;
                    }
                }
                enabled = channelEnabled;
            }
        }
        return enabled;
    }
}
