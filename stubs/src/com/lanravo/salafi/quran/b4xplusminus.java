// Stand-in for the plus-minus picker library: a label between a minus and a plus panel over a list
// of string items. A tap on either panel moves one item and raises <event>_valuechanged(value);
// setting the value from code raises nothing.
package com.lanravo.salafi.quran;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CustomViewBase;
import anywheresoftware.b4a.objects.collections.List;

public class b4xplusminus extends CustomViewBase {
	public B4XViewWrapper _pnlminus = null;
	public B4XViewWrapper _pnlplus = null;
	public B4XViewWrapper _mainlabel = null;
	public B4XViewWrapper _lblplus = null;
	public B4XViewWrapper _lblminus = null;
	public List _items = null;
	public int _index = -1;

	private static B4XViewWrapper _label(String _text) {
		TextView _tv = new TextView(BA.activity);
		_tv.setText(_text);
		_tv.setGravity(Gravity.CENTER);
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _tv);
	}

	private B4XViewWrapper _panel(B4XViewWrapper _lbl, int _step) {
		FrameLayout _p = new FrameLayout(BA.activity);
		_p.addView(_lbl.getObject(), new FrameLayout.LayoutParams(-1, -1));
		_lbl.getObject().setOnClickListener(v -> _move(_step));
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p);
	}

	protected View _create() {
		_lblminus = _label("-");
		_lblplus = _label("+");
		_mainlabel = _label("");
		_pnlminus = _panel(_lblminus, -1);
		_pnlplus = _panel(_lblplus, 1);
		LinearLayout _row = new LinearLayout(BA.activity);
		_row.addView(_pnlminus.getObject(), new LinearLayout.LayoutParams(0, -1, 1));
		_row.addView(_mainlabel.getObject(), new LinearLayout.LayoutParams(0, -1, 4));
		_row.addView(_pnlplus.getObject(), new LinearLayout.LayoutParams(0, -1, 1));
		return _row;
	}

	public String _setstringitems(List _list) {
		_items = _list;
		_index = _list.getSize() > 0 ? 0 : -1;
		_show();
		return "";
	}

	private void _show() {
		_mainlabel.setText(_index < 0 ? "" : BA.ObjectToString(_items.Get(_index)));
	}

	public Object _getselectedvalue() {
		return _items.Get(_index);
	}

	public String _setselectedvalue(Object _value) {
		_index = _items.getObject().indexOf(_value);
		_show();
		return "";
	}

	/** Stays at either end of the list. */
	private void _move(int _step) {
		// Each tap moves one step; holding a panel does not keep changing the value as it does in
		// B4XPlusMinus.
		int _next = _index + _step;
		if (_items == null || _next < 0 || _next >= _items.getSize())
			return;
		_index = _next;
		_show();
		ba.raiseEvent(this, _eventname + "_valuechanged", _getselectedvalue());
	}
}
