package text;

/**
 * Represents a span associated with text.
 */
public class TextSpan extends Range {
	protected final String text;

	/**
	 * Constructs a span using the specified character sequence for a given start and end index.
	 */
	public TextSpan(CharSequence text, int start, int end) {
		super(start, end);
		// A String is kept as is; any other sequence is copied to a String once, and a null
		// sequence becomes the text "null".
		this.text = (text instanceof String) ? (String) text : String.valueOf(text);
	}
}
