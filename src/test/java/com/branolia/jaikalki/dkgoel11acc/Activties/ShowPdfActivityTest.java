/*
 * Drives ShowPdfActivity under Robolectric with an Intent carrying a TabsModel plus title,
 * subTitle, mainCat and sometimes subCat. Test PDFs are written by TestSupport.pdf into the app's
 * files directory. Links are served by a loopback HttpServer whose request count shows whether a
 * download happened. Each test opens the viewer, polls with TestSupport.until for a PDFView's page
 * count or a view's visibility, then checks the action bar subtitle, dialogs, toasts and saved
 * files. After each test the disk executor is drained and the static database instance is closed
 * and cleared.
 */
package com.branolia.jaikalki.dkgoel11acc.Activties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branolia.jaikalki.dkgoel11acc.Adapter.BottomTitleAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.TestSupport;
import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.fragment.FirstTabFragment;
import com.branolia.jaikalki.dkgoel11acc.fragment.SecondTabFragment;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** The two-tab viewer, started with the extras its senders put. */
@RunWith(RobolectricTestRunner.class)
public class ShowPdfActivityTest {
    /**
     * Together with a tab name, these form the saved file name mainCat_tabName_title.pdf and the
     * password key mainCat|title| checked in the tests below.
     */
    private static final String MAIN_CAT = "(NCERT) Accountancy-II [2023-24]";
    private static final String CHAPTER = "Financial Statements - I";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts requests over every path the server answers. JUnit makes a new instance of this class
     * for each test, so the count starts at zero each time.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    @After
    public void stop() throws InterruptedException {
        // The server is null when the test served nothing, or when a test stopped the server
        // itself and cleared the field.
        if (server != null) {
            server.stop(0);
        }
        // Waits until a no-op queued on diskIO has run before closing the database, so disk work
        // the viewer queued earlier on that executor gets its turn first.
        CountDownLatch diskDone = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO.execute(diskDone::countDown);
        diskDone.await();
        // PdfDatabase.instance is a static singleton. Closing and nulling it keeps the next test
        // from being handed this closed database.
        if (PdfDatabase.instance != null) {
            PdfDatabase.instance.close();
            PdfDatabase.instance = null;
        }
    }

    /** Serves the body at the path on 127.0.0.1, counting requests; gives its URL. */
    private String serve(String path, byte[] body) throws IOException {
        // One server per test, created on the first serve call. Port 0 lets the system pick a free
        // port, which is read back for the URL.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.start();
        }
        // Each path gets its own context. Every request to it counts one hit and gets the whole
        // body with status 200. For an empty body the length passed is 0, which the JDK server
        // sends as a chunked response with nothing in it.
        server.createContext(path, exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Returns the path of a generated PDF inside the app's files directory, the value the "file"
     * tab type is given.
     */
    private String pdf(String name, int pages, String password) throws IOException {
        return TestSupport.pdf(new File(app.getFilesDir(), name), pages, password).getPath();
    }

    /**
     * Builds a two-tab model with the eight-argument constructor and its four boolean arguments
     * set to false, then sets the type of each tab.
     */
    private static TabsModel tabs(String type1, String pdf1, String type2, String pdf2) {
        TabsModel tabs = new TabsModel("Ncert-Book:", "Ncert-Solutions:", pdf1, pdf2, false, false, false, false);
        tabs.firstTabType = type1;
        tabs.secondTabType = type2;
        return tabs;
    }

    /** The viewer as SubCategoryFragment.openPdf starts it (SubSubCategoryFragment.openPdf when subCat is set). */
    private ShowPdfActivity open(TabsModel tabs, String title, String subTitle, String subCat) {
        Intent intent = new Intent(app, ShowPdfActivity.class).putExtra("title", title).putExtra("tabs", tabs)
                .putExtra("subTitle", subTitle).putExtra("mainCat", MAIN_CAT);
        // A null subCat leaves the extra absent rather than present with a null value.
        return start(subCat == null ? intent : intent.putExtra("subCat", subCat));
    }

    private ShowPdfActivity open(TabsModel tabs) {
        // The default chapter is CHAPTER with subTitle "1" and no subCat. The saved file names and
        // password keys in the tests below are built from these values.
        return open(tabs, CHAPTER, "1", null);
    }

    private static ShowPdfActivity start(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the tabs and options menu
        // exist when it returns.
        return Robolectric.buildActivity(ShowPdfActivity.class, intent).setup().get();
    }

    private static FirstTabFragment first(ShowPdfActivity activity) {
        return TestSupport.fragment(activity, FirstTabFragment.class);
    }

    /** Taps the second tab and gives its fragment. */
    private static SecondTabFragment second(ShowPdfActivity activity) {
        // Clicking the tab's view goes through TabLayout's own selection, as a tap would. Whatever
        // the activity does on tab change, such as setting the subtitle, runs as it does on a
        // device.
        activity.tabLayout.getTabAt(1).view.performClick();
        return TestSupport.fragment(activity, SecondTabFragment.class);
    }

    private static void loaded(PDFView view, int pages) {
        // Page count is set once the document has loaded, so this polls. A tab that never loads
        // fails with an AssertionError after roughly ten seconds of tries.
        TestSupport.until(() -> view.getPageCount() == pages);
    }

    private static void bothLoaded(ShowPdfActivity activity, int pages) {
        // This leaves the second tab selected.
        loaded(first(activity).pdfView, pages);
        loaded(second(activity).pdfView, pages);
    }

    private static String subtitle(ShowPdfActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getSubtitle());
    }

