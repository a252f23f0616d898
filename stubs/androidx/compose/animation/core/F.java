package androidx.compose.animation.core;

/**
 * Stand-in for a hidden outside type of the same name: a type only.
 */
public interface F {
}
