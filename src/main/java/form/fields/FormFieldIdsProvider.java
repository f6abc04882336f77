/*
 * Dagger provider that builds a new MainNavigationConfig on every get call. The config is made
 * from five single resource ids plus a set of ten form field view ids, passed in a fixed argument
 * order.
 */
package form.fields;

import kotlin.collections.SetsKt;
import navigation2.MainNavigationConfig;
import pl.ixdavia.android.lokalnie.R;

public final class FormFieldIdsProvider implements dagger.internal.Provider {
    public static MainNavigationConfig createFieldIdSet() {
        // setOf keeps the array order and would collapse any repeated id, so the set holds these
        // ten ids in the order listed.
        return new MainNavigationConfig(R.id.moreFragment, R.id.key_bond, R.id.gdprFragment, SetsKt.setOf(new Integer[]{
            Integer.valueOf(R.id.formCategories),
            Integer.valueOf(R.id.formDescription),
            Integer.valueOf(R.id.formTitle),
            Integer.valueOf(R.id.formExtendedParametersContainer),
            Integer.valueOf(R.id.formImages),
            Integer.valueOf(R.id.formLocation),
            Integer.valueOf(R.id.formAreas),
            Integer.valueOf(R.id.formPrice),
            Integer.valueOf(R.id.formDeadline),
            Integer.valueOf(R.id.formKeywords),
        }), R.id.serviceGuideFragment, R.id.storiesFragment);
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call returns a separate config instance.
        return createFieldIdSet();
    }
}
