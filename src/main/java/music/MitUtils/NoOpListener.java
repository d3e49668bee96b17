/*
 * Empty zzgtc implementation that declares no members of its own.
 */
package music.MitUtils;

import com.google.android.gms.internal.ads.zzgtc;

public final class NoOpListener implements zzgtc {
}
