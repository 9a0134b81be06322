// Stand-in for the seek bar library: values 0..100; a touch raises <event>_valuechanged(value),
// a value set from code raises nothing.
package com.lanravo.salafi.quran;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CustomViewBase;

public class b4xseekbar extends CustomViewBase {
	public SeekBar _bar = null;
	public int _color1 = 0;
	public int _color2 = 0;
	public int _thumbcolor = 0;

	protected View _create() {
		_bar = new SeekBar(BA.activity);
		// The range is fixed at 0 to 100, whereas B4XSeekBar takes its minimum, maximum and
		// interval from its properties.
		_bar.setMax(100);
		_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
				if (fromUser)
					ba.raiseEvent(b4xseekbar.this, _eventname + "_valuechanged", value);
			}

			public void onStartTrackingTouch(SeekBar s) {
			}

			public void onStopTrackingTouch(SeekBar s) {
			}
		});
		return _bar;
	}

	public String _setvalue(int _v) {
		_bar.setProgress(_v);
		return "";
	}

	/** Color1 fills the part before the thumb, Color2 the rest. */
	public String _update() {
		_bar.setProgressTintList(ColorStateList.valueOf(_color1));
		_bar.setProgressBackgroundTintList(ColorStateList.valueOf(_color2));
		_bar.setThumbTintList(ColorStateList.valueOf(_thumbcolor));
		return "";
	}
}
