// Stand-in for a type-qualifier annotation: the top type qualifier of a hierarchy.
package music.MitUtils;

public @interface RootQualifier {
}
