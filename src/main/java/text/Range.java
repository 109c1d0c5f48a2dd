package text;

/**
 * A range of indexes, start inclusive and end exclusive.
 */
public class Range {
	protected final int start;
	protected final int end;

	/**
	 * start <= end is not checked; the fields are for subclasses and the package.
	 */
	public Range(int start, int end) {
		this.start = start;
		this.end = end;
	}
}
