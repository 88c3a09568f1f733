package app.walkthrough2

import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import app.theme.ThemeLocals
import app.ui.InvokeAction
import com.pelnevan.sms.AppDimens

/**
 * Content of the walkthrough screen, laid out inside a BoxWithConstraints scope.
 */
class WalkthroughScreenContent(
    val imageRes: Int,
    val changed: Int,
    val showSkip: Boolean,
    val onSkip: (() -> Unit)?,
    val textColor: Long,
    val screenId: String,
    val headerContent: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val changed1: Int,
    val title: String,
    val showSubtitle: Boolean,
    val subtitle: p1.c,
    val bottomContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
    val body: p1.c,
    val onCta: () -> Unit,
    val buttonText: String,
    val buttonTextColor: Long,
    val footerContent: androidx.compose.runtime.internal.ComposableLambdaImpl?,
) : (K.r_2, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Draws the whole walkthrough page into scope. Every composer.startReusableNode() here has one matching
     * composer.endNode(), ten of each, and every composer.startReplaceGroup() has one composer.endReplaceGroup() on each side of each
     * if. Keep the counts equal when adding or removing a block.
     */
    override fun invoke(
        scope: K.r_2,
        composer: androidx.compose.runtime.Composer,
        flags: Int,
    ) {
        // When bits 1–3 of flags are all zero, 4 or 2 is added depending on composer.changed(scope).
        // Otherwise flags are used as given. For example, flags 0 with L true gives dirty 4.
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
        // 0x5b keeps bits 0, 1, 3, 4 and 6. The body is left out and composer.skipToGroupEnd() is called only
        // when those bits equal 18 (bits 1 and 4) and composer.skipping is true.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (scope.c().compareTo(600f) <= 0) {
                scope.a().compareTo(400f)
            }
            val baseDp = AppDimens.baseDp
            // Only size classes 2, 3 and 4 shrink the button text, to 18, 16 and 14. Classes -1
            // and 1, and any other value, get 26.
            val sizeClass = AppDimens.Screen.sizeClass()
            // Button font size depends on the screen size class
            val buttonFontSize = when (sizeClass) {
                -1 -> 26.sp
                1 -> 26.sp
                2 -> 18.sp
                3 -> 16.sp
                4 -> 14.sp
                else -> 26.sp
            }
            val baseModifier = androidx.compose.ui.Modifier
            val topCenter = androidx.compose.ui.Alignment.TopCenter
            val rootModifier = scope.b(baseModifier, topCenter)
            val topStart = androidx.compose.ui.Alignment.TopStart
            val rootPolicy = K.i_2.d(topStart, false)
            val rootKeyHash = composer.compositeKeyHashCode.hashCode()
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = androidx.compose.ui.c.c(rootModifier, composer)
            val nodeFactory = e1.g_2.a_2.b_4
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            // Only the composer.inserting branch passes nodeFactory, and that one factory serves every
            // container in this method.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // In every container below, the four setters run in the same order: measure policy,
            // locals, key hash, modifier.
            val setMeasurePolicy = e1.g_2.a_2.g_4
            A0.d_2.y(rootPolicy, setMeasurePolicy, composer)
            val setLocals = e1.g_2.a_2.f_4
            A0.d_2.y(rootLocals, setLocals, composer)
            val setKeyHash = e1.g_2.a_2.j
            // The key hash is written only when composer.inserting is true or composer.rememberedValue() holds a
            // different value. An unchanged hash writes nothing.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                B.b_2.g(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = e1.g_2.a_2.d_4
            A0.d_2.y(rootMaterialized, setModifier, composer)
            composer.startReplaceGroup(1510546716)
            composer.endReplaceGroup()
            // The root container closes here with no children emitted inside it. The image, skip
            // box and column that follow are emitted after it.
            composer.endNode()

            // Top image behind the rest of the content
            val imageWidthModifier = androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f)
            val bottomCenter = androidx.compose.ui.Alignment.BottomCenter
            val imageModifier = F0.k_2.k(scope.b(imageWidthModifier, bottomCenter), -1.0f)
            // changed shr 6 and 0xe moves bits 7–9 of changed to bits 1–3. For example, changed
            // 0x380 gives 0xE.
            E.k0_2.a(
                k1.c.a(imageRes, changed shr 6 and 0xe, composer),
                null,
                imageModifier,
                null,
                c1.g_2.a_2.g,
                0.0f,
                null,
                composer,
                24632,
                104,
            )
            composer.startReplaceGroup(1510547854)
            val emptyValue = androidx.compose.runtime.Composer.Empty
            // The skip text appears only when showSkip is true and onSkip is non-null. When
            // showSkip is true but onSkip is null, nothing is shown, yet the w/K group is still
            // opened and closed.
            if (showSkip) {
                val skip = onSkip
                if (skip != null) {
                    val insetsHolders = K.N0_2.v
                    // 20 is added to the value read here, so a reading of 24 gives topInset 44. It
                    // is the only non-zero padding value in the call below.
                    val topInset = B0.g_2.b(K.N0_2.a_2.c(composer).f, composer).c() + 20
                    val skipBoxModifier = scope.b(
                        androidx.compose.foundation.layout.f_2.j(F0.k_2.k(baseModifier, 10.0f), 0.0f, topInset, 0.0f, 0.0f, 13),
                        androidx.compose.ui.Alignment.TopEnd,
                    )
                    val skipBoxPolicy = K.i_2.d(androidx.compose.ui.Alignment.CenterEnd, false)
                    val skipKeyHash = composer.compositeKeyHashCode.hashCode()
                    val skipLocals = composer.currentCompositionLocalMap
                    val skipMaterialized = androidx.compose.ui.c.c(skipBoxModifier, composer)
                    if (composer.applier == null) {
                        t0.S0_2.b()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    A0.d_2.y(skipBoxPolicy, setMeasurePolicy, composer)
                    A0.d_2.y(skipLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != skipKeyHash) {
                        B.b_2.g(skipKeyHash, composer, skipKeyHash, setKeyHash)
                    }
                    A0.d_2.y(skipMaterialized, setModifier, composer)
                    val skipPadding = androidx.compose.foundation.layout.f_2.j(baseModifier, 0.0f, 0.0f, 24f, 0.0f, 11)
                    // A new InvokeAction is built and stored with composer.updateRememberedValue() only when
                    // composer.changed(skip) is true or composer.rememberedValue() still returns emptyValue. Otherwise
                    // the stored action is reused.
                    val skipChanged = composer.changed(skip)
                    var skipClick = composer.rememberedValue()
                    if (skipChanged || skipClick === emptyValue) {
                        skipClick = InvokeAction(1, skip)
                        composer.updateRememberedValue(skipClick)
                    }
                    val skipTextModifier = androidx.compose.foundation.c.d(skipPadding, false, null, skipClick as () -> Unit, 15)
                    val skipFontSize = (composer.consume(q0.i5_2.a_5) as androidx.compose.material3.Typography).h.a.b
                    val skipAlign = B1.h_2(6)
                    val skipLineHeight = 24.sp
                    // The label "Skip" is fixed text, not a parameter. Its size is read through
                    // composer.consume(q0.i5_2.a_5) and its colour is textColor.
                    q0.a5_2.b(
                        "Skip",
                        skipTextModifier,
                        textColor,
                        skipFontSize,
                        null,
                        null,
                        0L,
                        skipAlign,
                        skipLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        changed shr 3 and 0x380 or 6,
                        6,
                        129520,
                    )
                    composer.endNode()
                }
            }
            composer.endReplaceGroup()

            val columnModifier = scope.b(baseModifier, bottomCenter)
            val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val columnPolicy = K.s_2.a(verticalArrangement, centerHorizontally, composer, 48)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.c.c(columnModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(columnPolicy, setMeasurePolicy, composer)
            A0.d_2.y(columnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                B.b_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            A0.d_2.y(columnMaterialized, setModifier, composer)

            // Header area
            val headerModifier = K.v_2.a(baseModifier, 0.48f)
            // The header's 0.48 and the card's 0.52, both passed to K.v_2.a, add up to 1.0. Change
            // them together.
            val headerPolicy = K.s_2.a(androidx.compose.foundation.layout.Arrangement.Center, centerHorizontally, composer, 54)
            val headerKeyHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = androidx.compose.ui.c.c(headerModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(headerPolicy, setMeasurePolicy, composer)
            A0.d_2.y(headerLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                B.b_2.g(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            A0.d_2.y(headerMaterialized, setModifier, composer)
            // Only the screenId "walkthrough_default_launcher_screen" gets the 40 spacer above the
            // header content. Every other id gets 28.
            if (screenId != "walkthrough_default_launcher_screen") {
                composer.startReplaceGroup(1199106758)
                C6.b_2.d(androidx.compose.foundation.layout.g_2.e(baseModifier, 28f), composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1199106853)
                C6.b_2.d(androidx.compose.foundation.layout.g_2.e(baseModifier, 40f), composer)
                composer.endReplaceGroup()
            }
            // changed1 shr 24 and 0xe moves bits 25–27 to bits 1–3. For example, changed1
            // 0x0E000000 gives 0xE.
            headerContent.invoke(composer, changed1 shr 24 and 0xe)
            // This closes the header, so the card below is a sibling of it inside the outer
            // column.
            composer.endNode()

            // Lower card with background, icon, texts and button
            val iconSize = 68f
            val cardModifier = androidx.compose.foundation.layout.g_2.b(
                androidx.compose.foundation.layout.g_2.d(K.v_2.a(baseModifier, 0.52f), 1.0f),
                1.0f,
            )
            val cardPolicy = K.i_2.d(topStart, false)
            val cardKeyHash = composer.compositeKeyHashCode.hashCode()
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = androidx.compose.ui.c.c(cardModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(cardPolicy, setMeasurePolicy, composer)
            A0.d_2.y(cardLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                B.b_2.g(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            A0.d_2.y(cardMaterialized, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.startReplaceGroup(-493697543)
            val appTheme = composer.consume(ThemeLocals.LocalAppTheme)
            composer.endReplaceGroup()
            // The background and icon use fixed drawable ids rather than imageRes, so they are the
            // same on every walkthrough screen.
            val backgroundPainter = k1.c.a(2131231066, 0, composer)
            val backgroundScale = c1.g_2.a_2.d
            val backgroundModifier = boxScope.b(androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f), topCenter)
            // Only the first two corner arguments get cornerRadius; the other two are 0.
            val cornerRadius = 50f
            E.k0_2.a(
                backgroundPainter,
                null,
                A0.d_2.n(backgroundModifier, S.f_2.e(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
                null,
                backgroundScale,
                0.0f,
                null,
                composer,
                24632,
                104,
            )
            val iconPainter = k1.c.a(2131231715, 6, composer)
            val iconTint = androidx.compose.ui.graphics.Color.Unspecified
            // The -28 offset is fixed and not derived from iconSize (68), so changing iconSize
            // leaves the offset as it is.
            q0.W0_2.a(
                iconPainter,
                "walkthrough icon",
                androidx.compose.foundation.layout.e_2.c(
                    boxScope.b(androidx.compose.foundation.layout.g_2.m(baseModifier, iconSize), topCenter),
                    0.0f,
                    -28f,
                    1,
                ),
                iconTint,
                composer,
                3128,
                0,
            )

            // Scrollable text column
            val textColumnModifier = A.d_2.g(
                androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f),
                A.d_2.f(composer),
                true,
            )
            val textColumnPolicy = K.s_2.a(verticalArrangement, centerHorizontally, composer, 54)
            val textColumnKeyHash = composer.compositeKeyHashCode.hashCode()
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnMaterialized = androidx.compose.ui.c.c(textColumnModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(textColumnPolicy, setMeasurePolicy, composer)
            A0.d_2.y(textColumnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
                B.b_2.g(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            A0.d_2.y(textColumnMaterialized, setModifier, composer)
            // Spacers in this column are fractions passed to K.v_2.a: 0.01 before the title and
            // the subtitle, and 0.05 before and after the button column.
            C6.b_2.d(K.v_2.a(baseModifier, 0.01f), composer)
            val titleModifier = K.v_2.a(androidx.compose.foundation.layout.g_2.d(baseModifier, 0.8f), 0.17f)
            val titleStyle = (composer.consume(q0.i5_2.a_5) as androidx.compose.material3.Typography).c
            val titleSize = AppDimens.Screen.TextSizes.title()
            val titleFamily = AppFonts.titleFamily
            val titleWeight = androidx.compose.ui.text.font.FontWeight.Bold
            // The line height always tracks the title size plus 4. For example, a title() of 24
            // gives 28, so changing title() moves both.
            val titleLineHeight = Ab.f_2.q(C1.s_2.c(AppDimens.Screen.TextSizes.title()) + 4, 4294967296L)
            val titleAlign = B1.h_2(3)
            // colorFlags moves bits 10–12 of changed down to bits 7–9. For example, changed 0x1C00
            // gives 0x380. The skip, title, subtitle and body texts all pass these bits alongside
            // textColor.
            val colorFlags = changed shr 3 and 0x380
            q0.a5_2.b(
                title,
                titleModifier,
                textColor,
                titleSize,
                titleWeight,
                titleFamily,
                0L,
                titleAlign,
                titleLineHeight,
                0,
                false,
                2,
                2,
                titleStyle,
                composer,
                changed1 shr 9 and 0xe or 0x1b0000 or colorFlags,
                27648,
                39312,
            )
            composer.startReplaceGroup(1685543076)
            // The subtitle and its 0.01 spacer appear only when showSubtitle is true.
            if (showSubtitle) {
                C6.b_2.d(K.v_2.a(baseModifier, 0.01f), composer)
                val subtitleModifier = K.v_2.a(androidx.compose.foundation.layout.g_2.d(baseModifier, 0.8f), 0.1f)
                val subtitleSize = AppDimens.Screen.TextSizes.body()
                val subtitleAlign = B1.h_2(1)
                q0.a5_2.c(
                    subtitle,
                    subtitleModifier,
                    textColor,
                    subtitleSize,
                    0L,
                    subtitleAlign,
                    0L,
                    0,
                    false,
                    2,
                    2,
                    null,
                    null,
                    null,
                    composer,
                    changed1 shr 12 and 0xe or colorFlags,
                    27648,
                    237040,
                )
            }
            composer.endReplaceGroup()
            // A non-null bottomContent replaces the body text entirely. The body is drawn only
            // when bottomContent is null.
            val bottom = bottomContent
            if (bottom != null) {
                composer.startReplaceGroup(1685544033)
                val bottomModifier = androidx.compose.foundation.layout.g_2.d(baseModifier, 1.0f)
                val bottomPolicy = K.i_2.d(topCenter, false)
                val bottomKeyHash = composer.compositeKeyHashCode.hashCode()
                val bottomLocals = composer.currentCompositionLocalMap
                val bottomMaterialized = androidx.compose.ui.c.c(bottomModifier, composer)
                if (composer.applier == null) {
                    t0.S0_2.b()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                A0.d_2.y(bottomPolicy, setMeasurePolicy, composer)
                A0.d_2.y(bottomLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != bottomKeyHash) {
                    B.b_2.g(bottomKeyHash, composer, bottomKeyHash, setKeyHash)
                }
                A0.d_2.y(bottomMaterialized, setModifier, composer)
                // changed1 shr 21 and 0xe moves bits 22–24 to bits 1–3. Title, subtitle, body and
                // footer take bits 10–12, 13–15, 19–21 and 28–30 the same way.
                bottom.invoke(composer, changed1 shr 21 and 0xe)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1685544454)
                val bodyModifier = androidx.compose.foundation.layout.g_2.d(baseModifier, 0.8f)
                val bodySize = AppDimens.Screen.TextSizes.body()
                val bodyAlign = B1.h_2(1)
                q0.a5_2.c(
                    body,
                    bodyModifier,
                    textColor,
                    bodySize,
                    0L,
                    bodyAlign,
                    0L,
                    0,
                    false,
                    2,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    changed1 shr 18 and 0xe or 0x30 or colorFlags,
                    3072,
                    253424,
                )
                composer.endReplaceGroup()
            }
            C6.b_2.d(K.v_2.a(baseModifier, 0.05f), composer)

            // Call to action button with gradient background
            val buttonColumnModifier = androidx.compose.foundation.layout.g_2.d(K.v_2.a(baseModifier, 0.2f), 1.0f)
            val buttonColumnPolicy = K.s_2.a(verticalArrangement, centerHorizontally, composer, 48)
            val buttonColumnKeyHash = composer.compositeKeyHashCode.hashCode()
            val buttonColumnLocals = composer.currentCompositionLocalMap
            val buttonColumnMaterialized = androidx.compose.ui.c.c(buttonColumnModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(buttonColumnPolicy, setMeasurePolicy, composer)
            A0.d_2.y(buttonColumnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != buttonColumnKeyHash) {
                B.b_2.g(buttonColumnKeyHash, composer, buttonColumnKeyHash, setKeyHash)
            }
            A0.d_2.y(buttonColumnMaterialized, setModifier, composer)
            // One buttonShape is shared by the gradient and the button, so both get the same
            // outline.
            val buttonShape = S.f_2.c(35)
            val buttonBoxModifier = androidx.compose.foundation.layout.g_2.a(
                K.v_2.a(androidx.compose.foundation.layout.g_2.d(baseModifier, 0.8f), 0.5f),
                Float.NaN,
                64f,
            )
            val buttonBoxPolicy = K.i_2.d(topStart, false)
            val buttonBoxKeyHash = composer.compositeKeyHashCode.hashCode()
            val buttonBoxLocals = composer.currentCompositionLocalMap
            val buttonBoxMaterialized = androidx.compose.ui.c.c(buttonBoxModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(buttonBoxPolicy, setMeasurePolicy, composer)
            A0.d_2.y(buttonBoxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != buttonBoxKeyHash) {
                B.b_2.g(buttonBoxKeyHash, composer, buttonBoxKeyHash, setKeyHash)
            }
            A0.d_2.y(buttonBoxMaterialized, setModifier, composer)
            val gradientModifier = boxScope.d()
            val gradientColors = listOf(
                androidx.compose.ui.graphics.Color(J0.o_2.d(4287207423L)),
                androidx.compose.ui.graphics.Color(J0.o_2.d(4282012659L)),
            )
            // The gradient and the button are sibling children in the same box, both taking
            // boxScope.d(). The gradient is emitted first.
            K.i_2.a(
                androidx.compose.foundation.a_2.a(gradientModifier, M0.r_2.a_2.a(gradientColors, 0.0f, 14), buttonShape, 4),
                composer,
                0,
            )
            val buttonModifier = boxScope.d()
            val defaultPadding = q0.G_2.a
            val buttonColors = q0.G_2.a(androidx.compose.ui.graphics.Color.Transparent, 0L, composer, 14)
            val buttonPadding = androidx.compose.foundation.layout.f_2.a(0.0f, 3)
            val screenIdChanged = composer.changed(screenId)
            // `or` does not short-circuit, so composer.changed(onCta) always runs even when screenId has
            // changed. A new CtaClickAction is stored only when either value changed or nothing is
            // stored yet.
            val clickChanged = screenIdChanged or composer.changed(onCta)
            var ctaClick = composer.rememberedValue()
            if (clickChanged || ctaClick === emptyValue) {
                ctaClick = CtaClickAction(screenId, onCta)
                composer.updateRememberedValue(ctaClick)
            }
            // buttonFontSize and both changed masks go into CtaButtonContent, so the size-class
            // choice above reaches the label.
            q0.Q_2.a(
                ctaClick as () -> Unit,
                buttonModifier,
                false,
                buttonShape,
                buttonColors,
                null,
                null,
                buttonPadding,
                B0.f_2.b(composer, 2141786484, CtaButtonContent(buttonText, buttonTextColor, buttonFontSize, changed1, changed)),
                composer,
                817889280,
                356,
            )
            // This closes the button box. The 0.05 spacer and the footer that follow belong to the
            // button column.
            composer.endNode()
            C6.b_2.d(K.v_2.a(baseModifier, 0.05f), composer)

            // Footer area
            val footerModifier = K.v_2.a(
                androidx.compose.foundation.layout.f_2.j(
                    androidx.compose.foundation.layout.g_2.d(baseModifier, 0.75f),
                    0.0f,
                    8f,
                    0.0f,
                    0.0f,
                    13,
                ),
                0.5f,
            )
            val footerPolicy = K.i_2.d(topCenter, false)
            val footerKeyHash = composer.compositeKeyHashCode.hashCode()
            val footerLocals = composer.currentCompositionLocalMap
            val footerMaterialized = androidx.compose.ui.c.c(footerModifier, composer)
            if (composer.applier == null) {
                t0.S0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            A0.d_2.y(footerPolicy, setMeasurePolicy, composer)
            A0.d_2.y(footerLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                B.b_2.g(footerKeyHash, composer, footerKeyHash, setKeyHash)
            }
            A0.d_2.y(footerMaterialized, setModifier, composer)
            composer.startReplaceGroup(1591552257)
            val footer = footerContent
            // A null footerContent still leaves the footer box opened and closed, only empty.
            if (footer != null) {
                footer.invoke(composer, changed1 shr 27 and 0xe)
            }
            composer.endReplaceGroup()
            // These five closes end, in order, the footer, the button column, the text column, the
            // card and the outer column. Adding a container in between needs one more close here.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
