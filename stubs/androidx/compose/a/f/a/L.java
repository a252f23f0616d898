package androidx.compose.a.f.a;

/**
 * Stand-in for a hidden outside class of the same name: it only counts the calls it gets.
 */
public class L {
    public int calls;

    public void a() {
        calls++;
    }
}
