/*
 * Handles clicks on SecondTabFragment's controls, with caseIndex choosing the action. Case 0
 * builds a bottom sheet listing titles and their start pages and selects the one starting on the
 * current page. Case 1 leaves drawing mode, and case 2 jumps to the first page. Cases 3 to 9 set a
 * pen color, and 10 toggles the eraser. Cases 11 to 13 show the stroke, alpha or toolbar panel and
 * slide drawingLayout, 14 redoes and the default undoes. All state lives in fragment fields, and
 * the sheet passes row clicks to a FragmentEventHandler and cancels to a VisibilityCancelListener.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Adapter.BottomTitleAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.FabModel;
import com.calmetor.draw.widget.DrawView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public final class SecondTabActionListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick; any value above 14 undoes.
     */
    public final int caseIndex;
    public final SecondTabFragment fragment;

    public SecondTabActionListener(SecondTabFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 0.
        ArrayList<FabModel> firstGroup;
        switch (caseIndex) {
            case 0: {
                // Shows a bottom sheet with the titles of the current tab and their start pages
                fragment.movableFab.setVisibility(View.GONE);
                FragmentActivity activity = fragment.requireActivity();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setTitle("Choose title");
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // With a null root and false, the view is not attached here; setContentView adds
                // it to the sheet.
                View sheetView = ((LayoutInflater) fragment.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_title, null, false);
                bottomSheetDialog.setContentView(sheetView);
                ((MaterialTextView) sheetView.findViewById(R.id.tvTopTitle)).setText(fragment.tab.secondTabName);
                RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerViewBottomTitle);
                // Two columns; HeadingSpanSizeLookup at 409 gives each entry its span.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.requireContext(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                ArrayList<FabModel> titles = new ArrayList<>();
                // Both names are compared ignoring case, so "papers" also matches. The first
                // group's subTitle values differ from the second group's, so at most one group is
                // non-empty. When neither matches, titles is empty and the list shows nothing.
                if (fragment.subTitle.equalsIgnoreCase("Compt-Papers") && fragment.tab.secondTabName.equalsIgnoreCase("2023-Standard-Compt:")) {
                    firstGroup = new ArrayList<>();
                    // The number is the 1-based start page of the title, compared below with
                    // currentPage + 1, the page shown.
                    firstGroup.add(new FabModel("1 : Code-30-C-1", 1));
                    firstGroup.add(new FabModel("2 : Code-30-C-2", 24));
                    firstGroup.add(new FabModel("3 : Code-30-C-3", 47));
                    firstGroup.add(new FabModel("4 : For Blind candidates", 70));
                } else if (fragment.subTitle.equalsIgnoreCase("Papers") && fragment.tab.secondTabName.equalsIgnoreCase("2023-Math-Standard:")) {
                    firstGroup = new ArrayList<>();
                    firstGroup.add(new FabModel("1 : Code-30-1-1", 1));
                    firstGroup.add(new FabModel("2 : Code-30-1-2", 25));
                    firstGroup.add(new FabModel("3 : Code-30-1-3", 49));
                    firstGroup.add(new FabModel("4 : Code-30-2-1", 73));
                    firstGroup.add(new FabModel("5 : Code-30-2-2", 96));
                    firstGroup.add(new FabModel("6 : Code-30-2-3", 119));
                    firstGroup.add(new FabModel("7 : Code-30-4-1", 142));
                    firstGroup.add(new FabModel("8 : Code-30-4-2", 158));
                    firstGroup.add(new FabModel("9 : Code-30-4-3", 174));
                    firstGroup.add(new FabModel("10 : Code-30-5-1", 190));
                    firstGroup.add(new FabModel("11 : Code-30-5-2", 217));
                    firstGroup.add(new FabModel("12 : Code-30-5-3", 244));
                    firstGroup.add(new FabModel("13 : Code-30-6-1", 271));
                    firstGroup.add(new FabModel("14 : Code-30-6-2", 295));
                    firstGroup.add(new FabModel("15 : Code-30-6-3", 319));
                    firstGroup.add(new FabModel("16 : VI candidates Code-30-B-5", 343));
                    firstGroup.add(new FabModel("17 : VI candidates Punjabi-Code-40-B-5", 366));
                    firstGroup.add(new FabModel("18 : Punjabi-Code-40-2-1", 381));
                    firstGroup.add(new FabModel("19 : Punjabi-Code-40-2-2", 396));
                    firstGroup.add(new FabModel("20 : Punjabi-Code-40-2-3", 411));
                    firstGroup.add(new FabModel("21 : Urdu-Code-46-4-1", 426));
                    firstGroup.add(new FabModel("22 : Urdu-Code-46-4-2", 442));
                    firstGroup.add(new FabModel("23 : Urdu-Code-46-4-3", 458));
                    firstGroup.add(new FabModel("24 : VI candidates Urdu-Code-46-B-5", 474));
                } else {
                    firstGroup = new ArrayList<>();
                }
                titles.addAll(firstGroup);
                ArrayList<FabModel> secondGroup;
                // Independent of the first check; for the same subTitle only one of the two groups
                // can be filled.
                if (fragment.subTitle.equalsIgnoreCase("Part-1") && fragment.tab.secondTabName.equalsIgnoreCase("Questions2:")) {
                    secondGroup = new ArrayList<>();
                    secondGroup.add(new FabModel("1 : JEE-Main 15 Apr 2023 (Morning)", 1));
                } else if (fragment.subTitle.equalsIgnoreCase("1") && fragment.tab.secondTabName.equalsIgnoreCase("Formula-Booklet-Part2:")) {
                    secondGroup = new ArrayList<>();
                    secondGroup.add(new FabModel("6 : Continuity", 1));
                    secondGroup.add(new FabModel("7 : Differentiability and Differentiation-Final", 3));
                    secondGroup.add(new FabModel("8 : Applications of Derivatives-Final", 8));
                    secondGroup.add(new FabModel("9 : Indefinite Integration-Final", 15));
                    secondGroup.add(new FabModel("10 : Definite Integral-Final", 26));
                } else {
                    secondGroup = new ArrayList<>();
                }
                titles.addAll(secondGroup);
                // Stored on the fragment; the loop below and the listener set at 411 reach it
                // through fragment.bottomTitleAdapter.
                fragment.bottomTitleAdapter = new BottomTitleAdapter(titles);
                recyclerView.setAdapter(fragment.bottomTitleAdapter);
                // Select the title that starts on the current page
                for (FabModel fabModel : titles) {
                    if (fragment.currentPage + 1 == fabModel.getPageNumber()) {
                        fragment.bottomTitleAdapter.selectedPosition = titles.indexOf(fabModel);
                        fragment.bottomTitleAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                gridLayoutManager.setSpanSizeLookup(new HeadingSpanSizeLookup(titles));
                // Index 1 selects the VisibilityCancelListener branch that runs when the sheet is
                // cancelled.
                bottomSheetDialog.setOnCancelListener(new VisibilityCancelListener(1, fragment));
                // Index 4 selects the FragmentEventHandler branch that receives adapter events,
                // with the sheet passed so it can act on the dialog.
                fragment.bottomTitleAdapter.listener = new FragmentEventHandler(fragment, bottomSheetDialog, 4);
                bottomSheetDialog.show();
                return;
            }

            case 1:
                // When the draw view is already hidden, the click does nothing.
                if (fragment.drawView.getVisibility() == View.VISIBLE) {
                    fragment.drawView.setVisibility(View.GONE);
                    fragment.pageLabel.setVisibility(View.GONE);
                    fragment.drawingLayout.setVisibility(View.GONE);
                    // The drawing is wiped on leaving, not kept for the next session.
                    fragment.drawView.clearCanvas();
                    // extendedFab is restored only for tabs with showSecondFab; movableFab is
                    // always restored.
                    if (fragment.tab.showSecondFab) {
                        fragment.extendedFab.setVisibility(View.VISIBLE);
                    }
                    fragment.movableFab.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // Page index 0, with no animation.
                fragment.pdfView.jumpTo(0, false);
                return;
            case 3: {
                // Cases 3 to 9 differ only in the color resource and the swatch. Each writes the
                // color to drawView and to both preview circles so they agree, then highlights its
                // swatch. The null theme makes getColor resolve without a theme.
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_black, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch1);
                return;
            }
            case 4: {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_red, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch2);
                return;
            }
            case 5: {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_yellow, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch3);
                return;
            }
            case 6: {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_orange, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch4);
                return;
            }
            case 7: {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_blue, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch5);
                return;
            }
            case 8: {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_purple, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch6);
                return;
            }
            case 9: {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_green, null);
                fragment.drawView.setColor(color);
                fragment.alphaPreviewCircle.setColor(color);
                fragment.strokePreviewCircle.setColor(color);
                fragment.highlightTool(fragment.colorSwatch7);
                return;
            }
            case 10: {
                // Toggles the draw view's mode and marks its button as selected
                DrawView drawView = fragment.drawView;
                // The new value is written to both drawView.isEraserOn and drawView.paintOptions (setEraserOn) so the two stay
                // equal. invalidate() redraws the view with the new value.
                boolean enabled = !drawView.isEraserOn;
                drawView.isEraserOn = enabled;
                drawView.paintOptions.setEraserOn(enabled);
                drawView.invalidate();
                // The button's selected state is read back from drawView.isEraserOn, so it always reflects
                // the value just set.
                fragment.eraserButton.setSelected(fragment.drawView.isEraserOn);
                // Eraser, redo and undo all end with the same FALSE slide call.
                fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.FALSE);
                return;
            }
            case 11:
                // Cases 11 to 13 compare translationY exactly with dpToPx(56) and dpToPx(0). At 56
                // dp they slide with TRUE. At 0 they slide with FALSE only if their own panel is
                // already visible, so a second click on the same button slides back. Clicking
                // stroke while the alpha panel shows at 0 only swaps panels. Any other offset,
                // such as mid-animation, causes no slide.
                if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(56.0f)) {
                    fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.TRUE);
                } else if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(0.0f) && fragment.strokeWidthSeekBar.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.FALSE);
                }
                // Each of cases 11 to 13 leaves exactly one of the stroke seek bar, alpha seek bar
                // or toolbar visible, with the preview circle that matches it.
                fragment.strokePreviewCircle.setVisibility(View.VISIBLE);
                fragment.alphaPreviewCircle.setVisibility(View.GONE);
                fragment.strokeWidthSeekBar.setVisibility(View.VISIBLE);
                fragment.alphaSeekBar.setVisibility(View.GONE);
                fragment.toolbarLayout.setVisibility(View.GONE);
                return;
            case 12:
                if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(56.0f)) {
                    fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.TRUE);
                } else if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(0.0f) && fragment.alphaSeekBar.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.FALSE);
                }
                fragment.strokePreviewCircle.setVisibility(View.GONE);
                fragment.alphaPreviewCircle.setVisibility(View.VISIBLE);
                fragment.strokeWidthSeekBar.setVisibility(View.GONE);
                fragment.alphaSeekBar.setVisibility(View.VISIBLE);
                fragment.toolbarLayout.setVisibility(View.GONE);
                return;
            case 13:
                if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(56.0f)) {
                    fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.TRUE);
                } else if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(0.0f) && fragment.toolbarLayout.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.FALSE);
                }
                fragment.strokePreviewCircle.setVisibility(View.GONE);
                fragment.alphaPreviewCircle.setVisibility(View.GONE);
                fragment.strokeWidthSeekBar.setVisibility(View.GONE);
                fragment.alphaSeekBar.setVisibility(View.GONE);
                fragment.toolbarLayout.setVisibility(View.VISIBLE);
                return;
            case 14:
                // Redo and undo act on drawView's own history and then run the same slide call as
                // the eraser.
                fragment.drawView.redo();
                fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.FALSE);
                return;
            default:
                fragment.drawView.undo();
                fragment.animateLayoutSlide(fragment.drawingLayout, Boolean.FALSE);
                return;
        }
    }
}
