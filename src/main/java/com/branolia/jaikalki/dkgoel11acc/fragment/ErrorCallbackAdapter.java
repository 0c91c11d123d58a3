package com.branolia.jaikalki.dkgoel11acc.fragment;


import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener of the blog tabs. Both of its branches return
 * without acting.
 */
public final class ErrorCallbackAdapter implements Response.ErrorListener {
    public final int type;

    public ErrorCallbackAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
