/*
 * An RxJava Maybe operator that calls one callback on whichever terminal signal arrives and then
 * passes that signal on. The callback gets (value, null) on success, (null, error) on error and
 * (null, null) on completion. Each subscription wraps the downstream observer in a
 * DoOnEventObserver. That observer also acts as the downstream's Disposable and forwards dispose
 * to the upstream.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeDoOnEvent<T> extends AbstractMaybeWithUpstream<T, T> {
    /**
     * One callback is shared by every subscription, so it is called once per subscriber that
     * terminates.
     */
    final BiConsumer<? super T, ? super Throwable> onEvent;

    public MaybeDoOnEvent(MaybeSource<T> source, BiConsumer<? super T, ? super Throwable> onEvent) {
        super(source);
        this.onEvent = onEvent;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        // A new observer is created per subscriber, so the upstream reference is never shared
        // between subscribers.
        this.source.subscribe(new DoOnEventObserver<>(observer, this.onEvent));
    }

    static final class DoOnEventObserver<T> implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        final BiConsumer<? super T, ? super Throwable> onEvent;
        /**
         * Null until onSubscribe runs. It is set to DISPOSED on dispose or on any terminal signal,
         * so isDisposed reports true afterwards.
         */
        Disposable upstream;

        DoOnEventObserver(MaybeObserver<? super T> actual, BiConsumer<? super T, ? super Throwable> onEvent) {
            this.downstream = actual;
            this.onEvent = onEvent;
        }

        @Override
        public void dispose() {
            // The real upstream is disposed first, and then the reference is replaced so the
            // finished upstream is no longer held.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and disposes the new Disposable, so the
            // downstream sees onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The observer is marked terminated before the callback runs, so a dispose from
            // downstream during or after it does not reach the finished upstream.
            this.upstream = DisposableHelper.DISPOSED;
            try {
                this.onEvent.accept(value, null);
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown. Any other callback
                // failure becomes the downstream error, and the value is not delivered.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            try {
                this.onEvent.accept(null, e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both errors are kept, the upstream error first and then the callback's.
                e = new CompositeException(e, ex);
            }
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            try {
                // An empty completion still calls the callback, with both arguments null. If the
                // callback throws, the downstream receives onError instead of onComplete.
                this.onEvent.accept(null, null);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            this.downstream.onComplete();
        }
    }
}
