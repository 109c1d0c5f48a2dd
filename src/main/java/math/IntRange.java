package math;

/**
 * The ints from first to last, both inclusive.
 */
public final class IntRange {
	public final int first;
	public final int last;

	/**
	 * Nothing orders first and last; MathBase.rangeOf gives ordered bounds.
	 */
	public IntRange(int first, int last) {
		this.first = first;
		this.last = last;
	}
}
