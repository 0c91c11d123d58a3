/*
 * Lists the entries of one sub-category as rows and opens the tapped entry in ShowPdfActivity.
 * onViewCreated reads the mainCat, subCat and "Type" arguments. It refills the shared items list
 * from createData, which picks a fixed set of rows by matching subCat case-insensitively, and
 * hands that list to a SubSubCategoryAdapter whose tap listener is a FragmentClickListener built
 * on this fragment. openPdf packs one row plus mainCat and subCat into an Intent, and the two
 * full-screen ad callback classes call it after an interstitial is dismissed or fails to show.
 * onStart requests a fresh interstitial each time, and the back callback from onCreate returns to
 * the sub-category list using type and mainCat.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.DividerItemDecoration;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SubSubCategoryAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.SubSubCatModel;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements MenuProvider only so it can be registered with the activity in onViewCreated; every
 * menu hook is a no-op.
 */
public class SubSubCategoryFragment extends Fragment implements MenuProvider {

    /**
     * Copied from the "mainCat" argument in onViewCreated and read later by openPdf and the back
     * callback, so it is null until the first view is created.
     */
    public String mainCat;
    /**
     * The key that createData matches against; it is also used as the action bar title and
     * forwarded to ShowPdfActivity.
     */
    public String subCat;
    /**
     * Filled from the argument key "Type", with a capital T unlike the other two keys, and used
     * only when navigating back.
     */
    public String type;
    /**
     * A final list that outlives the view. onViewCreated clears and refills it in place and passes
     * this same object to each new adapter.
     */
    public final ArrayList<SubSubCatModel> items = new ArrayList<>();
    /**
     * Left empty and public because the framework recreates fragments through a no-argument
     * constructor; data arrives through the arguments bundle instead.
     */
    public SubSubCategoryFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created enabled, so back is handled here from the moment it is registered. type and
        // mainCat are set only in onViewCreated, so they are still null if back comes before it runs.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() { // back to subCategory fragment
                // Nothing in this class disables the callback, so this check passes whenever the
                // dispatcher calls it.
                if (isEnabled()) {
                    ((MainActivity) requireActivity()).showSubCategory(type, mainCat);
                }
            }
        };
        // Passing the fragment as LifecycleOwner makes the dispatcher use the callback only while
        // the fragment is at least started, and it removes the callback when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sub_sub_category, container, false);
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from ShowPdfActivity, so each visit issues a new
        // request whose result replaces interstitialAd once it arrives.
        loadInterstitialAd(); // to load interstitial AD
        super.onStart();
    }

    /**
     * Stays null until a load succeeds; a later successful load overwrites it, and a failed load
     * leaves the previous value in place.
     */
    public InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        // The load is asynchronous: the request only starts here, and the outcome comes later
        // through one of the two callback methods below.
        InterstitialAd.load(requireContext(), getString(R.string.ad_id_interstitial_sub_category), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            // A failed load changes no state, so interstitialAd keeps whatever it held before,
            // possibly null.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tying the provider to the view's lifecycle owner removes it when the view is destroyed,
        // so repeated view creation does not stack registrations.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
        // requireArguments throws IllegalStateException when no bundle was set. A missing "subCat"
        // key gives null, and createData then fails on its first equalsIgnoreCase call.
        mainCat = requireArguments().getString("mainCat");
        subCat = requireArguments().getString("subCat");
        // The argument key is "Type", not "type", so the caller must use that exact spelling.
        type = requireArguments().getString("Type");
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(subCat);

        // The list outlives each call to onViewCreated on this instance, so without the clear every
        // redisplay would append a second copy of the rows.
        if(!items.isEmpty()){
            items.clear(); // clear the data before filing it again
        }
        // If subCat matches none of the branches in createData, the list stays empty and the
        // RecyclerView shows no rows.
        items.addAll(createData(subCat));


        // loading ad
        AdView adView = view.findViewById(R.id.adView_subSubF);
        // The banner request is built fresh each time the view is created and is independent of
        // the interstitial loaded in onStart.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the banner into the AdView from the freshly inflated layout, so each new view
        // makes its own request.
        adView.loadAd(adRequest);

        // INITIATE RECYCLERVIEW
        FragmentActivity context = requireActivity();
        // Gets the activity as context and the shared items list, which was already filled above,
        // so the rows exist as soon as the adapter is attached.
        SubSubCategoryAdapter adapter = new SubSubCategoryAdapter(context, items);
        RecyclerView rvCategory = view.findViewById(R.id.rvSubSubCategory);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, which lets it skip a layout pass.
        rvCategory.setHasFixedSize(true);

        // vertical
        rvCategory.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The decoration is added to a newly inflated RecyclerView each time, so dividers do not
        // accumulate across view recreation.
        rvCategory.addItemDecoration(new DividerItemDecoration(requireContext()));

        rvCategory.setItemAnimator(new DefaultItemAnimator());
        // Attached last, after the layout manager, decoration and animator are set, so the first
        // layout pass already has them.
        rvCategory.setAdapter(adapter);

        // to add tap listener to recyclerview item (open pdf)
        adapter.itemClickListener = new FragmentClickListener(this);
    }


    // CREATE RECYCLERVIEW DATA
    private ArrayList<SubSubCatModel> createData(String subCat){
        // A local list, separate from the field of the same name; onViewCreated copies its
        // contents into the field with addAll.
        ArrayList<SubSubCatModel> items = new ArrayList<>();

        // Every branch adds the first real row, then a placeholder row with id "0", empty strings
        // and an empty TabsModel, then the remaining rows. Row order is exactly the order of the
        // add calls.
        if(subCat.equalsIgnoreCase("Jee Formula & Other")){ // jee-math
            // This eight-argument TabsModel form takes two labels, two PDF addresses and four
            // flags. The five-argument form used elsewhere takes one label, one address, the
            // literal "link" and two flags.
            TabsModel tabs1 = new TabsModel("Formula-Booklet-Part1:",
                    "Formula-Booklet-Part2:",
                    "https://books.example/bookservice/uploads/ncert_notes_mindmaps/jee_math/formula_math_p1.pdf",
                    "https://books.example/bookservice/uploads/ncert_notes_mindmaps/jee_math/formula_math_p2.pdf",
                    true, true, true, true);
            // The model's title, tabs and name fields are what openPdf later puts into the Intent
            // for this row.
            items.add(new SubSubCatModel("1", "Jee-Formula-Booklet", "1", tabs1));
            // Placeholder second row, built the same way in every branch.
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model
            // tabs 2:
            TabsModel tabs2 = new TabsModel("Tips-Tricks:",
                    "https://books.example/bookservice/uploads/ncert_notes_mindmaps/jee_math/Tips_Tricks_math.pdf",
                    "link",
                    true, true);
            // The second real row uses the single-address TabsModel form.
            items.add(new SubSubCatModel("2", "Tips & Tricks", "2", tabs2));
        }
        else if(subCat.equalsIgnoreCase("Class-10 Math [2023-24]")){ // ncert k10 math
            // Each chapter in this branch names its book and solution files explicitly. The
            // solution file number does not follow the chapter number; for example, chapter 4
            // points at solution file 7.
            TabsModel tabs1 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/1.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/1.pdf",
                    false, true, false, false);
            TabsModel tabs2 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/2.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/2.pdf",
                    false, true, false, false);
            TabsModel tabs3 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/3.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/3.pdf",
                    false, true, false, false);

            // Book file 4 is paired with solution file 7.
            TabsModel tabs4 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/4.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/7.pdf",
                    false, true, false, false);

            // Book file 5 is paired with solution file 8.
            TabsModel tabs5 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/5.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/8.pdf",
                    false, true, false, false);

            // Book file 6 is paired with solution file 4.
            TabsModel tabs6 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/6.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/4.pdf",
                    false, true, false, false);

            // Book file 7 is paired with solution file 13.
            TabsModel tabs7 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/7.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/13.pdf",
                    false, true, false, false);

            // Book file 8 is paired with solution file 5.
            TabsModel tabs8 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/8.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/5.pdf",
                    false, true, false, false);

            // Book file 9 is paired with solution file 11.
            TabsModel tabs9 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/9.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/11.pdf",
                    false, true, false, false);

            // Ch-10 has a single tab
            TabsModel tabs10 = new TabsModel("NCERT-Book:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/10.pdf",
                    "link",
                    true, false);

            // Book file 10 is paired with solution file 9, after chapter 10's single-tab entry
            // above.
            TabsModel tabs11 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/10.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/9.pdf",
                    false, true, false, false);
            // Book file 11 is paired with solution file 14.
            TabsModel tabs12 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/11.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/14.pdf",
                    false, true, false, false);
            // Book file 12 is paired with solution file 15.
            TabsModel tabs13 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/12.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/15.pdf",
                    false, true, false, false);
            // Book file 13 is paired with solution file 6.
            TabsModel tabs14 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/13.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/6.pdf",
                    false, true, false, false);
            // Book file 14 is paired with solution file 12.
            TabsModel tabs15 = new TabsModel("NCERT-Book:",
                    "NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/math/14.pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/mathsol/12.pdf",
                    false, true, false, false);

            // Adds 16 rows in all: chapter 1, the placeholder, then chapters 2 to 15 in order.
            items.add(new SubSubCatModel("1", "Ch-1 Real Numbers", "1", tabs1));
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model
            items.add(new SubSubCatModel("2", "Ch-2 Polynomials", "2", tabs2));
            items.add(new SubSubCatModel("3", "Ch-3 Pair of Linear Equations in Two Variables", "3", tabs3));
            items.add(new SubSubCatModel("4", "Ch-4 Quadratic Equations", "4", tabs4));
            items.add(new SubSubCatModel("5", "Ch-5 Arithmetic Progressions", "5", tabs5));
            items.add(new SubSubCatModel("6", "Ch-6 Triangles", "6", tabs6));
            items.add(new SubSubCatModel("7", "Ch-7 Coordinate Geometry", "7", tabs7));
            items.add(new SubSubCatModel("8", "Ch-8 Introduction to Trigonometry", "8", tabs8));
            items.add(new SubSubCatModel("9", "Ch-9 Some Application of Trigonometry", "9", tabs9));
            // The only row in this branch built with the five-argument, single-address TabsModel.
            items.add(new SubSubCatModel("10", "Ch-10 Constructions (Obsolete)", "10", tabs10));
            items.add(new SubSubCatModel("11", "Ch-11 Circles", "11", tabs11));
            items.add(new SubSubCatModel("12", "Ch-12 Areas Related To Circles", "12", tabs12));
            items.add(new SubSubCatModel("13", "Ch-13 Surface Areas & Volumes", "13", tabs13));
            items.add(new SubSubCatModel("14", "Ch-14 Statistics", "14", tabs14));
            items.add(new SubSubCatModel("15", "Ch-15 Probability", "15", tabs15));
        }

        else if(subCat.equalsIgnoreCase("\u0915\u0915\u094d\u0937\u093e - 10 \u0917\u0923\u093f\u0924 [2023-24]")){ // ncert k10 ganit
            // Titles are indexed from 0, so titles[k] belongs to chapter k+1. The loop below needs
            // exactly 14 entries.
            String[] titles = {"Ch-1 \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0938\u0902\u0916\u094d\u092f\u093e\u090f\u0901",
                    "Ch-2 \u092c\u0939\u0941\u092a\u0926",
                    "Ch-3 \u0926\u094b \u091a\u0930 \u0935\u093e\u0932\u0947 \u0930\u0948\u0916\u093f\u0915 \u0938\u092e\u0940\u0915\u0930\u0923 \u092f\u0941\u0917\u094d\u092e",
                    "Ch-4 \u0926\u094d\u0935\u093f\u0918\u093e\u0924 \u0938\u092e\u0940\u0915\u0930\u0923",
                    "Ch-5 \u0938\u092e\u093e\u0902\u0924\u0930 \u0936\u094d\u0930\u0947\u0922\u093c\u093f\u092f\u093e\u0901",
                    "Ch-6 \u0924\u094d\u0930\u093f\u092d\u0941\u091c",
                    "Ch-7 \u0928\u093f\u0930\u094d\u0926\u0947\u0936\u093e\u0902\u0915 \u091c\u094d\u092f\u093e\u092e\u093f\u0924\u093f",
                    "Ch-8 \u0924\u094d\u0930\u093f\u0915\u094b\u0923\u092e\u093f\u0924\u093f \u0915\u093e \u092a\u0930\u093f\u091a\u092f",
                    "Ch-9 \u0924\u094d\u0930\u093f\u0915\u094b\u0923\u092e\u093f\u0924\u093f \u0915\u0947 \u0915\u0941\u091b \u0905\u0928\u0941\u092a\u094d\u0930\u092f\u094b\u0917",
                    "Ch-10 \u0935\u0943\u0924\u094d\u0924",
                    "Ch-11 \u0935\u0943\u0924\u094d\u0924\u094b\u0902 \u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u092b\u0932",
                    "Ch-12 \u092a\u0943\u0937\u094d\u0920\u0940\u092f \u0915\u094d\u0937\u0947\u0924\u094d\u0930\u092b\u0932 \u0914\u0930 \u0906\u092f\u0924\u0928",
                    "Ch-13 \u0938\u093e\u0902\u0916\u094d\u092f\u093f\u0915\u0940",
                    "Ch-14 \u092a\u094d\u0930\u093e\u092f\u093f\u0915\u0924\u093e"};
            // Pads the chapter number to two digits with Locale.ROOT, so 1 becomes "01" with ASCII
            // digits whatever the device locale is.
            String fileNo = String.format(Locale.ROOT, "%02d", 1);
            TabsModel tabs1 = new TabsModel("Ncert-Book-2023-24:",
                    "Ncert-Solution:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/ganit/" + fileNo + ".pdf",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/ganitSol/" + fileNo + ".pdf",
                    false, true, false, false);
            // Uses "Book|Solution" as the third model argument, where the other branches pass the
            // chapter number.
            items.add(new SubSubCatModel("1", titles[0], "Book|Solution", tabs1));
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model

            // i indexes titles and ch = i + 1 is the chapter. The last pass reads titles[13] and
            // builds file "14". Raising the bound without adding a title throws
            // ArrayIndexOutOfBoundsException.
            for(int i=1, ch=2; i<=13; i++, ch++){
                // Pads the chapter number the same way as chapter 1, e.g. ch 9 gives "09" and ch
                // 14 gives "14", so the book and solution addresses end in 09.pdf and 14.pdf.
                fileNo = String.format(Locale.ROOT, "%02d", ch);
                TabsModel tabs = new TabsModel("Ncert-Book-2023-24:",
                        "Ncert-Solution:",
                        "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/ganit/" + fileNo + ".pdf",
                        "https://books.example/bookservice/uploads/ncertBooks_2023_24/k10/math/ganitSol/" + fileNo + ".pdf",
                        false, true, false, false);
                // First pass: i = 1, ch = 2 adds id "2" with titles[1] and file "02". Chapter ids
                // are plain Integer.toString values, so ids are unpadded even though file names
                // are padded.
                items.add(new SubSubCatModel(Integer.toString(ch), titles[i], "Book|Solution", tabs));
            }
        }

        // RD SHARMA K11 SOLUTION
        else if(subCat.equalsIgnoreCase("K-11 RD Sharma Solutions")){
            // Six titles indexed from 0; titles[k] is chapter k+1.
            String[] titles = {"Ch-1: Sets", "Ch-2: Relations", "Ch-3: Functions", "Ch-4: Measurement of Angles",
                    "Ch-5: Trigonometric Functions", "Ch-6: Graphs of Trigonometric Functions"};

            TabsModel tabs1 = new TabsModel("K-11 RD-Solutions:",
                    "https://books.example/bookservice/uploads/rdsharma/k11/ch-1.pdf",
                    "link",
                    true, false);
            // Chapter 1 is added on its own so the placeholder can follow it before the loop.
            items.add(new SubSubCatModel("1", titles[0], "1", tabs1));
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model

            // The bound 5 equals titles.length - 1. The passes add chapters 2 to 6, and file names
            // are unpadded, e.g. ch 2 gives ch-2.pdf.
            for(int i=1, ch=2; i<=5; i++, ch++){
                TabsModel tabs = new TabsModel("K-11 RD-Solutions:",
                        "https://books.example/bookservice/uploads/rdsharma/k11/ch-" + ch + ".pdf",
                        "link",
                        true, false);
                items.add(new SubSubCatModel(Integer.toString(ch), titles[i], Integer.toString(ch), tabs));
            }
        }

        // RD SHARMA K12 SOLUTION
        else if(subCat.equalsIgnoreCase("K-12 RD Sharma Solutions")){
            // Five titles, so the loop below may read up to titles[4].
            String[] titles = {"Ch-1 Relations", "Ch-2 Functions", "Ch-3 Inverse Trigonometric Functions", "Ch-4 Algebra of Matrices", "Ch-5 Determinants"};

            TabsModel tabs1 = new TabsModel("K-12 RD-Solutions:",
                    "https://books.example/bookservice/uploads/rdsharma/k12/ch-1.pdf",
                    "link",
                    true, false);
            items.add(new SubSubCatModel("1", titles[0], "1", tabs1));
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model

            // i runs from 1 to 4, adding chapters 2 to 5; raising the bound without adding a title
            // would throw ArrayIndexOutOfBoundsException.
            for(int i=1, ch=2; i<=4; i++, ch++){
                TabsModel tabs = new TabsModel("K-12 RD-Solutions:",
                        "https://books.example/bookservice/uploads/rdsharma/k12/ch-" + ch + ".pdf",
                        "link",
                        true, false);
                items.add(new SubSubCatModel(Integer.toString(ch), titles[i], Integer.toString(ch), tabs));
            }
        }

        else if(subCat.equalsIgnoreCase("K-11 Math Solutions [2023-24]")){ // ncert k11 math/ganit
            // Three titles, covering chapter 1 and the two loop passes.
            String[] titles = {"Ch-1 Sets", "Ch-2 Relations and Functions", "Ch-3 Trigonometric Functions"};
            TabsModel tabs1 = new TabsModel("K-11 NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k11/math/mathsol/1.pdf",
                    "link",
                    true, false);
            items.add(new SubSubCatModel("1", titles[0], "1", tabs1));
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model

            // Two passes: i = 1, ch = 2 and i = 2, ch = 3. Each builds a solution address ending
            // in the unpadded chapter number.
            for(int i=1, ch=2; i<=2; i++, ch++){
                TabsModel tabs = new TabsModel("K-11 NCERT-Solutions:",
                        "https://books.example/bookservice/uploads/ncertBooks_2023_24/k11/math/mathsol/"+ ch + ".pdf",
                        "link",
                        true, false);
                items.add(new SubSubCatModel(Integer.toString(ch), titles[i], Integer.toString(ch), tabs));
            }

        }


        else if(subCat.equalsIgnoreCase("K-12 Math Solutions [2023-24]")){ // ncert k12 math/ganit
            // Four titles for chapter 1 plus the three loop passes.
            String[] titles = {"Ch-1 Relations & Functions", "Ch-2 Inverse Trigonometric", "Ch-3 Matrices", "Ch-4 Determinants & Differentiability"};
            TabsModel tabs1 = new TabsModel("K-12 NCERT-Solutions:",
                    "https://books.example/bookservice/uploads/ncertBooks_2023_24/k12/math/mathsol/1.pdf",
                    "link",
                    true, false);
            items.add(new SubSubCatModel("1", titles[0], "1", tabs1));
            items.add(new SubSubCatModel("0", "", "", new TabsModel())); // empty tabs model

            // i runs from 1 to 3, adding chapters 2 to 4 with the same single-address TabsModel
            // form.
            for(int i=1, ch=2; i<=3; i++, ch++){
                TabsModel tabs = new TabsModel("K-12 NCERT-Solutions:",
                        "https://books.example/bookservice/uploads/ncertBooks_2023_24/k12/math/mathsol/"+ ch + ".pdf",
                        "link",
                        true, false);
                items.add(new SubSubCatModel(Integer.toString(ch), titles[i], Integer.toString(ch), tabs));
            }

        }

        // Matching is case-insensitive, so a differently cased subCat still picks its branch; with
        // no match, the returned list is empty.
        return items;
    }

    // OPEN PDF ACTIVITY
    public void openPdf(SubSubCatModel model){
        // requireActivity throws IllegalStateException if the fragment is no longer attached,
        // which matters because the ad callbacks can call this method after a delay.
        Intent intent = new Intent(requireActivity(), ShowPdfActivity.class);
        // openPdf reads model.title, model.tabs and model.name, and ShowPdfActivity receives them
        // under the keys "title", "tabs" and "subTitle".
        intent.putExtra("title", model.title);
        // This putExtra call compiles only because TabsModel is Parcelable or Serializable, so the
        // tabs object is sent as Intent extra data.
        intent.putExtra("tabs", model.tabs);
        intent.putExtra("subTitle", model.name);
        // Forwards the fragment's current category values, which are null if onViewCreated has not
        // run on this instance.
        intent.putExtra("mainCat", mainCat);
        intent.putExtra("subCat", subCat);
        // Launches the activity with this fragment's startActivity.
        startActivity(intent);
    }

    /**
     * The four MenuProvider overrides do nothing, and onMenuItemSelected returns false so no menu
     * item is consumed here.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    @Override
    public void onMenuClosed(Menu menu) {

    }
}
