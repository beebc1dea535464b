/*
 * Checks that MaybeDoOnEvent calls its callback exactly once before passing on success, error or
 * completion. An exception from the callback replaces the signal: success and completion become
 * that error, and an upstream error becomes a CompositeException holding both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.Maybe;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.BiConsumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MaybeDoOnEventTest {

    /**
     * Flattens a CompositeException into its parts' messages in order, so the log shows which
     * error came first.
     */
    private static String describe(Throwable e) {
        if (e instanceof CompositeException) {
            List<String> messages = new ArrayList<>();
            for (Throwable t : ((CompositeException) e).getExceptions()) {
                messages.add(t.getMessage());
            }
            return "composite " + messages;
        }
        return e.getMessage();
    }

    private static List<String> run(Maybe<Integer> source, BiConsumer<Integer, Throwable> then) {
        List<String> log = new ArrayList<>();
        // The callback logs before delegating to then, so the log order shows the event came
        // before the downstream signal.
        new MaybeDoOnEvent<>(source, (Integer v, Throwable e) -> {
            log.add("event " + v + " " + (e == null ? null : e.getMessage()));
            then.accept(v, e);
        }).subscribe(v -> log.add("success " + v), e -> log.add("error " + describe(e)), () -> log.add("complete"));
        return log;
    }

    @Test
    public void callsOnEventOnceBeforeEachSignal() {
        BiConsumer<Integer, Throwable> nothing = (v, e) -> { };

        assertEquals(Arrays.asList("event 1 null", "success 1"), run(Maybe.just(1), nothing));
        assertEquals(Arrays.asList("event null boom", "error boom"), run(Maybe.error(new IOException("boom")), nothing));
        // On completion the callback sees null for both the value and the error.
        assertEquals(Arrays.asList("event null null", "complete"), run(Maybe.empty(), nothing));
    }

    @Test
    public void failingOnEventBecomesTheError() {
        BiConsumer<Integer, Throwable> fails = (v, e) -> {
            throw new IllegalStateException("bad");
        };

        assertEquals(Arrays.asList("event 1 null", "error bad"), run(Maybe.just(1), fails));
        assertEquals(Arrays.asList("event null null", "error bad"), run(Maybe.empty(), fails));
        // The upstream error comes first in the composite and the callback's error second.
        assertEquals(Arrays.asList("event null boom", "error composite [boom, bad]"), run(Maybe.error(new IOException("boom")), fails));
    }
}
