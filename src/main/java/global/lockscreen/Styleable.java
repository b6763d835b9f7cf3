package global.lockscreen;

/**
 * The attribute array ShimmerHelper reads: index 0 is reflectionColor.
 */
class Styleable {
	static final int[] ShimmerView = { R.attr.reflectionColor };
}
