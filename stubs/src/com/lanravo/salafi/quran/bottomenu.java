// Stand-in for the bottom menu library: a row of equal items; a tap marks the item and raises
// <event>_selected(index).
package com.lanravo.salafi.quran;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CustomViewBase;

public class bottomenu extends CustomViewBase {
	public LinearLayout _row = null;
	public int _backgroundcolor = 0;
	public int _position = -1;

	protected View _create() {
		_row = new LinearLayout(BA.activity);
		return _row;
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
