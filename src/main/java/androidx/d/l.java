/*
 * Declares an interface with no methods, constants or nested types.
 */
package androidx.d;

public interface l {
}
