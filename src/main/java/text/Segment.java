package text;

/**
 * A piece of text that a SpanBuilder joins.
 */
public interface Segment {
	/**
	 * Matches the chars appendTo adds, as in Spans.create.
	 */
	int length();

	void appendTo(StringBuilder builder);
}
