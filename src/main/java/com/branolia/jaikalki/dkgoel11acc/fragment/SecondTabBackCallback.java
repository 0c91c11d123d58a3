/*
 * Runs when back is dispatched while this tab's callback is registered. It reads the fragment's
 * public fields and its host cast to ShowPdfActivity, so the fragment must be attached to that
 * activity. In full-screen mode back only brings the tabs back. Otherwise every value goes under a
 * fixed key in the fragment's prefs before the activity is finished.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;

import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;

// Leaves full screen first; otherwise stores the reading state and closes the activity
class SecondTabBackCallback extends OnBackPressedCallback
{
	public final SecondTabFragment fragment;

	public
	SecondTabBackCallback(SecondTabFragment fragment)
	{
		// Enabled from the start, so it handles back as soon as it is added.
		super(true);
		this.fragment = fragment;
	}

	@Override
	public
	void handleOnBackPressed()
	{
		if (((ShowPdfActivity) this.fragment.requireActivity()).tabsHidden)
		{
			((ShowPdfActivity) this.fragment.requireActivity()).setTabsHidden(false);
		}
		else
		{
			// Each key gets its own editor and apply(): memory updates at once and the disk write
			// happens in the background. A null string removes that key.
			this.fragment.prefs.edit().putString("mainCat", this.fragment.mainCat).apply();
			this.fragment.prefs.edit().putString("title", this.fragment.title).apply();
			this.fragment.prefs.edit().putString("subTitle", this.fragment.subTitle).apply();
			this.fragment.prefs.edit().putString("subCat", this.fragment.subCat).apply();
			this.fragment.prefs.edit().putString("firstTabName", this.fragment.tab.firstTabName).apply();
			this.fragment.prefs.edit().putString("firstTabPdf", this.fragment.tab.firstTabPdf).apply();
			this.fragment.prefs.edit().putString("firstTabType", this.fragment.tab.firstTabType).apply();
			this.fragment.prefs.edit().putString("secondTabName", this.fragment.tab.secondTabName).apply();
			this.fragment.prefs.edit().putString("secondTabPdf", this.fragment.tab.secondTabPdf).apply();
			this.fragment.prefs.edit().putString("secondTabType", this.fragment.tab.secondTabType).apply();
			// Stores currentPage + 1. If currentPage still holds its initial 1, the saved value is 2.
			this.fragment.prefs.edit()
					.putInt("pageNumber", this.fragment.currentPage + 1)
					.apply();
			// queAns gets the second tab's name, the same value stored under secondTabName.
			this.fragment.prefs.edit().putString("queAns", this.fragment.tab.secondTabName).apply();
			this.fragment.prefs.edit().putBoolean("isFirstTabPassword", this.fragment.tab.isFirstTabPassword).apply();
			this.fragment.prefs.edit().putBoolean("isSecondTabPassword", this.fragment.tab.isSecondTabPassword).apply();
			this.fragment.prefs.edit().putString("password", this.fragment.password).apply();
			this.fragment.prefs.edit().putBoolean("showFirstFab", this.fragment.tab.showFirstFab).apply();
			this.fragment.prefs.edit().putBoolean("showSecondFab", this.fragment.tab.showSecondFab).apply();
			if (isEnabled())
			{
				// Disabled before finish, so a repeated back while the activity closes falls
				// through to other callbacks.
				this.setEnabled(false);
				this.fragment.requireActivity().finish();
			}

		}
	}
}
