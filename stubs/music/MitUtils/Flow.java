// Stand-in for constraintlayout-core's Flow: a helper that lays its children out itself.
package music.MitUtils;

/**
 * Empty body here, unlike constraintlayout-core's Flow, which measures and places its children
 * itself.
 */
public class Flow extends ConstraintHelperGroup {
}
