/*
 * Shows a fixed "see all" list chosen by the "type" argument. "Book" builds six book topics and
 * "Papers" builds five paper entries. Either list then has a blank TopicModel inserted at index 1.
 * The list goes into a SeeAllAdapter whose click listener, FragmentClickListener, casts this
 * fragment back to SellAllFragment. A back press disables its callback and replaces
 * fragment_container with a new HomeFragment.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;
import com.branolia.jaikalki.dkgoel11acc.Adapter.DividerItemDecoration;
import com.branolia.jaikalki.dkgoel11acc.Adapter.SeeAllAdapter;
import com.branolia.jaikalki.dkgoel11acc.R;
import com.branolia.jaikalki.dkgoel11acc.model.TabsModel;
import com.branolia.jaikalki.dkgoel11acc.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

public class SellAllFragment extends Fragment  {

    public static final int position = 0;
    /**
     * Read from the arguments in onViewCreated, and passed on to the adapter.
     */
    public String type;
    public RecyclerView recyclerView;
    public final ArrayList<TopicModel> items = new ArrayList<>();
    public SeeAllAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        SellAllBackCallback callback = new SellAllBackCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sell_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerViewSubcat);
        // The fragment must be created with arguments holding a "type" string. Missing arguments
        // make requireArguments throw, and a missing key makes the equalsIgnoreCase below throw.
        type = requireArguments().getString("type");
        TopicModel data;
        // The match ignores case. A type other than "Book" or "Papers" leaves items empty, so the
        // adapter shows nothing.
        if (type.equalsIgnoreCase("Book")) {
            ((MainActivity) requireActivity()).getSupportActionBar().setTitle("See All Books");
            List<TopicModel> allData = new ArrayList<>();
            // Only the first and last book entries are given a TabsModel holding a PDF link. The
            // others are built without one.
            TabsModel tabsModel = new TabsModel("Gyaan-Sutra:", "https://content.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/gyaan_sutra_phy.pdf", "link", false, false);
            TopicModel topicModel = new TopicModel("Gyaan Sutra", "1", "1", R.drawable.e_notes, tabsModel, R.color.colorDarkRed500);
            allData.add(topicModel);
            TopicModel topicModel1 = new TopicModel("Exemplar Book | Solution", "2", "2", R.drawable.e_tests, R.color.colorWarning);
            allData.add(topicModel1);
            TopicModel topicModel2 = new TopicModel("Mind-Map | Concept-Map", "3", "3", R.drawable.e_books, R.color.sky_color);
            allData.add(topicModel2);
            TopicModel topicModel3 = new TopicModel("CBSE Sample Papers", "4", "4", R.drawable.ic_feed, R.color.light_blue);
            allData.add(topicModel3);
            TopicModel topicModel4 = new TopicModel("Formulae", "5", "5", R.drawable.e_formula, R.color.ghost_white);
            allData.add(topicModel4);
            TabsModel tabsModel1 = new TabsModel("Formulae-Sheet:", "https://content.example/bookservice/uploads/ncert_notes_mindmaps/jee_phy/PhyFormulaSheet.pdf", "link", false, false);
            TopicModel topicModel5 = new TopicModel("Formulae Sheet", "6", "6", R.drawable.ic_flash_cards, tabsModel1, R.color.colorDarkRed500);
            allData.add(topicModel5);
            items.addAll(allData);
            // The blank entry is inserted after the list is filled, so it sits between the first
            // and second real rows. For example, six books become seven rows, and "Exemplar Book |
            // Solution" moves from index 1 to 2.
            data = new TopicModel("", "", "", "", 0);
            items.add(1, data);
        } else if (type.equalsIgnoreCase("Papers")) {
            ((MainActivity) requireActivity()).getSupportActionBar().setTitle("See All Papers");
            List<TopicModel> allData = new ArrayList<>();
            TopicModel topicModel = new TopicModel("2023", "1", "1", R.drawable.web, 0);
            allData.add(topicModel);
            TopicModel topicModel1 = new TopicModel("2022", "2", "2", R.drawable.web, 0);
            allData.add(topicModel1);
            // This entry is built only from a TabsModel with paper and marking-scheme links, with
            // no title or icon arguments.
            TopicModel topicModel2 = new TopicModel(new TabsModel("Paper-Section:", "Marking-Scheme:", "https://content.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2021/13.pdf", "https://content.example/bookservice/uploads/cbse_previous_papers/k12/comptExam2021/sol/13.pdf", false, false, false, false));
            allData.add(topicModel2);
            TopicModel topicModel3 = new TopicModel("2020", "2", "2", R.drawable.web, 0);
            allData.add(topicModel3);
            TopicModel topicModel4 = new TopicModel("2019", "2", "2", R.drawable.web, 0);
            allData.add(topicModel4);
            items.addAll(allData);
            // Five paper entries plus the blank give six rows, and "2022" moves to index 2.
            data = new TopicModel("", "", "", "", 0);
            items.add(1, data);
        }
        // The adapter also receives the type string along with the list.
        adapter = new SeeAllAdapter(type, items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        // The listener is attached after the adapter is set on the RecyclerView. Row clicks reach
        // FragmentClickListener.onItemClick(TopicModel).
        adapter.itemClickListener = new FragmentClickListener(this);
    }

}
