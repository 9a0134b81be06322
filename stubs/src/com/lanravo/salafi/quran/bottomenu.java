// Stand-in for the bottom menu library: a row of equal items; a tap marks the item and raises
// <event>_selected(index).
package com.lanravo.salafi.quran;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Map;

public class bottomenu extends B4AClass.ImplB4AClass {
	public String _eventname = "";
	public B4XViewWrapper _mbase = null;
	public LinearLayout _row = null;
	public int _backgroundcolor = 0;
	public int _position = -1;

	public String _initialize(BA _ba, Object _callback, String _event) {
		ba = _ba;
		_eventname = _event;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase = (B4XViewWrapper) _base;
		_row = new LinearLayout(BA.activity);
		((FrameLayout) _mbase.getObject()).addView(_row, new FrameLayout.LayoutParams(-1, -1));
		return "";
	}

	public String _addmenu(String _text, B4XViewWrapper.B4XFont _font) {
		TextView _item = new TextView(BA.activity);
		_item.setText(_text);
		_item.setTypeface(_font.typeface);
		_item.setTextSize(_font.size);
		_item.setGravity(Gravity.CENTER);
		int _index = _row.getChildCount();
		_item.setOnClickListener(v -> {
			_setposition(_index);
			ba.raiseEvent(this, _eventname + "_selected", _index);
		});
		_row.addView(_item, new LinearLayout.LayoutParams(0, -1, 1));
		_setposition(_position);
		return "";
	}

	/** The marked item is white on the background colour; the others are dimmed. */
	public String _setposition(int _index) {
		_position = _index;
		_row.setBackgroundColor(_backgroundcolor);
		for (int i = 0; i < _row.getChildCount(); i++)
			((TextView) _row.getChildAt(i)).setTextColor(i == _index ? 0xffffffff : 0x99ffffff);
		return "";
	}
}
