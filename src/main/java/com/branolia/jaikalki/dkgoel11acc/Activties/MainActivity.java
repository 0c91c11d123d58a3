package com.branolia.jaikalki.dkgoel11acc.Activties;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.fragment.BookMarkedFragment;
import com.branolia.jaikalki.dkgoel11acc.fragment.HomeFragment;
import com.branolia.jaikalki.dkgoel11acc.fragment.MyNoteFragment;
import com.branolia.jaikalki.dkgoel11acc.fragment.SellAllFragment;
import com.branolia.jaikalki.dkgoel11acc.fragment.SubCategoryFragment;

/**
 * Hosts the list screens in fragment_container, starting with the home screen. Its options menu
 * opens the bookmarks, the notes and the "see all" lists of books and papers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a re-creation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            showHomeFragment();
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public void showHomeFragment() {
        show(new HomeFragment());
    }

    public void showSubCategory(String type, String mainCat) {
        Bundle args = new Bundle();
        args.putString("Type", type);
        args.putString("mainCat", mainCat);
        SubCategoryFragment fragment = new SubCategoryFragment();
        fragment.setArguments(args);
        show(fragment);
    }

    /** SellAllFragment reads its set ("Book" or "Papers") from the argument "type". */
    private void showSeeAll(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SellAllFragment fragment = new SellAllFragment();
        fragment.setArguments(args);
        show(fragment);
    }

    /** The update button opens the app's store page, like the exit dialog's "rate us". */
    public void showUpdateDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update, (dialog, which) -> HomeFragment.openPlayStore(this))
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_bookmarks) {
            show(new BookMarkedFragment());
        } else if (id == R.id.menu_notes) {
            show(new MyNoteFragment());
        } else if (id == R.id.menu_books) {
            showSeeAll("Book");
        } else if (id == R.id.menu_papers) {
            showSeeAll("Papers");
        } else {
            // Items of the shown fragment's own menu (such as the bookmarks' close) go on to it.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
