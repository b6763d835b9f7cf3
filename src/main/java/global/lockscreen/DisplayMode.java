package global.lockscreen;

/**
 * How LockPatternView colours the drawn pattern.
 */
public enum DisplayMode {
	/**
	 * Wrong paints dots and path red; Correct paints white dots and a green path.
	 */
	Correct, Wrong
}
