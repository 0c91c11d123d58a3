/*
 * Sends the alpha seek bar's progress to the drawing view and to its preview circle on every
 * change, so the preview follows the pen; touch start and stop do nothing.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final SecondTabFragment fragment;

	public
	AlphaSeekBarListener(SecondTabFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public
	void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
	{
		this.fragment.drawView.setAlpha(progress);
		this.fragment.alphaPreviewCircle.setAlpha(progress);
	}

	@Override
	public
	void onStartTrackingTouch (SeekBar seekBar)
	{
	}

	@Override
	public
	void onStopTrackingTouch (SeekBar seekBar)
	{
	}
}
