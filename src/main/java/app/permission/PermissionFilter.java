package app.permission;

import android.os.Build;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Holds one permission request and drops legacy permissions that no longer apply on the running
 * SDK.
 */
public final class PermissionFilter {

    public final Collection<String> permissions;
    public final int requestCode;
    public final int rationaleResId;
    public final int minSdkVersion;

    // Highest SDK level on which each legacy permission still has to be requested
    @Deprecated
    public static final Map<String, Integer> legacyPermissionMaxSdk = MapsKt.mapOf(new Pair<>("android.permission.WRITE_EXTERNAL_STORAGE", 28 /*P*/));

    public PermissionFilter(int requestCode, int rationaleResId, int minSdkVersion, List<String> permissions) {
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.rationaleResId = rationaleResId;
        this.minSdkVersion = minSdkVersion;
    }

    /**
     * Drops a permission when the running SDK is above its limit. For example,
     * WRITE_EXTERNAL_STORAGE with limit 28 is kept on SDK 28 and dropped on 29. Order and
     * duplicates are preserved.
     */
    public final ArrayList<String> getFilteredPermissions() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String permission : this.permissions) {
            Integer maxSdk = legacyPermissionMaxSdk.get(permission);
            if (maxSdk != null && Build.VERSION.SDK_INT > maxSdk.intValue()) {
                continue;
            }
            arrayList.add(permission);
        }
        return arrayList;
    }

    /*
     * The three ints as PermissionRequester reads them: callers pass (denied-rationale message, blocked-rationale
     * message, request code, permissions), in the fields requestCode, rationaleResId and minSdkVersion.
     */
    public final int getMinSdk() {
        return requestCode;
    }

    public final int getMaxSdk() {
        return rationaleResId;
    }

    public final int getTargetSdk() {
        return minSdkVersion;
    }
}
