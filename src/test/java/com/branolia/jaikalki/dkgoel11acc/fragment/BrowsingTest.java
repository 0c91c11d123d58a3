/*
 * Drives MainActivity through its screens under Robolectric: home topic taps, chapter and sub-sub
 * chapter lists, the See All menus, bookmarks and notes, and back at each level. Helpers idle the
 * main looper after each action and lay lists out in a tall box so rows are bound. They read the
 * Intent the activity would start and check its extras and TabsModel without launching
 * ShowPdfActivity. The static database instance is closed after each test.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import static com.branolia.jaikalki.dkgoel11acc.TestSupport.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SeeAllAdapter;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SubCategoryAdapter;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SubSubCategoryAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Browsing from MainActivity and the back handling they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
    /**
     * DK_GOEL is the second home topic. CLASS_10 is a subCat that has its own sub-sub chapter
     * list.
     */
    private static final String DK_GOEL = "DK Goel Solutions";
    private static final String CLASS_10 = "Class-10 Math [2023-24]";

    @After
    public void closeDatabase() {
        if (PdfDatabase.instance != null) {
            PdfDatabase.instance.close();
            PdfDatabase.instance = null;
        }
    }

    private static MainActivity start() {
        // The idle after setup lets the home fragment and its list appear before the test looks
        // for them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(MainActivity activity) {
        // Idles first, so a title set by a fragment just committed is the one read.
        idle();
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** The shown list with every row bound. */
    private static RecyclerView list(MainActivity activity, int id) {
        idle();
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        // A height of 20000 binds every row of long lists such as the sixteen-row chapter list.
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static RecyclerView.ViewHolder row(MainActivity activity, int id, int position) {
        return list(activity, id).findViewHolderForAdapterPosition(position);
    }

    private static void click(MainActivity activity, int listId, int position) {
        row(activity, listId, position).itemView.performClick();
        idle();
    }

    /** Home rows answer taps through RecyclerTouchListener, so the finger goes down and up on the row. */
    private static void tapTopic(MainActivity activity, int position) {
        RecyclerView topics = list(activity, R.id.rec_bookmarked);
        View topic = topics.getChildAt(position);
        // Both events land at the centre of the row, in the list's coordinates.
        float x = topic.getLeft() + topic.getWidth() / 2f;
        float y = topic.getTop() + topic.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up follows the down 20 ms later at the same point, a quick tap rather than a long
        // press.
        topics.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        topics.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void menu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** SubSubCategoryFragment has no opener in the app: it is opened with its arguments. */
    private static void openSubSub(MainActivity activity, String subCat) {
        // The fragment is given only these three arguments: mainCat, subCat and Type
        // "subCategory".
        Bundle args = new Bundle();
        args.putString("mainCat", DK_GOEL);
        args.putString("subCat", subCat);
        args.putString("Type", "subCategory");
        SubSubCategoryFragment subSub = new SubSubCategoryFragment();
        subSub.setArguments(args);
        // replace drops whatever fragment the container holds. commit is asynchronous, so the idle
        // that follows applies it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, subSub).commit();
        idle();
    }

    private static Intent viewer(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call to viewer needs a
        // start of its own.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static TabsModel tabs(Intent intent) {
        return intent.getParcelableExtra("tabs");
    }

    private static void assertHome(MainActivity activity) {
        fragment(activity, HomeFragment.class);
        assertEquals("Home", title(activity));
    }

    /** Back on the home screen, then one button of the exit dialog, which closes it. */
    private static void exitDialog(MainActivity activity, int button) {
        back(activity);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Each exit dialog button closes the dialog as well as doing its own action.
        exit.findViewById(button).performClick();
        idle();
        assertFalse(exit.isShowing());
    }

    private static void assertStorePage(MainActivity activity) {
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static List<String> seeAllTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof SeeAllAdapter.ViewHolder) {
                titles.add(((SeeAllAdapter.ViewHolder) holder).titleView.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void topicTapOpensItsChapterListOrTheStudyMaterialViewer() {
        MainActivity activity = start();
        // Topic 0 starts the viewer at once, with a link-type study material tab, and home stays
        // shown. Topic 2 opens its chapter list instead.
        tapTopic(activity, 0);
        TabsModel material = tabs(viewer(activity));
        assertEquals("Study-Material:", material.firstTabName);
        assertEquals("link", material.firstTabType);
        assertHome(activity);

        tapTopic(activity, 2);
        fragment(activity, SubCategoryFragment.class);
        assertEquals("(NCERT) Financial Accounting-I [2023-24]", title(activity));
    }

    @Test
    public void dkGoelListsFifteenChaptersAroundTheAdSlot_unknownCategoryNone() {
        MainActivity activity = start();
        tapTopic(activity, 1);
        assertEquals(DK_GOEL, title(activity));
        RecyclerView chapters = list(activity, R.id.subCategoryRecyclerView);
        // There are sixteen items: fifteen chapters plus an ad row at position 1. So Ch-1 is at 0,
        // and from 2 to 15 chapter n sits at position n.
        assertEquals(16, chapters.getAdapter().getItemCount());
        assertTrue(chapters.findViewHolderForAdapterPosition(1) instanceof SubCategoryAdapter.AdViewHolder);
        assertEquals("Ch-15 : Accounting from Incomplete Records",
                ((SubCategoryAdapter.SubViewHolder) chapters.findViewHolderForAdapterPosition(15)).titleView.getText().toString());

        // Position 2 is an interstitial position; with no ad loaded, chapter 2 opens at once.
        click(activity, R.id.subCategoryRecyclerView, 2);
        Intent chapter = viewer(activity);
        assertEquals("Ch-2 : Double Entry System", chapter.getStringExtra("title"));
        assertEquals("data/2.pdf", tabs(chapter).firstTabPdf);

        // A category title with no chapters gives an empty list rather than an error.
        activity.showSubCategory("subCategory", "Chemistry");
        assertEquals("Chemistry", title(activity));
        assertEquals(0, list(activity, R.id.subCategoryRecyclerView).getAdapter().getItemCount());
    }

    /** Chapter 2 opens its own book and solution, with ASCII file numbers whatever the locale's digits. */
    @Test
    public void chapterTwoOpensItsOwnFiles() {
        MainActivity activity = start();
        tapTopic(activity, 3);
        // Topic 3, row 2, is chapter 2. Its book and solution paths both end in the chapter number
        // 2.
        click(activity, R.id.subCategoryRecyclerView, 2);
        TabsModel chapter = tabs(viewer(activity));
        assertEquals(Arrays.asList("https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/Acc/2.pdf",
                "https://books-cdn.example/bookservice/uploads/ncertBooks_2023_24/k11/acc/Acc/sol/2.pdf"),
                Arrays.asList(chapter.firstTabPdf, chapter.secondTabPdf));

        // With a Persian default locale, locale-aware number formatting writes non-ASCII digits.
        // The file name must still end in 02.pdf. The finally block restores the default so other
        // tests are not affected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("fa"));
        try {
            activity.showSubCategory("subCategory", "Physics-Extra Solved Questions");
            click(activity, R.id.subCategoryRecyclerView, 2);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("https://books-cdn.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/arihant/02.pdf",
                tabs(viewer(activity)).firstTabPdf);
    }

    @Test
    public void subSubListShowsItsChapters_backReturnsToItsChapterList() {
        MainActivity activity = start();
        openSubSub(activity, CLASS_10);
        assertEquals(CLASS_10, title(activity));
        // Sixteen items, with "Ch-15 Probability" at position 15.
        assertEquals(16, list(activity, R.id.rvSubSubCategory).getAdapter().getItemCount());
        assertEquals("Ch-15 Probability",
                ((SubSubCategoryAdapter.SubViewHolder) row(activity, R.id.rvSubSubCategory, 15)).titleView.getText().toString());

        click(activity, R.id.rvSubSubCategory, 2);
        Intent chapter = viewer(activity);
        assertEquals("Ch-2 Polynomials", chapter.getStringExtra("title"));
        // The viewer gets the chapter number as subTitle and the list's name as subCat.
        assertEquals("2", chapter.getStringExtra("subTitle"));
        assertEquals(CLASS_10, chapter.getStringExtra("subCat"));

        // Back from the sub-sub list goes to the DK Goel chapter list, not to home.
        back(activity);
        fragment(activity, SubCategoryFragment.class);
        assertEquals(DK_GOEL, title(activity));

        // An unknown subCat gives an empty list.
        openSubSub(activity, "Chemistry");
        assertEquals(0, list(activity, R.id.rvSubSubCategory).getAdapter().getItemCount());
    }

    @Test
    public void seeAllRowsOpenTheirChapterListOrTheViewer() {
        MainActivity activity = start();
        menu(activity, R.id.menu_papers);
        assertEquals("See All Papers", title(activity));
        // seeAllTitles skips rows with other holder types, so an index in its list need not match
        // an adapter position. Tapping row 3 opens the viewer on a paper tab.
        assertEquals(Arrays.asList("2023", "2022", "", "2020", "2019"), seeAllTitles(list(activity, R.id.recyclerViewSubcat)));
        click(activity, R.id.recyclerViewSubcat, 3);
        assertEquals("Paper-Section:", tabs(viewer(activity)).firstTabName);

        menu(activity, R.id.menu_books);
        assertEquals("See All Books", title(activity));
        assertEquals(Arrays.asList("Gyaan Sutra", "Exemplar Book | Solution", "Mind-Map | Concept-Map",
                "CBSE Sample Papers", "Formulae", "Formulae Sheet"), seeAllTitles(list(activity, R.id.recyclerViewSubcat)));
        // Row 2 of the books list opens a chapter list with type "2" and at least one item.
        click(activity, R.id.recyclerViewSubcat, 2);
        assertEquals("Exemplar Book | Solution", title(activity));
        assertEquals("2", fragment(activity, SubCategoryFragment.class).type);
        assertTrue(list(activity, R.id.subCategoryRecyclerView).getAdapter().getItemCount() > 0);
    }

    @Test
    public void backAtHomeShowsTheExitDialog_exitRateUpdate() {
        MainActivity activity = start();
        // Each button is tried on a fresh activity. Exit finishes the activity. Rate opens the
        // store page. Update first shows an AlertDialog with update_message, whose positive button
        // then opens the store page.
        exitDialog(activity, R.id.exit_app);
        assertTrue(activity.isFinishing());

        activity = start();
        exitDialog(activity, R.id.rate_us);
        assertStorePage(activity);

        activity = start();
        exitDialog(activity, R.id.update_app);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(activity.getString(R.string.update_message),
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertStorePage(activity);
    }

    @Test
    public void backFromListsReturnsHome_menuOpensBookmarksAndNotes() {
        MainActivity activity = start();
        tapTopic(activity, 1);
        back(activity);
        assertHome(activity);
        // Back from a See All list returns home too, and showing home that way raises no exit
        // dialog.
        menu(activity, R.id.menu_books);
        back(activity);
        assertHome(activity);
        assertNull(ShadowDialog.getLatestDialog());

        menu(activity, R.id.menu_bookmarks);
        fragment(activity, BookMarkedFragment.class);
        assertEquals("BookMarks", title(activity));
        menu(activity, R.id.menu_notes);
        assertEquals(activity.getString(R.string.my_notes), title(activity));
        fragment(activity, MyNoteFragment.class);
    }

    /** A list screen's back handler leaves with it; once the exit dialog is done, back closes the app. */
    @Test
    public void leftListScreensLeaveNoBackHandlerBehind() {
        MainActivity activity = start();
        tapTopic(activity, 1);
        openSubSub(activity, CLASS_10);
        back(activity);
        menu(activity, R.id.menu_books);
        menu(activity, R.id.menu_notes);
        back(activity);
        assertHome(activity);

        // Once the rate button has closed the exit dialog, the next back finishes the activity
        // instead of showing the dialog again.
        exitDialog(activity, R.id.rate_us);
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
