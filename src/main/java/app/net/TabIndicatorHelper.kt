/*
 * Bundles small callbacks for several interfaces into one class; kind chooses the branch in
 * accept, j, toString and zza, while the other overrides ignore it. It also applies window insets
 * to a view's padding. It acts as a subtitle parser factory that supports no format and as a
 * predicate that passes every value. It places a tab indicator drawable between two tabs, using
 * indicatorBounds to measure each tab.
 */
package app.net

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.r3
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.x4
import com.google.android.gms.internal.measurement.y4
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement

// One class serving several small callbacks; `kind` selects the behaviour where they differ.
class TabIndicatorHelper(
    @JvmField val kind: Int
) : ValueProvider,
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Predicate<Any>,
    f4.C_2,
    r0.b_2,
    androidx.media3.extractor.text.SubtitleParser.Factory,
    r2.k_2,
    o5.a_2,
    e5.a_2,
    p1.b1_2,
    androidx.lifecycle.Z {

    constructor(start: Y3.e_2, end: Y3.e_2) : this(12) {
        // Kind 12 is named by no when branch, so this instance takes every else branch, and start
        // and end are not stored.
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }

    private fun discard(value: Any?) {}

    private fun discardOther(value: Any?) {}

    private fun discardError(error: r2.m_2) {}

    override fun a(modelClass: Class<*>): androidx.lifecycle.X_2 = t0.c_2()

    /**
     * Kinds 4, 7, 8 and 9 cast the value and drop it, so their only effect is a ClassCastException
     * on a wrong type. Kind 5 and all other kinds do nothing.
     */
    override fun accept(o: Any?) {
        when (kind) {
            4 -> o as JsonElement?
            5 -> {}
            7 -> o as JsonElement?
            8 -> o as Throwable?
            9 -> o as Throwable?
            else -> {}
        }
    }

    override fun getCueReplacementBehavior(format: androidx.media3.common.Format): Int = 1

    override fun c(
        view: View,
        insets: O.G0_2,
        padding: f4.D_2
    ): O.G0_2 {
        // The insets are added to padding, which is changed in place, so each call with the same
        // padding object adds the insets again.
        val bottom = padding.d
        padding.d = bottom + insets.a()
        // In right-to-left layout the start edge is on the right, so start padding (a) takes the
        // right inset and end padding (c) the left. With insets left 10 and right 20 and start
        // padding 5, RTL gives start 25.
        val isRtl = view.layoutDirection == 1
        val left = insets.b()
        val right = insets.c()
        padding.a += if (isRtl) right else left
        padding.c += if (isRtl) left else right
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    /**
     * This matches supportsFormat returning false: no format is accepted, so any create call is an
     * error.
     */
    override fun create(format: androidx.media3.common.Format): androidx.media3.extractor.text.SubtitleParser =
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    override fun f(modelClass: Class<*>, extras: r0.c_2): androidx.lifecycle.X_2 =
        androidx.fragment.app.u0_2.b(this, modelClass, extras)

    /**
     * Accepts every value, for every kind.
     */
    override fun test(value: Any): Boolean = true

    override fun get(): Any = e3.b_2(1)

    override fun j(error: r2.m_2) {
        when (kind) {
            17 -> {}
            27 -> error.toString()
            else -> error.toString()
        }
    }

    fun widthScale(start: Float, end: Float): Float = 1.0f

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    /**
     * Only the horizontal edges move: left and right come from Q3.a_2.c applied to each tab's
     * edges with offset, while top and bottom keep the drawable's current values. A null tab
     * contributes a rectangle with every edge at 0.
     */
    fun updateIndicator(layout: TabLayout, startTab: View?, endTab: View?, offset: Float, indicator: Drawable) {
        val startBounds = indicatorBounds(layout, startTab)
        val endBounds = indicatorBounds(layout, endTab)
        indicator.setBounds(
            Q3.a_2.c(startBounds.left.toInt(), offset, endBounds.left.toInt()),
            indicator.bounds.top,
            Q3.a_2.c(startBounds.right.toInt(), offset, endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

    override fun r(modelClass: kotlin.jvm.internal.d_2, extras: r0.d_2): androidx.lifecycle.X_2 =
        androidx.fragment.app.u0_2.a(this, modelClass, extras)

    override fun supportsFormat(format: androidx.media3.common.Format): Boolean = false

    override fun toString(): String = when (kind) {
        5 -> "EmptyConsumer"
        20 -> "EmptyConsumer"
        else -> super.toString()
    }

    /**
     * Each branch casts a shared instance and returns one value; kind 0 narrows a Long to Int, and
     * the other kinds return a Boolean.
     */
    override fun zza(): Any = when (kind) {
        0 -> {
            s3_2.d.get() as r3 as u3_2
            (u3_2.a.a() as Long).toInt()
        }
        1 -> {
            v4_2.d.get() as y4 as x4
            x4.a.a() as Boolean
        }
        2 -> {
            B4_2.d.get() as E4_2 as D4_2
            D4_2.c.a() as Boolean
        }
        else -> {
            d4_2.d.get() as g4_2 as f4_2
            f4_2.a.a() as Boolean
        }
    }

    companion object {
        // Bounds of the tab's content (at least 24dp wide) unless the indicator spans the full tab.
        @JvmStatic
        fun indicatorBounds(layout: TabLayout, view: View?): RectF {
            // A missing view gives an empty rectangle.
            if (view == null) {
                return RectF()
            }
            // Content-based bounds need both a non-full-width indicator and a p4.j view; any other
            // view uses its full bounds.
            if (!layout.isTabIndicatorFullWidth && view is p4.j) {
                val contentWidth: Int = view.contentWidth
                val contentHeight: Int = view.contentHeight
                val minWidth = f4.A_2.e(view.context, 24).toInt()
                // Example: a tab with left 100 and right 300, content width 40 and minimum 63
                // gives centerX 200, width 63 and halfWidth 31 by integer division, so the bounds
                // run from 169 to 231. An odd content height loses a pixel in the same way.
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val centerX: Int = (view.right + view.left) / 2
                val centerY: Int = (view.bottom + view.top) / 2
                val halfWidth = width / 2
                val top = centerY - contentHeight / 2
                val bottom = centerY + contentHeight / 2
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    bottom.toFloat()
                )
            }
            return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
        }
    }
}
