package com.branolia.jaikalki.dkgoel11acc.fragment;

import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides open the tapped item's PDF. The item therefore opens on the AdError path b() as
 * well as through a().
 */
class SubSubCategoryFragment$3 extends FullScreenContentCallback {
    public final SubSubCategoryFragment fragment;
    public final SubSubCatModel model;

    public SubSubCategoryFragment$3(SubSubCategoryFragment subSubCategoryFragment, SubSubCatModel subSubCatModel) {
        this.fragment = subSubCategoryFragment;
        this.model = subSubCatModel;
    }

    @Override
    public final void a() {
        this.fragment.openPdf(this.model);
    }

    @Override
    public final void b(AdError adError) {
        this.fragment.openPdf(this.model);
    }
}
