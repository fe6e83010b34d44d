// Stand-in for the discrete seek bar library, which is not served: a SeekBar that hands each new
// value to its NumericTransformer.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

	public static abstract class NumericTransformer {
		public abstract int transform(int value);
	}

	private NumericTransformer numericTransformer;

	public DiscreteSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnSeekBarChangeListener(this);
	}

	public void setNumericTransformer(NumericTransformer transformer) {
		numericTransformer = transformer;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (numericTransformer != null) {
			numericTransformer.transform(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
