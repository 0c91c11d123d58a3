package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController
import androidx.recyclerview.widget.RecyclerView
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity
import com.branolia.jaikalki.dkgoel11acc.Adapter.SeeAllAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbrb
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shared callback that forwards each interface call to the object it was created for.
 */
class b(val target: Any) :
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    TabLayoutMediator.TabConfigurationStrategy,
    NativeAd.OnNativeAdLoadedListener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation {
    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }

    /**
     * Returns false when the permission step throws. Otherwise it wraps the content into one clip
     * and returns true only if ViewCompat.R gives back null.
     */
    override fun d(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val target = this.target as View
        var extras = opts
        // Flag 1 asks for read permission on the content URI before it is handed on
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.a.d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = inputContentInfo.a.b() as InputContentInfo
            // Copies opts rather than writing into the caller's bundle. A null opts gets a fresh
            // bundle so the content info can still be attached.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val inputContentInfoInterface = inputContentInfo.a
        val clip = ClipData(
            inputContentInfoInterface.a(),
            ClipData.Item(
                inputContentInfoInterface.c(),
            ),
        )
        // The clip holds one item built from c(). The link from e() and the extras travel with it.
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.d(inputContentInfoInterface.e())
        builder.b(extras)
        return ViewCompat.R(target, builder.a()) == null
    }

    override fun b(nativeAd: zzbrb) {
        SeeAllAdapter.bindNativeAd(target as RecyclerView.ViewHolder, nativeAd)
    }

    /**
     * Returns false without changing the sheet while p is false. When b_2 is false, both collapsed
     * and expanded step to half-expanded. Otherwise they swap with each other. Any other state
     * goes to expanded if q is set, else collapsed.
     */
    override fun a(view: View): Boolean {
        with(this.target as BottomSheetDragHandleView) {
            if (!p) {
                return false
            }
            val behavior = n
            val nextShouldBeHidden = !behavior.b_2
            val newState = when (behavior.L) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (nextShouldBeHidden) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    if (nextShouldBeHidden) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                else -> {
                    if (q) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            behavior.a(newState)
            return true
        }
    }

    override fun e(canvas: Canvas) {
        MaskableFrameLayout.a(
            this.target as MaskableFrameLayout,
            canvas,
        )
    }

    /**
     * Only positions 0 and 1 get text. A null title, or a null or empty subtitle, leaves the tab
     * unchanged.
     */
    override fun c(tab: TabLayout.Tab, position: Int) {
        with(target as ShowPdfActivity) {
            val currentTitle = when (position) {
                0 -> {
                    tabs.title ?: return
                }
                1 -> {
                    val subtitle = tabs.subtitle
                    if (subtitle == null || subtitle.length <= 0) {
                        return
                    }
                    tabs.subtitle
                }
                else -> {
                    return
                }
            }
            // Sets the content description only when the tab has none and the new text is
            // non-empty.
            if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(currentTitle)) {
                tab.g.setContentDescription(currentTitle)
            }
            tab.b = currentTitle
            tab.g?.e()
        }
    }
}
