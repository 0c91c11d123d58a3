/*
 * Builds the list of chapters, papers or maps for the category named in the fragment's arguments,
 * and shows it in a RecyclerView under a banner ad. It also requests an interstitial ad on every
 * start. onViewCreated picks one hard-coded branch by the "mainCat" argument and fills
 * SubCategoryModel rows, each carrying a TabsModel of tab labels and PDF locations, which
 * SubCategoryAdapter then shows. Taps go to a FragmentClickListener wrapping this fragment. The
 * full-screen ad callbacks in this package call openPdf, which starts ShowPdfActivity.
 * InterstitialLoadCallback writes the loaded ad into the public interstitialAd field, and
 * BackPressedCallback sends back presses to MainActivity.showHomeFragment.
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

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.DividerItemDecoration;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SubCategoryAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.SubCategoryModel;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Registers itself as a MenuProvider with an empty menu, so it adds no items and never consumes a
 * selection.
 */
public class SubCategoryFragment extends Fragment implements MenuProvider {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the "mainCat" argument in onViewCreated. It selects the branch, becomes the action
     * bar title and is passed to ShowPdfActivity by openPdf.
     */
    public String mainCategory;
    /**
     * Read from the "Type" argument, or an empty string when that key is absent.
     */
    public String type;
    /**
     * Null until InterstitialLoadCallback receives a loaded ad. Each onStart requests a new one: a
     * success replaces the previous value, and a failure leaves it unchanged.
     */
    public InterstitialAd interstitialAd;
    /**
     * This same list instance is handed to SubCategoryAdapter, so the adapter shows whatever
     * onViewCreated leaves in it. Being final, the reference stays fixed across view recreations.
     */
    public final ArrayList<SubCategoryModel> subCategories = new ArrayList<>();

