// Stand-in for Guava's named CharMatcher (its named base is package-private): a char predicate
// that prints as its name.
package music.MitUtils;

public abstract class CharMatcher {
    public final String description;

    public CharMatcher(String description) {
        this.description = description;
    }

    public abstract boolean matches(char c);

    @Override
    public String toString() {
        return description;
    }
}
