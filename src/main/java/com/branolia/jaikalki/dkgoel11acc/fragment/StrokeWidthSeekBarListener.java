/*
 * Sends the stroke seek bar's progress to the drawing view's stroke width and to the preview
 * circle's radius; touch start and stop do nothing.
 */
package com.branolia.jaikalki.dkgoel11acc.fragment;

import android.widget.SeekBar;

class StrokeWidthSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final SecondTabFragment fragment;

	public
	StrokeWidthSeekBarListener(SecondTabFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public
	void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
	{
		// Both get the raw progress, so 12 gives width 12 and radius 12.
		this.fragment.drawView.setStrokeWidth(progress);
		this.fragment.strokePreviewCircle.setCircleRadius(progress);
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
