/*
 * Routes list-row clicks and native-ad loads for four fragment types through one object. Each
 * interface method casts the stored fragment to the type it expects, so an instance must be built
 * with the matching fragment. Sub-sub-category and sub-category clicks either show the fragment's
 * interstitial ad, handing the clicked model to a full-screen callback, or open the PDF at once.
 * Topic clicks either open a sub-category list in MainActivity or start ShowPdfActivity. Each
 * loaded native ad is added to the bookmark fragment's list, and the ads are merged into the list
 * once the fragment's loader reports it has stopped loading.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SeeAllAdapter;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SubCategoryAdapter;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SubSubCategoryAdapter;
import com.branolia.jaikalki.dkgoel11acc.model.SubCategoryModel;
import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;
import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;
import com.google.android.gms.ads.nativead.NativeAd;

public final class FragmentClickListener implements SeeAllAdapter.onItemClickListener, SubCategoryAdapter.onItemClickListener, SubSubCategoryAdapter.onItemClickListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * The fragment's real type must match the callback that will fire on this instance:
     * SubSubCategoryFragment, SubCategoryFragment, SellAllFragment or BookMarkedFragment.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SubSubCatModel subSubCatModel, int pos) {
        // Throws ClassCastException if this listener was built with any other fragment type.
        SubSubCategoryFragment currentFragment = (SubSubCategoryFragment) fragment;
        // Titles and types are compared ignoring case. items.get(pos) throws if pos is outside the
        // fragment's list, so pos must be a valid row index.
        if ((currentFragment.type.equalsIgnoreCase("CBSE Mathematics 2020 Sets") &&
                currentFragment.items.get(pos).title.equalsIgnoreCase("Mathematics Case-based Questions April 2021"))
                || currentFragment.type.equalsIgnoreCase("SSC-CGL Tier-1 Solved Papers") &&
                currentFragment.items.get(pos).title.equalsIgnoreCase("SSC-CGL 4-June-2019 Set-2") ||
                currentFragment.type.equalsIgnoreCase("SSC-CGL Tier-1 Solved Papers") &&
                        currentFragment.items.get(pos).title.equalsIgnoreCase("SSC-CGL 6-June-2019 Set-1") ||
                currentFragment.type.equalsIgnoreCase("SSC-CGL Tier-1 Solved Papers") &&
                        currentFragment.items.get(pos).title.equalsIgnoreCase("SSC-CGL 6-June-2019 Set-1")) {
            // A null interstitialAd means no ad is ready, so the PDF opens without delay.
            if (currentFragment.interstitialAd != null) {
                currentFragment.interstitialAd.show(currentFragment.requireActivity());
                // The callback is set right after show() and is given the clicked model. On this
                // path the PDF is not opened here.
                currentFragment.interstitialAd.setFullScreenContentCallback(new SubSubCategoryAdCallback(currentFragment, subSubCatModel));
            } else {
                currentFragment.openPdf(subSubCatModel);
            }
        } else {
            // Rows not matched by title show an ad only at positions 2, 6, 10, 14 and 18, which is
            // every fourth row from 2. For example, pos 6 shows an ad, while pos 7 or pos 22 opens
            // the PDF directly.
            switch (pos) {
                case 2:
                case 6:
                case 10:
                case 14:
                case 18:
                    if (currentFragment.interstitialAd != null) {
                        currentFragment.interstitialAd.show(currentFragment.requireActivity());
                        // This uses a different callback class than the title-matched branch
                        // above, but it receives the same clicked model.
                        currentFragment.interstitialAd.setFullScreenContentCallback(new SubSubCategoryImpressionAdCallback(currentFragment, subSubCatModel));
                    } else {
                        currentFragment.openPdf(subSubCatModel);
                    }
                    break;

                default:
                    currentFragment.openPdf(subSubCatModel);
                    break;
            }

        }
    }
    @Override
    public void onItemClick(SubCategoryModel subCategoryModel, int pos) {
        // This follows the same rules as the sub-sub-category handler, using subCategories instead
        // of items. It throws if the fragment is not a SubCategoryFragment.
        SubCategoryFragment currentFragment = (SubCategoryFragment) fragment;
        if ((currentFragment.type.equalsIgnoreCase("CBSE Mathematics 2020 Sets") &&
                currentFragment.subCategories.get(pos).title.equalsIgnoreCase("Mathematics Case-based Questions April 2021"))
                || currentFragment.type.equalsIgnoreCase("SSC-CGL Tier-1 Solved Papers") &&
                currentFragment.subCategories.get(pos).title.equalsIgnoreCase("SSC-CGL 4-June-2019 Set-2") ||
                currentFragment.type.equalsIgnoreCase("SSC-CGL Tier-1 Solved Papers") &&
                        currentFragment.subCategories.get(pos).title.equalsIgnoreCase("SSC-CGL 6-June-2019 Set-1") ||
                currentFragment.type.equalsIgnoreCase("SSC-CGL Tier-1 Solved Papers") &&
                        currentFragment.subCategories.get(pos).title.equalsIgnoreCase("SSC-CGL 6-June-2019 Set-1")) {
            if (currentFragment.interstitialAd != null) {
                currentFragment.interstitialAd.show(currentFragment.requireActivity());
                // The callback receives the clicked sub-category. The PDF is not opened on this
                // path.
                currentFragment.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(currentFragment, subCategoryModel));
            } else {
                currentFragment.openPdf(subCategoryModel);
            }
        } else {
            switch (pos) {
                case 2:
                case 6:
                case 10:
                case 14:
                case 18:
                    if (currentFragment.interstitialAd != null) {
                        currentFragment.interstitialAd.show(currentFragment.requireActivity());
                        // Position-based ads use ImpressionFullScreenCallback rather than the
                        // FullScreenCallback used for the title-matched rows.
                        currentFragment.interstitialAd.setFullScreenContentCallback(new ImpressionFullScreenCallback(currentFragment, subCategoryModel));
                    } else {
                        currentFragment.openPdf(subCategoryModel);
                    }
                    break;

                default:
                    currentFragment.openPdf(subCategoryModel);
                    break;
            }

        }
    }

    @Override
    public void onItemClick(TopicModel topicModel) {
        // Throws ClassCastException unless this listener was built with a SellAllFragment.
        SellAllFragment currentFragment = (SellAllFragment) fragment;
        // The match ignores case. The topic's type is passed on as the list's "Type".
        if (topicModel.category.equalsIgnoreCase("subcategory")) {
            ((MainActivity) currentFragment.requireActivity()).showSubCategory(topicModel.type, topicModel.mainCat);
        } else {
            // Any category other than "subcategory" goes straight to the PDF viewer. The topic's
            // fields are copied into the intent as extras.
            Intent intent = new Intent(currentFragment.requireActivity(), ShowPdfActivity.class);
            intent.putExtra("Type", topicModel.type);
            intent.putExtra("pdfName", topicModel.pdfName);
            intent.putExtra("subTitle", topicModel.subTitle);
            intent.putExtra("mainCat", topicModel.mainCat);
            intent.putExtra("tabs", topicModel.tabs);
            currentFragment.startActivity(intent);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Throws ClassCastException unless this listener was built with a BookMarkedFragment.
        BookMarkedFragment currentFragment = (BookMarkedFragment) fragment;
        // AdLoader calls this once per ad, so the ads accumulate in the fragment's list.
        currentFragment.nativeAds.add(nativeAd);
        // isLoading() stays true while more requested ads are still due. addNativeAds therefore
        // runs only after the last ad of the batch has arrived, and not once per ad.
        if (!currentFragment.adLoader.isLoading()) {
            currentFragment.addNativeAds();
        }
    }

}
