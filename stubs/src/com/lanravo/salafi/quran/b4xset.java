// Stand-in for the collections library's set, keeping insertion order.
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashSet;

public class b4xset {
	public LinkedHashSet<Object> _set = null;

	public String _initialize(BA _ba) {
		_set = new LinkedHashSet<>();
		return "";
	}

	public String _add(Object _key) {
		_set.add(_key);
		return "";
	}

	public boolean _contains(Object _key) {
		return _set.contains(_key);
	}
}
