/*
 * Each instance owns one L, created with it, and a() forwards the call to that L's a().
 */
package androidx.d;

import androidx.compose.a.f.a.L;

public abstract class j {
    private final L a = new L();
    public final void a() {
        a.a();
    }
}
