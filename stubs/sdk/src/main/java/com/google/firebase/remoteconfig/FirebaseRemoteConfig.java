// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves:
// only the members the app calls. Reads look at the activated values first, then at the defaults.
// fetch reads the values from the backend stand-in (GET <base>/remote-config, the base URL from the same setting as
// the app's API: -Dlokalnie.api.url or LOKALNIE_API_URL), off the main thread; activate makes the fetched values active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Serves Remote Config values from a backend named by a JVM property or environment variable
 * rather than from a Firebase project. Its fetch task therefore fails when neither is set or the
 * reply is not HTTP 200, where Firebase would use the app's project settings. Each fetch replaces
 * the whole fetched set with the reply's entries, and reads see none of them until activate copies
 * them over. getInfo carries only the fetch time, without the last fetch status and settings that
 * Firebase's info also gives.
 */
public class FirebaseRemoteConfig {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Executor network = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private String fetchedFrom;
    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Fetches the values unless the last fetch from the same backend is younger than the interval (as Firebase's
     * fetch keeps its cache for that long). Fails when no backend is set or it does not answer.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(network, () -> {
            String base = setting("lokalnie.api.url", "LOKALNIE_API_URL");
            if (base == null) {
                throw new IllegalStateException("No backend address: set -Dlokalnie.api.url (or LOKALNIE_API_URL)");
            }
            synchronized (fetched) {
                if (base.equals(fetchedFrom) && info.fetchTimeMillis >= 0
                        && System.currentTimeMillis() - info.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000L) {
                    return null;
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/remote-config").openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    throw new IllegalStateException("Remote config fetch failed: HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                org.json.JSONObject entries = new org.json.JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8))
                        .optJSONObject("entries");
                synchronized (fetched) {
                    fetched.clear();
                    if (entries != null) {
                        for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            fetched.put(key, entries.getString(key));
                        }
                    }
                    fetchedFrom = base;
                    info.fetchTimeMillis = System.currentTimeMillis();
                }
                return null;
            } finally {
                connection.disconnect();
            }
        });
    }

    /** Makes the last fetched values the active ones; true when they differ from those active before. */
    public Task<Boolean> activate() {
        synchronized (fetched) {
            synchronized (activated) {
                boolean changed = !activated.equals(fetched);
                activated.clear();
                activated.putAll(fetched);
                return Tasks.forResult(changed);
            }
        }
    }

    private static String setting(String property, String variable) {
        String value = System.getProperty(property);
        if (value == null || value.trim().isEmpty()) value = System.getenv(variable);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    private String value(String key) {
        String value;
        synchronized (activated) {
            value = activated.get(key);
        }
        if (value != null) {
            return value;
        }
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_REGEX.matcher(value).matches();
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }
}
