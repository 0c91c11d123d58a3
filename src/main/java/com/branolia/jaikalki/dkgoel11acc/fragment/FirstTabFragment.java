/*
 * Shows the first tab of a document screen, loading its content according to the type in the
 * TabsModel argument. That content can be a bundled asset PDF, a downloaded PDF cached in internal
 * storage, a PDF at a file path, a web page, a local HTML page, or a blog response fetched with
 * Volley. onViewCreated reads the arguments, finds the views and starts loading. It also wires the
 * draw toolbar, the FABs and the seek bars to helper listener classes, each built with this
 * fragment and an integer code. The fragment registers itself as the menu provider for the view
 * lifecycle. Each onResume installs a back handler that either restores hidden tabs or writes the
 * current tab's state to the "PDF" preferences and finishes the activity. prefs and tabModel are
 * set in onViewCreated, which runs before onResume.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.branolia.jaikalki.dkgoel11acc.Activties.EmailClickListener;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.BottomTitleAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.branolia.jaikalki.dkgoel11acc.widget.ExtendedMovableFloatingActionButton;
import com.branolia.jaikalki.dkgoel11acc.widget.PasswordUtils;
import com.calmetor.draw.widget.CircleView;
import com.calmetor.draw.widget.DrawView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Fields are public and shared with FirstTabCallbacks, FirstTabActionListener and the other helper
 * classes. Each of those receives this fragment and an integer code that tells it which event
 * source it serves.
 */
public class FirstTabFragment extends Fragment implements MenuProvider {
    public String title, subTitle;
    public SharedPreferences prefs;
    /**
     * pageNumber is the zero-based page the PDF opens at. currentPage is written to prefs as
     * currentPage + 1 when back leaves the screen.
     */
    public int pageNumber = 0, currentPage = 1;
    /**
     * Recreated on every resume; the previous instance is removed first so only one handler from
     * this fragment is registered at a time.
     */
    public OnBackPressedCallback backPressedCallback;
    public ExtendedMovableFloatingActionButton firstFab, secondFab;
    public ConstraintLayout screenshotLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PDFView pdfView;
    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;
    public BottomTitleAdapter bottomTitleAdapter;
    public TabsModel tabModel;
    public MenuItem refreshMenuItem;
    public MaterialTextView titleTextView;
    /**
     * Becomes true in onCreateMenu. The webhtml page-finished handler checks it before calling
     * loadPageData.
     */
    public boolean optionsMenuCreated = false;
    public String mainCategory;
    /**
     * Requested together in onViewCreated with request code 1 whenever write access is not yet
     * granted.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Toggled by the night mode menu item. onCreateMenu reads it to pick the icon, so a rebuilt
     * menu shows the current mode.
     */
    public boolean nightMode = false;
    /**
     * Looked up in onViewCreated from the category and title, passed to the PDF loaders only when
     * the tab's password flag is set, and saved on back.
     */
    public String password;
    public DrawView drawView;
    public ConstraintLayout drawingLayout;
    public ImageView eraserButton, strokeWidthButton, colorsButton, opacityButton, redoButton, undoButton;
    public SeekBar strokeSeekBar, alphaSeekBar;
    public CircleView strokeCircleView, alphaCircleView;

    public ImageView toolPen, toolHighlighter, toolEraser, toolText, toolLine, toolRectangle, toolCircle;
    public LinearLayout toolsContainer;
    public String subCategory;
    public MaterialTextView drawToggleText;

