/*
 * Markdown parser extension that registers a StrikethroughDelimiterProcessor on the builder. Each
 * extend call adds a new processor, so calling it twice on one builder adds two.
 */
package app.service;

import app.markup.delimiter.StrikethroughDelimiterProcessor;

import markdown.MarkdownExtension;
import markdown.parser.MarkdownParser;

public final class ServiceBinder implements MarkdownParser.ParserExtension, MarkdownExtension {

    @Override
    public final void extend(MarkdownParser.Builder builder) {
        StrikethroughDelimiterProcessor delimiterProcessor = new StrikethroughDelimiterProcessor();
        builder.delimiterProcessors.add(delimiterProcessor);
    }
}
