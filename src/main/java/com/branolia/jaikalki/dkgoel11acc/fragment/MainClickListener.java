/*
 * Handles two dialog buttons and the home screen's resume button. Types 0 and 1 only close the
 * AlertDialog passed as target. Any other type treats target as HomeFragment. The first press
 * shows a one-time tip and clears the "firstStart" flag. Later presses rebuild the last-read
 * session from the fragment's preferences into a TabsModel and extras, then open ShowPdfActivity.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.branolia.jaikalki.dkgoel11acc.Activties.DismissClickListener;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 and 1 run identical code. Every other value takes the HomeFragment branch.
     */
    public final int type;
    /**
     * An AlertDialog for types 0 and 1 and a HomeFragment otherwise. A mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public MainClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            case 1:
                ((AlertDialog) target).dismiss();
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                // firstStart defaults to true, so a missing key counts as a first press. That
                // press only shows the tip and returns without opening anything, so the user must
                // press again.
                if (homeFragment.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstStart", true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.requireContext());
                    builder.setTitle("Dear Students Please Note:");
                    builder.setMessage("Use this button to quickly open last PDF you were reading. happy reading....Press the Button Again.");
                    builder.setPositiveButton("ok", new DismissClickListener(2));
                    builder.create().show();
                    // The flag is written to the same "prefs" file it was read from, in private
                    // mode. apply() saves asynchronously.
                    SharedPreferences.Editor editor = homeFragment.requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("firstStart", false);
                    editor.apply();
                    return;
                }
                Intent intent = new Intent(homeFragment.getActivity(), ShowPdfActivity.class);
                TabsModel tabsModel = new TabsModel();
                // Each key falls back to a default when absent. With nothing saved, the first tab
                // opens q.pdf with type "assets" and the second tab has an empty PDF name.
                tabsModel.firstTabPdf = homeFragment.preferences.getString("firstTabPdf", "q.pdf");
                tabsModel.firstTabType = homeFragment.preferences.getString("firstTabType", "assets");
                tabsModel.firstTabName = homeFragment.preferences.getString("firstTabName", "Notes:");
                tabsModel.secondTabPdf = homeFragment.preferences.getString("secondTabPdf", "");
                tabsModel.secondTabType = homeFragment.preferences.getString("secondTabType", "assets");
                tabsModel.secondTabName = homeFragment.preferences.getString("secondTabName", "BLANK:Page");
                tabsModel.isFirstTabPassword = homeFragment.preferences.getBoolean("isFirstTabPassword", false);
                tabsModel.isSecondTabPassword = homeFragment.preferences.getBoolean("isSecondTabPassword", false);
                tabsModel.showFirstFab = homeFragment.preferences.getBoolean("showFirstFab", true);
                tabsModel.showSecondFab = homeFragment.preferences.getBoolean("showSecondFab", false);
                intent.putExtra("tabs", tabsModel);
                // The page extra defaults to 1 when no page was saved.
                intent.putExtra("pageNumber", homeFragment.preferences.getInt("pageNumber", 1));
                intent.putExtra("mainCat", homeFragment.preferences.getString("mainCat", "\u092d\u093e\u0930\u0924\u0940\u092f-123"));
                // subCat is added even when absent, in which case the extra holds null.
                intent.putExtra("subCat", homeFragment.preferences.getString("subCat", null));
                String title = homeFragment.preferences.getString("title", null);
                // title is added only when saved, so the activity sees no "title" extra at all
                // rather than a null one.
                if (title != null) {
                    intent.putExtra("title", title);
                }
                intent.putExtra("subTitle", homeFragment.preferences.getString("subTitle", "KeyNotes"));
                intent.putExtra("password", homeFragment.preferences.getString("password", "password"));
                intent.putExtra("queAns", homeFragment.preferences.getString("queAns", "Notes:"));
                // isBookMarked is always true on this path, marking the launch as a resume.
                intent.putExtra("isBookMarked", true);
                homeFragment.startActivity(intent);
                return;
        }
    }
}
