/*
 * Hosts the second tab of the PDF reader: onViewCreated reads the tab model and arguments, loads
 * one source into either PDFView or the WebView, and wires a drawing overlay whose buttons,
 * swatches and seek bars are handled by small listener classes. Those helpers, including
 * SecondTabBackCallback and the page clients, read and write this fragment's public fields
 * directly, so the views must be bound in onViewCreated before any of them can fire. Menu actions
 * come through MenuProvider. Page state is refreshed by running BookmarkTask on the disk executor.
 * A linked PDF is looked up in internal storage under a composed name and downloaded when missing.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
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
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

/**
 * Second tab of the PDF reader. It shows one source chosen by tab.secondTabType: an asset,
 * local or downloaded PDF, a web page, an asset HTML page, or a blog fetched over the network.
 */
public class SecondTabFragment extends Fragment implements MenuProvider
{
   /**
    * Read from the "tabs" argument; secondTabType picks the content branch and showSecondFab
    * decides the extended FAB's visibility.
    */
   public
   TabsModel tab;

   /**
    * Set in onCreateMenu; LocalPageClient checks it before refreshing page state.
    */
   public
   boolean menuCreated = false;

   /**
    * Null until onCreateMenu runs.
    */
   public
   MenuItem offlineMenuItem;

   /**
    * Looked up by mainCat plus subCat and title, or by mainCat and title when subCat is null.
    * PDFView gets it only when isSecondTabPassword is set; the back callback stores it in either
    * case.
    */
   public
   String password;

   public
   ConstraintLayout drawingLayout;

   public
   ConstraintLayout scrollLayout;

   public
   DrawView drawView;

   public
   BottomTitleAdapter bottomTitleAdapter;

   public
   ExtendedFloatingActionButton extendedFab;

   public
   ExtendedMovableFloatingActionButton movableFab;

   public
   MaterialTextView titleView;

   public
   MaterialTextView pageLabel;

   public
   PDFView pdfView;

   public
   WebView webView;

   public
   ProgressBar progressBar;

   public
   SwipeRefreshLayout swipeRefresh;

   public
   String title;

   public
   String subTitle;

   public
   String mainCat;

   public
   String subCat;

   /**
    * Zero-based page that PDFView opens on, derived from the 1-based argument.
    */
   public
   int pageNumber = 0;

   /**
    * Starts at 1; SecondTabBackCallback stores it plus one.
    */
   public
   int currentPage = 1;

   /**
    * Flipped by the day/night item; onCreateMenu reads it so a rebuilt menu shows the matching
    * icon.
    */
   public
   boolean isNightMode = false;

   /**
    * The private "PDF" preferences file, bound in onViewCreated and written by the back callback.
    */
   public
   SharedPreferences prefs;

