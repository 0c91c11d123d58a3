package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.text.Editable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Three unrelated callbacks. Only onErrorResponse reads type, and both of its branches return
 * without acting.
 */
public final class ErrorCallbackAdapter implements Response.ErrorListener, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter {
    public final int type;

    public ErrorCallbackAdapter(int i) {
        this.type = i;
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.n;
        // Absolute corner sizes are wrapped in ClampedCornerSize; any other kind is returned
        // unchanged.
        if (cornerSize instanceof AbsoluteCornerSize) {
            cornerSize = new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
        }
        return cornerSize;
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        int[][] states = TextInputLayout.I0;
        // A null editable counts as length 0.
        return editable != null ? editable.length() : 0;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                String[] permissions = FirstTabFragment.storagePermissions;
                return;
            default:
                String[] permissions2 = SecondTabFragment.storagePermissions;
                return;
        }
    }
}
