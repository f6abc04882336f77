package app.schema;

import collections.ListFactory;
import graphql.ObjectType;
import graphql.ParameterType2;

public final class ListingItem {

    public static final ObjectType descriptor;

    static {
        // Lists both Node and Identifiable; reading their descriptors initializes those classes
        // first.
        java.util.List list = ListFactory.of(new ParameterType2[]{Node.descriptor, Identifiable.descriptor});
        descriptor = new ObjectType("ListingItem", list);
    }
}
