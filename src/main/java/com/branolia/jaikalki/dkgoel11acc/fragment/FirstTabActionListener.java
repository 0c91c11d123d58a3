/*
 * Handles taps on the controls of a document-reading tab, one listener instance per control, each
 * told apart by an integer action code fixed when it is built. Code 0 builds a bottom sheet of
 * chapter entries for the open book, chosen by matching the fragment's subtitle and tab title
 * against fixed pairs, and preselects the entry for the page on show. Code 1 moves the fragment's
 * pdfView to its first page, and codes 2 to 8 drive the drawing overlay: hiding it, toggling the
 * eraser, switching between the stroke, alpha and tools panels, redo and undo. Codes 9 and up set
 * the drawing color. The listener holds no state of its own; every branch reads and writes the
 * fragment's public fields directly.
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
import java.util.List;

/**
 * Each branch dereferences fragment fields such as drawView, drawingLayout and the seek bars, so
 * those must be non-null when a tap arrives, or onClick throws a NullPointerException.
 */
public final class FirstTabActionListener implements View.OnClickListener {
    /**
     * The fragment whose views, models and adapter field every branch reads or replaces; it is
     * never swapped after construction.
     */
    public final FirstTabFragment fragment;
    /**
     * Chooses the branch in onClick. Values 0 to 14 each have their own case, and any other value,
     * negative ones included, falls to the default case and sets green.
     */
    public final int action;

