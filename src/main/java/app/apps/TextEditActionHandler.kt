/*
 * Dispatches one of three unrelated actions on opcode, casting the untyped receiver, argument and
 * extra to whatever that action needs. Opcode 0 starts a suspend block that calls removeApp and
 * then addApp on a HotseatAppsDao. Opcode 1 switches on the ordinal of a mode value and acts on
 * the textState value, on handler.b, or on two linked entry chains hanging off handler.h,
 * reporting some outcomes through handler.a, handler.k or counter. Any other opcode rebuilds the
 * entries of a T.v0_2 through a mapper made from a delta and a style picked by flag bits.
 */
package app.apps

import C.R0_2
import C.S0_2
import C.T0_2
import C.U0_2
import C.V0_2
import C.m0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * What each field holds depends on opcode: for 0, receiver is the DAO and argument and extra are
 * the old and new HotseatApp; for 1, receiver is the mode, argument the T.J0_2 handler and extra
 * the C_2 counter; for any other opcode, argument is the p1.c.c_2 delta and extra the T.p0_2
 * carrying the flag bits. A value of the wrong type fails with ClassCastException at its cast.
 */
class TextEditActionHandler(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val opcode: Int,
) : (Any?) -> Any? {

    /**
     * Opcode 0 returns whatever startCoroutineUninterceptedOrReturn returns; every other path that
     * completes returns Unit, so callers only need the return value for opcode 0.
     */
    override fun invoke(value: Any?): Any? {
        when (opcode) {
            0 -> {
                val continuation = value as Continuation<Unit>
                val dao = receiver as HotseatAppsDao
                val oldApp = argument as HotseatApp
                val newApp = extra as HotseatApp
                // Runs the interface's default removeAppAddDroppedApp body on the DAO.
                val block: suspend () -> Unit = {
                    dao.removeApp(oldApp)
                    dao.addApp(newApp)
                }
                // Starts the block on the caller's thread without a dispatcher; the call returns
                // COROUTINE_SUSPENDED if the block suspends, with the outcome delivered to
                // continuation later, or else the block's result directly. removeApp runs first,
                // so addApp is not reached when removeApp throws. Because the two calls are made
                // here directly, an override of removeAppAddDroppedApp in the DAO is not used on
                // this path.
                return block.startCoroutineUninterceptedOrReturn(continuation)
            }
            1 -> {
                val textState = value as g0.c0_2
                val mode = receiver as T.g0_2

                // counter is written only by the ordinal 44 and 45 branches, and only when
                // handler.e is true.
                val counter = extra as kotlin.jvm.internal.C_2

                val handler = argument as T.J0_2

                // Every ordinal from 0 to 48 has a branch; those that do not return early fall
                // through to the shared return Unit after this when, so the result is Unit either
                // way, and only a larger ordinal reaches the throw.
                when (mode.ordinal) {
                    // Clears textState.e.a, then acts only when textState.g.b has non-zero length:
                    // if p1.L_2.d accepts the packed Long in textState.f it calls g(); otherwise
                    // it takes p1.L_2.g or p1.L_2.f of that Long, depending on textState.e(), and
                    // passes the result to o as both arguments. textState.g is both a property and
                    // a method here.
                    0 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (p1.L_2.d(textState.f)) {
                                textState.g()
                            } else if (textState.e()) {
                                val position = p1.L_2.g(textState.f)
                                textState.o(position, position)
                            } else {
                                val position = p1.L_2.f(textState.f)
                                textState.o(position, position)
                            }
                        }
                        return Unit
                    }
                    // Mirror of ordinal 0: k() replaces g(), and the p1.L_2.f and p1.L_2.g lookups
                    // swap between the two e() outcomes.
                    1 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (p1.L_2.d(textState.f)) {
                                textState.k()
                            } else if (textState.e()) {
                                val position = p1.L_2.f(textState.f)
                                textState.o(position, position)
                            } else {
                                val position = p1.L_2.g(textState.f)
                                textState.o(position, position)
                            }
                        }
                        return Unit
                    }
                    // Ordinals 20 to 25 differ only in the object handed to textState.q; a
                    // non-null result goes to handler.a and a null result is dropped with no other
                    // effect.
                    20 -> {
                        val result = textState.q(R0_2(1))
                        if (result != null) handler.a(result)
                        return Unit
                    }
                    21 -> {
                        val result = textState.q(m0_2(3))
                        if (result != null) handler.a(result)
                        return Unit
                    }
                    22 -> {
                        val result = textState.q(S0_2(2))
                        if (result != null) handler.a(result)
                        return Unit
                    }
                    23 -> {
                        val result = textState.q(T0_2(4))
                        if (result != null) handler.a(result)
                        return Unit
                    }
                    24 -> {
                        val result = textState.q(U0_2(2))
                        if (result != null) handler.a(result)
                        return Unit
                    }
                    25 -> {
                        val result = textState.q(V0_2(2))
                        if (result != null) handler.a(result)
                        return Unit
                    }
                    // Picks c() when textState.e() is true and d() otherwise, converts the offset
                    // with toInt() and passes it to o as both arguments; a null offset leaves
                    // textState unchanged apart from holder.a, which is cleared before any check.
                    // Ordinal 36 repeats this branch and ordinal 35 repeats ordinal 3, each
                    // followed by n().
                    2 -> {
                        val holder = textState.e
                        holder.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                holder.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.c()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            } else {
                                holder.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            }
                        }
                        return Unit
                    }
                    // Same steps as ordinal 2 with c() and d() swapped, so for a given e() result
                    // it uses the other offset.
                    3 -> {
                        val holder = textState.e
                        holder.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                holder.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            } else {
                                holder.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.c()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            }
                        }
                        return Unit
                    }
                    // Ordinals 4 to 7 call h(), j(), m() and l() with no length check; ordinals
                    // 37, 38, 39 and 40 make the same calls followed by n().
                    4 -> {
                        textState.h()
                        return Unit
                    }
                    5 -> {
                        textState.j()
                        return Unit
                    }
                    6 -> {
                        textState.m()
                        return Unit
                    }
                    7 -> {
                        textState.l()
                        return Unit
                    }
                    // Chooses between m() and l() on textState.e(), and ordinal 9 makes the
                    // opposite choice; on a zero-length textState.g.b nothing runs beyond clearing
                    // textState.e.a.
                    8 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                textState.m()
                            } else {
                                textState.l()
                            }
                        }
                        return Unit
                    }
                    9 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                textState.l()
                            } else {
                                textState.m()
                            }
                        }
                        return Unit
                    }
                    // Unlike ordinals 0 to 9, ordinals 10 and 11 leave textState.e.a as it is;
                    // they call f with textState.c_3 and -1 here or 1 in ordinal 11, pass the
                    // position to o twice, and skip all of it when c_3 is null or the length is
                    // zero.
                    10 -> {
                        if (textState.g.b.length > 0) {
                            val pending = textState.c_3
                            if (pending != null) {
                                val position = textState.f(pending, -1)
                                textState.o(position, position)
                            }
                        }
                        return Unit
                    }
                    11 -> {
                        if (textState.g.b.length > 0) {
                            val pending = textState.c_3
                            if (pending != null) {
                                val position = textState.f(pending, 1)
                                textState.o(position, position)
                            }
                        }
                        return Unit
                    }
                    // Ordinals 12 and 48 are accepted and do nothing.
                    12, 48 -> {
                        return Unit
                    }
                    // Ordinals 13 and 14 follow 10 and 11 but use textState.i and r, then fall
                    // through to the shared return; ordinals 31 and 32 add n() afterwards.
                    13 -> {
                        if (textState.g.b.length > 0) {
                            val boundaries = textState.i
                            if (boundaries != null) {
                                val position = textState.r(boundaries, -1)
                                textState.o(position, position)
                            }
                        }
                    }
                    14 -> {
                        if (textState.g.b.length > 0) {
                            val boundaries = textState.i
                            if (boundaries != null) {
                                val position = textState.r(boundaries, 1)
                                textState.o(position, position)
                            }
                        }
                    }
                    // Ordinal 15 passes 0 to o twice and 16 passes the length twice: with a length
                    // of 7, ordinal 16 calls o(7, 7); on zero length neither calls o.
                    15 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            textState.o(0, 0)
                        }
                        return Unit
                    }
                    16 -> {
                        textState.e.a = null
                        val buffer = textState.g
                        if (buffer.b.length > 0) {
                            val len = buffer.b.length
                            textState.o(len, len)
                        }
                        return Unit
                    }
                    // Ordinals 17 to 19 touch only handler.b and never textState, so they behave
                    // the same whatever the length of textState.g.b.
                    17 -> {
                        handler.b.d(false)
                        return Unit
                    }
                    18 -> {
                        handler.b.o()
                        return Unit
                    }
                    19 -> {
                        handler.b.f()
                        return Unit
                    }
                    // Passes 0 and the full length to o, so a length of 7 gives o(0, 7).
                    26 -> {
                        textState.e.a = null
                        val buffer = textState.g
                        if (buffer.b.length > 0) {
                            textState.o(0, buffer.b.length)
                        }
                        return Unit
                    }
                    // Ordinals 27 and 28 call g() or k() with none of the checks ordinals 0 and 1
                    // apply, then n(); from here through ordinal 42, n() also runs when
                    // textState.g.b is empty.
                    27 -> {
                        textState.g()
                        textState.n()
                    }
                    28 -> {
                        textState.k()
                        textState.n()
                    }
                    35 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                textState.e.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            } else {
                                textState.e.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.c()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            }
                        }
                        textState.n()
                    }
                    36 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                textState.e.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.c()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            } else {
                                textState.e.a = null
                                if (textState.g.b.length > 0) {
                                    val offset = textState.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        textState.o(position, position)
                                    }
                                }
                            }
                        }
                        textState.n()
                    }
                    38 -> {
                        textState.j()
                        textState.n()
                    }
                    37 -> {
                        textState.h()
                        textState.n()
                    }
                    39 -> {
                        textState.m()
                        textState.n()
                    }
                    40 -> {
                        textState.l()
                        textState.n()
                    }
                    41 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                textState.m()
                            } else {
                                textState.l()
                            }
                        }
                        textState.n()
                    }
                    42 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            if (textState.e()) {
                                textState.l()
                            } else {
                                textState.m()
                            }
                        }
                        textState.n()
                    }
                    // Ordinal 10 followed by n(), and 30 does the same for ordinal 11; n() still
                    // runs when textState.c_3 is null or the length is zero.
                    29 -> {
                        if (textState.g.b.length > 0) {
                            val pending = textState.c_3
                            if (pending != null) {
                                val position = textState.f(pending, -1)
                                textState.o(position, position)
                            }
                        }
                        textState.n()
                    }
                    30 -> {
                        if (textState.g.b.length > 0) {
                            val pending = textState.c_3
                            if (pending != null) {
                                val position = textState.f(pending, 1)
                                textState.o(position, position)
                            }
                        }
                        textState.n()
                    }
                    31 -> {
                        if (textState.g.b.length > 0) {
                            val boundaries = textState.i
                            if (boundaries != null) {
                                val position = textState.r(boundaries, -1)
                                textState.o(position, position)
                            }
                        }
                        textState.n()
                    }
                    32 -> {
                        if (textState.g.b.length > 0) {
                            val boundaries = textState.i
                            if (boundaries != null) {
                                val position = textState.r(boundaries, 1)
                                textState.o(position, position)
                            }
                        }
                        textState.n()
                    }
                    // Ordinals 33 and 34 repeat 15 and 16 and then call n(), which runs even on
                    // zero length.
                    33 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            textState.o(0, 0)
                        }
                        textState.n()
                    }
                    34 -> {
                        textState.e.a = null
                        val buffer = textState.g
                        if (buffer.b.length > 0) {
                            val len = buffer.b.length
                            textState.o(len, len)
                        }
                        textState.n()
                    }
                    // Both arguments to o come from textState.f; for example, f = (5L shl 32) or
                    // 3L masks to 3 and calls o(3, 3). This branch does not call n().
                    43 -> {
                        textState.e.a = null
                        if (textState.g.b.length > 0) {
                            val selection = textState.f
                            // The low 32 bits of the packed selection
                            val position = (selection and 0xffffffffL).toInt()
                            textState.o(position, position)
                        }
                    }
                    // With handler.e false, handler.a receives the value built from a
                    // one-character newline string; otherwise counter.a gets the result of
                    // r.b(handler.l) on handler.a.x.b, which must be a T.n0_2 or the cast throws.
                    // handler.a serves as both a method and a property.
                    44 -> {
                        if (!handler.e) {
                            handler.a(C1.e_2.p(v1.b_2("\n", 1)))
                        } else {
                            val owner = handler.a.x
                            counter.a = (owner.b as T.n0_2).r.b(handler.l)
                        }
                        return Unit
                    }
                    // Same split with a tab string; when handler.e is true the branch only sets
                    // counter.a to false.
                    45 -> {
                        if (!handler.e) {
                            handler.a(C1.e_2.p(v1.b_2("\t", 1)))
                        } else {
                            counter.a = false
                        }
                        return Unit
                    }
                    // Works in two steps against handler.h, read separately for each: first a
                    // value built from textState.h, textState.g and textState.f is passed to
                    // history.a; then current.b advances to its head's successor, current.c
                    // becomes T.h1_2.a_2(current.c, the old head's payload), and that payload's
                    // a.b length is subtracted from current.d. When handler.h is null both steps
                    // are skipped.
                    46 -> {
                        val history = handler.h
                        if (history != null) {
                            val sel = textState.f
                            val txtBuffer = textState.g
                            val newState = v1.E_2.b(textState.h, txtBuffer, sel, 4)
                            history.a(newState)
                        }
                        val current = handler.h
                        if (current != null) {
                            var popped: Any? = null
                            val top = current.b
                            if (top != null) {
                                val topNext = top.a
                                // The head is replaced only when its a field is non-null;
                                // otherwise nothing changes and handler.k is not called. For
                                // example, a head payload whose a.b has length 5 lowers current.d
                                // by 5.
                                if (topNext != null) {
                                    current.b = topNext
                                    val len = top.b.a.b.length
                                    current.d = current.d - len
                                    val newPair = top.b
                                    val combined = T.h1_2.a_2(current.c, newPair)
                                    current.c = combined
                                    popped = topNext.b
                                }
                            }
                            // handler.k receives the payload of the new head, topNext.b, not the
                            // one that was taken off.
                            if (popped != null) {
                                handler.k.invoke(popped)
                            }
                        }
                    }
                    // The head of history.c is unlinked, history.b becomes T.h1_2.a_2(history.b,
                    // its payload), and the payload's a.b length is added to history.d; nothing
                    // happens when history.c is null.
                    47 -> {
                        val history = handler.h
                        if (history != null) {
                            var popped: Any? = null
                            val snapshot = history.c
                            if (snapshot != null) {
                                history.c = snapshot.a
                                val pair = snapshot.b
                                val combined = T.h1_2.a_2(history.b, pair)
                                history.b = combined
                                val len = pair.a.b.length
                                history.d = len + history.d
                                // Unlike ordinal 46, handler.k gets the same payload that was just
                                // moved.
                                popped = snapshot.b
                            }
                            if (popped != null) {
                                handler.k.invoke(popped)
                            }
                        }
                    }
                    else -> throw W3.e_2(0)
                }
                return Unit
            }
            else -> {
                // For any other opcode, value is a T.v0_2 whose a is rebuilt and stored into its
                // b, and the delta's a item must be a p1.j_2.
                val it = value as T.v0_2
                val delta = argument as p1.c.c_2<*>
                val item = delta.a
                val firstStyle = (item as p1.j_2).a()?.a

                // The low three bits of styleFlags.w() select parts of item.a(): bit 1 its b, bit
                // 2 its c and bit 4 its d, while its a is used whenever present. Present parts
                // fold left to right through c(), so with w() = 5 and all parts non-null the
                // result is a.c(b).c(null).c(d).
                val styleFlags = (extra as T.p0_2).b
                var mergedStyle: p1.E_2? = if ((styleFlags.w() and 1) != 0) {
                    item.a()?.b
                } else {
                    null
                }

                // A null argument is still passed to c(), as the c(null) in that example shows;
                // only a null receiver is passed over. With w() = 0 and a null a, resultStyle ends
                // up null.
                if (firstStyle != null) {
                    mergedStyle = firstStyle.c(mergedStyle)
                }

                var combinedStyle: p1.E_2? = if ((styleFlags.w() and 2) != 0) {
                    item.a()?.c
                } else {
                    null
                }

                if (mergedStyle != null) {
                    combinedStyle = mergedStyle.c(combinedStyle)
                }

                val lastStyle: p1.E_2? = if ((4 and styleFlags.w()) != 0) {
                    item.a()?.d
                } else {
                    null
                }

                val resultStyle: p1.E_2? = if (combinedStyle != null) {
                    combinedStyle.c(lastStyle)
                } else {
                    lastStyle
                }

                // The mapper is built from a fresh C_2, the delta and resultStyle, with 1 as its
                // last argument; it is applied to each entry's key below.
                val flagRef = kotlin.jvm.internal.C_2()
                val mapper = G.y_2(flagRef, delta, resultStyle, 1)

                val builder = p1.c.b_2(it.a)

                // remap each entry
                val entryList = builder.c
                // The size is read once and each slot is overwritten in place, so the list keeps
                // its length and every index stays valid; an entry that is not a p1.c.b_2.a_2
                // makes the cast throw.
                val entryCount = entryList.size
                for (index in 0 until entryCount) {
                    val originalEntry = entryList[index] as p1.c.b_2.a_2<*>
                    val key = originalEntry.a(Int.MIN_VALUE)
                    val newValue = mapper.invoke(key) as p1.c.c_2<*>

                    val keyField = newValue.a
                    val valField1 = newValue.c
                    val valField2 = newValue.d
                    val valField3 = newValue.b

                    // The mapped value's fields go in as d, b, c, a, not in field order.
                    val replacement = p1.c.b_2.a_2(
                        valField2, valField3, valField1, keyField
                    )
                    entryList[index] = replacement
                }

                // it.b is assigned only after every entry has been replaced, so an exception
                // inside the loop leaves it.b as it was.
                it.b = builder.g()

                return Unit
            }
        }
    }
}
