package app.schema;

import graphql.ConsentType;

public final class HomepageCarouselType {

    public static final ConsentType descriptor;

    static {
        // Reading the member's field makes sure its class is initialized.
        int i = GenericCarousel.index;
        // Constructed only after the member class above has been initialized.
        descriptor = new ConsentType("HomepageCarouselType");
    }
}
