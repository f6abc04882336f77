/*
 * Parses Markdown pipe tables within a block parser framework. The factory turns a one-line
 * paragraph that contains a pipe into a table when the next line is a valid delimiter row. Each
 * dash group in that row gives one column alignment, and the paragraph supplies the header cells.
 * The table parser then takes each following line that contains a pipe, skips the first line it
 * receives, and keeps the rest as body rows. Inline parsing builds a head with one header row and,
 * if any body rows exist, a body whose rows are padded or cut to the header's column count.
 */
package markdown.tables;

import block.AbstractBlockParser;
import block.AbstractBlockParserFactory;
import block.BlockParser;
import block.ParserState;

import internal.BlockContinue;
import internal.BlockStartImpl;
import internal.DocumentParser;
import internal.InlineParserImpl;

import nodes.Block;

import table.TableBlock;
import table.TableBody;
import table.TableHead;
import table.TableRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.commonmark.ext.gfm.tables.TableCell;

public final class TableBlockParser extends AbstractBlockParser {
    public final TableBlock tableState = new TableBlock();
    public final List<TableCell.Alignment> alignments;
    public final List<String> headerCells;
    /**
     * Raw body lines, which are split into cells only in parseInlines.
     */
    public final ArrayList bodyRows = new ArrayList();
    /**
     * True until the first line arrives. That line is skipped, and every later line is stored as a
     * body row.
     */
    public boolean headerPending = true;

    public TableBlockParser(ArrayList alignments, ArrayList headerCells) {
        this.alignments = alignments;
        this.headerCells = headerCells;
    }

    @Override
    public final void addLine(CharSequence lineContent) {
        if (this.headerPending) {
            this.headerPending = false;
        } else {
            this.bodyRows.add(lineContent);
        }
    }

    @Override
    public final Block getBlock() {
        return this.tableState;
    }

    @Override
    public final BlockContinue tryContinue(ParserState state) {
        DocumentParser blockState = (DocumentParser) state;
        if (blockState.line.toString().contains("|")) {
            return BlockContinue.atIndex(blockState.index);
        }
        return null;
    }

    @Override
    public final void parseInlines(InlineParserImpl inlineParser) {
        TableBlock tableBlock = this.tableState;
        List<String> headerCells = this.headerCells;
        int numColumns = headerCells.size();
        TableHead header = new TableHead();
        tableBlock.appendChild(header);
        TableRow headerRow = new TableRow();
        header.appendChild(headerRow);
        for (int col = 0; col < numColumns; col++) {
            TableCell cell = createCell(headerCells.get(col), col, inlineParser);
            cell.header = true;
            headerRow.appendChild(cell);
        }

        // The body node is created on the first body row, so a table with only a header has no
        // TableBody child.
        TableBody body = null;
        Iterator rowIterator = this.bodyRows.iterator();
        while (rowIterator.hasNext()) {
            ArrayList cellTexts = splitRow((CharSequence) rowIterator.next());
            TableRow row = new TableRow();
            for (int col2 = 0; col2 < numColumns; col2++) {
                // Rows are fitted to the header width: missing cells become empty text and extra
                // cells are dropped. For example, with 3 header columns the row "a|b" gives a, b
                // and an empty cell.
                String text = col2 < cellTexts.size() ? (String) cellTexts.get(col2) : "";
                row.appendChild(createCell(text, col2, inlineParser));
            }
            if (body == null) {
                body = new TableBody();
                tableBlock.appendChild(body);
            }
            body.appendChild(row);
        }
    }

    /**
     * Alignment is taken by column index and stays unset when the delimiter row has fewer entries.
     * The cell text is trimmed before inline parsing.
     */
    public final TableCell createCell(String text, int col, InlineParserImpl inlineParser) {
        TableCell cell = new TableCell();
        List<TableCell.Alignment> alignments = this.alignments;
        if (col < alignments.size()) {
            cell.alignment = alignments.get(col);
        }
        inlineParser.parse(text.trim(), cell);
        return cell;
    }