    /**
     * super.onCreate must run first, as Fragment requires. requireActivity is usable here because
     * onCreate runs only after the fragment is attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handle back press on subCategoryFragment
        BackPressedCallback callback = new BackPressedCallback(SubCategoryFragment.this);
        // Tied to this fragment's lifecycle, so the callback leaves the dispatcher with the
        // fragment. The most recently added enabled callback receives back presses.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(SubCategoryFragment.this, callback);
    }


    /**
     * Passing false leaves attaching to the fragment manager, which adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sub_category, container, false);
    }

    /**
     * Requests a fresh interstitial on every start, including each return to this screen. The load
     * is asynchronous, so when a tap arrives, interstitialAd may still be null or may still hold
     * the earlier ad.
     */
    @Override
    public void onStart() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The result is delivered later to
        // InterstitialLoadCallback, not returned here.
        InterstitialAd.load(requireContext(), getString(R.string.interstitial_ad_unit), adRequest, new InterstitialLoadCallback(SubCategoryFragment.this));
        super.onStart();
    }

    /**
     * Runs each time the view is created, so it rebuilds the rows from scratch, loads the banner
     * again and attaches a new adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Tied to the view lifecycle owner, the provider is removed when the view is destroyed, so
        // recreating the view does not register it twice.
        requireActivity().addMenuProvider(SubCategoryFragment.this, getViewLifecycleOwner());
        // requireArguments throws IllegalStateException when no arguments bundle was set. A
        // missing key yields an empty string, and an empty category matches no branch, which
        // leaves the list empty.
        type = requireArguments().getString("Type", "");
        mainCategory = requireArguments().getString("mainCat", "");
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(mainCategory);
        // Rows are built in a local list first and appended only after the branch chain finishes.
        final ArrayList<SubCategoryModel> tempList = new ArrayList<>();
        // Cleared because the field outlives the view. Without this, returning to the fragment
        // would append a second copy of every row.
        if (!subCategories.isEmpty()) {
            subCategories.clear();
        }

        // Matched ignoring case, and only the first equal branch runs. Every branch adds its first
        // item, then a row with id "0", an empty title and a no-argument TabsModel, then the rest.
        // In the branches with string ids, this makes a row's list position equal its numeric id
        // from position 2 onward; for example, position 4 holds id "4".
        if (mainCategory.equalsIgnoreCase("(NCERT) Accountancy-II [2023-24]")) {
            // chapter name
            String[] titles = {
                    "Financial Statements - I",
                    "Financial Statements - II",
            };
            // This constructor takes two tab labels, a book URL, a solution URL and four flags,
            // all false here.
            TabsModel tabsModel = new TabsModel("Ncert-Book:", "Ncert-Solutions:", "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/Acc/1.pdf",
                    "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/Acc/sol/1.pdf", false, false, false, false);
            // Id and the third argument carry the chapter number. The title is titles at that number
            // minus one.
            tempList.add(new SubCategoryModel("1", titles[0], "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            // With only two chapters there is no loop, so the second entry writes its id, file
            // number and title index by hand.
            TabsModel tabsModel1 = new TabsModel("Ncert-Book:", "Ncert-Solutions:", "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/Acc/2.pdf",
                    "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/Acc/sol/2.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("2", titles[1], "2", tabsModel1));

        } else if (mainCategory.equalsIgnoreCase("(NCERT) Financial Accounting-I [2023-24]")) {
            // chapter name
            String[] titles = {
                    "Ch-1 : Introduction to Accounting",
                    "Ch-2 : Theory Base of Accounting",
                    "Ch-3 : Recording of Transactions",
                    "Ch-4 : Recording of Transactions",
                    "Ch-5 : Bank Reconciliation Statement",
                    "Ch-6 : Trial Balance and Rectification of Errors",
                    "Ch-7 : Depreciation, Provisions and Reserves"

            };
            // Chapter 1 is built outside the loop so that the "0" row can sit between it and
            // chapter 2.
            TabsModel tabsModel = new TabsModel("Ncert-Book:", "Ncert-Solutions:", "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/FinAcc/1.pdf",
                    "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/FinAcc/sol/1.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("1", titles[0], "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            int chapterNo = 2;
            // chapterNo always equals i + 1, so id, file number and chapter agree. For example,
            // i = 3 gives chapterNo = 4, "FinAcc/4.pdf" and titles[3] "Ch-4". The upper bound must
            // equal titles.length - 1 (7 titles, so 6). A larger bound throws
            // ArrayIndexOutOfBoundsException, and a smaller one drops chapters.
            for (int i = 1; i <= 6; i++, ++chapterNo) {
                // The book and solution URLs share chapterNo and differ only by the sol/
                // directory.
                TabsModel tabsModel1 = new TabsModel("Ncert-Book:", "Ncert-Solutions:", "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/FinAcc/" + chapterNo + ".pdf",
                        "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/FinAcc/sol/" + chapterNo + ".pdf", false, false, false, false);
                tempList.add(new SubCategoryModel(Integer.toString(chapterNo), titles[i], Integer.toString(chapterNo), tabsModel1));
            }

        } else if (mainCategory.equalsIgnoreCase("DK Goel Solutions")) {
            // chapter name
            String[] titles = {
                    "Ch-1 : Accounting Equations",
                    "Ch-2 : Double Entry System",
                    "Ch-3 : Books of Original Entry- Journal",
                    "Ch-4 : Books of Original Entry- Cash Book",
                    "Ch-5 : Books of Original Entry- Special Purpose Subsidiary Books",
                    "Ch-6 : Ledger",
                    "Ch-7 : Trial Balance and Errors",
                    "Ch-8 : Bank Reconciliation Statement",
                    "Ch-9 : Depreciation",
                    "Ch-10 : Bills of Exchange",
                    "Ch-11 : Rectification of Errors",
                    "Ch-12 : Financial Statements",
                    "Ch-13 : Financial Statements- With Adjustments",
                    "Ch-14 : Financial Statements of Not-for-Profit Organisations",
                    "Ch-15 : Accounting from Incomplete Records"

            };
            // This shorter constructor takes one tab label, a path and a source kind. Here the
            // path is relative, "data/1.pdf", with source "assets", while the map and formula
            // branches pass full URLs with "link". The int 1 is concatenated into the string.
            TabsModel tabsModel = new TabsModel("DK-Goel-Solution:", "data/" + 1 + ".pdf", "assets", true, false);
            tempList.add(new SubCategoryModel("1", titles[0], "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            int chapterNo = 2;
            // 15 titles: i runs 1..14 and chapterNo runs 2..15, giving "data/2.pdf" through
            // "data/15.pdf".
            for (int i = 1; i <= 14; i++, ++chapterNo) {
                TabsModel tabsModel1 = new TabsModel("DK-Goel-Solution:", "data/" + chapterNo + ".pdf", "assets", true, false);
                tempList.add(new SubCategoryModel(Integer.toString(chapterNo), titles[i], Integer.toString(chapterNo), tabsModel1));
            }

        } else if (mainCategory.equalsIgnoreCase("Physics-Extra Solved Questions")) {
            // chapter name
            String[] titles = {
                    "1 : General Physics",
                    "2 : Kinematics",
                    "3 : Laws of Motion",
                    "4 : Work, Power and Energy",
                    "5 : Centre of Mass",
                    "6 : Rotation",
                    "7 : Gravitation",
                    "8 : Simple Harmonic Motion",
                    "9 : Properties of Matter",
                    "10 : Wave Motion",
                    "11 : Heat and Thermodynamics",
                    "12 : Optics",
                    "13 : Current Electricity",
                    "14 : Electrostatics",
                    "15 : Magnetics",
                    "16 : Electromagnetic Induction & Alternating Current",
                    "17 : Modern Physics"
            };
            // file names are the chapter number padded to two ASCII digits, whatever the locale
            String fileNo = String.format(Locale.ROOT, "%02d", 1);
            // Questions and solutions share the padded name "01.pdf" and differ only by the sol/
            // directory. Unlike every other eight-argument call in this method, this one sets the
            // first two flags to true.
            TabsModel tabsModel = new TabsModel("Questions:", "Solutions:", "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/arihant/" + fileNo + ".pdf",
                    "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/arihant/sol/" + fileNo + ".pdf", true, true, false, false);
            // The id "1" and the file name "01" differ in form: only the file number is padded.
            tempList.add(new SubCategoryModel("1", titles[0], "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            int chapterNo = 2;
            // 17 titles: chapterNo runs 2..17. Padding makes chapterNo = 7 "07.pdf" and
            // chapterNo = 12 "12.pdf", matching the first file's "01".
            for (int i = 1; i <= 16; i++, ++chapterNo) {
                String chapterFileNo = String.format(Locale.ROOT, "%02d", chapterNo);
                TabsModel tabsModel1 = new TabsModel("Questions:", "Solutions:", "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/arihant/" + chapterFileNo + ".pdf",
                        "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/arihant/sol/" + chapterFileNo + ".pdf", true, true, false, false);
                tempList.add(new SubCategoryModel(Integer.toString(chapterNo), titles[i], Integer.toString(chapterNo), tabsModel1));
            }

        } else if (mainCategory.equalsIgnoreCase("Exemplar Book | Solution")) {
            // The trailing comma after the last title is allowed in a Java array initializer and
            // adds no element, so the array still has 15 entries, matching the loop bound of 14.
            String[] titles = {
                    "Ch-1 : Electric Charges and Fields",
                    "Ch-2 : Electrostatic Potential and Capacitance",
                    "Ch-3 : Current Electricity",
                    "Ch-4 : Moving Charges and Magnetism",
                    "Ch-5 : Magnetism and Matter",
                    "Ch-6 : Electromagnetic Induction",
                    "Ch-7 : Alternating Current",
                    "Ch-8 : Electromagnetic Waves",
                    "Ch-9 : Ray Optics and Optical Instruments",
                    "Ch-10 : Wave Optics",
                    "Ch-11 : Dual Nature of Radiation and Matter",
                    "Ch-12 : Atoms",
                    "Ch-13 : Nuclei",
                    "Ch-14 : Semiconductor Electronics: Materials, Devises and Simple Circuits",
                    "Ch-15 : Communication Systems",
            };

            // The book and solution files share the chapter number but sit in different
            // directories. Concatenating the int 1 gives "1.pdf".
            TabsModel tabsModel = new TabsModel("Exemplar-Book:", "Exemplar-Solution:", "https://books-cdn.example/bookservice/uploads/ncert_exampler/k12/phy/" + 1 + ".pdf",
                    "https://books-cdn.example/bookservice/uploads/ncert_exampler/k12/phy_sol_english/" + 1 + ".pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("1", titles[0], "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            int chapterNo = 2;
            // 15 titles: chapterNo runs 2..15 for both the book and the solution path.
            for (int i = 1; i <= 14; i++, ++chapterNo) {
                TabsModel tabsModel1 = new TabsModel("Exemplar-Book:", "Exemplar-Solution:", "https://books-cdn.example/bookservice/uploads/ncert_exampler/k12/phy/" + chapterNo + ".pdf",
                        "https://books-cdn.example/bookservice/uploads/ncert_exampler/k12/phy_sol_english/" + chapterNo + ".pdf", false, false, false, false);
                tempList.add(new SubCategoryModel(Integer.toString(chapterNo), titles[i], Integer.toString(chapterNo), tabsModel1));
            }
        } else if (mainCategory.equalsIgnoreCase("Mind-Map | Concept-Map")) {
            // Two fixed entries with literal titles and no titles array. Each uses the single-path
            // constructor with source "link" and both flags false.
            TabsModel tabsModel = new TabsModel("Mind-Maps:", "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/Phy_mindmaps.pdf", "link", false, false);
            tempList.add(new SubCategoryModel("1", "Physics-Mind-Maps", "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            TabsModel tabsModel1 = new TabsModel("Concept-Maps:", "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/Phy_conceptmaps.pdf", "link", false, false);
            tempList.add(new SubCategoryModel("2", "Physics-Concept-Maps", "2", tabsModel1));

        } else if (mainCategory.equalsIgnoreCase("CBSE Sample Papers")) {
            // Entries are listed newest first. Ids 1..8 follow display order, not the year.
            TabsModel tabsModel = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2023-24/main/sqp/22.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2023-24/main/ms/22.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("1", "Sample-Paper 2023-24", "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            // As in the first entry, the paper and marking-scheme URLs in every entry of this
            // branch differ only by the sqp/ and ms/ directory.
            TabsModel tabsModel1 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2022-23/main/sqp/22.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2022-23/main/ms/22.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("2", "Sample-Paper 2022-23", "2", tabsModel1));
            TabsModel tabsModel2 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2021-22/Term1/main/sqp/22.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2021-22/Term1/main/ms/22.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("3", "Sample-Paper 2021-22 [Term-1]", "3", tabsModel2));
            TabsModel tabsModel3 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2021-22/Term2/main/sqp/22.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2021-22/Term2/main/ms/22.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("4", "Sample-Paper 2021-22 [Term-2]", "4", tabsModel3));
            TabsModel tabsModel4 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2020-21/main/sqp/20.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2020-21/main/ms/20.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("5", "Sample-Paper 2020-21", "5", tabsModel4));
            TabsModel tabsModel5 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2019-20/main/sqp/22.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2019-20/main/ms/22.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("6", "Sample-Paper 2019-20", "6", tabsModel5));
            TabsModel tabsModel6 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2018-19/main/sqp/20.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2018-19/main/ms/20.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("7", "Sample-Paper 2018-19", "7", tabsModel6));
            TabsModel tabsModel7 = new TabsModel("Paper-Section:", "Solution-Section:", "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2017-18/main/sqp/21.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_sample_papers/k12/2017-18/main/ms/21.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel("8", "Sample-Paper 2017-18", "8", tabsModel7));

        } else if (mainCategory.equalsIgnoreCase("Formulae")) {
            // chapter name
            String[] titles = {
                    "1. Units, Dimensions and Error",
                    "2. Vectors-Figure",
                    "3. Motion in One Dimension",
                    "4. Motion in Two Dimensions",
                    "5. Laws of Motion",
                    "6. Work, Energy and Power",
                    "7. Gravitation",
                    "8. Rotational Motion",
                    "9. Oscillations",
                    "10. Waves",
                    "11. Friction",
                    "12. Circular Motion",
                    "13. Kinetic Theory of Gases",
                    "14. Fluid Mechanics",
                    "15. Thermometry and Calorimetry",
                    "16. Conduction, Convection and Radiation",
                    "17. Thermodynamics",
                    "18. Electrostatics",
                    "19. Electric Dipole and Capacitance",
                    "20. Electric Current",
                    "21. Heating Effect",
                    "22. Magnetic Effect of Current",
                    "23. Electromagnetic Induction",
                    "24. Alternating Current",
                    "25. Wave Optics",
                    "26. Diffraction and Polarisation",
                    "27. Reflection and Refraction",
                    "28. Dispersion and spectrum",
                    "29. Optical Instruments",
                    "30. Atomic Physics",
                    "31. Nuclear Physics",
                    "32. Radioactivity",
                    "33. Semiconductor Devices",
                    "34. Digital Electronics",
                    "35. Magnetism",
                    "36. Dual Nature of Matter and Radiations",
                    "37. Electromagnetic Waves and Communication"
            };
            // Formula PDFs use a "ch-" prefix with an unpadded number, so chapter 1 is "ch-1.pdf"
            // and chapter 10 is "ch-10.pdf". The first flag is true here, unlike the map branch.
            TabsModel tabsModel = new TabsModel("Phy-Formulae:", "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/jee_formula_english/ch-" + 1 + ".pdf", "link", true, false);
            tempList.add(new SubCategoryModel("1", titles[0], "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            int chapterNo = 2;
            // 37 titles: chapterNo runs 2..37, so the files are "ch-2.pdf" through "ch-37.pdf". The
            // order of the two increments does not matter.
            for (int i = 1; i <= 36; ++chapterNo, ++i) {
                TabsModel tabsModel1 = new TabsModel("Phy-Formulae:", "https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/jee_formula_english/ch-" + chapterNo + ".pdf", "link", true, false);
                tempList.add(new SubCategoryModel(Integer.toString(chapterNo), titles[i], Integer.toString(chapterNo), tabsModel1));
            }
        } else if (mainCategory.equalsIgnoreCase("2023")) {
            // Each year-named branch lists two papers, the comptExam-directory paper first. Each
            // paper has its marking scheme under a sol/ subdirectory with the same file number.
            TabsModel tabsModel = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2023/main_papers/12.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2023/main_papers/sol/12.pdf", false, false, false, false);
            // These rows pass a drawable resource where other branches pass an id string, so a
            // different SubCategoryModel constructor is used. The third argument still numbers
            // them "1" and "2".
            tempList.add(new SubCategoryModel(R.drawable.year_2023, "2023 Physics Compt.", "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            TabsModel tabsModel1 = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2023/main_papers/12.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2023/main_papers/sol/12.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2023, "2023 Physics Exam", "2", tabsModel1));

        } else if (mainCategory.equalsIgnoreCase("2022")) {
            TabsModel tabsModel = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2022/main_papers/24.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2022/main_papers/sol/24.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2022, "2022 Physics Compt.", "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            TabsModel tabsModel1 = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2022/main_papers/14.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2022/main_papers/sol/14.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2022, "2022 Physics Exam", "2", tabsModel1));

        } else if (mainCategory.equalsIgnoreCase("2020")) {
            TabsModel tabsModel = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2020/main_papers/12.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2020/main_papers/sol/12.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2020, "2020 Physics Compt.", "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            TabsModel tabsModel1 = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2020/main_papers/09.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2020/main_papers/sol/09.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2020, "2020 Physics Exam", "2", tabsModel1));

        } else if (mainCategory.equalsIgnoreCase("2019")) {
            TabsModel tabsModel = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2019/main_papers/12.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2019/main_papers/sol/12.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2019, "2019 Physics Compt.", "1", tabsModel));
            TabsModel tabsModelAd = new TabsModel();
            tempList.add(new SubCategoryModel("0", "", "", tabsModelAd));
            TabsModel tabsModel1 = new TabsModel("Paper-Section:", "Marking-Scheme:", "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2019/main_papers/15.pdf",
                    "https://books-cdn.example/bookservice/uploads/cbse_previous_papers/k12/2019/main_papers/sol/15.pdf", false, false, false, false);
            tempList.add(new SubCategoryModel(R.drawable.year_2019, "2019 Physics Exam", "2", tabsModel1));

        }

        // Appending into the existing list, rather than replacing it, keeps the one reference the
        // adapter will hold.
        subCategories.addAll(tempList);
        // Load ad
        AdView adView = view.findViewById(R.id.adView);
        // A new banner request is made every time the view is created. The layout must contain a
        // view with id adView, or loadAd throws NullPointerException.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        FragmentActivity activity = requireActivity();
        // The adapter gets the activity as its context and the shared subCategories list, not
        // tempList.
        SubCategoryAdapter adapter = new SubCategoryAdapter(activity, subCategories);
        RecyclerView recyclerView = view.findViewById(R.id.subCategoryRecyclerView);
        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip relayout on such changes.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(requireContext());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The click listener is a public field on the adapter, assigned after setAdapter. The
        // FragmentClickListener wrapping this fragment handles row taps.
        adapter.itemClickListener = new FragmentClickListener(SubCategoryFragment.this);
    }

    /**
     * Starts ShowPdfActivity with four extras: the row's title, its TabsModel, its id under
     * "subTitle", and the current category. The "tabs" extra compiles only because TabsModel is
     * Parcelable or Serializable. This is called from the full-screen ad callbacks after an ad is
     * dismissed or fails to show, and requireContext throws IllegalStateException if the fragment
     * is no longer attached by then.
     */
    public void openPdf(SubCategoryModel item) {
        Intent intent = new Intent(requireContext(), ShowPdfActivity.class);
        intent.putExtra("title", item.getSubCategory());
        intent.putExtra("tabs", item.getTabsModel());
        intent.putExtra("subTitle", item.getId());
        intent.putExtra("mainCat", mainCategory);
        startActivity(intent);

    }


    /**
     * Adds no items, so this provider contributes nothing to the activity's menu.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {

    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {

    }

    /**
     * Returning false reports the item as unhandled, so the selection passes on to other providers
     * and to the activity.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {

    }
}