    private static String title(Dialog dialog) {
        // alertTitle is the AppCompat alert dialog's title view, so this works only on AppCompat
        // dialogs.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void chapterOpensBothTabsAndShowsThePageOfPages() throws Exception {
        // The two files have different page counts, 3 and 5, so the subtitle shows which tab it
        // follows.
        ShowPdfActivity activity = open(tabs("file", pdf("book.pdf", 3, null), "file", pdf("sol.pdf", 5, null)));
        loaded(first(activity).pdfView, 3);
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Ncert-Book:", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Ncert-Solutions:", activity.tabLayout.getTabAt(1).getText());
        // Subtitle is the one-based current page over the page count: page index 0 of a 3-page
        // file shows as 1/3.
        assertEquals("1/3", subtitle(activity));
        loaded(second(activity).pdfView, 5);
        assertEquals("1/5", subtitle(activity));
        // Returning to the first tab must bring back its own 1/3, not keep the second tab's 1/5.
        // The call to first() idles the looper so the switch has taken effect.
        activity.tabLayout.getTabAt(0).view.performClick();
        first(activity);
        assertEquals("1/3", subtitle(activity));

        // A model built with the five-argument constructor yields a single tab, named Notes:.
        ShowPdfActivity oneTab = open(new TabsModel("Notes:", "data/1.pdf", "assets", false, false));
        assertEquals(1, oneTab.tabLayout.getTabCount());
        assertEquals("Notes:", oneTab.tabLayout.getTabAt(0).getText());
    }

    @Test
    public void eachTabTypeLoadsInEachTab() throws Exception {
        // Each local type, assets and file, is tried in both positions, because each tab is a
        // separate fragment class: FirstTabFragment or SecondTabFragment.
        String book = pdf("book.pdf", 3, null);
        ShowPdfActivity activity = open(tabs("assets", "data/2.pdf", "file", book));
        // The asset data/2.pdf has one page.
        loaded(first(activity).pdfView, 1);
        loaded(second(activity).pdfView, 3);
        activity = open(tabs("file", book, "assets", "data/2.pdf"));
        loaded(first(activity).pdfView, 3);
        loaded(second(activity).pdfView, 1);

        // weblink loads the URL into the WebView. webhtml differs by tab: in the second tab it is
        // given an asset name and loads that asset's contents as data, seen by the %PDF start and
        // UTF-8 encoding. In the first tab it is given a URL and loads it like weblink.
        String page = serve("/page.html", "<p>page</p>".getBytes(StandardCharsets.UTF_8));
        activity = open(tabs("weblink", page, "webhtml", "q.pdf"));
        assertEquals(page, shadowOf(first(activity).webView).getLastLoadedUrl());
        ShadowWebView.LoadDataWithBaseURL asset = shadowOf(second(activity).webView).getLastLoadDataWithBaseURL();
        assertTrue(asset.data.startsWith("%PDF"));
        assertEquals("UTF-8", asset.encoding);
        activity = open(tabs("webhtml", page, "weblink", page));
        assertEquals(page, shadowOf(first(activity).webView).getLastLoadedUrl());
        assertEquals(page, shadowOf(second(activity).webView).getLastLoadedUrl());

        // The blog type fetches JSON from the URL. Its title goes to the action bar and its
        // content HTML goes into that tab's WebView.
        activity = open(tabs("blog", serve("/1", blog("Ledger", "<h1>Ledger</h1>")), "blog", serve("/2", blog("Trial", "<h1>Trial</h1>"))));
        blogShown(activity, first(activity).webView, "Ledger", "<h1>Ledger</h1>");
        blogShown(activity, second(activity).webView, "Trial", "<h1>Trial</h1>");
    }

    private static byte[] blog(String title, String content) {
        // Nothing is escaped, so the title and content must hold no quote or backslash for the
        // result to stay valid JSON.
        return ("{\"title\":\"" + title + "\",\"content\":\"" + content + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private static void blogShown(ShowPdfActivity activity, WebView webView, String title, String html) {
        // The blog arrives asynchronously, so this polls until the action bar shows its title
        // before reading the loaded data.
        TestSupport.until(() -> title.equals(activity.getSupportActionBar().getTitle()));
        assertEquals(html, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // isShown needs the WebView and every ancestor to be visible, so the blog tab must not
        // leave it hidden.
        assertTrue(webView.isShown());
    }

    @Test
    public void linkedPdfIsDownloadedOnceThenOpensFromTheFile() throws Exception {
        // The four-page PDF's bytes are served at both links.
        byte[] book = Files.readAllBytes(new File(pdf("book.pdf", 4, null)).toPath());
        TabsModel tabs = tabs("link", serve("/book.pdf", book), "link", serve("/sol.pdf", book));
        // The first open fetches each link once.
        bothLoaded(open(tabs), 4);
        // With the server gone, the second open can only load from files the first open saved. A
        // hit count of 2 shows each link was fetched exactly once.
        server.stop(0);
        server = null;
        bothLoaded(open(tabs), 4);
        assertEquals(2, hits.get());
        // The saved name joins mainCat, tab name and chapter title with underscores, e.g. "(NCERT)
        // Accountancy-II [2023-24]_Ncert-Book:_Financial Statements - I.pdf".
        assertTrue(new File(app.getFilesDir(), MAIN_CAT + "_Ncert-Book:_" + CHAPTER + ".pdf").exists());
        assertTrue(new File(app.getFilesDir(), MAIN_CAT + "_Ncert-Solutions:_" + CHAPTER + ".pdf").exists());
    }

    @Test
    public void lockedPdfOpensOnlyWithItsStoredPassword() throws Exception {
        // "s3cret" is the user password. TestSupport.pdf sets the owner password to
        // "owner-s3cret".
        String locked = pdf("locked.pdf", 2, "s3cret");
        TabsModel tabs = tabs("file", locked, "file", locked);
        // With the password flags set and no password stored, each tab shows its message view and
        // keeps the PDFView hidden.
        tabs.isFirstTabPassword = true;
        tabs.isSecondTabPassword = true;
        ShowPdfActivity activity = open(tabs);
        FirstTabFragment first = first(activity);
        TestSupport.until(() -> first.titleTextView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.pdfView.getVisibility());
        SecondTabFragment second = second(activity);
        TestSupport.until(() -> second.titleView.getVisibility() == View.VISIBLE);

        // Once a password is stored under mainCat|title| in the "passwords" preferences, both tabs
        // open the two-page file. commit() writes synchronously, so the next open sees the value.
        app.getSharedPreferences("passwords", Context.MODE_PRIVATE).edit().putString(MAIN_CAT + "|" + CHAPTER + "|", "s3cret").commit();
        bothLoaded(open(tabs), 2);
    }

    @Test
    public void chapterSheetJumpsToTheChapterAndTopGoesToPageOne() throws Exception {
        // A 60-page booklet keeps every chapter row's target page inside the document. The fab
        // flags are set on both tabs before the viewer opens, and the chapter and top buttons are
        // clicked below.
        String booklet = pdf("formula.pdf", 60, null);
        TabsModel tabs = tabs("file", booklet, "file", booklet);
        tabs.firstTabName = "Formula-Booklet-Part1:";
        tabs.secondTabName = "Formula-Booklet-Part2:";
        tabs.showFirstFab = true;
        tabs.showSecondFab = true;
        ShowPdfActivity activity = open(tabs, "Jee-Formula-Booklet", "1", "Jee Formula & Other");
        FirstTabFragment first = first(activity);
        loaded(first.pdfView, 60);
        // Part 1: row 3 "4 : Progression-Final" starts on page 36, row 1 on page 6; Part 2: row 4 on page 26, row 2 on 8.
        assertEquals(0, chapter(first.firstFab, 3));
        assertEquals("36/60", subtitle(activity));
        // chapter() gives the row the sheet opened on: 0 the first time, then 3, the row picked on
        // the previous open.
        assertEquals(3, chapter(first.firstFab, 1));
        assertEquals("6/60", subtitle(activity));
        // The first tab's secondFab goes back to the first page, so the subtitle drops from 6/60
        // to 1/60.
        first.secondFab.performClick();
        assertEquals("1/60", subtitle(activity));

        SecondTabFragment second = second(activity);
        loaded(second.pdfView, 60);
        // In the second tab, extendedFab opens the chapter sheet and movableFab goes to the top.
        // This sheet starts on row 0 even though the first tab last chose row 1, so each tab keeps
        // its own selection.
        assertEquals(0, chapter(second.extendedFab, 4));
        assertEquals("26/60", subtitle(activity));
        assertEquals(4, chapter(second.extendedFab, 2));
        assertEquals("8/60", subtitle(activity));
        second.movableFab.performClick();
        assertEquals("1/60", subtitle(activity));
    }

    /** Taps the chapter button, then the row in the sheet; gives the row the sheet opened on. */
    private static int chapter(View fab, int row) {
        // The sheet is the latest dialog shown. Measuring and laying out its list binds the rows,
        // so a view holder exists for the row being tapped.
        fab.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerViewBottomTitle);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Read before the tap, so the value reflects the sheet as it opened.
        int preselected = ((BottomTitleAdapter) list.getAdapter()).selectedPosition;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // A row tap must close the sheet as well as jump to the page.
        assertFalse(sheet.isShowing());
        return preselected;
    }

    @Test
    public void jumpToPageGoesThereAndRefusesEmptyZeroAndTooLarge() throws Exception {
        // With ten pages, 11 is the first number out of range in jump().
        String book = pdf("book.pdf", 10, null);
        ShowPdfActivity activity = open(tabs("file", book, "file", book));
        loaded(first(activity).pdfView, 10);
        // The two tabs use different menu item ids for the same action: jump_to_page in the first
        // tab and pageNumber in the second.
        jump(activity, R.id.jump_to_page, "7");
        assertEquals("7/10", subtitle(activity));
        loaded(second(activity).pdfView, 10);
        jump(activity, R.id.pageNumber, "4");
        assertEquals("4/10", subtitle(activity));
    }

    /** Opens the jump dialog: empty, 0 and 11 (of 10) keep it open with the error; the page closes it. */
    private void jump(ShowPdfActivity activity, int item, String page) {
        shadowOf(activity).clickMenuItem(item);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The page field is the first child of the AppCompat dialog's custom view container.
        EditText field = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // By default an AlertDialog's positive button dismisses it, so the dialog staying open
        // shows the activity handles the click itself and sets the error.
        for (String bad : new String[]{"", "0", "11"}) {
            field.setText(bad);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(dialog.isShowing());
            // String.valueOf turns a null error into "null", so a missing error fails the
            // comparison instead of throwing.
            assertEquals(app.getString(R.string.invalid_page_number), String.valueOf(field.getError()));
        }
        field.setText(page);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nightModeSwitchesBothWaysAndFullScreenLastsTillBack() throws Exception {
        String book = pdf("book.pdf", 2, null);
        ShowPdfActivity activity = open(tabs("file", book, "file", book));
        PDFView first = first(activity).pdfView;
        loaded(first, 2);
        // Each tab has its own menu ids and its own icon drawables for night mode and full screen,
        // passed in here.
        nightAndFullScreen(activity, first, R.id.night_mode, R.drawable.day_mode_on, R.drawable.night_mode_on, R.id.full_screen);
        PDFView second = second(activity).pdfView;
        loaded(second, 2);
        nightAndFullScreen(activity, second, R.id.menuDayNight, R.drawable.ic_baseline_brightness_4_24, R.drawable.ic_dark_mode_24px, R.id.fullScreen);
    }

    private static void nightAndFullScreen(ShowPdfActivity activity, PDFView view, int night, int dayIcon, int nightIcon, int full) {
        // The first selection turns night mode on and relabels the item "Day Mode" with the day
        // icon. The second turns it off and brings back "Night Mode" with the night icon.
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(night);
        for (boolean on : new boolean[]{true, false}) {
            // The item is looked up once and selected directly each round, so the title and icon
            // checks read what the activity set on that same item.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            // The PDFView's nightMode field is read by reflection.
            assertEquals(on, ReflectionHelpers.getField(view, "nightMode"));
            assertEquals(on ? "Day Mode" : "Night Mode", item.getTitle().toString());
            assertEquals(on ? dayIcon : nightIcon, shadowOf(item.getIcon()).getCreatedFromResId());
        }
        // Full screen hides the tab strip. The back press that follows only brings it back and
        // must not finish the activity.
        shadowOf(activity).clickMenuItem(full);
        assertTrue(activity.tabsHidden);
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.tabsHidden);
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backRemembersTheShownTabAndPageAndTheHomeButtonReopensThem() throws Exception {
        // Nine and five pages keep the two tabs' subtitles apart.
        ShowPdfActivity activity = open(tabs("file", pdf("book.pdf", 9, null), "file", pdf("sol.pdf", 5, null)));
        // The second tab loads first, then the first tab is selected, so the first tab is showing
        // when back is pressed.
        loaded(second(activity).pdfView, 5);
        activity.tabLayout.getTabAt(0).view.performClick();
        PDFView view = first(activity).pdfView;
        loaded(view, 9);
        // jumpTo takes a zero-based index, so index 3 shows as 4/9.
        view.jumpTo(3, false);
        // Here back finishes the activity. The reopen below shows that the tab and page were kept.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fab = home.findViewById(R.id.movable_favourite_fab);
        // Drops the intents started while building the home activity, so the next read sees only
        // what the fab starts.
        shadowOf(home).clearNextStartedActivities();
        // The first tap shows the notice dialog and starts nothing. The second tap starts the
        // viewer.
        fab.performClick();
        assertEquals("Dear Students Please Note:", title(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(home).getNextStartedActivity());
        fab.performClick();
        // The captured Intent is started as a new activity, which comes back on the first tab at
        // 4/9 with the chapter title.
        ShowPdfActivity again = start(shadowOf(home).getNextStartedActivity());
        loaded(first(again).pdfView, 9);
        assertEquals("4/9", subtitle(again));
        assertEquals(CHAPTER, again.getSupportActionBar().getTitle());

        PDFView solution = second(again).pdfView;
        loaded(solution, 5);
        // Index 1 of the solution is shown as 2/5. Leaving from the second tab makes the next
        // reopen select ViewPager2 item 1.
        solution.jumpTo(1, false);
        again.getOnBackPressedDispatcher().onBackPressed();
        fab.performClick();
        ShowPdfActivity third = start(shadowOf(home).getNextStartedActivity());
        assertEquals(1, ((ViewPager2) third.findViewById(R.id.viewPager)).getCurrentItem());
        loaded(TestSupport.fragment(third, SecondTabFragment.class).pdfView, 5);
        assertEquals("2/5", subtitle(third));
    }

    @Test
    public void linkThatCannotBeFetchedSaysSoAndKeepsNoFile() throws Exception {
        // The connectivity shadow reports a disconnected Wi-Fi network. The real network info is
        // kept so it can be restored further down.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        String url = serve("/gone.pdf", new byte[0]);
        TabsModel tabs = tabs("link", url, "link", url);
        ShowPdfActivity activity = open(tabs);
        // Each tab toasts its own string: no_internet_connection from the first, noInternet from
        // the second. That makes two toasts in all, and no request reaches the server.
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        second(activity);
        assertEquals(app.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, hits.get());

        shadowOf(manager).setActiveNetworkInfo(online);
        // With its context removed, the JDK server answers 404 for that path, so the download
        // starts and then fails.
        server.removeContext("/gone.pdf");
        open(tabs);
        // The failure toast follows the background download, so this polls. After it, no file may
        // remain under the saved name.
        TestSupport.until(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(app.getFilesDir(), MAIN_CAT + "_Ncert-Book:_" + CHAPTER + ".pdf").exists());
    }

    @Test
    public void brokenLocalFileOffersTheDownloadAgainAndItReplacesTheFile() throws Exception {
        byte[] book = Files.readAllBytes(new File(pdf("book.pdf", 4, null)).toPath());
        // Writing junk under the saved names makes both link tabs find a file that cannot be
        // opened.
        File local1 = new File(app.getFilesDir(), MAIN_CAT + "_Ncert-Book:_" + CHAPTER + ".pdf");
        File local2 = new File(app.getFilesDir(), MAIN_CAT + "_Ncert-Solutions:_" + CHAPTER + ".pdf");
        Files.write(local1.toPath(), "broken".getBytes(StandardCharsets.UTF_8));
        Files.write(local2.toPath(), "broken".getBytes(StandardCharsets.UTF_8));
        ShowPdfActivity activity = open(tabs("link", serve("/book.pdf", book), "link", serve("/sol.pdf", book)));
        redownload(first(activity).pdfView);
        redownload(second(activity).pdfView);
        // Each length equals the served PDF's size only if the new download replaced the junk in
        // full.
        assertEquals(book.length, local1.length());
        assertEquals(book.length, local2.length());
    }

    private static void redownload(PDFView view) {
        // The first tab's dialog is closed by its button click, so on the second call this waits
        // for the second tab's own dialog.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Error while trying to find file!", title(dialog));
        // The positive button downloads again, after which the tab loads the four-page file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loaded(view, 4);
    }

    @Test
    public void missingAssetShowsTheMessageInsteadOfThePage() {
        // For a path missing from assets, each tab hides its PDFView, shows its message view and
        // toasts a text naming the path, two toasts in all.
        ShowPdfActivity activity = open(tabs("assets", "data/none.pdf", "assets", "data/none.pdf"));
        FirstTabFragment first = first(activity);
        TestSupport.until(() -> first.titleTextView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.pdfView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("data/none.pdf"));
        SecondTabFragment second = second(activity);
        TestSupport.until(() -> second.titleView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.pdfView.getVisibility());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
