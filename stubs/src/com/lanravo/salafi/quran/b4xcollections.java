// Stand-in for the collections library's code module.
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.BA;

public class b4xcollections {
	public static b4xset _createset(BA _ba) {
		b4xset _set = new b4xset();
		_set._initialize(_ba);
		return _set;
	}
}
