/*
 * Turns one stored target object into a Predicate, with type choosing how that target is cast and
 * asked. Each case casts target, and usually the tested value, to a fixed type, so a mismatch
 * throws ClassCastException. Any type not listed falls to the last case and is treated as a
 * HashSet lookup.
 */
package com.cylazo.me.adapter;

import com.cylazo.course.template.SwitchCallback;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.function.Predicate;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.ThreadUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.reflect.MethodUtils;

public final class PredicateWrapper implements Predicate {
    public final int type;
    public final Object target;

    public PredicateWrapper(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean test(Object t) {
        switch(type) {
            case 0:
                // The callback's result is unboxed, so it must return a Boolean.
                return ((Boolean)((SwitchCallback)target).invoke(t)).booleanValue();
            case 8:
                // Autoboxing is enabled, so an int class in target can match an Integer parameter;
                // true means the target classes can be assigned to the method's parameter types.
                return ClassUtils.isAssignable((Class[])target, ((Method)t).getParameterTypes(), true);
            case 7:
                // Failable.test runs the failable predicate and rethrows any checked exception as
                // an unchecked one.
                return Failable.test((FailablePredicate)target, t);
            case 6:
                return ((ThreadUtils.ThreadPredicate)target).test((Thread)t);
            case 5:
                return ((ThreadUtils.ThreadGroupPredicate)target).test((ThreadGroup)t);
            case 4:
                return Functions.test((Functions.FailablePredicate)target, t);
            case 2:
                // Types 2 and 1 take the same path through IdMatchPredicate on a
                // LessonWordGrammarEntity.
                return (boolean)((IdMatchPredicate)target).invoke((com.cylazo.model.LessonWordGrammarEntity)t);
            case 1:
                return (boolean)((IdMatchPredicate)target).invoke((com.cylazo.model.LessonWordGrammarEntity)t);
            default:
                // The tested value must be an Integer; the result is set membership.
                return ((HashSet)target).contains((Integer) t);
        }
    }


}
