package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class StoryItem {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = FullScreenImageStory.index;
        int i2 = TextImageStory.tag;
        int i3 = TextStory.tag;
        // Constructed only after the three member classes above have been initialized.
        descriptor = new UnionType("StoryItem");
    }
}
