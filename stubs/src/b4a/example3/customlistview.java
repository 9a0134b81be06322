// Stand-in for the list view library: a scrolling column of item panels, each holding one label
// for a text item; a tap raises <event>_itemclick(index, value).
package b4a.example3;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CustomViewBase;

import java.util.ArrayList;

public class customlistview extends CustomViewBase {
	public LinearLayout _items = null;
	public ArrayList<Object> _values = new ArrayList<>();

	protected View _create() {
		ScrollView _sv = new ScrollView(BA.activity);
		_items = new LinearLayout(BA.activity);
		_items.setOrientation(LinearLayout.VERTICAL);
		_sv.addView(_items);
		return _sv;
	}

	public String _addtextitem(Object _text, Object _value) {
		FrameLayout _pnl = new FrameLayout(BA.activity);
		TextView _lbl = new TextView(BA.activity);
		_lbl.setText(BA.ObjectToCharSequence(_text));
		_lbl.setGravity(Gravity.CENTER);
		int _pad = Common.DipToCurrent(10);
		_lbl.setPadding(_pad, _pad, _pad, _pad);
		_pnl.addView(_lbl, new FrameLayout.LayoutParams(-1, -2));
		LinearLayout.LayoutParams _lp = new LinearLayout.LayoutParams(-1, -2);
		_lp.bottomMargin = Common.DipToCurrent(2);
		_items.addView(_pnl, _lp);
		_values.add(_value);
		_pnl.setOnClickListener(v -> {
			int _index = _items.indexOfChild(v);
			ba.raiseEvent(this, _eventname + "_itemclick", _index, _values.get(_index));
		});
		return "";
	}

	public B4XViewWrapper _getpanel(int _index) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _items.getChildAt(_index));
	}

	public Object _getvalue(int _index) {
		return _values.get(_index);
	}

	public int _getsize() {
		return _values.size();
	}

	public String _clear() {
		_items.removeAllViews();
		_values.clear();
		return "";
	}
}
