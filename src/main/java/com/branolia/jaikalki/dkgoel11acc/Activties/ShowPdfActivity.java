package com.branolia.jaikalki.dkgoel11acc.Activties;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.branolia.jaikalki.dkgoel11acc.Adapter.TabTitleAndNativeAdCallback;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.fragment.FirstTabFragment;
import com.branolia.jaikalki.dkgoel11acc.fragment.SecondTabFragment;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The two-tab viewer: FirstTabFragment and SecondTabFragment in a ViewPager2 under a TabLayout.
 * The intent extras title, subTitle, tabs, mainCat, isBookMarked, subCat and pageNumber go to
 * both tabs as arguments under the same keys. A TabsModel without a second tab name shows the
 * first tab alone. The extra queAns picks the tab shown first.
 */
public class ShowPdfActivity extends AppCompatActivity {
    public TabsModel tabs;
    public boolean tabsHidden = false;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
        tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        Intent intent = getIntent();
        tabs = intent.getParcelableExtra("tabs");
        String title = intent.getStringExtra("title");
        String mainCat = intent.getStringExtra("mainCat");
        getSupportActionBar().setTitle(title != null ? title : mainCat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subTitle", intent.getStringExtra("subTitle"));
        args.putParcelable("tabs", tabs);
        args.putString("mainCat", mainCat);
        args.putBoolean("isBookMarked", intent.getBooleanExtra("isBookMarked", false));
        args.putString("subCat", intent.getStringExtra("subCat"));
        // Without the extra the tabs keep their own default page.
        if (intent.hasExtra("pageNumber")) {
            args.putInt("pageNumber", intent.getIntExtra("pageNumber", 1));
        }
        boolean secondTab = tabs.secondTabName != null && !tabs.secondTabName.isEmpty();

        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = position == 0 ? new FirstTabFragment() : new SecondTabFragment();
                fragment.setArguments(new Bundle(args));
                return fragment;
            }

            @Override
            public int getItemCount() {
                return secondTab ? 2 : 1;
            }
        });
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleAndNativeAdCallback(this)).attach();
        // queAns names the tab that was saved (bookmark, last read); the first tab shows otherwise.
        if (secondTab && tabs.secondTabName.equals(intent.getStringExtra("queAns"))) {
            viewPager.setCurrentItem(1, false);
        }
    }

    /** Full screen: hidden hides the tab row and the action bar, false shows them again. */
    public void setTabsHidden(boolean hidden) {
        tabsHidden = hidden;
        tabLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (hidden) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /** The action bar's subtitle, such as "3/12" (page/pages), or none for null. */
    public void setSubtitle(String subtitle) {
        getSupportActionBar().setSubtitle(subtitle);
    }

    /** The subtitle of the shown tab: its PDF's page/pages, or none while it has no pages. */
    public void showPages(PDFView pdfView) {
        setSubtitle(pdfView.getPageCount() > 0 ? (pdfView.getCurrentPage() + 1) + "/" + pdfView.getPageCount() : null);
    }
}
