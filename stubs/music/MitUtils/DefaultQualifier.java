// Stand-in for a type-qualifier annotation: marks the qualifier that applies where none is written.
package music.MitUtils;

public @interface DefaultQualifier {
}
