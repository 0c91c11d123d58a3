/*
 * Robolectric tests, in native graphics mode so drawing produces real pixels, for the menu tools
 * of both ShowPdfActivity tabs. Before each test the viewer opens with both tabs showing the same
 * five-page PDF file. tab() moves the ViewPager2 and waits for that tab's PDF to load, and press()
 * selects an item from ITEM, indexed by tab and by the action constants. Results are then read
 * from stored bookmarks and notes, the bookmark icon and snackbar, drawn pixels, dialogs, and
 * intents captured by the activity's shadow. The static database instance is closed after each
 * test so none carries over.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.TestSupport;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.NoteMdl;
import com.branolia.jaikalki.dkgoel11acc.database.NoteViewModel;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;

/** The tools of both viewer tabs, driven through their menu items; drawings are read as pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerToolsTest {
    private static final String MAIN_CAT = "DK Goel Solutions", TITLE = "Chapter 1";
    /**
     * Tab names; a stored bookmark's queAns holds one of them, which is how stored() picks the
     * tab.
     */
    private static final String[] TAB = {"DK-Goel-Book:", "DK-Goel-Solution:"};
    /** Menu items of the first and the second tab. */
    private static final int[][] ITEM = {
            {R.id.action_refresh, R.id.take_a_notes, R.id.action_draw, R.id.Screenshot, R.id.share, R.id.more_apps, R.id.feedback},
            {R.id.menuOffline, R.id.menuAddNotes, R.id.foreNote, R.id.menuTakeScreenShot, R.id.menuShare, R.id.menuRate, R.id.writeReview}};
    /**
     * Column indexes into each ITEM row; for example ITEM[1][NOTE] is R.id.menuAddNotes.
     */
    private static final int BOOKMARK = 0, NOTE = 1, DRAW = 2, SHOT = 3, SHARE = 4, RATE = 5, FEEDBACK = 6;
    /**
     * Expected in the share text, the file provider authority and both rate links.
     */
    private static final String PACKAGE = "com.branolia.jaikalki.dkgoel11acc";

    private final Application app = RuntimeEnvironment.getApplication();
    private ShowPdfActivity activity;

    /** Opens the viewer with the extras SubCategoryFragment.openPdf puts; both tabs show a five-page PDF file. */
    @Before
    public void openViewer() throws Exception {
        // Grants both storage permissions before the viewer starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String pdf = TestSupport.pdf(new File(app.getFilesDir(), "chapter1.pdf"), 5, null).getPath();
        // Both tabs point at the same file, so each tab's results can be compared directly.
        TabsModel tabs = new TabsModel(TAB[0], pdf, "file", false, true);
        tabs.secondTabName = TAB[1];
        tabs.secondTabPdf = pdf;
        tabs.secondTabType = "file";
        tabs.showSecondFab = true;
        activity = Robolectric.buildActivity(ShowPdfActivity.class, new Intent(app, ShowPdfActivity.class)
                .putExtra("title", TITLE).putExtra("tabs", tabs).putExtra("subTitle", "1").putExtra("mainCat", MAIN_CAT)).setup().get();
    }

    @After
    public void closeDatabase() {
        // The shared static instance is closed and cleared after each test.
        if (PdfDatabase.instance != null) {
            PdfDatabase.instance.close();
            PdfDatabase.instance = null;
        }
    }

    /** Shows tab 0 or 1, waits for its PDF and returns its fragment's view. */
    private View tab(int t) {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(t, false);
        Class<? extends Fragment> type = t == 0 ? FirstTabFragment.class : SecondTabFragment.class;
        View view = TestSupport.fragment(activity, type).requireView();
        // A page count above zero means the tab's PDF has loaded.
        TestSupport.until(() -> pdf(view).getPageCount() > 0);
        return view;
    }

    private static PDFView pdf(View tab) {
        // The first tab's PDFView has id pdf and the second's pdfView; whichever this tab holds is
        // used.
        return tab.findViewById(tab.findViewById(R.id.pdf) != null ? R.id.pdf : R.id.pdfView);
    }

    /** Presses the tab's menu item as a user does, through the options menu. */
    private void press(int t, int item) {
        // Uses the same entry point as a menu tap, finding the item in the activity's options
        // menu, which holds both tabs' items; idling then runs what the item posted.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(activity).getOptionsMenu().findItem(ITEM[t][item]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int bookmarkIcon(int t) {
        // The drawable resource the bookmark icon was made from: ic_menu_offline while the shown
        // page is bookmarked, ic_menu_edit otherwise.
        return shadowOf(shadowOf(activity).getOptionsMenu().findItem(ITEM[t][BOOKMARK]).getIcon()).getCreatedFromResId();
    }

    /** The text of the newest snackbar. */
    private String snackbar() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the newest child of the content view as the snackbar; null when that child has no
        // snackbar text.
        TextView text = content.getChildAt(content.getChildCount() - 1).findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private BookMarked stored(int t, int page) throws Exception {
        // Queried off the main thread, blocking until the row or null comes back.
        return Executors.newSingleThreadExecutor().submit(() ->
                PdfDatabase.getDatabase(app).getBookMarkDao().getBookMark(page, TITLE, MAIN_CAT, null, TAB[t])).get();
    }

    private void awaitBookmark(int t, int icon, String message) {
        // A null message checks only the icon.
        TestSupport.until(() -> bookmarkIcon(t) == icon && (message == null || message.equals(snackbar())));
    }

    @Test
    public void bookmarkSavesTheShownPageInEachTabAndASecondPressRemovesIt() throws Exception {
        BookMarked[] rows = new BookMarked[2];
        for (int t = 0; t < 2; t++) {
            PDFView pdf = pdf(tab(t));
            // jumpTo is 0-based, so page index 2 is stored as page 3.
            pdf.jumpTo(2, false);
            press(t, BOOKMARK);
            awaitBookmark(t, R.drawable.ic_menu_offline, "Page Bookmarked!");
            rows[t] = stored(t, 3);
            assertNotNull("tab " + t + " stores page 3", rows[t]);

            // Moving to another page must switch the icon back, and returning must restore it, so
            // the icon follows the shown page.
            pdf.jumpTo(3, false);
            awaitBookmark(t, R.drawable.ic_menu_edit, null);
            assertNull(stored(t, 4));
            pdf.jumpTo(2, false);
            awaitBookmark(t, R.drawable.ic_menu_offline, null);

            // A second press on a bookmarked page deletes it.
            press(t, BOOKMARK);
            awaitBookmark(t, R.drawable.ic_menu_edit, "You have deleted bookmarked for this page!");
            assertNull(stored(t, 3));
        }
        // Both tabs store the same columns; only the tab name in queAns tells them apart.
        for (Field column : BookMarked.class.getFields()) {
            // matches() tests the whole name, so only the fields named exactly id and queAns are
            // skipped.
            if (!column.getName().matches("id|queAns")) {
                assertEquals(column.getName(), column.get(rows[0]), column.get(rows[1]));
            }
        }
        // The second tab's row also keeps the second tab's type.
        assertEquals("file", rows[1].secondPageType);
        assertEquals(TAB[1], rows[1].queAns);
    }

    /** Opens the note dialog of tab t, writes the text and presses save or cancel. */
    private Dialog writeNote(int t, String text, boolean save) {
        press(t, NOTE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both tabs title the dialog mainCat_title, though their view ids differ.
        assertEquals(MAIN_CAT + "_" + TITLE, ((TextView) dialog.findViewById(t == 0 ? R.id.tv_pdf_name : R.id.noteFileName)).getText().toString());
        ((EditText) dialog.findViewById(t == 0 ? R.id.et_note : R.id.notePageEditText)).setText(text);
        // Picks save or cancel in the tab's own dialog layout.
        int button = save ? (t == 0 ? R.id.btn_save_note : R.id.saveNote) : (t == 0 ? R.id.btn_cancel : R.id.cancelNote);
        dialog.findViewById(button).performClick();
        TestSupport.until(() -> !dialog.isShowing());
        return dialog;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void noteWrittenInEachTabIsSavedUnderThePdfNameAndCancelSavesNothing() {
        LiveData<List<NoteMdl>> notes = new NoteViewModel(app).notes;
        // An empty observer keeps the LiveData active, so getValue follows the stored notes.
        notes.observeForever(list -> { });
        for (int t = 0; t < 2; t++) {
            tab(t);
            writeNote(t, "not saved", false);
            writeNote(t, "idea " + t, true);
            assertEquals("Note saved", ShadowToast.getTextOfLatestToast());
            // After tab t, t + 1 notes exist, since the cancelled note added none; the copy lets
            // the lambda capture it.
            int count = t + 1;
            TestSupport.until(() -> notes.getValue() != null && notes.getValue().size() == count);
        }
        for (NoteMdl note : notes.getValue()) {
            assertEquals(MAIN_CAT + "_" + TITLE, note.title);
            assertTrue(note.details, note.details.startsWith("idea "));
        }
    }

    /** A finger's stroke over the view from (x0, y0) to (x1, y1), sent through the activity's window. */
    private void stroke(View view, float x0, float y0, float x1, float y1) {
        int[] at = new int[2];
        // The offsets turn view coordinates into window coordinates, because the events go to the
        // decor view.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // Eleven events 10 ms apart: DOWN, nine MOVEs, then UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Points step linearly; for 20 to 300 each step adds 28 px.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action,
                    at[0] + x0 + (x1 - x0) * i / 10, at[1] + y0 + (y1 - y0) * i / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown tab is still t and its pull-to-refresh spinner does not run. */
    private void assertTabStaysWithoutSpinner(int t, View tab) {
        assertEquals(t, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(((SwipeRefreshLayout) tab.findViewById(t == 0 ? R.id.swipeRefreshLayout : R.id.swipeRefresh)).isRefreshing());
    }

    /** The colour of one pixel of what the view draws. */
    private static int pixel(View view, int x, int y) {
        // A pixel value of 0 is fully transparent: nothing drawn there.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void drawingModeDrawsStrokesThatUndoRedoEraserAndClearActOn() {
        // Controls per tab: red colour, alpha bar, width bar, undo, redo, eraser (long press: clear), leave, FABs.
        int[][] control = {
                {R.id.toolHighlighter, R.id.alphaSeekBar, R.id.strokeSeekBar, R.id.saveButton, R.id.clearButton, R.id.pencilButton, R.id.drawToggleText, R.id.firstFab, R.id.secondFab},
                {R.id.strokeColorSwatch2, R.id.alphaSeekBar, R.id.strokeWidthSeekBar, R.id.decreaseStrokeButton, R.id.increaseStrokeButton, R.id.opaqueButton, R.id.pageLabel, R.id.appBarFab, R.id.bottomAppBarFab}};
        for (int t = 0; t < 2; t++) {
            View tab = tab(t);
            int[] c = control[t];
            View draw = tab.findViewById(R.id.drawView);
            press(t, DRAW);
            // Waits until drawing mode has laid out the drawing view.
            TestSupport.until(() -> draw.getWidth() > 0);
            // Drawing mode hides both FABs.
            assertEquals(View.GONE, tab.findViewById(c[7]).getVisibility());
            assertEquals(View.GONE, tab.findViewById(c[8]).getVisibility());

            // Picks the red colour, alpha 50 and width 20, then draws one horizontal stroke at y =
            // 100.
            tab.findViewById(c[0]).performClick();
            ((SeekBar) tab.findViewById(c[1])).setProgress(50);
            ((SeekBar) tab.findViewById(c[2])).setProgress(20);
            stroke(draw, 20, 100, 300, 100);
            // The expected colour goes through a bitmap, so it is rounded the same way as the
            // drawn pixel.
            Bitmap expected = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            expected.eraseColor(0x7FE0201B); // draw_red at 50 % alpha, rounded as the bitmap stores it
            int red = expected.getPixel(0, 0);
            // A width of 20 covers about 10 px each side of y = 100, so 108 is inside the stroke
            // and 112 outside.
            assertEquals(red, pixel(draw, 160, 100));
            assertEquals(red, pixel(draw, 160, 108));
            assertEquals(0, pixel(draw, 160, 112));

            // Undo removes the stroke and redo brings it back.
            tab.findViewById(c[3]).performClick();
            assertEquals(0, pixel(draw, 160, 100));
            tab.findViewById(c[4]).performClick();
            assertEquals(red, pixel(draw, 160, 100));
            // Left, right, down and up: each stroke is drawn, none swipes the tab or pulls to refresh.
            for (float[] s : new float[][]{{300, 60, 20, 60}, {20, 200, 300, 200}, {60, 40, 60, 230}, {250, 230, 250, 40}}) {
                stroke(draw, s[0], s[1], s[2], s[3]);
                // Checks each stroke's midpoint; for the first, x (300 + 20) / 2 = 160 and y 60.
                assertEquals(red, pixel(draw, (int) (s[0] + s[2]) / 2, (int) (s[1] + s[3]) / 2));
                assertTabStaysWithoutSpinner(t, tab);
            }

            // With the eraser on, the same path clears the red; undo brings it back.
            tab.findViewById(c[5]).performClick();
            stroke(draw, 20, 100, 300, 100);
            assertEquals(0, pixel(draw, 160, 100));
            tab.findViewById(c[3]).performClick();
            assertEquals(red, pixel(draw, 160, 100));
            // A long press on the eraser clears the whole drawing.
            tab.findViewById(c[5]).performLongClick();
            assertEquals(0, pixel(draw, 160, 100));

            // Leaving drawing mode hides the drawing view and shows the FABs again.
            tab.findViewById(c[6]).performClick();
            assertEquals(View.GONE, draw.getVisibility());
            assertEquals(View.VISIBLE, tab.findViewById(c[7]).getVisibility());
            assertEquals(View.VISIBLE, tab.findViewById(c[8]).getVisibility());
            // A vertical drag over the PDF afterwards must still neither switch tabs nor start a
            // refresh.
            stroke(pdf(tab), 100, 40, 100, 230);
            assertTabStaysWithoutSpinner(t, tab);
        }
    }

    @Test
    public void screenshotWritesThePageAreaAsPngAndSharesItThroughTheFileProvider() throws Exception {
        for (int t = 0; t < 2; t++) {
            // The page area the PNG must match in size; its id differs per tab.
            View page = tab(t).findViewById(t == 0 ? R.id.screenshotLayout : R.id.scrollLayout);
            press(t, SHOT);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the SEND intent that carries the file.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            // A content URI from the app's file provider, whose authority is the package plus
            // ".provider".
            assertEquals(PACKAGE + ".provider", uri.getAuthority());
            // The file is read from the screenshot folder under the app's files directory, by the
            // URI's last segment.
            File png = new File(new File(app.getFilesDir(), "screenshot"), uri.getLastPathSegment());
            BitmapFactory.Options size = new BitmapFactory.Options();
            // Decodes only the header, giving type and size without reading the pixels.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(png), null, size);
            assertEquals("image/png", size.outMimeType);
            assertEquals(page.getWidth(), size.outWidth);
            assertEquals(page.getHeight(), size.outHeight);
        }
    }

    @Test
    public void shareSendsTheAppLinkAsText() {
        for (int t = 0; t < 2; t++) {
            tab(t);
            press(t, SHARE);
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // The text is the share_message string followed by the package name.
            assertEquals(app.getString(R.string.share_message) + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWithoutAStoreApp() {
        String web = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // A browser activity that handles https VIEW intents, so the web link can resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);
        for (int t = 0; t < 2; t++) {
            tab(t);
            // With checks off, Robolectric starts the market intent although nothing handles it.
            shadowOf(app).checkActivities(false);
            press(t, RATE);
            assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
            // With checks on, the unhandled market link fails and the web link must be started
            // instead.
            shadowOf(app).checkActivities(true);
            press(t, RATE);
            assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    /** Opens the feedback dialog of tab t and writes the text; returns the dialog. */
    private Dialog feedback(int t, String text) {
        press(t, FEEDBACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(t == 0 ? R.id.feedbackInput : R.id.feedBackEdiText)).setText(text);
        return dialog;
    }

    @Test
    public void feedbackSendsAnEmailWithTheTextWrittenAndCancelClosesTheDialog() {
        for (int t = 0; t < 2; t++) {
            tab(t);
            Dialog dialog = feedback(t, "More solved questions, please");
            // The send button's id differs per tab.
            dialog.findViewById(t == 0 ? R.id.sendButton : R.id.submitDialog).performClick();
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // A SENDTO intent with data "mailto:" carrying the written text.
            assertEquals("mailto:", mail.getDataString());
            assertEquals("More solved questions, please", mail.getStringExtra(Intent.EXTRA_TEXT));
            assertFalse(dialog.isShowing());

            Dialog cancelled = feedback(t, "never sent");
            cancelled.findViewById(t == 0 ? R.id.cancelButton : R.id.cancelDialog).performClick();
            assertFalse(cancelled.isShowing());
            // Null because the mail intent was already taken at 591 and cancel started nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void emptyFeedbackKeepsTheDialogOpenWithAnError() {
        // Whitespace-only text counts as empty; only the first tab is checked.
        Dialog dialog = feedback(0, "  ");
        dialog.findViewById(R.id.sendButton).performClick();
        assertTrue(dialog.isShowing());
        // The dialog stays open with an error on the input, and no intent is started.
        assertNotNull(((EditText) dialog.findViewById(R.id.feedbackInput)).getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
