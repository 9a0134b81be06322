// Stand-in for the seek bar library: values 0..100; a touch raises <event>_valuechanged(value),
// a value set from code raises nothing.
package com.lanravo.salafi.quran;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Map;

public class b4xseekbar extends B4AClass.ImplB4AClass {
	public String _eventname = "";
	public B4XViewWrapper _mbase = null;
	public SeekBar _bar = null;
	public int _color1 = 0;
	public int _color2 = 0;
	public int _thumbcolor = 0;

	public String _initialize(BA _ba, Object _callback, String _event) {
		ba = _ba;
		_eventname = _event;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase = (B4XViewWrapper) _base;
		_bar = new SeekBar(BA.activity);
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
		((FrameLayout) _mbase.getObject()).addView(_bar, new FrameLayout.LayoutParams(-1, -1));
		return "";
	}

	public int _getvalue() {
		return _bar.getProgress();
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
