/*
 * Supplies, according to kind, either a Task2 that has already failed with a
 * MissingConfigException (kind 0) or a new instance of a nested class of s0_2 (kind 1) or of r0_2
 * (any other kind).
 */
package app.solderex;

import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;

import app.task.Task2;

import com.google.common.collect.r0_2;
import com.google.common.collect.s0_2;

import java.util.function.Supplier;

public final class SoldeRexSupplier implements Supplier {
    public final int kind;

    public SoldeRexSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new exception and a new failed task are created on each call.
                return Task2.forError(new GetHostableChallengesUseCase.MissingConfigException());
            case 1: {
                int value = s0_2.d;
                return new s0_2.a_2<>();
            }
            default: {
                r0_2 instance = r0_2.d;
                return new r0_2.a_2<>();
            }
        }
    }
}
