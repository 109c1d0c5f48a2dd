package math;

public class MathBase {
	public static int min(int a, int b) {return Math.min(a, b);}
	public static long min(long a, long b) {return Math.min(a, b);}
	public static int max(int a, int b) {return Math.max(a, b);}
	public static long max(long a, long b) {return Math.max(a, b);}
	/**
	 * Expects min <= max: clamp(12, 0, 10) is 10, but with min > max it always returns min, so
	 * clamp(5, 9, 3) is 9.
	 */
	public static int clamp(int a, int min, int max) {return max(min, min(a, max));}
	/** The span between a and b, whichever is smaller first. */
	public static IntSpan spanOf(int a, int b) {return new IntSpan(min(a, b), max(a, b));}
	/** The part of span from offset (counted from its start) on. */
	public static IntSpan subSpan(IntSpan span, int offset) {return new IntSpan(min(span.start + offset, span.end), span.end);}
	/** The range between a and b, whichever is smaller first. */
	public static IntRange rangeOf(int a, int b) {return new IntRange(min(a, b), max(a, b));}
}
