/*
 * Exposes a non-null Set of Listener entries through getEntries.
 */
package music.MitUtils;

import androidx.annotation.NonNull;

import java.util.Set;

public interface TrackedSetProvider {
    @NonNull
    Set<Listener> getEntries();
}
