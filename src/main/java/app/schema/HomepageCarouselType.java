package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class HomepageCarouselType {

    public static final UnionType descriptor;

    static {
        // Reading the member's field makes sure its class is initialized.
        int i = GenericCarousel.index;
        // Constructed only after the member class above has been initialized.
        descriptor = new UnionType("HomepageCarouselType");
    }
}
