/*
 * Exposes MathBase's min, max, clamp, span and range helpers as static methods on a final class,
 * each forwarding its arguments unchanged and returning MathBase's result.
 */
package math;

public final class MathUtil extends MathBase {
	public static int min(int a, int b) {return MathBase.min(a, b);}
	public static long min(long a, long b) {return MathBase.min(a, b);}
	public static int max(int a, int b) {return MathBase.max(a, b);}
	public static long max(long a, long b) {return MathBase.max(a, b);}
	public static int clamp(int a, int min, int max) {return MathBase.clamp(a, min, max);}
	public static IntSpan spanOf(int a, int b) {return MathBase.spanOf(a, b);}
	public static IntSpan subSpan(IntSpan span, int offset) {return MathBase.subSpan(span, offset);}
	public static IntRange rangeOf(int a, int b) {return MathBase.rangeOf(a, b);}
}
