/*
 * Seven zero-argument actions chosen by kind, each casting the shared target to its own type. Most
 * return a value read from the target, while kind 4 runs a list of pending producers and then
 * swaps that list out.
 */
package app.drawer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiValueProvider implements Function0 {
    public final int kind;
    public final Object target;

    public MultiValueProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((P.c) this.target).l();
            case 1:
                return ((g0.U_2) this.target).a();
            case 2: {
                T.S0_2 pair = (T.S0_2) this.target;
                // True only when the first value's c() is strictly less than the second's, so
                // equal values give false.
                return Boolean.valueOf(pair.a.c() < pair.b.c());
            }
            case 3:
                ((d0.h_2) this.target).w.f();
                return Boolean.TRUE;
            case 4: {
                d4.b_2 completion = (d4.b_2) this.target;
                List pending = completion.e;
                ArrayList resolved = new ArrayList<>();
                // The size is read once from the list captured above, and each entry must be a
                // Function0 whose result is a List.
                int size = ((Collection) pending).size();
                for (int i = 0; i < size; i++) {
                    ac.q_2.H((Iterable) (List) ((Function0) pending.get(i)).invoke(), resolved);
                }
                // The field is replaced only after every producer has run; an exception from any
                // producer leaves it unchanged.
                completion.e = ac.v_2.a;
                return resolved;
            }
            case 5:
                return ((h0.j_2) this.target).b();
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
