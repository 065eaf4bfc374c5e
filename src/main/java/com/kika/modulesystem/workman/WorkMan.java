/*
 * Each next call appends a mode and a step to a chain. submit appends the last step and starts the
 * chain. Each step runs on its mode's executor, and its result becomes the input of a new task for
 * the following step. The first step receives null.
 */
package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs chains of steps, each on its own work mode, handing each step's result to the next.
 */
public final class WorkMan {
    public interface Work<I, O> {
        O run(I input);
    }

    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public <T> Chain<T> obtain(Class<T> type) {
        return new Chain<>();
    }

    public static final class Chain<T> {
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<Work> works = new ArrayList<>();

        public <R> Chain<R> next(WorkMode mode, Work<? super T, R> work) {
            modes.add(mode);
            works.add(work);
            // The same chain object is returned with a new result type; the steps added so far
            // stay in it.
            return (Chain<R>) this;
        }

        public void submit(WorkMode mode, Work<? super T, ?> work) {
            next(mode, work);
            // The chain always starts at step 0 with a null input.
            run(0, null);
        }

        private void run(int index, Object input) {
            if (index < works.size()) {
                // Each step schedules the next from inside its own task, so steps run in order
                // even across executors; a step that throws ends the chain there.
                modes.get(index).executor.execute(() -> run(index + 1, works.get(index).run(input)));
            }
        }
    }
}
