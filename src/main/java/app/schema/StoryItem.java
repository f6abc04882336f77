package app.schema;

import graphql.ConsentType;

public final class StoryItem {

    public static final ConsentType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = FullScreenImageStory.index;
        int i2 = TextImageStory.tag;
        int i3 = TextStory.tag;
        // Constructed only after the three member classes above have been initialized.
        descriptor = new ConsentType("StoryItem");
    }
}
