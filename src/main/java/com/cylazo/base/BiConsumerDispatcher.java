/*
 * Packs several two-argument callbacks into one BiConsumer, where mode picks how target is cast
 * and which helper receives target plus both arguments. Modes 0 to 4 each have their own case, and
 * any other mode reaches the AlphabetConverter branch, where target must be a StringBuilder.
 */
package com.cylazo.base;

import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.commons.codec.digest.GitIdentifiers;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.stream.LangCollectors;
import org.apache.commons.text.AlphabetConverter;

public final class BiConsumerDispatcher implements BiConsumer {
    public final int mode;
    public final Object target;

    public BiConsumerDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        // Every case casts target and arguments without checks. A mode paired with the wrong
        // target type fails with ClassCastException when accept runs, not at construction.
        switch (mode) {
            case 0: {
                ((androidx.compose.runtime.snapshots.s)target).invoke(arg1, arg2);
                return;
            }
            case 1: {
                // Here target is the TreeSet, the first argument must be a String and the second a
                // TreeIdBuilder.
                TreeSet treeSet = (TreeSet)target;
                GitIdentifiers.TreeIdBuilder idBuilder = (GitIdentifiers.TreeIdBuilder)arg2;
                GitIdentifiers.TreeIdBuilder.a(treeSet, ((String)arg1), idBuilder);
                return;
            }
            case 2: {
                Functions.n(((Functions.FailableBiConsumer)target), arg1, arg2);
                return;
            }
            case 3: {
                Failable.g(((FailableBiConsumer)target), arg1, arg2);
                return;
            }
            case 4: {
                LangCollectors.a(((Function)target), ((StringJoiner)arg1), arg2);
                return;
            }
            default: {
                AlphabetConverter.a(((StringBuilder)target), ((Integer)arg1), ((String)arg2));
            }
        }
    }
}
