/*
 * Interface over a current node. The default d calls block with getCurrent() and value, f does
 * nothing by default, and the rest are abstract.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public interface c_2 {
    default void d(Object value, Function2 block) {
        block.invoke(getCurrent(), value);
    }

    default void f() {}

    void b(int from, int to, int count);

    void c(int index, int count);

    void e(int index, Object node);

    Object getCurrent();

    void j(int index, Object node);

    void k(Object node);

    void l();

    void o();
}
