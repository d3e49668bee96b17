/*
 * A character matcher that matches no char; NONE is one shared instance.
 */
package music.MitUtils;

public final class NoneMatcher extends CharMatcher {
    public static final NoneMatcher NONE = new NoneMatcher();

    public NoneMatcher() {
        super("CharMatcher.none()");
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
