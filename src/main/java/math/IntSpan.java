package math;

/**
 * The ints from start (inclusive) to end (exclusive).
 */
public final class IntSpan {
	public final int start;
	public final int end;

	/**
	 * start may exceed end here; MathBase.spanOf orders them.
	 */
	public IntSpan(int start, int end) {
		this.start = start;
		this.end = end;
	}
}
