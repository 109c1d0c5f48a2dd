/*
 * Joins Segment objects into one String in insertion order. append wraps text with the builder's
 * fixed style.
 */
package text;

import java.util.ArrayList;

public final class SpanBuilder {
	private final ArrayList<Segment> segments = new ArrayList<>();
	private final Segment style;
	public SpanBuilder(Segment style) {
		this.style = style;
	}
	@Override
	public String toString() {
		// Summing the segment lengths first sizes the StringBuilder once.
		int i = 0;
		for (Segment s : segments) i += s.length();
		StringBuilder result = new StringBuilder(i);
		for (Segment s : segments) s.appendTo(result);
		return result.toString();
	}
	public SpanBuilder append(String text) {
		return addSegment(Spans.create(text, style, 0, 0));
	}
	public SpanBuilder addSegment(Segment segment) {
		segments.add(segment);
		return this;
	}
}
