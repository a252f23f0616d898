/*
 * Declares a factory that turns a list index into an animation of type G, plus a nested Ranked
 * interface whose items sort themselves by their integer rank.
 */
package app.animation.spec;

import androidx.compose.animation.core.G;

/**
 * Factory for per-item animations.
 */
public interface AnimationFactory {
    
    /**
     * Get animation for item at given index.
     * @param index Item position in list
     * @return animation for the given index
     */
    G createAnimation(int index);
    
    /**
     * Item that carries an animation rank.
     */
    interface Ranked extends Comparable {
        /**
         * Get the animation order rank.
         * @return Rank of this item
         */
        int rank();
        
        /**
         * Orders items by rank.
         */
        @Override
        default int compareTo(Object other) {
            // The other item must also be Ranked, or the cast throws ClassCastException;
            // Integer.compare orders ranks without subtraction overflow, so ranks 3 and 7 give a
            // negative result.
            return Integer.compare(rank(), ((Ranked) other).rank());
        }
    }
}
