package com.branolia.jaikalki.dkgoel11acc.Adapter

import androidx.recyclerview.widget.RecyclerView
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shared callback that forwards each interface call to the object it was created for.
 */
class TabTitleAndNativeAdCallback(val target: Any) :
    TabLayoutMediator.TabConfigurationStrategy,
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        SeeAllAdapter.bindNativeAd(target as RecyclerView.ViewHolder, nativeAd)
    }

    /**
     * Only positions 0 and 1 get text. A null title, or a null or empty subtitle, leaves the tab
     * unchanged.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with(target as ShowPdfActivity) {
            val currentTitle = when (position) {
                0 -> {
                    tabs.firstTabName ?: return
                }
                1 -> {
                    val subtitle = tabs.secondTabName
                    if (subtitle == null || subtitle.length <= 0) {
                        return
                    }
                    subtitle
                }
                else -> {
                    return
                }
            }
            // setText sets the content description only when the tab has none and the new text is
            // non-empty.
            tab.setText(currentTitle)
        }
    }
}
