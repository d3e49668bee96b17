// Stand-in for com.google.android.gms.appset.AppSetIdInfo: the answer of an app-set id request.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
