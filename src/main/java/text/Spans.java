package text;

public final class Spans {
	private Spans() {
	}

	/**
	 * A segment holding text; style, start and end are not used.
	 */
	public static Segment create(final String text, final Segment style, final int start, final int end) {
		return new Segment() {
			@Override
			public int length() {
				// Counts UTF-16 chars, so an emoji outside the basic plane counts as 2.
				return text.length();
			}

			@Override
			public void appendTo(StringBuilder builder) {
				builder.append(text);
			}
		};
	}
}
