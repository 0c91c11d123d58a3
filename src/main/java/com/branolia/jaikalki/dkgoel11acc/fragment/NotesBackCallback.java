package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;

import com.branolia.jaikalki.dkgoel11acc.Activties.MainActivity;

//code to execute on back button press.
class NotesBackCallback extends OnBackPressedCallback {
    /**
     * Kept so the back press can reach the fragment's host.
     */
    public final MyNoteFragment fragment;

    public NotesBackCallback(MyNoteFragment myNoteFragment) {
        // true makes the callback active as soon as it is registered.
        super(true);
        this.fragment = myNoteFragment;
    }

    @Override
    public void handleOnBackPressed() {
        // only acts while the callback is enabled
        if (isEnabled()) {
            //code to execute on back button press.
            ((MainActivity) fragment.requireActivity()).showHomeFragment();
        }
    }
}