    /**
     * Only inflates the layout; all view lookup and loading happens in onViewCreated, once the
     * view exists.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_tab, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewPager2 resumes only the shown tab: its page count and its back handler, added last, apply.
        ((ShowPdfActivity) requireActivity()).showPages(pdfView);
        // The callback of the last resume goes before its successor takes its place.
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
        // Created enabled, so it takes back presses as soon as it is added.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When full screen has hidden the tabs, a back press only shows them again and the
                // screen stays open.
                if (((ShowPdfActivity) requireActivity()).tabsHidden) {
                    ((ShowPdfActivity) requireActivity()).setTabsHidden(false);
                } else {
                    // Saves everything needed to reopen this tab into the "PDF" preferences. Each
                    // line opens its own editor and applies it asynchronously, so the writes do
                    // not block the back press.
                    prefs.edit().putString("mainCat", mainCategory).apply();
                    prefs.edit().putString("title", title).apply();
                    prefs.edit().putString("subTitle", subTitle).apply();
                    prefs.edit().putString("subCat", subCategory).apply();

                    // Save first and second tab details
                    prefs.edit().putString("firstTabName", tabModel.firstTabName).apply();
                    prefs.edit().putString("firstTabPdf", tabModel.firstTabPdf).apply();
                    prefs.edit().putString("firstTabType", tabModel.firstTabType).apply();
                    prefs.edit().putString("secondTabName", tabModel.secondTabName).apply();
                    prefs.edit().putString("secondTabPdf", tabModel.secondTabPdf).apply();
                    prefs.edit().putString("secondTabType", tabModel.secondTabType).apply();

                    prefs.edit().putBoolean("showFirstFab", tabModel.showFirstFab).apply();
                    prefs.edit().putBoolean("showSecondFab", tabModel.showSecondFab).apply();
                    // Stores one more than currentPage; for example, currentPage 4 is stored as 5.
                    prefs.edit().putInt("pageNumber", currentPage + 1).apply();
                    // The "queAns" key receives the first tab's name, the same value as
                    // "firstTabName".
                    prefs.edit().putString("queAns", tabModel.firstTabName).apply();
                    prefs.edit().putBoolean("isFirstTabPassword", tabModel.isFirstTabPassword).apply();
                    prefs.edit().putBoolean("isSecondTabPassword", tabModel.isSecondTabPassword).apply();
                    prefs.edit().putString("password", password).apply();


                    // Disabling first means later back events no longer reach this callback while
                    // the activity is finishing.
                    if (isEnabled()) {
                        setEnabled(false); // Disable the Callback
                        requireActivity().finish(); // Finish the Activity
                    }
                }
            }
        };
        // Tying the callback to this fragment's lifecycle keeps it active only while the fragment
        // is at least started, and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }


    /**
     * Order matters here: prefs and tabModel must be set before the loaders, listeners and the
     * onResume back handler use them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleTextView = view.findViewById(R.id.noteText);
        // The same "PDF" preferences file that the back handler writes to.
        prefs = requireContext().getSharedPreferences("PDF", Context.MODE_PRIVATE);

        // Initialize views
        drawView = view.findViewById(R.id.drawView);
        drawingLayout = view.findViewById(R.id.drawingLayout);
        eraserButton = view.findViewById(R.id.pencilButton);
        strokeWidthButton = view.findViewById(R.id.eraserButton);
        colorsButton = view.findViewById(R.id.undoButton);
        opacityButton = view.findViewById(R.id.redoButton);
        redoButton = view.findViewById(R.id.clearButton);
        undoButton = view.findViewById(R.id.saveButton);
        alphaSeekBar = view.findViewById(R.id.alphaSeekBar);
        strokeSeekBar = view.findViewById(R.id.strokeSeekBar);
        alphaCircleView = view.findViewById(R.id.alphaCircleView);
        strokeCircleView = view.findViewById(R.id.strokeCircleView);


        toolPen = view.findViewById(R.id.toolPen);
        toolHighlighter = view.findViewById(R.id.toolHighlighter);
        toolEraser = view.findViewById(R.id.toolEraser);
        toolText = view.findViewById(R.id.toolText);
        toolLine = view.findViewById(R.id.toolLine);
        toolRectangle = view.findViewById(R.id.toolRectangle);
        toolCircle = view.findViewById(R.id.toolCircle);
        toolsContainer = view.findViewById(R.id.toolsContainer);
        drawToggleText = view.findViewById(R.id.drawToggleText);

        screenshotLayout = view.findViewById(R.id.screenshotLayout);
        pdfView = view.findViewById(R.id.pdfView);

        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        View webViewContainer = view.findViewById(R.id.webViewContainer);
        secondFab = view.findViewById(R.id.secondFab);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        adView = view.findViewById(R.id.adView);
        // Only the write permission is checked. If it is missing, both permissions are requested
        // with code 1, and the request is asynchronous, so loading below goes ahead without
        // waiting for the answer.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    storagePermissions,
                    1
            );
        }
        // Retrieving data passed in the fragment arguments
        title = requireArguments().getString("title");
        subTitle = requireArguments().getString("subTitle");
        // Later lines dereference tabModel and its firstTabType without a null check, so the
        // arguments must carry a "tabs" parcelable with a type set.
        tabModel = requireArguments().getParcelable("tabs");
        mainCategory = requireArguments().getString("mainCat");
        subCategory = requireArguments().getString("subCat");
        // The lookup key depends on whether there is a subcategory: (mainCategory, title, null)
        // without one, (mainCategory, subCategory, title) with one.
        if (subCategory == null) {
            password = PasswordUtils.getPassword(requireContext(), mainCategory, title, null);
        } else {
            password = PasswordUtils.getPassword(requireContext(), mainCategory, subCategory, title);
        }
        // The argument is one-based and defaults to 1. A value of 5 opens page index 4, and a
        // missing value gives 1 - 1 = 0. A stored 0 also gives 0 rather than -1.
        if (requireArguments().getInt("pageNumber", 1) != 0) {
            pageNumber = requireArguments().getInt("pageNumber", 1) - 1; // stored 1-based, shown 0-based
        } else pageNumber = 0;
        // currentPage still holds its initial value of 1 here.
        Log.e("Current Page", " " + currentPage);

        // Initialize first FloatingActionButton
        firstFab = view.findViewById(R.id.firstFab);
        // The else branch is reached only when showFirstFab is false, so the FAB is either shown
        // or removed from layout.
        if (tabModel.showFirstFab) {
            firstFab.setVisibility(View.VISIBLE);
        } else if (!tabModel.showFirstFab) {
            firstFab.setVisibility(View.GONE);
        }
        firstFab.setOnClickListener(new FirstTabActionListener(this, 0));

        // The PDF view is the default. The weblink and webhtml branches below swap in the web view
        // and its container.
        webView.setVisibility(View.GONE);
        webViewContainer.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        // The type is matched case-insensitively. A type matching no branch leaves an empty PDF
        // view visible and loads nothing.
        if (tabModel.firstTabType.equalsIgnoreCase("assets")) {
            // Every branch loads a banner ad except weblink.
            adView.loadAd(new AdRequest.Builder().build());
            // The asset is opened by the name held in firstTabPdf. Its load, page-change and error
            // events go to FirstTabCallbacks with codes 0, 1 and 2.
            pdfView.fromAsset(tabModel.firstTabPdf)
                    .scrollHandle(new DefaultScrollHandle(requireContext()))
                    .defaultPage(pageNumber)
                    .password(tabModel.isFirstTabPassword ? password : null)
                    .swipeHorizontal(false)
                    .onLoad(new FirstTabCallbacks(this, 0))
                    .onPageChange(new FirstTabCallbacks(this, 1))
                    .onError(new FirstTabCallbacks(this, 2))
                    .load();
        } else if (tabModel.firstTabType.equalsIgnoreCase("link")) {
            adView.loadAd(new AdRequest.Builder().build());
            // Builds the cache file name from the non-empty parts, joined by underscores. For
            // example, mainCategory "Acc", tab name "Q", title "Ch1" and no subcategory give
            // "Acc_Q_Ch1". An empty mainCategory makes the name start with "_".
            String pdfName = "";
            if (mainCategory != null && !mainCategory.isEmpty())
                pdfName += mainCategory;
            if (tabModel.firstTabName != null && !tabModel.firstTabName.isEmpty()) {
                pdfName += "_" + tabModel.firstTabName;
            }
            if (title != null && !title.isEmpty())
                pdfName += "_" + title;
            if (subCategory != null && !subCategory.isEmpty())
                pdfName += "_" + subCategory;
            // Any exception from building or checking the path is printed and treated as "not
            // cached", which falls through to the download path.
            boolean localPdfExists = false;
            try {
                // The same path formula as openLocalPdf, so the two must change together or cached
                // files will not be found.
                File file = new File(requireActivity().getFilesDir() + File.separator + pdfName + ".pdf");
                // Check if the file exists
                if (file.exists()) {
                    localPdfExists = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Load the local PDF file if it exists
            if (localPdfExists) {
                openLocalPdf(pdfName);
            } else {
                ConnectivityManager cm = (ConnectivityManager) requireActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when there is no active network, which the
                // null check turns into "not connected".
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected)
                    downloadPdf(tabModel.firstTabPdf);
                else
                    Toast.makeText(requireActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }

        } else if (tabModel.firstTabType.equalsIgnoreCase("weblink")) {
            // Remote pages run JavaScript and keep DOM storage, but file access from the page is
            // turned off in this branch.
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webViewContainer.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowContentAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            // Every navigation is loaded again in this same WebView, so links never leave the app
            // for a browser.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Load the requested URL inside this WebView
                    webView.loadUrl(url);
                    // Return true to indicate that we have handled the URL loading
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // This method is called when the page starts loading
                    super.onPageStarted(view, url, favicon);
                }

                // Stops both loading indicators once the page is done, whether the load came from
                // the first open or from a pull-to-refresh.
                @Override
                public void onPageFinished(WebView view, String url) {
                    // This method is called when the page finishes loading
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                    // Hide the refresh indicator when the page has finished loading
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            // In this branch firstTabPdf holds the page URL rather than a PDF name.
            webView.loadUrl(tabModel.firstTabPdf);
            // Pull-to-refresh is handled by FirstTabCallbacks with code 3.
            swipeRefreshLayout.setOnRefreshListener(new FirstTabCallbacks(this, 3));

        } else if (tabModel.firstTabType.equalsIgnoreCase("file")) {
            adView.loadAd(new AdRequest.Builder().build());
            // Here firstTabPdf is used as a filesystem path. The callbacks use codes 5, 6 and 7.
            pdfView.fromFile(new File(tabModel.firstTabPdf))
                    .scrollHandle(new DefaultScrollHandle(requireContext()))
                    .defaultPage(pageNumber)
                    .password(tabModel.isFirstTabPassword ? password : "")
                    .swipeHorizontal(false)
                    .onLoad(new FirstTabCallbacks(this, 5))
                    .onPageChange(new FirstTabCallbacks(this, 6))
                    .onError(new FirstTabCallbacks(this, 7))
                    .load();
        } else if (tabModel.firstTabType.equalsIgnoreCase("webhtml")) {
            // Local HTML gets file access, including access from file URLs to other files and
            // origins, so the page can load resources stored beside it.
            adView.loadAd(new AdRequest.Builder().build());
            pdfView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webViewContainer.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setAllowContentAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            webView.setWebViewClient(new WebViewClient() {
                // Returning true without loading anything makes link taps do nothing, so the page
                // stays as loaded.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // This method is called when the page finishes loading
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                    // Hide the refresh indicator when the page has finished loading
                    swipeRefreshLayout.setRefreshing(false);
                    // onCreateMenu skips loadPageData for web types. This is where page data is
                    // loaded for webhtml, but only once the menu exists.
                    if (optionsMenuCreated) {
                        loadPageData();
                    }
                }
            });
            webView.loadUrl(tabModel.firstTabPdf);
            swipeRefreshLayout.setOnRefreshListener(new FirstTabCallbacks(this, 4));
        } else if (tabModel.firstTabType.equalsIgnoreCase("blog")) {
            // Only the container is made visible here. At this point webView keeps GONE and
            // pdfView keeps VISIBLE from the defaults above.
            adView.loadAd(new AdRequest.Builder().build());
            webViewContainer.setVisibility(View.VISIBLE); // the blog's webView sits in it
            // A new request queue is made on every view creation. The GET response goes to
            // FirstTabCallbacks code 8 and failures go to ErrorCallbackAdapter code 0. Hiding the
            // progress bar shown here is left to those handlers.
            RequestQueue queue = Volley.newRequestQueue(requireContext());
            progressBar.setVisibility(View.VISIBLE);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, tabModel.firstTabPdf,
                    new FirstTabCallbacks(this, 8),
                    new ErrorCallbackAdapter(0));
            queue.add(stringRequest);
        }
        // secondFab and the draw toggle text use action codes 1 and 2.
        secondFab.setOnClickListener(new FirstTabActionListener(this, 1));
        drawToggleText.setOnClickListener(new FirstTabActionListener(this, 2));

        // Initialize default values
        alphaCircleView.setCircleRadius(100f);

        // Set listeners for tool buttons
        eraserButton.setOnClickListener(new FirstTabActionListener(this, 3));
        // A long press on this button goes to LongPressListener code 0, separately from its click.
        eraserButton.setOnLongClickListener(new LongPressListener(0, this));

        strokeWidthButton.setOnClickListener(new FirstTabActionListener(this, 4));

        opacityButton.setOnClickListener(new FirstTabActionListener(this, 5));

        colorsButton.setOnClickListener(new FirstTabActionListener(this, 6));

        redoButton.setOnClickListener(new FirstTabActionListener(this, 7));

        undoButton.setOnClickListener(new FirstTabActionListener(this, 8));

        // Set listeners for tool selection
        toolPen.setOnClickListener(new FirstTabActionListener(this, 9));

        toolHighlighter.setOnClickListener(new FirstTabActionListener(this, 10));

        toolEraser.setOnClickListener(new FirstTabActionListener(this, 11));

        toolText.setOnClickListener(new FirstTabActionListener(this, 12));

        toolLine.setOnClickListener(new FirstTabActionListener(this, 13));

        toolRectangle.setOnClickListener(new FirstTabActionListener(this, 14));

        toolCircle.setOnClickListener(new FirstTabActionListener(this, 15));

        // Set listeners for SeekBars
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setAlpha(progress);
                alphaCircleView.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress is used directly as both stroke width and preview radius; for example, progress
        // 20 gives width 20 and radius 20.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                drawView.setStrokeWidth(progress);
                strokeCircleView.setCircleRadius(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // With the view lifecycle and RESUMED, this tab's menu items are present only while its
        // view is resumed, and are removed when the view is destroyed. This keeps tabs from
        // stacking their menus.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    }

    /**
     * Returns false for every item except feedback. The home item goes through the dispatcher, so
     * the back handler installed in onResume runs as well.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Handle the home (back) button
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (menuItem.getItemId() == R.id.action_refresh) {
            // Refresh queues BookmarkRunnable code 0 on the disk executor and then, through
            // loadPageData, code 1 on the same executor.
            AppExecutors.getInstance().diskIO.execute(new BookmarkRunnable(0, this));
            loadPageData();
        }
        // This second chain runs after the first one. Home and refresh match none of its ids and
        // reach the final return.
        int id = menuItem.getItemId();

        if (id == R.id.more_apps) {
            // Handle "More Apps" click
            String applicationName = requireContext().getPackageName();
            // Tries the store app's market scheme first. If no activity handles it, the same
            // listing is opened through its web address.
            String marketUrl = "market://details?id=" + applicationName;

            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(marketUrl));
            // NO_HISTORY keeps the opened listing out of the back stack, and MULTIPLE_TASK lets it
            // start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                String playStoreUrl = "https://play.google.com/store/apps/details?id=" + applicationName;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
            }
        } else if (id == R.id.share) {
            // Handle "Share" click
            Context context = requireActivity();
            // The package name is appended directly after the share message string, with no
            // separator added here.
            String shareBody = context.getString(R.string.share_message) +
                    requireContext().getApplicationContext().getPackageName();

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } else if (id == R.id.jump_to_page) {
            // Handle "Jump to Page" click
            float scale = getResources().getDisplayMetrics().density; // Get density scale factor

            final EditText input = new EditText(requireContext());
            input.setHint("Enter Page Number"); // Set a hint for the EditText
            // Gives a phone-style keypad for entering the page number.
            input.setInputType(InputType.TYPE_CLASS_PHONE);

            // Create AlertDialog.Builder
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle("Jump To Page") // Set title
                    .setPositiveButton("ok", null)
                    .setNegativeButton("cancel", null);

            // The positive button's listener is set only after show, because getButton returns
            // null before the dialog is shown. Replacing the default listener also stops the
            // dialog from dismissing itself on every tap.
            AlertDialog dialog = builder.create();

            // Set margins for the EditText inside the dialog
            int leftMargin = (int) (24 * scale);
            int topMargin = (int) (8 * scale);
            int rightMargin = (int) (24 * scale);
            int bottomMargin = (int) (5 * scale);
            dialog.setView(
                    input,
                    leftMargin,
                    topMargin,
                    rightMargin,
                    bottomMargin
            );

            dialog.show();

            // Explicitly set the click listener for the positive button after dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogActionListener(this, input, dialog, 0));
        } else if (id == R.id.night_mode) {
            // Handle "Night Mode" click
            String menuTitle;
            // Only the PDF view is recoloured. The icon and title always show the mode the next
            // tap will switch to.
            if (nightMode) {
                pdfView.setNightMode(false);
                menuItem.setIcon(R.drawable.night_mode_on);
                menuTitle = "Night Mode";
            } else {
                pdfView.setNightMode(true);
                menuItem.setIcon(R.drawable.day_mode_on);
                menuTitle = "Day Mode";
            }
            menuItem.setTitle(menuTitle);
            nightMode = !nightMode;
        } else if (id == R.id.Screenshot) {
            // Handle "Screenshot" click
            String screenshotName = "1Goal" + System.currentTimeMillis();
            try {
                File dir = new File(requireContext().getFilesDir().getPath(), "screenshot");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File imageFile = new File(dir.getPath(), screenshotName + ".png");

                // The drawing cache is turned on only long enough to build the bitmap of the
                // screenshot layout.
                screenshotLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(screenshotLayout.getDrawingCache());
                screenshotLayout.setDrawingCacheEnabled(false);

                FileOutputStream outputStream = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // After storing the image in internal storage, trigger the share dialog
                shareScreenshot(imageFile);
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            }
        } else if (id == R.id.feedback) {
            // Handle "Feedback" click
            FragmentActivity context = requireActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Inflate custom layout
            LayoutInflater inflater = LayoutInflater.from(context);
            // No parent is passed because the dialog supplies its own container when the view is
            // set.
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.feedback, null);
            builder.setView(view);

            // Find views in custom layout
            EditText feedbackInput = view.findViewById(R.id.feedbackInput);
            TextView sendButton = view.findViewById(R.id.sendButton);
            TextView cancelButton = view.findViewById(R.id.cancelButton);

            // Create the dialog
            final AlertDialog dialog = builder.create();

            // Apply animations and show dialog
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            // Set click listeners for buttons
            cancelButton.setOnClickListener(new MainClickListener(0, dialog));

            sendButton.setOnClickListener(new EmailClickListener(feedbackInput, dialog, context, 1));
            // The only branch that reports the item as handled.
            return true;
        } else if (id == R.id.take_a_notes) {
            // Handle "Notes" click
            String pdfName = "";
            // mainCategory is dereferenced without a null check here, so this branch needs it set.
            // The note name is mainCategory, then "_" and the title when there is one.
            if (!mainCategory.isEmpty())
                pdfName += mainCategory;
            if (title != null && !title.isEmpty())
                pdfName += "_" + title;

            // Create a dialog
            Dialog dialog = new Dialog(requireContext(), R.style.FloatingWindow);
            dialog.setContentView(R.layout.dialog_note);

            TextView pdfNameTextView = dialog.findViewById(R.id.tv_pdf_name);
            pdfNameTextView.setText(pdfName);
            EditText noteInput = dialog.findViewById(R.id.et_note);
            View saveButton = dialog.findViewById(R.id.btn_save_note);
            // NoteSaveListener receives the dialog, the built name and the input, with code 0.
            saveButton.setOnClickListener(new NoteSaveListener(this, requireContext(), dialog, pdfName, noteInput, 0));

            View cancelButton = dialog.findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(new DismissDialogListener(dialog, 0));

            Window window = dialog.getWindow();
            // Full width with content height, and the window resizes for the keyboard so the note
            // field stays visible.
            Objects.requireNonNull(window).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.show();
        } else if (id == R.id.full_screen) {
            // Handle "Full Screen" click
            ((ShowPdfActivity) requireActivity()).setTabsHidden(true);
        } else if (id == R.id.action_draw) {
            // Draw mode shows the canvas, its toolbar and the toggle text, and hides both FABs so
            // they do not cover the drawing.
            drawView.setDrawingCacheEnabled(true);
            drawToggleText.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.VISIBLE);
            drawingLayout.setVisibility(View.VISIBLE);
            firstFab.setVisibility(View.GONE);
            secondFab.setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * Two menu resources are merged into one menu. Web types hide the night mode, jump-to-page and
     * refresh items. Every other type shows them and starts loadPageData.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_home, menu);
        menuInflater.inflate(R.menu.menu_font_main, menu);

        MenuItem nightModeItem = menu.findItem(R.id.night_mode);
        nightModeItem.setIcon(nightMode ? R.drawable.day_mode_on : R.drawable.night_mode_on);
        refreshMenuItem = menu.findItem(R.id.action_refresh);
        optionsMenuCreated = true;
        if (tabModel.firstTabType.equalsIgnoreCase("weblink") || tabModel.firstTabType.equalsIgnoreCase("webhtml")) {
            nightModeItem.setVisible(false);
            refreshMenuItem.setVisible(false);
            // Hides the same night mode item again by looking it up once more.
            menu.findItem(R.id.night_mode).setVisible(false);
            menu.findItem(R.id.jump_to_page).setVisible(false);
        } else {
            menu.findItem(R.id.night_mode).setVisible(true);
            menu.findItem(R.id.jump_to_page).setVisible(true);
            refreshMenuItem.setVisible(true);
            loadPageData();
        }
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {

    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {

    }

    /**
     * The dialog cannot be cancelled and is handed to PdfDownloadTask code 1 on the network
     * executor. It is not dismissed here, and the call returns as soon as the task is queued.
     */
    public final void downloadPdf(String url) {
        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle("First Time Downloading Require, Once Downloaded use Offline");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppExecutors.getInstance().networkIO.execute(new PdfDownloadTask(this, url, progressDialog, 1));
    }


