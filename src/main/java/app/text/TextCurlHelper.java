/*
 * Logger that tags every log tree with "curl" before passing the text to the shared dispatcher,
 * plus two string-building helpers.
 */
package app.text;

import logging.Logger;

import trees.LogTrees;

public final class TextCurlHelper implements Logger {

    /**
     * Appends the number after the prefix, so appendInt(7, "id=") gives "id=7".
     */
    public static String appendInt(int input, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(input);
        String ret = builder.toString();
        return ret;
    }

    /**
     * Returns line, then topic, then message in one builder, so ("a", "b", "c") gives "abc".
     */
    public static StringBuilder concatBuilder(String line, String topic, String message) {
        StringBuilder builder = new StringBuilder(topic);
        builder.append(message);
        String str = builder.toString();
        StringBuilder b = new StringBuilder(line);
        b.append(str);
        return b;
    }

    // Tags the message with "curl" on every tree, then dispatches it.
    @Override
    public void log(String text) {
        LogTrees.Dispatcher dispatcher = LogTrees.DISPATCHER;
        LogTrees.Tree[] trees = LogTrees.trees;
        int n = trees.length;
        int n2 = 0;
        while (n2 < n) {
            LogTrees.Tree tree = trees[n2];
            n2 += 1;
            String str = "curl";
            tree.tag.set(str);
        }
        dispatcher.log(text);
    }

}
