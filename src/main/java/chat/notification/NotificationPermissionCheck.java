package chat.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;

import app.core.flow.AbstractSerialCodec;

import coroutines.Resumable;

import java.util.Iterator;

import notify.ActionFieldsAdapter;

/**
 * Answers true only if all of these pass: notifications are on for the app, the fixed channel
 * exists, its group is not blocked, and its importance is not zero.
 */
public final class NotificationPermissionCheck extends AbstractSerialCodec {
    public final String channelId;
    public final ActionFieldsAdapter notificationManager;

    public NotificationPermissionCheck(ActionFieldsAdapter actionFieldsAdapter) {
        this.notificationManager = actionFieldsAdapter;
        // A fixed channel id. If no channel with this id has been created, the check returns
        // false.
        this.channelId = "lokalnieNotificationChannelId";
    }

    @Override
    public final Object checkPermission(Resumable continuation, Object input) {
        ActionFieldsAdapter adapter = this.notificationManager;
        Boolean enabled;
        // When notifications are off for the whole app, that overrides every channel setting.
        if (!ActionFieldsAdapter.EnabledCheck.areNotificationsEnabled(adapter.manager)) {
            enabled = Boolean.FALSE;
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            String channelId = this.channelId;
            NotificationManager systemManager = adapter.manager;
            NotificationChannel channel = ActionFieldsAdapter.ChannelAccess.getNotificationChannel(systemManager, channelId);
            // A channel that is missing counts as disabled.
            if (channel == null) {
                enabled = Boolean.FALSE;
            } else {
                String group = channel.getGroup();
                boolean channelEnabled = true;
                check:
                {
                    // Channel groups can be blocked only from API 28. On older devices, only
                    // importance is checked.
                    if (group != null && sdkInt >= 28) {
                        NotificationChannelGroup channelGroup;
                        if (sdkInt < 28) {
                            Iterator<NotificationChannelGroup> iterator = ActionFieldsAdapter.ChannelAccess.getNotificationChannelGroups(systemManager).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    channelGroup = null;
                                    break;
                                }
                                channelGroup = iterator.next();
                            } while (!ActionFieldsAdapter.ChannelAccess.getId(channelGroup).equals(group));
                        } else {
                            channelGroup = ActionFieldsAdapter.GroupAccess.getNotificationChannelGroup(systemManager, group);
                        }
                        // A blocked group silences its channels whatever their own importance, so
                        // importance is not read.
                        if (channelGroup != null && channelGroup.isBlocked()) {
                            channelEnabled = false;
                            break check;
                        }
                    }
                    // Importance 0 is NotificationManager.IMPORTANCE_NONE, meaning the user has
                    // turned the channel off.
                    if (channel.getImportance() == 0) {
                        channelEnabled = false;
                    }
                }
                enabled = channelEnabled;
            }
        }
        // The result is returned directly as a Boolean, without suspending.
        return enabled;
    }
}