    /**
     * Converts with densityDpi / 160. For example, 56 dp at 480 dpi gives 56 × 3 = 168 px.
     */
    public final float dpToPx(float dp) {
        float px = dp * (requireActivity().getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }

    /**
     * Opens the cached copy from the same path that onViewCreated checks. Load and page events go
     * to FirstTabCallbacks codes 9 and 10, and errors go to FragmentEventHandler with the file and
     * code 2.
     */
    public final void openLocalPdf(String pdfName) {
        File file = new File(requireActivity().getFilesDir() + File.separator + pdfName + ".pdf");
        Uri fileUri = Uri.fromFile(file);
        pdfView.fromUri(fileUri)
                .scrollHandle(new DefaultScrollHandle(requireContext()))
                .defaultPage(pageNumber)
                .password(tabModel.isFirstTabPassword ? password : null)
                .swipeHorizontal(false)
                .onLoad(new FirstTabCallbacks(this, 9))
                .onPageChange(new FirstTabCallbacks(this, 10))
                .onError(new FragmentEventHandler(this, file, 2))
                .load();
    }

    public final void shareScreenshot(File imageFile) {
        Toast.makeText(requireContext(), "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();
        // Installs a VmPolicy built with no checks, replacing whatever VM policy was set for the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Output full path of the image.
        Log.e("File Path", imageFile.getAbsolutePath());

        // The authority is the package name plus ".provider", so it must match a FileProvider
        // declared with that authority, and the file must lie in a path that provider exposes.
        Uri bmpUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", imageFile);
        //Granting Uri permissions for the image we just saved in local storage
        requireContext().grantUriPermission(requireContext().getPackageName(), bmpUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName = requireContext().getPackageName();
        // Creating a share image intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setDataAndType(bmpUri, "image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check Out this Application!");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "For it click on link: https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        try {
            // The chooser lets the user pick the target app. An ActivityNotFoundException is
            // caught and ignored, so nothing is shown when no app can receive the share.
            startActivity(Intent.createChooser(shareIntent, "Share image to.."));
        } catch (ActivityNotFoundException e) {
        }

    }

    public final void loadPageData() {
        // Returns at once; the work runs later on the disk executor as BookmarkRunnable code 1.
        AppExecutors.getInstance().diskIO.execute(new BookmarkRunnable(1, this));
    }

    /**
     * All seven tools are reset to scale 1 before the chosen one is enlarged to 1.5, so exactly
     * one of them ends up enlarged. A view outside this set would be enlarged without any reset.
     */
    public final void highlightTool(ImageView selectedTool) {
        toolPen.setScaleX(1f);
        toolPen.setScaleY(1f);

        toolHighlighter.setScaleX(1f);
        toolHighlighter.setScaleY(1f);

        toolCircle.setScaleX(1f);
        toolCircle.setScaleY(1f);

        toolRectangle.setScaleX(1f);
        toolRectangle.setScaleY(1f);

        toolText.setScaleX(1f);
        toolText.setScaleY(1f);

        toolEraser.setScaleX(1f);
        toolEraser.setScaleY(1f);

        toolLine.setScaleX(1f);
        toolLine.setScaleY(1f);

        // Highlight the selected tool
        selectedTool.setScaleX(1.5f);
        selectedTool.setScaleY(1.5f);
    }

    public final void animateLayoutVisibility(ConstraintLayout layout, Boolean isVisible) {
        // Only moves the layout: 0 when visible, 56 dp down when hidden, and its visibility is not
        // changed. A null isVisible would throw when unboxed.
        layout.animate().translationY(dpToPx(isVisible ? 0 : 56)); // Move vertically
    }

}
