package com.branolia.jaikalki.dkgoel11acc.fragment;

import androidx.activity.OnBackPressedCallback;

import com.branolia.jaikalki.dkgoel11acc.Activties.ShowPdfActivity;

// Leaves full screen first; otherwise stores the reading state and closes the activity
class SecondTabFragment$6 extends OnBackPressedCallback
{
	public final SecondTabFragment fragment;public
	SecondTabFragment$6(SecondTabFragment fragment)
	{
		// Enabled from construction, so back is intercepted as soon as it is registered.
		super(true);
		this.fragment = fragment;
	}

	@Override
	public
	void a()
	{
		// While tabs are hidden, back only shows them again and nothing is saved.
		if (((ShowPdfActivity) this.fragment.Z()).tabsHidden)
		{
			((ShowPdfActivity) this.fragment.Z()).setTabsHidden(false);
		}
		else
		{
			// Saves the current document under the "PDF" preferences. Each key is its own apply()
			// call.
			this.fragment.prefs.edit().putString("mainCat", this.fragment.cat).apply();
			this.fragment.prefs.edit().putString("title", this.fragment.t1).apply();
			this.fragment.prefs.edit().putString("subTitle", this.fragment.t2).apply();
			this.fragment.prefs.edit().putString("subCat", this.fragment.sCat).apply();
			this.fragment.prefs.edit().putString("firstTabName", this.fragment.tabsModel.firstTabName).apply();
			this.fragment.prefs.edit().putString("firstTabPdf", this.fragment.tabsModel.firstTabPdf).apply();
			this.fragment.prefs.edit().putString("firstTabType", this.fragment.tabsModel.firstTabType).apply();
			this.fragment.prefs.edit().putString("secondTabName", this.fragment.tabsModel.secondTabName).apply();
			this.fragment.prefs.edit().putString("secondTabPdf", this.fragment.tabsModel.secondTabPdf).apply();
			this.fragment.prefs.edit().putString("secondTabType", this.fragment.tabsModel.secondTabType).apply();
			// Stores count2 + 1. If count2 still holds its initial 1, the saved value is 2.
			this.fragment.prefs.edit()
					.putInt("pageNumber", this.fragment.count2 + 1)
					.apply();
			// "queAns" receives the same value as "secondTabName".
			this.fragment.prefs.edit().putString("queAns", this.fragment.tabsModel.secondTabName).apply();
			this.fragment.prefs.edit().putBoolean("isFirstTabPassword", this.fragment.tabsModel.isFirstTabPassword).apply();
			this.fragment.prefs.edit().putBoolean("isSecondTabPassword", this.fragment.tabsModel.isSecondTabPassword).apply();
			this.fragment.prefs.edit().putString("password", this.fragment.password).apply();
			this.fragment.prefs.edit().putBoolean("showFirstFab", this.fragment.tabsModel.showFirstFab).apply();
			this.fragment.prefs.edit().putBoolean("showSecondFab", this.fragment.tabsModel.showSecondFab).apply();
			if (a)
			{
				this.b(false);
				this.fragment.Z().finish();
			}

		}
	}
}
