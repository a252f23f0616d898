/*
 * Abstract base that owns one K and forwards a() to it.
 */
package androidx.d;

import androidx.compose.a.f.a.K;

public abstract class g {
    /**
     * Final, so every a() call reaches this same instance.
     */
    private final K a = new K();

    public final void a() {
        a.a();
    }
}
