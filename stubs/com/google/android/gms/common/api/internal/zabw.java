// Stand-in for Play Services' zabw: a task run once its dialog's work is done.
package com.google.android.gms.common.api.internal;

public abstract class zabw {
    public abstract void zaa();
}
