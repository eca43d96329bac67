/*
 * Builds an ordered map of twelve labelled color pairs from themeColors and passes its entry list
 * to z0.g_2.a, whose content lambda adds one item per entry. When dirty and i() pass the skip test
 * it calls F() instead. In both branches it stores a restart lambda on the scope from Z() when
 * that scope is non-null.
 */
package app.topappbar

// Lays out every theme color next to its matching content color in a grid.
fun ColorPalette(padding: x0.l1_2, composer: n1.h_2?, changed: Int) {
    val currentComposer = composer!!.h(1429215277)
    // If bits 0xe of changed are zero, K(padding) fills them in: with changed = 0, a true result
    // gives dirty = 4 and a false one gives dirty = 2.
    val dirty = if ((changed and 0xe) == 0) (if (currentComposer.K(padding)) 4 else 2) or changed else changed

    // From the example above, only dirty = 2 can take the F() branch, and only when i() is true;
    // dirty = 4 gives (4 and 0xb) = 0, so the grid is built.
    if ((dirty and 0xb) == 2 && currentComposer.i()) {
        currentComposer.F()
    } else {
        val themeColors = currentComposer.p(i1.m0_2.a_5) as i1.l0_2
        // Each on-entry reverses its base pair, so Primary holds (i(), f()) and onPrimary holds
        // (f(), i()); mapOf keeps insertion order, so the list follows this order.
        val colors = mapOf(
            "Primary" to
                    (d2.v_2(themeColors.i()) to d2.v_2(themeColors.f())),
            "Primary Variant" to
                    (d2.v_2(themeColors.j()) to d2.v_2(themeColors.f())),
            "Secondary" to
                    (d2.v_2(themeColors.k()) to d2.v_2(themeColors.g())),
            "Secondary Variant" to
                    (d2.v_2(themeColors.l()) to d2.v_2(themeColors.g())),
            "Background" to
                    (d2.v_2(themeColors.b()) to d2.v_2(themeColors.d())),
            "Surface" to
                    (d2.v_2(themeColors.m()) to d2.v_2(themeColors.h())),
            "Error" to
                    (d2.v_2(themeColors.c()) to d2.v_2(themeColors.e())),

            "onPrimary" to
                    (d2.v_2(themeColors.f()) to d2.v_2(themeColors.i())),
            "onSecondary" to
                    (d2.v_2(themeColors.g()) to d2.v_2(themeColors.k())),
            "onBackground" to
                    (d2.v_2(themeColors.d()) to d2.v_2(themeColors.b())),
            "onSurface" to
                    (d2.v_2(themeColors.h()) to d2.v_2(themeColors.m())),

            "onError" to
                    (d2.v_2(themeColors.e()) to d2.v_2(themeColors.c())),
        )

        val modifier = androidx.compose.foundation.layout.e_2.e(
            androidx.compose.foundation.layout.f_2.c(
                androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.e_2.a_2.c, 1.0F)
            ),
            padding
        )

        z0.g_2.a(
            z0.b_2.a_2(),
            modifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            { scope: z0.m0_2 ->
                val list = colors.entries.toList()
                // Registers list.size items, twelve here, and gives EntryContentType and
                // ColorEntryItem the same entry list.
                scope.a(
                    list.size,
                    EntryContentType(list, DefaultEntryContentType),
                    u1.b_2.c(699646206, ColorEntryItem(list), true)
                )
            },
            currentComposer,
            0,
            508
        )
    }

    val scope = currentComposer.Z()
    // The restart lambda calls ColorPalette again with the same padding and with changed or 1
    // passed through g80.y0_2.K.
    if (scope != null) {
        scope.d = { nextComposer: n1.h_2?, _: Int ->
            ColorPalette(padding, nextComposer, g80.y0_2.K(changed or 1))
        }
    }
}
