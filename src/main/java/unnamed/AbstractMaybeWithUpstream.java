/*
 * Holds the single upstream MaybeSource for Maybe subclasses, fixed at construction and readable
 * by them.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * A Maybe that works on one upstream MaybeSource, kept in {@code source}.
 */
abstract class AbstractMaybeWithUpstream<T, R> extends Maybe<R> {
    protected final MaybeSource<T> source;

    AbstractMaybeWithUpstream(MaybeSource<T> source) {
        this.source = source;
    }
}
