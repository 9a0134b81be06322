// Stand-in helper shared by the libraries' custom views: the layout loader calls _initialize, then
// _designercreateview with the view's base panel, which the view fills with what _create makes.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.Map;

public abstract class CustomViewBase extends B4AClass.ImplB4AClass {
	public String _eventname = "";
	public B4XViewWrapper _mbase = null;

	public String _initialize(BA _ba, Object _callback, String _event) {
		ba = _ba;
		_eventname = _event;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase = (B4XViewWrapper) _base;
		((FrameLayout) _mbase.getObject()).addView(_create(), new FrameLayout.LayoutParams(-1, -1));
		return "";
	}

	protected abstract View _create();
}
