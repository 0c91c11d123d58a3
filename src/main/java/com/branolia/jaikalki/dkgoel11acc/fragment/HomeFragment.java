/*
 * Lists four fixed study topics; a tap opens a subcategory through MainActivity or launches
 * ShowPdfActivity. Back presses drive an exit dialog that holds a native ad plus exit, rate and
 * update buttons. Until a native ad has loaded, each press opens the dialog; after that, a first
 * press shows a toast and a second press within two seconds opens it. loadNativeAd fills the
 * dialog and sets nativeAd and adLoaded, which the back callback reads, and onDestroy releases the
 * last ad. SubCategoryAdCallback and TopicPdfAdCallback share the static openSubCategory and
 * openPdf, so navigation is the same with or without a full-screen ad.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.DividerItemDecoration;
import com.branolia.jaikalki.dkgoel11acc.Adapter.RecyclerTouchListener;
import com.branolia.jaikalki.dkgoel11acc.Adapter.TopicAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;
import com.branolia.jaikalki.dkgoel11acc.widget.MovableFloatingActionButton;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * Backing list for the topic adapter; click positions index into it.
     */
    public final ArrayList<TopicModel> topics = new ArrayList<>();
    /**
     * The dialog most recently shown. Each back press that opens a dialog replaces it, and the
     * button handlers dismiss whichever dialog this holds when they are clicked.
     */
    public AlertDialog exitDialog;

    /**
     * Most recent native ad, kept so it can be destroyed when replaced or in onDestroy.
     */
    public NativeAd nativeAd;
    public RecyclerView topicList;
    /**
     * Becomes true once any native ad loads and is never reset in this class; from then on, back
     * presses take the double-press path.
     */
    public boolean adLoaded = false;
    /**
     * Set by the first back press after an ad has loaded, and cleared 2000 ms later.
     */
    public boolean backPressedOnce = false;
    public SharedPreferences preferences;
    public static final int DEFAULT_POSITION = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HomeBackCallback receives this fragment; the override below holds the back logic.
        OnBackPressedCallback callback = new HomeBackCallback(this) {
            @Override
            public void handleOnBackPressed() {
                if (!isEnabled()) {
                    return;
                }
                // Without a loaded ad, every press builds a fresh dialog and starts a new native
                // ad request for it.
                if(!adLoaded) {
                    AlertDialog.Builder exitAlertDialog = new AlertDialog.Builder(requireContext());
                    // Inflated with no parent because the dialog supplies its own container.
                    View view = ((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_ads_layout, null, false);
                    exitAlertDialog.setView(view);
                    TemplateView templateView = view.findViewById(R.id.my_template);
                    Button exitApp = view.findViewById(R.id.exit_app);
                    Button rateApp = view.findViewById(R.id.rate_us);
                    Button updateApp = view.findViewById(R.id.update_app);
                    // loadNativeAd calls requireContext and getResources, which need the fragment
                    // to be attached.
                    if (isAdded()) {
                        loadNativeAd(HomeFragment.this, templateView);
                    }
                    exitDialog = exitAlertDialog.create();
                    exitDialog.show();

                    exitApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabling first means later back presses are no longer caught here,
                            // even if the activity stays open.
                            setEnabled(false);
                            exitDialog.dismiss();
                            requireActivity().finish();
                        }
                    });
                    rateApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setEnabled(false);
                            exitDialog.dismiss();
                            // Leaves through the store listing; this fragment's back handling
                            // stays off afterwards.
                            openPlayStore(requireActivity());
                        }
                    });
                    updateApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setEnabled(false);
                            exitDialog.dismiss();
                            ((MainActivity) requireActivity()).showUpdateDialog();
                        }
                    });
                }
                if (adLoaded) {
                    // Example: a press at 0 s shows the toast and sets the flag; another press at
                    // 1.5 s opens the dialog, while one at 2.5 s finds the flag cleared and only
                    // shows the toast again.
                    if (backPressedOnce) {
                        // Same dialog and buttons as the branch for when no ad has loaded.
                        AlertDialog.Builder exitAlertDialog = new AlertDialog.Builder(requireContext());
                        View view = ((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_ads_layout, null, false);
                        exitAlertDialog.setView(view);
                        TemplateView templateView = view.findViewById(R.id.my_template);
                        Button exitApp = view.findViewById(R.id.exit_app);
                        Button rateApp = view.findViewById(R.id.rate_us);
                        Button updateApp = view.findViewById(R.id.update_app);
                        if (isAdded()) {
                            loadNativeAd(HomeFragment.this, templateView);
                        }
                        exitDialog = exitAlertDialog.create();
                        exitDialog.show();

                        exitApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setEnabled(false);
                                exitDialog.dismiss();
                                requireActivity().finish();
                            }
                        });
                        rateApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setEnabled(false);
                                exitDialog.dismiss();
                                openPlayStore(requireActivity());
                            }
                        });
                        updateApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setEnabled(false);
                                exitDialog.dismiss();
                                ((MainActivity) requireActivity()).showUpdateDialog();
                            }
                        });

                    } else {
                        Toast.makeText(requireContext(), "Please click again to close app!", Toast.LENGTH_SHORT).show();

                        backPressedOnce = true;

                        // Clears the flag on the main thread after 2000 ms, which ends the window
                        // for a second press.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                backPressedOnce = false;
                            }

                        }, 2000);
                    }
                }

            }

        };
        // Registered with this fragment as owner, so it is active only while the fragment is
        // started and is removed on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Requests one native ad for the given template, using the ad unit in test_native_one, with
     * video starting muted. On success the ad replaces the previous one, is shown in the template
     * and sets adLoaded. On failure the template is hidden.
     */
    public static void loadNativeAd(HomeFragment fragment, TemplateView templateView) {
        AdLoader.Builder builder = new AdLoader.Builder(fragment.requireContext(), fragment.getResources().getString(R.string.test_native_one));
        builder.forNativeAd(ad -> {
            // Keep the loaded ad and show it in the template; the ad it replaces is destroyed
            if (fragment.nativeAd != null) {
                // Destroyed before it is replaced, since each dialog starts its own request and
                // only the newest ad is kept.
                fragment.nativeAd.destroy();
            }
            fragment.nativeAd = ad;
            templateView.setNativeAd(ad);
            // From now on the back callback uses the double-press path.
            fragment.adLoaded = true;
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hides the template so the empty ad area is not shown in the dialog.
                templateView.setVisibility(View.GONE);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Releases the last ad held; earlier ones were destroyed when they were replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens this package's listing in a store app through a market URI. When no activity handles
     * that scheme, startActivity throws ActivityNotFoundException and the same listing opens as a
     * web page. An exception from that second call reaches the caller.
     */
    public static void openPlayStore(FragmentActivity activity) {
        try {
            activity
                    .startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + activity.getPackageName())));
        }
    }


    /**
     * Starts an interstitial request, from interstitial_ad_unit, each time the fragment starts;
     * neither callback stores or shows anything.
     */
    @Override
    public void onStart() {
        Context context = requireContext();
        final String adUnitId = getString(R.string.interstitial_ad_unit);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The loaded ad is not kept
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
        super.onStart();
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        topicList = view.findViewById(R.id.rec_bookmarked);
        Context context = requireActivity();
        // Initializes the mobile ads SDK with the activity context on each view creation.
        MobileAds.initialize(context);

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle("Home");
        // Private preferences file named "PDF", kept in the field.
        preferences = requireContext().getSharedPreferences("PDF", Context.MODE_PRIVATE);
        MovableFloatingActionButton movableFloatingActionButton = view.findViewById(R.id.movable_favourite_fab);

        // A tap on the movable button goes to MainClickListener with this fragment.
        movableFloatingActionButton.setOnClickListener(new MainClickListener(2, HomeFragment.this));


        ArrayList<TopicModel> accountancyList = new ArrayList<>();
        // The first topic is built with its own TabsModel; the other three use the constructor
        // that takes the "subCategory" string.
        TabsModel tabsModel = new TabsModel("Study-Material:", "https://books.example/bookservice/uploads/eduDel_StudyMaterial2022_23/k11/eng/01.pdf","link",false,false);
        accountancyList.add(new TopicModel("Accountancy Study Material","1","1",R.drawable.study_material,tabsModel,R.color.colorPrimaryDark));
        accountancyList.add(new TopicModel("DK Goel Solutions", "2", "subCategory", "Solutions", R.drawable.solutions));
        accountancyList.add(new TopicModel("(NCERT) Financial Accounting-I [2023-24]", "3", "subCategory", "Book|Solution",R.drawable.book_one));
        accountancyList.add(new TopicModel("(NCERT) Accountancy-II [2023-24]", "4", "subCategory", "Book|Solution", R.drawable.account_two));

        // topics is a field that outlives the view, so it is emptied before being filled again.
        topics.clear();
        topics.addAll(accountancyList);

        FragmentActivity activity = requireActivity();


        RecyclerView.Adapter adapter = new TopicAdapter(activity, topics); // sending our arraylist list of topics and using the adapter to fetch/show details

        // setting the properties to recyclerview
        topicList.setHasFixedSize(true);
        topicList.setLayoutManager(new LinearLayoutManager(requireContext())); // vertically linear list view
        // Each view brings a new RecyclerView, so the decoration and touch listener added here do
        // not stack up.
        topicList.addItemDecoration(new DividerItemDecoration(requireContext()));
        topicList.setItemAnimator(new DefaultItemAnimator());

        topicList.setAdapter(adapter); // setting created adapter for recyclerview
        topicList.addOnItemTouchListener(new RecyclerTouchListener(requireContext(), topicList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes topics, the same list the adapter shows, so it maps to the
                // tapped row.
                TopicModel topicModel =  topics.get(position);
                // The comparison ignores case, so "subCategory" matches. Any category other than
                // "pdf" also reaches openSubCategory, so the first and last branches act the same.
                if (topicModel.category.equalsIgnoreCase("subcategory")) {
                    openSubCategory(HomeFragment.this, topicModel);
                }
                else if(topicModel.category.equalsIgnoreCase("pdf")){
                    openPdf(HomeFragment.this, topicModel);
                }
                else {
                    openSubCategory(HomeFragment.this, topicModel);
                }
            }
            @Override
            public void onLongClick() {
                // not used for now
            }
        }));


    }

    /**
     * Passes category and mainCat to MainActivity.showSubCategory; requireActivity throws if the
     * fragment is not attached.
     */
    public static void openSubCategory(HomeFragment fragment, TopicModel topicModel) {
        ((MainActivity) fragment.requireActivity()).showSubCategory(topicModel.category, topicModel.mainCat);
    }

    /**
     * Starts ShowPdfActivity with Type, pdfName, subTitle, mainCat and tabs extras, a different
     * set from the bookmark path, which sends isBookMarked, title and pageNumber.
     */
    public static void openPdf(HomeFragment fragment, TopicModel topicModel) {
        Intent intent = new Intent(fragment.requireActivity(), ShowPdfActivity.class);
        intent.putExtra("Type", topicModel.type);
        intent.putExtra("pdfName", topicModel.pdfName);
        intent.putExtra("subTitle", topicModel.subTitle);
        intent.putExtra("mainCat", topicModel.mainCat);
        intent.putExtra("tabs",topicModel.tabs);
        fragment.startActivity(intent);
    }
}
