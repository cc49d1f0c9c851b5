/*
 * Holds recognizer output as a tree of plain references: the result keeps the full text and its
 * blocks, each block its lines, each line its corner points and words, and each word its box and
 * confidence. getElements flattens a block so callers can walk its words without nesting.
 */
package textrecognition;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Text read from an image: blocks of lines of words (elements), each with its position. A line's
 * corner points run clockwise from the top left.
 */
public class TextRecognitionResult {
    public final String text;
    public final List<TextResultBlock> blocks;

    /**
     * Lists are kept as passed, not copied, so later changes made by the caller show through the
     * getters.
     */
    public TextRecognitionResult(String text, List<TextResultBlock> blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    public String getText() {
        return text;
    }

    public List<TextResultBlock> getTextBlocks() {
        return blocks;
    }

    public static class TextResultBlock {
        public final List<TextResultLine> lines;

        public TextResultBlock(List<TextResultLine> lines) {
            this.lines = lines;
        }

        public List<TextResultLine> getLines() {
            return lines;
        }

        /** The words of all lines of the block, in reading order. */
        public List<TextResultElement> getElements() {
            // A new list is built on each call, so changing it leaves the block's lines untouched.
            // For example, lines with 2 and 3 words give 5 elements.
            List<TextResultElement> elements = new ArrayList<>();
            for (TextResultLine line : lines) {
                // A line whose words list is null would throw a NullPointerException here.
                elements.addAll(line.words);
            }
            return elements;
        }
    }

    public static class TextResultLine {
        public final Point[] cornerPoints;
        public final List<TextResultElement> words;

        public TextResultLine(Point[] cornerPoints, List<TextResultElement> words) {
            this.cornerPoints = cornerPoints;
            this.words = words;
        }
    }

    public static class TextResultElement {
        public final String text;
        public final Rect boundingBox;
        /**
         * The confidence is stored as given; nothing here checks its range.
         */
        public final float confidence;

        public TextResultElement(String text, Rect boundingBox, float confidence) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.confidence = confidence;
        }

        public String getText() {
            return text;
        }
    }
}
