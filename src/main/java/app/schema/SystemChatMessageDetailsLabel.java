package app.schema;

import graphql.ConsentType;

public final class SystemChatMessageDetailsLabel {

    public static final ConsentType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = NameAndValue.index;
        int i2 = TextAndOptionalImage.tag;
        // Constructed only after both member classes above have been initialized.
        descriptor = new ConsentType("SystemChatMessageDetailsLabel");
    }
}
