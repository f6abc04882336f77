/*
 * Groups unrelated helpers. Three hash combiners add a seed to a value's hash and multiply the
 * sum. One helper writes an adapted int and then a string as JSON. An activity result callback
 * casts its result and reads SessionAwareWebViewFragment.delegatedProperties, and a component
 * factory returns the value held in ExecutorsRegistrar.b.
 */
package app.webview.session;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.graphql.CustomScalarAdapters;
import app.graphql.ScalarAdapter;
import app.json.JsonWriter;
import app.reflect.KProperty;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment;

public final class ProtoUtils implements ActivityResultCallback, ComponentFactory {

    /**
     * Example: 0f hashes to 0, so seed 7 with multiplier 31 gives 217; larger sums wrap on int
     * overflow. hashList and hashMap work the same way.
     */
    public static int hashFloat(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    public static int hashList(int seed, int multiplier, List list) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static int hashMap(Map map, int seed, int multiplier) {
        return (map.hashCode() + seed) * multiplier;
    }

    /**
     * The adapted value is written first, so the string comes after it in the JSON output.
     */
    public static void writeField(int value, ScalarAdapter adapter, JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, String string) throws IOException {
        adapter.toJson(jsonWriter, customScalarAdapters, value);
        jsonWriter.value(string);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult launcher = (ActivityResult) obj;
        KProperty<Object>[] properties = SessionAwareWebViewFragment.delegatedProperties;
    }

    @Override
    public Object create(ComponentContainer config) {
        // The container passed in is not read.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }
}
