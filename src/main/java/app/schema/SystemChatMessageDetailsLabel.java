package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class SystemChatMessageDetailsLabel {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = NameAndValue.index;
        int i2 = TextAndOptionalImage.tag;
        // Constructed only after both member classes above have been initialized.
        descriptor = new UnionType("SystemChatMessageDetailsLabel");
    }
}