    /**
     * Nothing is checked here, so a null fragment or an unused action code only shows up when the
     * view is tapped.
     */
    public FirstTabActionListener(FirstTabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Arrow cases never fall through, so exactly one branch runs per tap.
        switch (action) {
            case 0 -> {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so a tap that lands after detaching fails here before any dialog is
                // built.
                final FragmentActivity activity = fragment.requireActivity();
                final BottomSheetDialog dialog = new BottomSheetDialog(activity);
                // Cancelable plus cancel-on-outside-touch means both the back action and a tap
                // outside the sheet cancel it, which is what fires the cancel listener set further
                // down.
                dialog.setCancelable(true);
                dialog.setTitle("Choose title");
                dialog.setCanceledOnTouchOutside(true);

                // Inflating with a null root and attachToRoot false yields a standalone view tree;
                // setContentView on the next line is what places it in the sheet.
                View bottomView = ((LayoutInflater) fragment.requireContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_title, null,
                        false);
                dialog.setContentView(bottomView);

                // The lookup runs on bottomView, not the fragment's layout, because the title and
                // list views exist only inside the sheet's layout.
                MaterialTextView topTextView = bottomView.findViewById(R.id.tvTopTitle);
                topTextView.setText(fragment.tabModel.firstTabName);


                RecyclerView recyclerView = bottomView.findViewById(R.id.recyclerViewBottomTitle);
                // Two columns per row; the span lookup set after the adapter can give some entries
                // a different width.
                GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireContext(), 2);
                recyclerView.setLayoutManager(layoutManager);

                List<FabModel> fabModels = new ArrayList<>();

                // Both strings are read into locals once and used by both condition chains below.
                String subTitle = fragment.subTitle;
                String tabTitle = fragment.tabModel.firstTabName;

                List<FabModel> items;

                // Both strings are compared ignoring case, and each title must match in full,
                // including its trailing colon. subTitle and tabModel.firstTabName must be non-null,
                // or equalsIgnoreCase throws a NullPointerException. The page numbers in each list
                // rise in chapter order, which the preselect loop below depends on to pick the
                // earliest matching chapter.
                if (subTitle.equalsIgnoreCase("Part-1") && tabTitle.equalsIgnoreCase("K12-Ncert-Book-Part-1:")) {
                    // Each entry pairs a label with the page number that the preselect loop
                    // compares against currentPage + 1.
                    items = new ArrayList<>();
                        items.add(new FabModel("1 : महाभारत कथा", 9));
                        items.add(new FabModel("2 : देवव्रत", 11));
                        items.add(new FabModel("3 : भीष्म प्रतिज्ञा", 13));
                        items.add(new FabModel("4 : अम्बा और भीष्म", 15));
                        items.add(new FabModel("5 : विदुर", 17));

                        items.add(new FabModel("6 : कुंती", 18));
                        items.add(new FabModel("7 : भीम", 19));
                        items.add(new FabModel("8 : कर्ण", 21));
                        items.add(new FabModel("9 : द्रोणाचार्य", 24));
                        items.add(new FabModel("10 : लाख का घर", 27));

                        items.add(new FabModel("11 : पांडवों की रक्षा", 29));
                        items.add(new FabModel("12 : द्रौपदी स्वयंवर", 36));
                        items.add(new FabModel("13 : इंद्रप्रस्थ", 38));
                        items.add(new FabModel("14 : जरासंध", 40));
                        items.add(new FabModel("15 : शकुनि का प्रवेश", 43));

                        items.add(new FabModel("16 : चौसर का खेल व द्रौपदी की व्यथा", 45));
                        items.add(new FabModel("17 : धृतराष्ट्र की चिंता", 51));
                        items.add(new FabModel("18 : भीम और हनुमान", 53));
                        items.add(new FabModel("19 : द्वेष करने वाले का जी नहीं भरता", 54));
                        items.add(new FabModel("20 : मायावी सरोवर", 56));

                        items.add(new FabModel("21 : यक्ष प्रश्न", 57));
                        items.add(new FabModel("22 : अज्ञातवास", 60));
                        items.add(new FabModel("23 : प्रतिज्ञा पूर्ति", 63));
                        items.add(new FabModel("24 : विराट का भ्रम", 64));
                        items.add(new FabModel("25 : मंत्रणा", 66));

                        items.add(new FabModel("26 : राजदूत संजय", 70));
                        items.add(new FabModel("27 : शांतिदूत श्री कृष्ण", 73));
                        items.add(new FabModel("28 : पांडवों और कौरवों के सेनापति", 76));
                        items.add(new FabModel("29 : पहला, दूसरा और तीसरा दिन", 79));
                        items.add(new FabModel("30 : चौथा, पाँचवाँ और छठा दिन", 81));

                        // Chapters 30 and 31 share page 81, so when currentPage is 80 the loop
                        // stops at chapter 30, the earlier one in the list, and chapter 31 is
                        // never preselected.
                        items.add(new FabModel("31 : सातवाँ, आठवाँ और नवाँ दिन", 81));
                        items.add(new FabModel("32 : भीष्म शर-शय्या पर", 83));
                        items.add(new FabModel("33 : बारहवाँ दिन", 86));
                        items.add(new FabModel("34 : अभिमन्यु", 87));
                        items.add(new FabModel("35 : युधिष्ठिर की चिंता और कामना", 91));
                        items.add(new FabModel("36 : भूरिश्रवा, जयद्रथ और आचार्य द्रोण का अंत", 94));

                        items.add(new FabModel("37 : कर्ण और दुर्योधन भी मारे गए", 96));
                        items.add(new FabModel("38 : अश्वत्थामा", 99));
                        items.add(new FabModel("39 : युधिष्ठिर की वेदना", 100));
                        items.add(new FabModel("40 : पांडवों का धृतराष्ट्र के प्रति व्यवहार", 102));
                        items.add(new FabModel("41 : श्रीकृष्ण और युधिष्ठिर", 104));
                        items.add(new FabModel("42 : प्रश्न-अभ्यास", 105));
                }
                else if (subTitle.equalsIgnoreCase("Part-2") && tabTitle.equalsIgnoreCase("K12-Ncert-Book-Part-2:")) {
                    items = new ArrayList<>();

                    // This list starts at chapter 7, so the first entry sits at index 0 even
                    // though its label is not chapter 1; with currentPage 14 it is the one
                    // preselected.
                    items.add(new FabModel("7 : Integrals", 15));
                    items.add(new FabModel("8 : Application of Integrals", 82));
                    items.add(new FabModel("9 : Differential Equations", 90));
                    items.add(new FabModel("10 : Vector Algebra", 128));
                    items.add(new FabModel("11 : Three Dimensional Geometry", 167));

                    items.add(new FabModel("12 : Linear Programming", 184));
                    items.add(new FabModel("13 : Probability", 196));
                }
                else if(subTitle.equalsIgnoreCase("1") && tabTitle.equalsIgnoreCase("K11-Ncert-Book:")) {
                    items = new ArrayList<>();
                        items.add(new FabModel("1 : Sets", 13));
                        items.add(new FabModel("2 : Relations & Functions", 36));
                        items.add(new FabModel("3 : Trigonometric Functions", 55));
                        items.add(new FabModel("4 : Complex Numbers & Quadratic Equations", 88));
                        items.add(new FabModel("5 : Linear Inequalities", 101));

                        items.add(new FabModel("6 : Permutations & Combinations", 112));
                        items.add(new FabModel("7 : Binomial Theorem", 138));
                        items.add(new FabModel("8 : Sequences & Series", 147));
                        items.add(new FabModel("9 : Straight Lines", 163));
                        items.add(new FabModel("10 : Conic Sections", 188));

                        items.add(new FabModel("11 : Introduction to 3D Geometry", 220));
                        items.add(new FabModel("12 : Limits & Derivatives", 229));
                        items.add(new FabModel("13 : Statistics", 269));
                        items.add(new FabModel("14 : Probability", 301));
                }
                else if (subTitle.equalsIgnoreCase("Compt-Papers") && tabTitle.equalsIgnoreCase("2023-Basic-Compt:")) {
                    items = new ArrayList<>();

                    // The first paper starts at page 1, so it is preselected when currentPage is
                    // 0.
                    items.add(new FabModel("1 : Code-430-C-1", 1));
                    items.add(new FabModel("2 : Code-430-C-2", 28));
                    items.add(new FabModel("3 : Code-430-C-3", 55));
                    items.add(new FabModel("4 : For Blind candidates", 82));
                }
                else if(subTitle.equalsIgnoreCase("Papers") && tabTitle.equalsIgnoreCase("2023-Math-Basic:")) {
                    items = new ArrayList<>();

                    items.add(new FabModel("1 : Code-430-1-1", 1));
                    items.add(new FabModel("2 : Code-430-1-2", 25));
                    items.add(new FabModel("3 : Code-430-1-3", 49));

                    items.add(new FabModel("4 : Code-430-2-1", 73));
                    items.add(new FabModel("5 : Code-430-2-2", 100));
                    items.add(new FabModel("6 : Code-430-2-3", 127));

                    items.add(new FabModel("7 : Code-430-4-1", 154));
                    items.add(new FabModel("8 : Code-430-4-2", 170));
                    items.add(new FabModel("9 : Code-430-4-3", 186));

                    items.add(new FabModel("10 : Code-430-5-1", 202));
                    items.add(new FabModel("11 : Code-430-5-2", 225));
                    items.add(new FabModel("12 : Code-430-5-3", 248));

                    items.add(new FabModel("13 : Code-430-6-1", 271));
                    items.add(new FabModel("14 : Code-430-6-2", 295));
                    items.add(new FabModel("15 : Code-430-6-3", 319));

                    items.add(new FabModel("16 : VI candidates Code-430-B-5", 343));

                    items.add(new FabModel("17 : Punjabi-Code-440-2-1", 366));
                    items.add(new FabModel("18 : Punjabi-Code-440-2-2", 381));
                    items.add(new FabModel("19 : Punjabi-Code-440-2-3", 396));

                    items.add(new FabModel("20 : VI candidates Code-440-B-5", 411));

                    items.add(new FabModel("21 : Urdu-Code-446-4-1", 426));
                    items.add(new FabModel("22 : Urdu-Code-446-4-2", 442));
                    items.add(new FabModel("23 : Urdu-Code-446-4-3", 458));

                    items.add(new FabModel("24 : VI candidates Urdu-Code-446-B-5", 474));
                }
                else if (subTitle.equalsIgnoreCase("6666") && tabTitle.equalsIgnoreCase("K-12 Math Exemplar:")) {
                    items = new ArrayList<>();
                        // Entries built with page 0 and a third argument of true never match the
                        // preselect check unless currentPage is -1, because currentPage + 1 must
                        // equal their page.
                        items.add(new FabModel("इकाई 1: परिवार", 0, true));
                        items.add(new FabModel("1 : नीमा की दादी", 22));
                        items.add(new FabModel("2 : घर", 27));
                        items.add(new FabModel("3 : माला की चाँदी की पायल", 29));
                        items.add(new FabModel("4 : माँ", 34));
                        items.add(new FabModel("5 : थाथू और मैं", 36));
                        items.add(new FabModel("6 : चींटा", 40));
                        items.add(new FabModel("7 : डिल्लू जी", 43));
                        items.add(new FabModel("* नटखट दिवाकर", 45));

                        items.add(new FabModel("इकाई 2: रंग ही रंग", 0, true));
                        items.add(new FabModel("8 : तीन दोस्त", 47));
                        items.add(new FabModel("9 : दुनिया रंग-बिरंगी", 54));
                        items.add(new FabModel("10 : कौन", 56));
                        items.add(new FabModel("11 : बैंगनी जोजो", 60));
                        items.add(new FabModel("12 : तोसिया का सपना", 66));

                        items.add(new FabModel("इकाई 3: हरी-भरी धरती", 0, true));
                        items.add(new FabModel("13 : तालाब", 74));
                        items.add(new FabModel("14 : बीज", 80));
                        items.add(new FabModel("15 : किसान", 82));
                        items.add(new FabModel("16 : मूली", 87));
                        items.add(new FabModel("17 : बरसात और मेंढक", 90));
                        items.add(new FabModel("* उठो उठो", 95));

                        items.add(new FabModel("इकाई 4: मित्रता", 0, true));
                        items.add(new FabModel("18 : शेर और चूहे की दोस्ती", 97));
                        items.add(new FabModel("19 : आउट", 107));
                        items.add(new FabModel("* खेल सन्ध्या", 113));
                        items.add(new FabModel("20 : छुप-छुपाई ", 116));
                        items.add(new FabModel("21 : हाथी साइकिल चला रहा था", 123));
                        items.add(new FabModel("* डरो मत!", 126));

                        items.add(new FabModel("इकाई 5: आकाश", 0, true));
                        items.add(new FabModel("22 : चार दिशाएँ", 129));
                        items.add(new FabModel("23 : चंदा मामा", 131));
                        items.add(new FabModel("24 : गिरे ताल में चंदा मामा", 134));
                        items.add(new FabModel("25 : \u0938\u092c\u0938\u0947 \u092c\u0921\u093c\u093e \u091b\u093e\u0924\u093e", 136));
                        items.add(new FabModel("26 : बादल", 142));
                        items.add(new FabModel("* फिर फुर्र", 150));
                }
                else if(subTitle.equalsIgnoreCase("Book") && tabTitle.equalsIgnoreCase("Class - 9 Joyful-Math:")) {
                    items = new ArrayList<>();
                        items.add(new FabModel("1 : A Day at the Beach (Counting in Groups)", 17));
                        items.add(new FabModel("2 : Shapes Around Us (3D Shapes)", 32));
                        items.add(new FabModel("3 : Fun with Numbers (Numbers 1 to 100)", 39));
                        items.add(new FabModel("4 : Shadow Story (Togalu)(2D Shapes)", 48));
                        items.add(new FabModel("5 : Playing with Lines (Orientations of a line)", 60));

                        items.add(new FabModel("6 : Decoration for Festival (Addition and Subtraction)", 66));
                        items.add(new FabModel("7 : Rani’s Gift (Measurement)", 87));
                        items.add(new FabModel("8 : Grouping and Sharing (Multiplication and Division)", 99));
                        items.add(new FabModel("9 : Which Season is it? (Measurement of Time)", 114));
                        items.add(new FabModel("10 : Fun at the Fair (Money)", 129));
                        items.add(new FabModel("11 : Data Handling ", 139));
                        // An entry without a numeric prefix is matched by page alone, like the
                        // others; here page 146 selects it when currentPage is 145.
                        items.add(new FabModel("Puzzles", 146));
                }
                else if(subTitle.equalsIgnoreCase("Book") && tabTitle.equalsIgnoreCase("Class - 8 Joyful-Math:")) {
                    items = new ArrayList<>();
                        items.add(new FabModel("1 : Finding the Furry Cat! (Pre-number Concepts)", 17));
                        items.add(new FabModel("2 : What is Long? What is Round? (Shapes)", 26));
                        items.add(new FabModel("3 : Mango Treat (Numbers 1 to 9)", 34));
                        items.add(new FabModel("4 : Making 10 (Numbers 10 to 20)", 49));
                        items.add(new FabModel("5 : How Many? (Addition and Subtraction of Single Digit Numbers)", 64));

                        items.add(new FabModel("6 : Vegetable Farm (Addition and Subtraction up to 20)", 80));
                        items.add(new FabModel("7 : Lina’s Family (Measurement)", 88));
                        items.add(new FabModel("8 : Fun with Numbers (Numbers 21 to 99)", 100));
                        items.add(new FabModel("9 : Utsav (Patterns)", 114));
                        items.add(new FabModel("10 : How do I Spend my Day? (Time)", 121));

                        items.add(new FabModel("11 : How Many Times? (Multiplication)", 127));
                        items.add(new FabModel("12 : How Much Can We Spend? (Money)", 131));
                        items.add(new FabModel("13 : So Many Toys (Data Handling)", 136));
                }
                else {
                    // No pair matched, so this chain contributes nothing; the second chain below
                    // may still supply entries.
                    items = new ArrayList<>();
                }
                // fabModels gathers the results of both chains into the single list the adapter
                // and span lookup use.
                fabModels.addAll(items);

                List<FabModel> pointFabModels;
                // This chain tests tab titles that none of the first chain's pairs use, so at most
                // one of the two chains adds entries and fabModels holds the list for one book
                // only.
                if (subTitle.equalsIgnoreCase("1") && tabTitle.equalsIgnoreCase("Formula-Booklet-Part1:")) {
                    pointFabModels = new ArrayList<>();

                    pointFabModels.add(new FabModel("1 : Number System", 1));
                    pointFabModels.add(new FabModel("2 : Functions-Final", 6));
                    pointFabModels.add(new FabModel("3 : Complex Number-Final", 22));
                    pointFabModels.add(new FabModel("4 : Progression-Final", 36));
                    pointFabModels.add(new FabModel("5 : Quadratic Equations", 47));
                }
                else if(subTitle.equalsIgnoreCase("2") && tabTitle.equalsIgnoreCase("Tips-Tricks:")) {
                    pointFabModels = new ArrayList<>();

                    pointFabModels.add(new FabModel("1 : Functions", 1));
                    pointFabModels.add(new FabModel("2 : Inverse Trigonometric Functions", 33));
                    pointFabModels.add(new FabModel("3 : Limits", 51));
                    pointFabModels.add(new FabModel("4 : Continuity", 71));
                    pointFabModels.add(new FabModel("5 : Differentiability", 77));
                    pointFabModels.add(new FabModel("6 : Methods of Differentiation", 85));
                    pointFabModels.add(new FabModel("7 : Application of Derivatives", 101));
                    pointFabModels.add(new FabModel("8 : Indefinite Integration", 123));
                    pointFabModels.add(new FabModel("9 : Definite Integration", 145));
                    pointFabModels.add(new FabModel("10 : Application of Integrals", 159));
                } else {
                    // With neither chain matching, fabModels stays empty: the sheet shows only its
                    // title, and the preselect loop finds nothing.
                    pointFabModels = new ArrayList<>();
                }
                fabModels.addAll(pointFabModels);

                // The adapter is stored on the fragment rather than in a local so other code
                // holding the fragment can reach it, and so the listener assignment below can
                // attach to it.
                fragment.bottomTitleAdapter = new BottomTitleAdapter(fabModels);
                recyclerView.setAdapter(fragment.bottomTitleAdapter);

                // Preselect the entry whose page is the one currently shown
                for (FabModel fabModel : fabModels) {
                    // For example, with the Part-1 list and currentPage 35 the loop looks for page
                    // 36, which is chapter 12, so selectedPosition becomes 11.
                    if (fragment.currentPage + 1 == fabModel.getPageNumber()) {
                        // selectedPosition is written only on a match; with no match it keeps
                        // whatever value the new adapter started with.
                        fragment.bottomTitleAdapter.selectedPosition = fabModels.indexOf(fabModel);
                        // The adapter is told to rebind after selectedPosition changes so the
                        // highlight shows, and the break stops at the first entry in list order
                        // whose page matches.
                        fragment.bottomTitleAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                // The span lookup gets its own copy of the list, so it keeps the entries as they
                // stand now even if fabModels is later changed.
                layoutManager.setSpanSizeLookup(new HeadingSpanSizeLookup(new ArrayList<>(fabModels)));

                // The cancel handler receives code 0 and the fragment, so it runs whenever the
                // sheet is cancelled by back or an outside tap.
                dialog.setOnCancelListener(
                        new VisibilityCancelListener(0, fragment));
                // The tap handler for list entries receives both the fragment and this dialog,
                // along with code 0.
                fragment.bottomTitleAdapter.listener =
                        new FragmentEventHandler(fragment, dialog, 0);
                // The sheet is shown only after its content, adapter, span lookup and both
                // listeners are in place.
                dialog.show();

                // secondFab is hidden once the sheet is up; this branch never shows it again, so
                // bringing it back is left to the handlers attached above.
                fragment.secondFab.setVisibility(View.GONE);
            }
            case 1 -> {
                // Page index 0 is the first page; the second argument false is passed through to
                // pdfView's jumpTo.
                fragment.pdfView.jumpTo(0, false);
            }
            case 2 -> {
                // The whole branch runs only while drawView is visible; otherwise the tap does
                // nothing.
                if (fragment.drawView.getVisibility() == View.VISIBLE) {
                    fragment.drawView.setVisibility(View.GONE);
                    fragment.drawToggleText.setVisibility(View.GONE);
                    fragment.drawingLayout.setVisibility(View.GONE);
                    // The canvas is cleared after the overlay is hidden, so its strokes are
                    // discarded rather than kept for the next time drawing is opened.
                    fragment.drawView.clearCanvas();

                    // firstFab comes back only when the tab model's showFirstFab flag allows it,
                    // while secondFab is always restored.
                    if (fragment.tabModel.showFirstFab) {
                        fragment.firstFab.setVisibility(View.VISIBLE);
                    }
                    fragment.secondFab.setVisibility(View.VISIBLE);
                }
            }
            case 3 -> {
                // A local alias; the same object is still reached as fragment.drawView when the
                // button state is set below.
                DrawView drawView = fragment.drawView;
                // The toggled value is written back into isEraserOn and passed to paintOptions.setEraserOn, so both
                // always hold the same state after a tap.
                boolean toggled = drawView.isEraserOn = !drawView.isEraserOn;
                drawView.paintOptions.setEraserOn(toggled);
                // The view is invalidated so it redraws with the new state. The eraser button's
                // selected state then mirrors isEraserOn so the control matches the canvas.
                drawView.invalidate();
                fragment.eraserButton.setSelected(fragment.drawView.isEraserOn);
                // Once the eraser state is set, the tool layout is animated with false, the same
                // call that undo and redo make.
                fragment.animateLayoutVisibility(fragment.drawingLayout, false);
            }
            case 4 -> {
                // The layout's translationY is checked before any panel visibility changes, since
                // the second test reads the stroke seek bar's current state. At 56dp it is
                // animated with true; at 0dp with the stroke panel already showing, it is animated
                // with false. Any other translation, or 0dp with a different panel showing, skips
                // animation and only swaps panels. Both tests compare floats exactly, so a value
                // between the two ends of an animation matches neither.
                if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(56)) {
                    fragment.animateLayoutVisibility(fragment.drawingLayout, true);
                } else if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(0) && fragment.strokeSeekBar.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutVisibility(fragment.drawingLayout, false);
                }
                // Whichever test matched, the stroke preview and seek bar are shown and the alpha
                // and tools panels hidden, so exactly one of the three panels stays visible.
                fragment.strokeCircleView.setVisibility(View.VISIBLE);
                fragment.alphaCircleView.setVisibility(View.GONE);
                fragment.strokeSeekBar.setVisibility(View.VISIBLE);
                fragment.alphaSeekBar.setVisibility(View.GONE);
                fragment.toolsContainer.setVisibility(View.GONE);
            }
            case 5 -> {
                // Same pattern as the stroke control, keyed on the alpha seek bar. For example,
                // with the layout at 0dp and the stroke panel showing, a tap here skips both
                // animations and just swaps in the alpha panel; a second tap then finds
                // alphaSeekBar visible and animates with false.
                if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(56)) {
                    fragment.animateLayoutVisibility(fragment.drawingLayout, true);
                } else if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(0) && fragment.alphaSeekBar.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutVisibility(fragment.drawingLayout, false);
                }
                // Only the alpha preview and alpha seek bar remain visible after this tap.
                fragment.strokeCircleView.setVisibility(View.GONE);
                fragment.alphaCircleView.setVisibility(View.VISIBLE);
                fragment.strokeSeekBar.setVisibility(View.GONE);
                fragment.alphaSeekBar.setVisibility(View.VISIBLE);
                fragment.toolsContainer.setVisibility(View.GONE);
            }
            case 6 -> {
                // Same pattern again, keyed on toolsContainer: a second tap on the tools control
                // while its panel is showing at 0dp animates the layout with false.
                if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(56)) {
                    fragment.animateLayoutVisibility(fragment.drawingLayout, true);
                } else if (fragment.drawingLayout.getTranslationY() == fragment.dpToPx(0) && fragment.toolsContainer.getVisibility() == View.VISIBLE) {
                    fragment.animateLayoutVisibility(fragment.drawingLayout, false);
                }
                // Both previews and both seek bars are hidden so the tools container is the only
                // panel left.
                fragment.strokeCircleView.setVisibility(View.GONE);
                fragment.alphaCircleView.setVisibility(View.GONE);
                fragment.strokeSeekBar.setVisibility(View.GONE);
                fragment.alphaSeekBar.setVisibility(View.GONE);
                fragment.toolsContainer.setVisibility(View.VISIBLE);
            }
            case 7 -> {
                // After this drawing view call, the tool layout is animated with false, as the
                // eraser toggle and action 8 also do.
                fragment.drawView.redo();
                fragment.animateLayoutVisibility(fragment.drawingLayout, false);
            }
            case 8 -> {
                // Mirrors the redo branch, with undo before the same layout animation call.
                fragment.drawView.undo();
                fragment.animateLayoutVisibility(fragment.drawingLayout, false);
            }
            case 9 -> {
                // The color resource is resolved with no theme, and the resulting int is pushed to
                // drawView and to both preview circles so all three show the same color.
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_black, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                // Each color case also highlights one tool view: black goes with toolPen.
                fragment.highlightTool(fragment.toolPen);
            }
            case 10 -> {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_red, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                // Red is paired with toolHighlighter.
                fragment.highlightTool(fragment.toolHighlighter);
            }
            case 11 -> {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_yellow, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                // Yellow is paired with toolEraser; only the highlight changes here, while
                // drawView's eraser flag is set solely by the eraser toggle branch.
                fragment.highlightTool(fragment.toolEraser);
            }
            case 12 -> {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_orange, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                // Orange is paired with toolText.
                fragment.highlightTool(fragment.toolText);
            }
            case 13 -> {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_blue, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                // Blue is paired with toolLine.
                fragment.highlightTool(fragment.toolLine);
            }
            case 14 -> {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_purple, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                // Purple is paired with toolRectangle.
                fragment.highlightTool(fragment.toolRectangle);
            }
            // Reached by every code outside 0 to 14, for example 15: green is applied and
            // toolCircle highlighted.
            default -> {
                int color = ResourcesCompat.getColor(fragment.getResources(), R.color.draw_green, null);
                fragment.drawView.setColor(color);
                fragment.alphaCircleView.setColor(color);
                fragment.strokeCircleView.setColor(color);
                fragment.highlightTool(fragment.toolCircle);
            }
        }
    }
}
