/*
 * Shows the saved bookmarks in a list with an animated header image and a bottom banner ad, and
 * returns to the home screen on back or on the close menu item. onViewCreated does the wiring: it
 * empties the shared items list, attaches a BookMarkedAdapter to it, and observes the bookmark
 * table through FragmentListObserver. Tapping a row opens ShowPdfActivity with the bookmark's
 * stored state, and a long press hands the row to IconUpdateTask on the disk executor. Native ads
 * gathered in nativeAds are spliced into items by addNativeAds, which BookmarkAdListener calls
 * after a failed load once adLoader is no longer loading.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.BookMarkedAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors;
import com.branolia.jaikalki.dkgoel11acc.database.BookMarked;
import com.branolia.jaikalki.dkgoel11acc.database.PdfDatabase;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

public class BookMarkedFragment extends Fragment {
    /**
     * Loader for native ads. BookmarkAdListener reads it, so it must be assigned before that
     * listener receives a failure.
     */
    public AdLoader adLoader;
    public ImageView imageView;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Native ads gathered so far; addNativeAds reuses them in this order when filling ad slots.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Rows for the list: BookMarked entries mixed with NativeAd entries placed by addNativeAds. As
     * a field it outlives the view, so it persists when the view is re-created.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public BookMarkedAdapter bookMarkedAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEnabled()) {
                    // Turned off before navigating, so a later press goes to other handlers
                    // instead of calling showHomeFragment again.
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();
                }
            }
        };
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.close_main_menu, menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.books_marked_fragment, container, false);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.close) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returns false even after handling close, which lets normal menu processing continue.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Enable this fragment's options menu
        setHasOptionsMenu(true);

        // requireNonNull throws at once if the host activity has no support action bar.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle("BookMarks");
        RecyclerView recyclerView = view.findViewById(R.id.rec_bookmarked);
        imageView = view.findViewById(R.id.ad_img_bookmarked);

        // Initialize bottom banner ad
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final Context context = imageView.getContext();

        // Stops here before the Glide load below is started without a context.
        if (context == null) {
            throw new NullPointerException(
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null "
                            + "(which usually occurs when getActivity() is called before the Fragment is attached or after the "
                            + "Fragment is destroyed).");
        }

        // Glide scoped to the view, so the GIF load follows the lifecycle of the screen that holds
        // it.
        RequestManager requestManager = Glide.with(imageView);
        // Load the drawable as an animated gif
        requestManager.asGif()
                .load(R.drawable.bookmark_animation)
                .into(imageView);

        // Emptied before the new adapter wraps it, so rows from an earlier view are not shown
        // twice when the observer delivers the table again.
        items.clear();

        bookMarkedAdapter = new BookMarkedAdapter(items);
        recyclerView.setAdapter(bookMarkedAdapter);
        bookMarkedAdapter.notifyDataSetChanged();
        // BookmarkRowListener receives this fragment; the two overrides below handle row taps.
        bookMarkedAdapter.listener = new BookmarkRowListener(this) {
            @Override
            public void onItemLongClick(BookMarked item) {
                // Runs on the disk-I/O executor, off the main thread that delivers the click.
                AppExecutors.getInstance().diskIO.execute(new IconUpdateTask(this, item, 0));
            }

            @Override
            public void onItemClick(BookMarked item) {
                Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
                // Rebuilds the two-tab description from the stored row. The row's firstPageType
                // and secondPageType fill the model's firstTabType and secondTabType.
                TabsModel tabsModel = new TabsModel();
                tabsModel.firstTabPdf=item.firstTabPdf;
                tabsModel.firstTabType=item.firstPageType;
                tabsModel.firstTabName=item.firstTabName;
                tabsModel.secondTabPdf=item.secondTabPdf;
                tabsModel.secondTabType=item.secondPageType;
                tabsModel.secondTabName=item.secondTabName;
                tabsModel.isFirstTabPassword=item.isFirstTabPassword;
                tabsModel.isSecondTabPassword=item.isSecondTabPassword;
                tabsModel.showFirstFab=item.showFirstFab;
                tabsModel.showSecondFab=item.showSecondFab;
                intent.putExtra("isBookMarked",true);
                intent.putExtra("title",item.title);
                intent.putExtra("mainCat",item.mainCat);
                intent.putExtra("pageNumber",item.pageNumber);
                // TabsModel is passed as an extra, so it must be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra("tabs",tabsModel);
                intent.putExtra("password",item.password);
                intent.putExtra("queAns",item.queAns);
                intent.putExtra("subTitle",item.subTitle);
                intent.putExtra("subCat",item.subCat);
                startActivity(intent);
            }
        };
        // Observing with the view's lifecycle owner stops updates when the view is destroyed, so
        // each new view gets its own observer and old observers do not pile up.
        PdfDatabase pdfDatabase = PdfDatabase.getDatabase(getContext());
        // Kind 0 picks the BookMarkedFragment branch of FragmentListObserver.
        pdfDatabase.getBookMarkDao().getAllBookMarks().observe(getViewLifecycleOwner(), new FragmentListObserver(0, this));
    }

    /**
     * Inserts the loaded native ads into the list, one after every three items.
     */
    public final void addNativeAds() {

        // With no ads loaded, it returns without notifying the adapter.
        if (nativeAds.size() <=0) {
            return;
        }

        // The first ad slot is position 3, after the first three rows.
        int index = 3;

        // Ads are reused in order until the running index passes the end of the list. With 3 or
        // fewer items nothing is inserted. The adapter is notified whichever way the loop ends,
        // including when the index lands exactly on the end of the list.
        while (index < items.size()) {
            // Worked example with 7 rows and 1 ad: the ad goes in at 3 (size 8, index 7), the
            // while loop reuses it at 7 (size 9, index 11), and 11 > 9 ends the loop, leaving ads
            // at 3 and 7.
            for (NativeAd ad : nativeAds) {
                items.add(index,ad);
                // A step of 4 skips the ad just inserted plus the next three rows. Each insert
                // grows the list by one and the index by four, so the loop always ends.
                index = index + 3 + 1;
                if (index > items.size()) {
                    bookMarkedAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        bookMarkedAdapter.notifyDataSetChanged();
    }
}
