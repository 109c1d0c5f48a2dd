/*
 * Flexmark delimiter processor for dollar signs. A left-flanking run can open and a right-flanking
 * run can close, getDelimiterUse accepts only matching runs of one or two dollars, and process
 * wraps the content between them in a MathNode.
 */
package app.math;

import com.vladsch.flexmark.util.ast.Node;

import markdown.MathNode;

import com.vladsch.flexmark.parser.core.delimiter.Delimiter;

import com.vladsch.flexmark.parser.InlineParser;

import com.vladsch.flexmark.parser.delimiter.DelimiterRun;

public class MathDelimiters implements com.vladsch.flexmark.parser.delimiter.DelimiterProcessor {
    @Override
    public char getOpeningCharacter() {
        return '$';
    }

    @Override
    public char getClosingCharacter() {
        return '$';
    }

    @Override
    public boolean canBeOpener(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean lookBehind, boolean lookAhead, boolean inCode, boolean inMath) {
        return leftFlanking;
    }

    @Override
    public boolean canBeCloser(String before, String after, boolean leftFlanking, boolean rightFlanking, boolean lookBehind, boolean lookAhead, boolean inCode, boolean inMath) {
        return rightFlanking;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public boolean skipNonOpenerCloser() {
        return false;
    }

    @Override
    public int getDelimiterUse(DelimiterRun open, DelimiterRun close) {
        // For example, "$x$" uses 1 and "$$x$$" uses 2. "$$x$" or "$$$x$$$" gives 0, so those
        // pairs are not matched.
        if (open.length() == 1 && close.length() == 1) {
            return 1;
        } else if (open.length() == 2 && close.length() == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public Node unmatchedDelimiterNode(InlineParser parser, DelimiterRun delimiter) {
        return null;
    }

    @Override
    public void process(Delimiter opener, Delimiter closer, int length) {
        // 区切りが1文字ならインライン数式
        opener.moveNodesBetweenDelimitersTo(new MathNode(opener.getTailChars(length), com.vladsch.flexmark.util.sequence.BasedSequence.NULL, closer.getLeadChars(length), length == 1), closer);
    }
}
