/*
 * FilledButton and OutlinedButton follow one flow. Each calls composer.q with its own fixed key to
 * get started, packs a 3-bit slot per parameter into flags, and then does one of two things. If
 * the packed flags match a fixed pattern and started.t() is true, it keeps the incoming values;
 * otherwise it substitutes defaults and forwards everything to v_2.a. Bits 1 to 0x80 of defaults
 * each make the method substitute its own value for one parameter, in declaration order, while
 * 0x100 only marks content's slot. Afterwards a Restart stored in scope.d calls the same method
 * again with the resolved values.
 */
package app.ui2;

import a1.e1_2;
import a1.f1_2;

import app.ui2.g0_2;
import app.ui2.i0_2;
import app.ui2.l0_2;
import app.ui2.v_2;

import n1.a2_2;

public final class ButtonComponents {
    /**
     * Slot layout in changed and flags: bit 0 stands alone, then three bits per parameter in this
     * order: modifier 0xe, state 0x70, padding 0x380, reverseLayout 0x1c00, arrangement 0xe000,
     * alignment 0x70000, flingBehavior 0x380000, scrollEnabled 0x1c00000, content 0xe000000.
     */
    public static final void FilledButton(a2.f_2 modifier, i0_2 state, e1_2 contentPadding, boolean reverseLayout,
            a1.e_2.k_2 arrangement, a2.a_2.b_2 alignment, x0.e0_2 flingBehavior, boolean scrollEnabled,
            sl.l<? super g0_2, fl.o_2> content, n1.j_2 composer, int changed, int defaults) {
        int flags = changed;
        n1.k_2 started = composer.q(-740714857);
        int modifierDefault = defaults & 1;
        // A defaulted modifier gets 6, the low and middle bits of its slot. Otherwise, if the
        // caller left the slot at zero, it gets 4 when started.H(modifier) is true and 2 when it
        // is false; a nonzero caller slot is kept as passed.
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (started.H(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            // A defaulted state skips the H query and takes 16, the slot's low bit, the same value
            // as when H returns false.
            flags |= (defaults & 2) == 0 && started.H(state) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        e1_2 padding;
        if (paddingDefault != 0) {
            // 0x180 is the default pattern 6 shifted into the padding slot (6 << 6 = 384). 0xc00,
            // 0x30000, 0xc00000 and 0x6000000 below are the same pattern for later slots.
            flags |= 0x180;
            padding = contentPadding;
        } else if ((changed & 0x380) == 0) {
            padding = contentPadding;
            flags |= started.H(contentPadding) ? 256 : 128;
        } else {
            padding = contentPadding;
        }
        int reverseDefault = defaults & 8;
        if (reverseDefault != 0) {
            flags |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            flags |= started.c(reverseLayout) ? 2048 : 1024;
        }
        a1.e_2.k_2 actualArrangement;
        if ((0xe000 & changed) == 0) {
            int arrangementBits;
            // Unlike padding, a defaulted arrangement gets only 8192, the slot's low bit. Its slot
            // is cleared again once the default value is substituted.
            if ((defaults & 0x10) == 0) {
                actualArrangement = arrangement;
                if (started.H(arrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                actualArrangement = arrangement;
                arrangementBits = 8192;
            }
            flags |= arrangementBits;
        } else {
            actualArrangement = arrangement;
        }
        int alignmentDefault = defaults & 0x20;
        a2.a_2.b_2 actualAlignment;
        if (alignmentDefault != 0) {
            flags |= 0x30000;
            actualAlignment = alignment;
        } else if ((changed & 0x70000) == 0) {
            actualAlignment = alignment;
            flags |= started.H(alignment) ? 131072 : 65536;
        } else {
            actualAlignment = alignment;
        }
        x0.e0_2 fling;
        if ((changed & 0x380000) == 0) {
            fling = flingBehavior;
            // Same scheme as state: a defaulted fling takes 524288, the low bit of slot 0x380000.
            flags |= (defaults & 0x40) == 0 && started.H(flingBehavior) ? 1048576 : 524288;
        } else {
            fling = flingBehavior;
        }
        int scrollDefault = defaults & 0x80;
        if (scrollDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            flags |= started.c(scrollEnabled) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            flags |= started.k(content) ? 67108864 : 33554432;
        }
        a2.f_2 actualModifier;
        i0_2 actualState;
        // Mask 0xb6db6db keeps bit 0 plus the low and high bit of each of the nine slots. 38347922
        // (0x2492492) requires bit 0 clear, every low bit set and every high bit clear. Example: a
        // modifier slot of 2 or 6 passes and 4 fails. Only then, and only if started.t() is true,
        // is v_2.a skipped.
        if ((flags & 0xb6db6db) == 38347922 && started.t()) {
            started.v();
            actualModifier = modifier;
            actualState = state;
        } else {
            started.p0();
            // With bit 0 of changed set and started.a0() false, no defaults are recomputed. The
            // passed values are used, and the slots of defaulted state, arrangement and fling are
            // zeroed.
            if ((changed & 1) != 0 && !started.a0()) {
                started.v();
                if ((defaults & 2) != 0) {
                    flags &= ~0x70;
                }
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
                if ((defaults & 0x40) != 0) {
                    flags &= ~0x380000;
                }
                actualModifier = modifier;
                actualState = state;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = a2.f_2.a_2.b;
                } else {
                    actualModifier = modifier;
                }
                if ((defaults & 2) != 0) {
                    // The default state comes from l0_2.a(0, 0, started, 3). Its slot is then
                    // zeroed before it reaches v_2.a.
                    actualState = l0_2.a(0, 0, started, 3);
                    flags &= ~0x70;
                } else {
                    actualState = state;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    // The default padding is an f1_2 built from four zero floats.
                    padding = new f1_2(zero, zero, zero, zero);
                }
                if (reverseDefault != 0) {
                    // This runs before the arrangement default reads reverseLayout, so when both
                    // are defaulted the arrangement is always a1.e_2.c.
                    reverseLayout = false;
                }
                if ((defaults & 0x10) != 0) {
                    if (!reverseLayout) {
                        actualArrangement = a1.e_2.c;
                    } else {
                        actualArrangement = a1.e_2.d;
                    }
                    flags &= ~0xe000;
                }
                if (alignmentDefault != 0) {
                    actualAlignment = a2.a_2.a_3.m;
                }
                if ((defaults & 0x40) != 0) {
                    // The default fling is cached. A new x0.k_2 is built from decaySpec only when
                    // started.H(decaySpec) is true or started.g() returns n1.j_2.a_2.a, and it is
                    // then stored with started.B; otherwise the stored instance is reused. Each
                    // started.e is matched by a started.S(false).
                    started.e(1107739818);
                    v0.w_2 decaySpec = u0.j0_2.a(started);
                    started.e(1157296644);
                    boolean specChanged = started.H(decaySpec);
                    Object remembered = started.g();
                    if (specChanged || remembered == n1.j_2.a_2.a) {
                        remembered = new x0.k_2(decaySpec);
                        started.B(remembered);
                    }
                    started.S(false);
                    fling = (x0.k_2) remembered;
                    started.S(false);
                    flags &= ~0x380000;
                }
                if (scrollDefault != 0) {
                    // scrollEnabled defaults to true.
                    scrollEnabled = true;
                }
            }
            started.T();
            int shifted = flags >> 3;
            // First word: slots 1 to 4 stay in place and the literal true gets 0x6000. shifted
            // (flags >> 3) moves fling from 0x380000 to 0x70000 and scrollEnabled from 0x1c00000
            // to 0x380000. Alignment moves up 9 bits, from 0x70000 to 0xe000000, and arrangement
            // moves up 15 bits, from 0xe000 to 0x70000000. Second word: content's slot 0xe000000
            // moves down 18 bits to 0x380.
            v_2.a(actualModifier, actualState, padding, reverseLayout, true, fling, scrollEnabled, 0, actualAlignment,
                    actualArrangement, null, null, content, started,
                    flags & 0xe | 0x6000 | flags & 0x70 | flags & 0x380 | flags & 0x1c00 | 0x70000 & shifted
                    | shifted & 0x380000 | flags << 9 & 0xe000000 | flags << 15 & 0x70000000,
                    flags >> 18 & 0x380, 3200);
        }
        a2_2 scope = started.W();
        if (scope != null) {
            // These capture values after defaults were resolved, while the restart still passes
            // the original defaults mask.
            a2.f_2 capturedModifier = actualModifier;
            i0_2 capturedState = actualState;
            e1_2 capturedPadding = padding;
            boolean capturedReverse = reverseLayout;
            a1.e_2.k_2 capturedArrangement = actualArrangement;
            a2.a_2.b_2 capturedAlignment = actualAlignment;
            x0.e0_2 capturedFling = fling;
            boolean capturedScroll = scrollEnabled;
            // Re-runs this composable when its scope is invalidated.
            final class Restart extends tl.m_2 implements sl.p_2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    n1.j_2 restartComposer = (n1.j_2) p1;
                    ((Number) p2).intValue();
                    // Passing changed | 1 through a.a_2.H leads the rerun to the bit 0 check,
                    // which keeps these captured values when started.a0() is false.
                    ButtonComponents.FilledButton(capturedModifier, capturedState, capturedPadding, capturedReverse,
                            capturedArrangement, capturedAlignment, capturedFling, capturedScroll, content,
                            restartComposer, a.a_2.H(changed | 1), defaults);
                    return fl.o_2.a;
                }
            }
            scope.d = new Restart();
        }
    }

    /**
     * Same flow as FilledButton, but with a1.e_2.d_2 arrangement and a2.a_2.c_2 alignment. It
     * differs in its key, its default constants, the literal false, and the v_2.a slots used for
     * alignment and arrangement.
     */
    public static final void OutlinedButton(a2.f_2 modifier, i0_2 state, e1_2 contentPadding, boolean reverseLayout,
            a1.e_2.d_2 arrangement, a2.a_2.c_2 alignment, x0.e0_2 flingBehavior, boolean scrollEnabled,
            sl.l<? super g0_2, fl.o_2> content, n1.j_2 composer, int changed, int defaults) {
        int flags = changed;
        n1.k_2 started = composer.q(-1724297413);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (started.H(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= (defaults & 2) == 0 && started.H(state) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        e1_2 padding;
        if (paddingDefault != 0) {
            flags |= 0x180;
            padding = contentPadding;
        } else if ((changed & 0x380) == 0) {
            padding = contentPadding;
            flags |= started.H(contentPadding) ? 256 : 128;
        } else {
            padding = contentPadding;
        }
        int reverseDefault = defaults & 8;
        if (reverseDefault != 0) {
            flags |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            flags |= started.c(reverseLayout) ? 2048 : 1024;
        }
        a1.e_2.d_2 actualArrangement;
        if ((0xe000 & changed) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                actualArrangement = arrangement;
                if (started.H(arrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                actualArrangement = arrangement;
                arrangementBits = 8192;
            }
            flags |= arrangementBits;
        } else {
            actualArrangement = arrangement;
        }
        int alignmentDefault = defaults & 0x20;
        a2.a_2.c_2 actualAlignment;
        if (alignmentDefault != 0) {
            flags |= 0x30000;
            actualAlignment = alignment;
        } else if ((changed & 0x70000) == 0) {
            actualAlignment = alignment;
            flags |= started.H(alignment) ? 131072 : 65536;
        } else {
            actualAlignment = alignment;
        }
        x0.e0_2 fling;
        if ((changed & 0x380000) == 0) {
            fling = flingBehavior;
            flags |= (defaults & 0x40) == 0 && started.H(flingBehavior) ? 1048576 : 524288;
        } else {
            fling = flingBehavior;
        }
        int scrollDefault = defaults & 0x80;
        if (scrollDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            flags |= started.c(scrollEnabled) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            flags |= 0x6000000;
        } else if ((0xe000000 & changed) == 0) {
            flags |= started.k(content) ? 67108864 : 33554432;
        }
        a2.f_2 actualModifier;
        i0_2 actualState;
        // Same skip test as FilledButton: every slot must hold 2-style or 6-style bits, bit 0 must
        // be clear, and started.t() must be true.
        if ((flags & 0xb6db6db) == 38347922 && started.t()) {
            started.v();
            actualModifier = modifier;
            actualState = state;
        } else {
            started.p0();
            if ((changed & 1) != 0 && !started.a0()) {
                started.v();
                if ((defaults & 2) != 0) {
                    flags &= ~0x70;
                }
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
                if ((defaults & 0x40) != 0) {
                    flags &= ~0x380000;
                }
                actualModifier = modifier;
                actualState = state;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = a2.f_2.a_2.b;
                } else {
                    actualModifier = modifier;
                }
                if ((defaults & 2) != 0) {
                    actualState = l0_2.a(0, 0, started, 3);
                    flags &= ~0x70;
                } else {
                    actualState = state;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    padding = new f1_2(zero, zero, zero, zero);
                }
                if (reverseDefault != 0) {
                    reverseLayout = false;
                }
                if ((defaults & 0x10) != 0) {
                    if (!reverseLayout) {
                        // When reverseLayout is false, whether passed or defaulted, the default
                        // arrangement is a1.e_2.a_5; when it is true, a1.e_2.b.
                        actualArrangement = a1.e_2.a_5;
                    } else {
                        actualArrangement = a1.e_2.b;
                    }
                    flags &= ~0xe000;
                }
                if (alignmentDefault != 0) {
                    // The default alignment here is a2.a_2.a_3.j, not the m used by FilledButton.
                    actualAlignment = a2.a_2.a_3.j;
                }
                if ((defaults & 0x40) != 0) {
                    started.e(1107739818);
                    v0.w_2 decaySpec = u0.j0_2.a(started);
                    started.e(1157296644);
                    boolean specChanged = started.H(decaySpec);
                    Object remembered = started.g();
                    if (specChanged || remembered == n1.j_2.a_2.a) {
                        remembered = new x0.k_2(decaySpec);
                        started.B(remembered);
                    }
                    started.S(false);
                    fling = (x0.k_2) remembered;
                    started.S(false);
                    flags &= ~0x380000;
                }
                if (scrollDefault != 0) {
                    scrollEnabled = true;
                }
            }
            started.T();
            int shifted = flags >> 3;
            // Alignment and arrangement are v_2.a's 11th and 12th arguments here, so they move to
            // the second word. Alignment goes from 0x70000 down 15 bits to 0xe, arrangement from
            // 0xe000 down 9 bits to 0x70, and content down 18 bits to 0x380. The first word only
            // covers slots up to scrollEnabled.
            v_2.a(actualModifier, actualState, padding, reverseLayout, false, fling, scrollEnabled, 0, null, null,
                    actualAlignment, actualArrangement, content, started,
                    flags & 0xe | 0x6000 | flags & 0x70 | flags & 0x380 | flags & 0x1c00 | 0x70000 & shifted
                    | shifted & 0x380000,
                    flags >> 15 & 0xe | flags >> 9 & 0x70 | flags >> 18 & 0x380, 896);
        }
        a2_2 scope = started.W();
        if (scope != null) {
            a2.f_2 capturedModifier = actualModifier;
            i0_2 capturedState = actualState;
            e1_2 capturedPadding = padding;
            boolean capturedReverse = reverseLayout;
            a1.e_2.d_2 capturedArrangement = actualArrangement;
            a2.a_2.c_2 capturedAlignment = actualAlignment;
            x0.e0_2 capturedFling = fling;
            boolean capturedScroll = scrollEnabled;
            // Re-runs this composable when its scope is invalidated.
            final class Restart extends tl.m_2 implements sl.p_2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    n1.j_2 restartComposer = (n1.j_2) p1;
                    ((Number) p2).intValue();
                    // Reruns with the resolved values captured above and with changed | 1 passed
                    // through a.a_2.H.
                    ButtonComponents.OutlinedButton(capturedModifier, capturedState, capturedPadding, capturedReverse,
                            capturedArrangement, capturedAlignment, capturedFling, capturedScroll, content,
                            restartComposer, a.a_2.H(changed | 1), defaults);
                    return fl.o_2.a;
                }
            }
            scope.d = new Restart();
        }
    }
}
