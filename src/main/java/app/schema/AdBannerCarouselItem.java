package app.schema;

import collections.NoDirectives;
import graphql.ObjectType;

public final class AdBannerCarouselItem {

    public static final ObjectType descriptor;

    static {
        NoDirectives noDirectives = NoDirectives.INSTANCE;
        // The name string, not the Java class name, identifies this type.
        descriptor = new ObjectType("AdBannerCarouselItem", noDirectives);
    }
}