    /**
     * Trims the line, drops one leading pipe, and splits on unescaped pipes. "\|" gives a literal
     * pipe, and any other backslash is kept. A final empty piece is not added, so a trailing pipe
     * adds no cell. For example, "| a | b\|c |" gives " a " and " b|c ".
     */
    public static ArrayList splitRow(CharSequence line) {
        String s = line.toString().trim();
        if (s.startsWith("|")) {
            s = s.substring(1);
        }
        ArrayList cells = new ArrayList();
        StringBuilder current = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\') {
                if (i + 1 < s.length() && s.charAt(i + 1) == '|') {
                    current.append('|');
                    i++;
                } else {
                    current.append('\\');
                }
            } else if (c == '|') {
                cells.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
            i++;
        }
        if (current.length() > 0) {
            cells.add(current.toString());
        }
        return cells;
    }

    public static final class TableStartFactory extends AbstractBlockParserFactory {
        @Override
        public final BlockStartImpl tryStart(ParserState state, DocumentParser.MatchedBlockParserImpl matchedBlockParser) {
            ArrayList<TableCell.Alignment> alignments;
            DocumentParser blockState = (DocumentParser) state;
            CharSequence line = blockState.line;
            StringBuilder paragraph = matchedBlockParser.getParagraphContent();
            // Only a line that follows paragraph text can start a table.
            if (paragraph == null) {
                return null;
            }
            // The paragraph must be a single line that contains a pipe, because it supplies the
            // header cells.
            if (paragraph.toString().contains("|") && !paragraph.toString().contains("\n")) {
                // Parse the delimiter row into column alignments; null when the row is invalid
                CharSequence nextLine = line.subSequence(blockState.index, line.length());
                alignments = new ArrayList<>();
                int pos = 0;
                int pipeCount = 0;
                boolean sawPipe = false;
                while (true) {
                    if (pos < nextLine.length()) {
                        char c = nextLine.charAt(pos);
                        // Spaces and tabs anywhere in the delimiter row are skipped.
                        if (c == '\t' || c == ' ') {
                            pos++;
                            continue;
                        }
                        if (c != '-' && c != ':') {
                            if (c == '|') {
                                pos++;
                                pipeCount++;
                                // One pipe between groups is allowed. A second pipe with no dash
                                // group between them falls through and invalidates the row.
                                if (pipeCount <= 1) {
                                    sawPipe = true;
                                    continue;
                                }
                            }
                        } else if (pipeCount != 0 || alignments.isEmpty()) {
                            // A dash group is accepted only as the first group or after a pipe, so
                            // two groups with no pipe between them invalidate the row.
                            boolean leftAlign = c == ':';
                            if (leftAlign) {
                                pos++;
                            }
                            boolean sawDash = false;
                            while (pos < nextLine.length() && nextLine.charAt(pos) == '-') {
                                pos++;
                                sawDash = true;
                            }
                            // A colon that is not followed by dashes does not form a group, so the
                            // row is rejected.
                            if (sawDash) {
                                boolean rightAlign = pos < nextLine.length() && nextLine.charAt(pos) == ':';
                                if (rightAlign) {
                                    pos++;
                                }
                                // A leading colon marks left and a trailing colon marks right.
                                // Both give CENTER, and neither gives a null alignment. For
                                // example, ":--:" gives CENTER and "--:" gives RIGHT.
                                alignments.add(leftAlign && rightAlign ? TableCell.Alignment.CENTER
                                        : leftAlign ? TableCell.Alignment.LEFT
                                        : rightAlign ? TableCell.Alignment.RIGHT : null);
                                pipeCount = 0;
                                continue;
                            }
                        }
                    } else if (sawPipe) {
                        // Reaching the end of the line is valid only if a pipe was seen, so "---"
                        // on its own is rejected.
                        break;
                    }
                    alignments = null;
                    break;
                }
            } else {
                return null;
            }
            if (alignments == null || alignments.isEmpty()) {
                return null;
            }
            ArrayList headerCells = splitRow(paragraph);
            // The delimiter row must have at least as many columns as the header, and extra
            // alignments are allowed.
            if (alignments.size() < headerCells.size()) {
                return null;
            }
            BlockParser[] blocks = {
                new TableBlockParser(alignments, headerCells)
            };
            BlockStartImpl result = new BlockStartImpl(blocks);
            // The position stays at the current index, and replaceActiveBlockParser puts the table
            // in place of the active paragraph parser whose text became the header.
            result.newIndex = blockState.index;
            result.replaceActiveBlockParser = true;
            return result;
        }
    }
}
