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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists bookmarked entries, with native ads inserted into the same items list that the adapter
 * shows.
 */
public class BookMarkedFragment extends Fragment {
    public AdLoader adLoader;
    public ImageView imageView;
    public static final int DEFAULT_POSITION = 0;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * The element type is Object because NativeAd objects are inserted among the other list
     * entries.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public BookMarkedAdapter bookMarkedAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It disables itself before navigating, so a later back press goes to the next handler
        // instead of landing here again.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) Z()).showHomeFragment();
                }
            }
        };
        // Tying the callback to this fragment's lifecycle keeps it active only while the fragment
        // is started, and removes it when the fragment is destroyed.
        Z().getOnBackPressedDispatcher().addCallback(this, callback);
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
            ((MainActivity) Z()).showHomeFragment();
        }
        // Returning false in every case lets the selection go on to other handlers, even after
        // close was handled here.
        return false;
    }

    @Override
    public void W(@NonNull View view) {
        // Enable this fragment's options menu
        if (!O) {
            O = true;
            if (D() && !E()) {
                E.m();
            }
        }

        // requireNonNull turns a null result into an immediate exception here rather than a later
        // one.
        Objects.requireNonNull(((AppCompatActivity) Z()).F()).x("BookMarks");
        RecyclerView recyclerView = view.findViewById(R.id.rec_bookmarked);
        imageView = view.findViewById(R.id.ad_img_bookmarked);

        // Initialize bottom banner ad
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.a(adRequest);

        final Context context = imageView.getContext();

        // This runs before the image load starts, so an unattached view fails with this
        // explanatory message.
        if (context == null) {
            throw new NullPointerException(
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null "
                            + "(which usually occurs when getActivity() is called before the Fragment is attached or after the "
                            + "Fragment is destroyed).");
        }

        RequestManager requestManager = Glide.a(context).o
                .g(imageView);
        // Load the drawable as an animated gif
        new RequestBuilder<>(requestManager.k, requestManager,
                GifDrawable.class, requestManager.l)
                .t(RequestManager.v)
                .y(R.drawable.bookmark_animation)
                .w(imageView);

        // The list is a field that outlives the view, so it is emptied before being filled again.
        items.clear();
        q();

        bookMarkedAdapter = new BookMarkedAdapter(items);
        recyclerView.setAdapter(bookMarkedAdapter);
        bookMarkedAdapter.f();
        bookMarkedAdapter.listener = new BookMarkedAdapter.onItemClickListener() {
            @Override
            public void onItemLongClick(BookMarked item) {
                AppExecutors.getInstance().diskIO.execute(new IconUpdateTask(this, item, 0));
            }

            @Override
            public void onItemClick(BookMarked item) {
                Intent intent = new Intent(q(), ShowPdfActivity.class);
                TabsModel tabsModel = new TabsModel();
                tabsModel.title=item.tabTitle;
                tabsModel.id=item.tabId;
                tabsModel.type=item.tabType;
                tabsModel.url=item.tabUrl;
                tabsModel.pdfName=item.tabPdfName;
                tabsModel.subTitle=item.tabSubTitle;
                tabsModel.extraUrl=item.tabExtraUrl;
                tabsModel.extraType=item.tabExtraType;
                tabsModel.extraTitle=item.tabExtraTitle;
                tabsModel.extraSubTitle=item.tabExtraSubTitle;
                // Extras are looked up by their key strings, so these names must match the ones
                // ShowPdfActivity reads.
                intent.putExtra("isBookMarked",true);
                intent.putExtra("title",item.title);
                intent.putExtra("mainCat",item.mainCat);
                intent.putExtra("pageNumber",item.pageNumber);
                intent.putExtra("tabs",tabsModel);
                intent.putExtra("password",item.password);
                intent.putExtra("queAns",item.queAns);
                intent.putExtra("subTitle",item.subTitle);
                intent.putExtra("subCat",item.subCat);
                i0(intent);
            }
        };
        PdfDatabase mPdfDatabase =PdfDatabase.getDatabase(s());
        mPdfDatabase.bookMarkDao().loadAll().d(A(), new BookMarkedObserver(DEFAULT_POSITION,this));
    }

    /**
     * Inserts the loaded native ads into the list, one after every three items.
     */
    public final void addNativeAds() {

        // With no loaded ads the list is left untouched.
        if (nativeAds.size() <=0) {
            return;
        }

        // Worked example: with 10 items and 2 ads, the ads go in at 3 and 7, then the first ad
        // again at 11, leaving 13 entries.
        int index = 3;

        // Ads are reused in order until the running index passes the end of the list. With 3 or
        // fewer items nothing is inserted, and f() is called only on the early return inside the
        // loop.
        while (index < items.size()) {
            for (NativeAd ad : nativeAds) {
                items.add(index,ad);
                // The step skips past the new ad plus three items, because the list has just grown
                // by one.
                index = index + 3 + 1;
                if (index > items.size()) {
                    bookMarkedAdapter.f();
                    return;
                }
            }
        }
    }
}