   @Override
   public final
   View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // attachToRoot is false because the fragment manager attaches the returned view itself.
      return inflater.inflate(R.layout.second_tab_fragment, container, false);
   }

   /**
    * Both are requested together under request code 1 when write access is missing.
    */
   public static final
   String[] storagePermissions =
   {
   Manifest.permission.WRITE_EXTERNAL_STORAGE,
   Manifest.permission.READ_EXTERNAL_STORAGE
   };

   public
   OnBackPressedCallback backCallback;

   /**
    * An ad is requested for every content type except weblink.
    */
   public
   AdView adView;

   /**
    * Builds the back callback and registers it against this fragment each time it is resumed,
    * that is shown, so that the shown tab handles back; shows this tab's page count.
    */
   @Override
   public final
   void onResume ()
   {
      super.onResume();
      ((ShowPdfActivity) requireActivity()).showPages(pdfView);
      // The callback of the last resume goes before its successor takes its place.
      if (backCallback != null)
      {
         backCallback.remove();
      }
      backCallback = new SecondTabBackCallback(this);

      requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
   }

   /**
    * Wires all views, reads the tab arguments and loads the content for the tab type. tab
    * and its secondTabType are dereferenced without a null check, so "tabs" must always be
    * supplied.
    */
   @Override
   public final
   void onViewCreated (View v, Bundle savedInstanceState)
   {
      // The provider is added while the view lifecycle is at least RESUMED and removed below that,
      // so this menu is present only while this tab is resumed.
      requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

      titleView = v.findViewById(R.id.tvTitleForAll);
      prefs = requireContext().getSharedPreferences("PDF", Context.MODE_PRIVATE);

      drawView = v.findViewById(R.id.drawView);
      drawingLayout = v.findViewById(R.id.drawingLayout);
      // Field names and layout ids differ for these tools (eraserButton is bound to opaqueButton),
      // so look a view up by the id it is bound to.
      eraserButton = v.findViewById(R.id.opaqueButton);
      strokeWidthButton = v.findViewById(R.id.semiTransparentButton);
      colorsButton = v.findViewById(R.id.transparentButton);
      opacityButton = v.findViewById(R.id.fullButton);
      redoButton = v.findViewById(R.id.increaseStrokeButton);
      undoButton = v.findViewById(R.id.decreaseStrokeButton);
      alphaSeekBar = v.findViewById(R.id.alphaSeekBar);
      strokeWidthSeekBar = v.findViewById(R.id.strokeWidthSeekBar);
      alphaPreviewCircle = v.findViewById(R.id.alphaPreviewCircle);
      strokePreviewCircle = v.findViewById(R.id.strokePreviewCircle);
      colorSwatch1 = v.findViewById(R.id.strokeColorSwatch1);
      colorSwatch2 = v.findViewById(R.id.strokeColorSwatch2);
      colorSwatch3 = v.findViewById(R.id.strokeColorSwatch3);
      colorSwatch4 = v.findViewById(R.id.strokeColorSwatch4);
      colorSwatch5 = v.findViewById(R.id.strokeColorSwatch5);
      colorSwatch6 = v.findViewById(R.id.strokeColorSwatch6);
      colorSwatch7 = v.findViewById(R.id.strokeColorSwatch7);
      toolbarLayout = v.findViewById(R.id.toolbarLayout);
      pageLabel = v.findViewById(R.id.pageLabel);

      scrollLayout = v.findViewById(R.id.scrollLayout);
      pdfView = v.findViewById(R.id.pdf);
      webView = v.findViewById(R.id.web_view);
      progressBar = v.findViewById(R.id.progressBar);


      swipeRefresh = v.findViewById(R.id.swipeRefresh);


      movableFab = v.findViewById(R.id.bottomAppBarFab);

      View webOverlayCard = v.findViewById(R.id.cardView);
      adView = v.findViewById(R.id.pdfAdView);


      FragmentActivity activity = requireActivity();
      // Only write access is checked. The request does not block: loading below goes ahead at
      // once, whatever the user answers.
      int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (permission != PackageManager.PERMISSION_GRANTED)
      {
         ActivityCompat.requestPermissions(activity, storagePermissions, 1);
      }


      title = requireArguments().getString("title");
      subTitle = requireArguments().getString("subTitle");
      tab = requireArguments().getParcelable("tabs");
      mainCat = requireArguments().getString("mainCat");
      subCat = requireArguments().getString("subCat");
      if (subCat == null)
      {
         // With no sub-category the password key is built from mainCat and title alone.
         password = PasswordUtils.getPassword(requireContext(),mainCat, title, null);
      }
      else
      {
         password = PasswordUtils.getPassword(requireContext(),mainCat, subCat, title);
      }
      // A missing key reads as 0. Example: 5 opens page index 4, while 0 stays 0 instead of
      // turning into -1.
      int position = requireArguments().getInt("pageNumber", 0);
      if (!(position == 0))
      {
         pageNumber = requireArguments().getInt("pageNumber", 0) - 1; // stored 1-based, shown 0-based
      }
      else
      {
         pageNumber = position;
      }

      extendedFab = v.findViewById(R.id.appBarFab);

      if (tab.showSecondFab)
      {
         extendedFab.setVisibility(View.VISIBLE);
      }
      else
      {
         extendedFab.setVisibility(View.GONE);
      }

      extendedFab.setOnClickListener(new SecondTabActionListener(this,0));

      // The layout starts in PDF mode and the web branches swap it. The type match ignores case. A
      // type matching none of the six branches leaves an empty PDF view and no ad.
      webView.setVisibility(View.GONE);
      webOverlayCard.setVisibility(View.GONE);
      pdfView.setVisibility(View.VISIBLE);
      if (tab.secondTabType.equalsIgnoreCase("assets"))
      {
         adView.loadAd(new AdRequest.Builder().build());

         PDFView.Configurator configurator = pdfView.fromSource(new AssetSource(tab.secondTabPdf));
         configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
         configurator.defaultPage(pageNumber);
         // A tab without a password gets an empty password string.
         configurator.password(tab.isSecondTabPassword ? password : "");
         configurator.swipeHorizontal(false);
         configurator.onLoad(new PdfListener(this,0));
         configurator.onPageChange(new PdfListener(this,1));
         configurator.onError(new PdfListener(this,2));
         configurator.load();

      }
      else if (tab.secondTabType.equalsIgnoreCase("link"))
      {
         adView.loadAd(new AdRequest.Builder().build());
         // Local copy is named mainCat_secondTabName_title.pdf
         String fileName = "";
         // Empty or null parts are skipped but the separators stay. Example: mainCat "Acc", name
         // "Sol", title "Ch1" give "Acc_Sol_Ch1"; with an empty mainCat the name is "_Sol_Ch1".
         if (!(mainCat == null) && !mainCat.isEmpty())
         {
            fileName += mainCat;
         }
         if (!(tab.secondTabName == null) && !tab.secondTabName.isEmpty())
         {
            fileName = fileName + "_" + tab.secondTabName;
         }
         if (!(title == null) && !title.isEmpty())
         {
            fileName = fileName + "_" + title;
         }
         boolean isFileExist = false;

         // Any exception here leaves isFileExist false, so the code falls through to the network
         // path.
         try
         {
            File file = new File(requireActivity().getFilesDir() + File.separator + fileName + ".pdf");
            isFileExist = file.exists();
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }

         boolean connected = false;
         // A cached copy is always used when present, even online, so a changed remote file is not
         // fetched again.
         if (isFileExist)
         {
            loadLocalPdf(fileName);
         }
         else
         {

            ConnectivityManager cm =
                    (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null without a network; then only the toast shows and
            // the PDF view stays empty.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            connected = activeNetwork != null && activeNetwork.isConnected();

            if (connected)
            {
               // In this branch secondTabPdf holds the remote URL, not a file name.
               downloadPdf(tab.secondTabPdf);
            }
            else
            {
               Toast.makeText(requireActivity(), getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
            }
         }
      }
      else if (tab.secondTabType.equalsIgnoreCase("weblink"))
      {
         pdfView.setVisibility(View.GONE);
         webView.setVisibility(View.VISIBLE);
         webOverlayCard.setVisibility(View.VISIBLE);
         // Remote pages get JavaScript but no file access. Every link is kept inside this WebView
         // by RemotePageClient.
         webView.getSettings().setAllowContentAccess(true);
         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setAllowFileAccess(false);
         webView.getSettings().setAllowFileAccessFromFileURLs(false);
         webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
         webView.getSettings().setBuiltInZoomControls(true);
         webView.getSettings().setDisplayZoomControls(true);
         webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
         webView.getSettings().setDomStorageEnabled(true);

         webView.setWebViewClient(new RemotePageClient(this));

         // For weblink, secondTabPdf holds the page URL.
         webView.loadUrl(tab.secondTabPdf);
         // Swipe-to-refresh is wired only for remote pages, and RemotePageClient stops its
         // spinner.
         swipeRefresh.setOnRefreshListener(new PdfListener(this,3));


      }
      else if (tab.secondTabType.equalsIgnoreCase("webhtml"))
      {
         adView.loadAd(new AdRequest.Builder().build());
         pdfView.setVisibility(View.GONE);
         webView.setVisibility(View.VISIBLE);
         webOverlayCard.setVisibility(View.VISIBLE);
         // Local HTML gets file access, unlike the remote branch. LocalPageClient blocks its
         // link navigation.
         webView.getSettings().setAllowContentAccess(true);
         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setAllowFileAccess(true);
         webView.getSettings().setAllowFileAccessFromFileURLs(true);
         webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
         webView.getSettings().setBuiltInZoomControls(true);
         webView.getSettings().setDisplayZoomControls(true);
         webView.setWebViewClient(new LocalPageClient(this));

         AssetManager assetManager = requireActivity().getAssets();
         try
         {
            // For webhtml, secondTabPdf is a path inside the app's assets. On IOException the
            // error is only logged and the WebView stays blank.
            InputStream inputStream = assetManager.open(tab.secondTabPdf);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
            {
               sb.append(line);
            }
            reader.close();
            String htmlString = sb.toString();
            // The HTML is passed as a UTF-8 string with no base URL or history URL.
            webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
         }
         catch (IOException e)
         {
            Log.e("MSG", String.valueOf(e));
         }

      }
      else if (tab.secondTabType.equalsIgnoreCase("file"))
      {
         adView.loadAd(new AdRequest.Builder().build());
         // For file, secondTabPdf is a filesystem path.
         PDFView.Configurator configurator = pdfView.fromSource(new FileSource(new File(tab.secondTabPdf)));
         configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
         configurator.defaultPage(pageNumber);
         configurator.password(tab.isSecondTabPassword ? password : "");
         configurator.swipeHorizontal(false);
         configurator.onLoad(new PdfListener(this,4));
         configurator.onPageChange(new PdfListener(this,5));
         configurator.onError(new PdfListener(this,6));
         configurator.load();
      }
      else if (tab.secondTabType.equalsIgnoreCase("blog"))
      {
         adView.loadAd(new AdRequest.Builder().build());
         webOverlayCard.setVisibility(View.VISIBLE); // the blog's web_view sits in it
         // A new Volley queue is built for each load. The reply goes to PdfListener and failures
         // go to ErrorCallbackAdapter; the progress bar is shown before the request is queued.
         RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
         progressBar.setVisibility(View.VISIBLE);

         StringRequest stringRequest =
                 new StringRequest(tab.secondTabPdf, new PdfListener(this,7),new ErrorCallbackAdapter(1));
         requestQueue.add(stringRequest);

      }
      pageLabel.setOnClickListener(new SecondTabActionListener(this, 1));


      // The alpha preview keeps a fixed radius and only its alpha changes, whereas the stroke
      // preview's radius follows the stroke seek bar.
      alphaPreviewCircle.setCircleRadius(100);

      eraserButton.setOnClickListener(new SecondTabActionListener(this,10));
      eraserButton.setOnLongClickListener(new LongPressListener(1,this));

      strokeWidthButton.setOnClickListener(new SecondTabActionListener(this,11));
      opacityButton.setOnClickListener(new SecondTabActionListener(this,12));

      colorsButton.setOnClickListener(new SecondTabActionListener(this,13));

      redoButton.setOnClickListener(new SecondTabActionListener(this,14));

      undoButton.setOnClickListener(new SecondTabActionListener(this,15));

      // The seven swatches take codes 3 to 9 in order.
      colorSwatch1.setOnClickListener(new SecondTabActionListener(this, 3));
      colorSwatch2.setOnClickListener(new SecondTabActionListener(this, 4));
      colorSwatch3.setOnClickListener(new SecondTabActionListener(this, 5));
      colorSwatch4.setOnClickListener(new SecondTabActionListener(this, 6));
      colorSwatch5.setOnClickListener(new SecondTabActionListener(this, 7));
      colorSwatch6.setOnClickListener(new SecondTabActionListener(this, 8));
      colorSwatch7.setOnClickListener(new SecondTabActionListener(this, 9));

      alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));

      strokeWidthSeekBar.setOnSeekBarChangeListener(new StrokeWidthSeekBarListener(this));


      movableFab.setOnClickListener(new SecondTabActionListener(this,2));

   }

   /**
    * Two menus go into the same Menu. menuCreated tells LocalPageClient that the offline item
    * now exists.
    */
   @Override
   public final
   void onCreateMenu (Menu menu, MenuInflater menuInflater)
   {
      menuInflater.inflate(R.menu.show_pdf_menu, menu);
      menuInflater.inflate(R.menu.toolbar_menu, menu);

      // The icon shows the mode a tap switches to, so it follows isNightMode when the menu is
      // rebuilt.
      MenuItem item = menu.findItem(R.id.menuDayNight);
      item.setIcon(isNightMode ? R.drawable.ic_baseline_brightness_4_24 : R.drawable.ic_dark_mode_24px);
      offlineMenuItem = menu.findItem(R.id.menuOffline);
      menuCreated = true;

      // PDF-backed types, blog included, show page jump and offline and then refresh state; the
      // two web types hide those two and day/night.
      if (!tab.secondTabType.equalsIgnoreCase("weblink") && !tab.secondTabType.equalsIgnoreCase("webhtml"))
      {
         menu.findItem(R.id.pageNumber).setVisible(true);
         offlineMenuItem.setVisible(true);
         refreshPageState();
      }
      else
      {
         item.setVisible(false);
         offlineMenuItem.setVisible(false);
         menu.findItem(R.id.pageNumber).setVisible(false);
      }
   }

   @Override
   public final
   void onPrepareMenu (Menu menu)
   {
   }

   @Override
   public final
   boolean onMenuItemSelected (MenuItem menuItem)
   {
      int id = menuItem.getItemId();
      if (id == android.R.id.home)
      {
         // Going through the dispatcher lets the registered back callback either leave full screen
         // or save and finish.
         requireActivity().getOnBackPressedDispatcher().onBackPressed();
      }
      else if (id == R.id.menuOffline)
      {
         // Runs off the main thread, and a refresh task is queued after it on the same executor.
         AppExecutors.getInstance().diskIO.execute(new BookmarkTask(this,1));
         refreshPageState();
      }
      else if (id == R.id.menuRate)
      {
         final String appPackageName = requireContext().getPackageName();
         // Opens the store app by market URI; when no app handles it, the catch opens the web page
         // instead.
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
         intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
         intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
         try
         {
            startActivity(intent);
         }
         catch (ActivityNotFoundException e)
         {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));

         }

      }
      else if (id == R.id.menuShare)
      {
         // The share text is the string resource followed directly by the package name.
         String shareBody = requireActivity().getString(R.string.shareTest) + requireContext().getApplicationContext().getPackageName();

         Intent sendIntent = new Intent();
         sendIntent.setAction(Intent.ACTION_SEND);
         sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
         sendIntent.setType("text/plain");
         startActivity(sendIntent);
      }
      else if (id == R.id.pageNumber)
      {
         float density = getResources().getDisplayMetrics().density;

         EditText input = new EditText(requireContext());
         input.setHint("Enter Page Number");
         // The phone class gives a numeric dial pad for typing the page number.
         input.setInputType(InputType.TYPE_CLASS_PHONE);
         AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
         builder.setTitle("Jump To Page");
         // The null listener is replaced after show(), because getButton returns the button only
         // once the dialog is shown, and a custom listener keeps the dialog from closing on its
         // own.
         builder.setPositiveButton("ok", null);
         builder.setNegativeButton("cancel", null);
         AlertDialog alertDialog = builder.create();
         // Dialog padding in dp scaled by density. Example: density = 2 gives 48, 16, 48 and 10 px.
         int pL = (int) (24 * density);
         int pT = (int) (8 * density);
         int pR = (int) (24 * density);
         int pB = (int) (5 * density);
         alertDialog.setView(input, pL, pT, pR, pB);
         alertDialog.show();
         alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogActionListener(this, input, alertDialog, 2));

      }
      else if (id == R.id.menuDayNight)
      {

         // The icon and title show the mode a tap would switch to, so after going to night they
         // read "Day Mode".
         if (isNightMode)
         {
            pdfView.setNightMode(false);
            menuItem.setIcon(R.drawable.ic_dark_mode_24px);
            String nightMode = "Night Mode";
            menuItem.setTitle(nightMode);
         }
         else
         {
            pdfView.setNightMode(true);
            menuItem.setIcon(R.drawable.ic_baseline_brightness_4_24);
            String dayMode = "Day Mode";
            menuItem.setTitle(dayMode);
         }

         // Flipped after the branch, so the branch reads the old state.
         isNightMode = !isNightMode;

      }
      else if (id == R.id.menuTakeScreenShot)
      {

         // Example: time 1700000000000 ms gives PdfShot1700000000000.png in filesDir/screenshot.
         String timeStamp = "PdfShot" + System.currentTimeMillis();
         try
         {
            File fileLocation = new File(requireContext().getFilesDir().getPath(), "screenshot");
            if (!fileLocation.exists())
            {
               fileLocation.mkdirs();
            }
            File file = new File(fileLocation.getPath(), timeStamp + ".png");
            // The cache is copied into a new bitmap before it is disabled, and disabling frees the
            // cache.
            scrollLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(scrollLayout.getDrawingCache());
            scrollLayout.setDrawingCacheEnabled(false);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            shareScreenshot(file);
         }
         catch (IOException e)
         {
            Log.e("IOException", e.toString());
         }
      }
      else if (id == R.id.writeReview)
      {

         FragmentActivity activity = requireActivity();
         AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
         View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
         dialog.setView(dialogView);

         EditText feedBackEdiText = dialogView.findViewById(R.id.feedBackEdiText);

         TextView submitButton = dialogView.findViewById(R.id.submitDialog);

         TextView cancelButton = dialogView.findViewById(R.id.cancelDialog);
         final AlertDialog alertDialog = dialog.create();
         Window window = alertDialog.getWindow();
         // The window exists once create() has run; requireNonNull fails fast if it does not.
         Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.DialogAnimation;
         alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

         submitButton.setOnClickListener(new EmailClickListener(feedBackEdiText, alertDialog, activity,2));
         alertDialog.show();
         cancelButton.setOnClickListener(new MainClickListener(1,alertDialog));



         // The only branch that reports the item as handled.
         return true;
      }
      else if (id == R.id.menuAddNotes)
      {

         String noteFile = "";
         // mainCat must be non-null here, since isEmpty is called without a check. Example: "Acc"
         // and "Ch1" give "Acc_Ch1", with no tab name, unlike the PDF file name.
         if (!mainCat.isEmpty())
         {
            noteFile += mainCat;
         }
         if (!(title == null) && !title.isEmpty())
         {
            noteFile = noteFile + "_" + title;
         }

         Context context = requireContext();
         Dialog dialog = new Dialog(context, R.style.DialogStyle);
         dialog.setContentView(R.layout.add_note);
         ((TextView) dialog.findViewById(R.id.noteFileName)).setText(noteFile);
         EditText noteEditText = dialog.findViewById(R.id.notePageEditText);
         dialog.findViewById(R.id.saveNote).setOnClickListener(new NoteSaveListener(this, context, dialog, noteFile, noteEditText,2));
         dialog.findViewById(R.id.cancelNote).setOnClickListener(new DismissDialogListener(dialog,3));
         // Width fills the screen; the resize mode keeps the note field above the keyboard.
         Objects.requireNonNull(dialog.getWindow()).setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
         dialog.show();

      }
      else if (id == R.id.fullScreen)
      {
         ((ShowPdfActivity) requireActivity()).setTabsHidden(true);

      }
      else if (menuItem.getItemId() == R.id.foreNote)
      {

         // Shows the drawing overlay and page label and hides both FABs, so taps on the drawing
         // area don't hit them.
         drawView.setDrawingCacheEnabled(true);

         pageLabel.setVisibility(View.VISIBLE);
         drawView.setVisibility(View.VISIBLE);
         drawingLayout.setVisibility(View.VISIBLE);
         extendedFab.setVisibility(View.GONE);
         movableFab.setVisibility(View.GONE);

      }

      // Every branch except writeReview returns false.
      return false;
   }

   @Override
   public final
   void onMenuClosed (Menu menu)
   {
   }

   public final
   void downloadPdf (String pdfURL)
   {
      // Not cancelable by the user, so only code holding pd can close it.
      final ProgressDialog pd = new ProgressDialog(requireContext());
      pd.setTitle("First Time Downloading Require, Once Downloaded use Offline");
      pd.setCancelable(false);
      pd.show();

      // The download runs on the network executor, and the task receives the dialog.
      AppExecutors.getInstance().networkIO.execute(new PdfDownloadTask(this, pdfURL, pd,2));
   }

   public final
   float dpToPx (float valueInDp)
   {
      DisplayMetrics metrics = requireActivity().getResources().getDisplayMetrics();
      // densityDpi / 160 gives the scale. Example: 480 dpi and 56 dp give 3 × 56 = 168 px.
      return metrics.densityDpi / 160f * valueInDp;
   }

   /**
    * name has no extension. ".pdf" is appended here, as in the existence check in onViewCreated.
    */
   public final
   void loadLocalPdf (String name)
   {

      // name has the same form as the cached file name built in onViewCreated.
      File file = new File(requireActivity().getFilesDir() + File.separator + name + ".pdf");


      Uri uri = Uri.fromFile(file);
      PDFView.Configurator configurator = pdfView.fromSource(new UriSource(uri));
      configurator.scrollHandle(new DefaultScrollHandle(requireContext()));
      configurator.defaultPage(pageNumber);
      // A tab without a password passes null here, not the empty string the other branches use.
      configurator.password(tab.isSecondTabPassword ? password : null);
      configurator.swipeHorizontal(false);
      configurator.onLoad(new PdfListener(this,8));
      configurator.onPageChange(new PdfListener(this,9));
      // The error handler receives the cached file.
      configurator.onError(new FragmentEventHandler(this,file,6));
      configurator.load();

   }

    /**
     * Seven swatches, bound in onViewCreated; highlightTool resets all of them.
     */
    public
    ImageView colorSwatch1;

    public
    ImageView colorSwatch2;

    public
    ImageView colorSwatch3;

    public
    ImageView colorSwatch4;

    public
    ImageView colorSwatch5;

    public
    ImageView colorSwatch6;

    public
    ImageView colorSwatch7;

    public
    ImageView eraserButton;

    public
    ImageView strokeWidthButton;

    public
    ImageView colorsButton;

    public
    ImageView opacityButton;

   public
   ImageView redoButton;

   public
   ImageView undoButton;

   public final
   void shareScreenshot (File file)
   {
      Toast.makeText(requireContext(), "Screenshot captured. Now you can share the screenshot.", Toast.LENGTH_LONG).show();
      // Installs a VM policy with no checks enabled, replacing any policy set before.
      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());
      Log.e("File Path", file.getAbsolutePath());
      // The authority is the package name plus ".provider"; FileProvider throws
      // IllegalArgumentException when no declared provider matches it or its paths do not cover
      // the file.
      Uri fileUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
      // Grants read access on the URI to this app's own package.
      requireContext().grantUriPermission(requireContext().getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setDataAndType(fileUri, "image/*");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.putExtra(Intent.EXTRA_SUBJECT, "Check Out this Application!");
      String shareText = "For it click on link: https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
      intent.putExtra(Intent.EXTRA_TEXT, shareText);
      intent.putExtra(Intent.EXTRA_STREAM, fileUri);
      try
      {
         // If no app can take the share, the exception is caught and nothing else happens.
         startActivity(Intent.createChooser(intent, "Share image to.."));
      }
      catch (android.content.ActivityNotFoundException ignored)
      {
      }
   }

   public
   SeekBar alphaSeekBar;

   public
   SeekBar strokeWidthSeekBar;

   public
   CircleView alphaPreviewCircle;

   public
   CircleView strokePreviewCircle;

   public final
   void refreshPageState ()
   {
      // The check runs on the disk executor, off the main thread. It is called on menu creation,
      // after the offline toggle, and by LocalPageClient.
      AppExecutors.getInstance().diskIO.execute(new BookmarkTask(this,0));
   }

    // Enlarges the selected tool and resets the other swatches
    public final
    void highlightTool (ImageView tool)
    {
        // Only the swatches are reset; a tool button passed in earlier keeps its 1.5 scale.
        colorSwatch1.setScaleX(1.0f);
        colorSwatch1.setScaleY(1.0f);
        colorSwatch2.setScaleX(1.0f);
        colorSwatch2.setScaleY(1.0f);
        colorSwatch7.setScaleX(1.0f);
        colorSwatch7.setScaleY(1.0f);
        colorSwatch6.setScaleX(1.0f);
        colorSwatch6.setScaleY(1.0f);
        colorSwatch4.setScaleX(1.0f);
        colorSwatch4.setScaleY(1.0f);
        colorSwatch3.setScaleX(1.0f);
        colorSwatch3.setScaleY(1.0f);
        colorSwatch5.setScaleX(1.0f);
        colorSwatch5.setScaleY(1.0f);
        // Applied last, so a swatch passed in ends up at 1.5 even though it was just reset.
        tool.setScaleX(1.5f);
        tool.setScaleY(1.5f);
    }

    public
    LinearLayout toolbarLayout;

    public final
    void animateLayoutSlide (final ConstraintLayout layout, Boolean mode)
    {
        // mode is unboxed, so a null Boolean throws NullPointerException. true slides the layout
        // back to 0; false moves it down by 56 dp, e.g. 168 px at 480 dpi.
        if (mode)
        {
            float px = dpToPx(0);
            layout.animate().translationY(px);
        }
        else
        {
            float px = dpToPx(56);
            layout.animate().translationY(px);
        }
    }

}
