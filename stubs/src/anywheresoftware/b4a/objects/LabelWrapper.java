// Stand-in for the runtime's Label wrapper (a TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LabelWrapper extends AbsObjectWrapper<TextView> {
	private B4XViewWrapper view() {
		return ConvertToWrapper(new B4XViewWrapper(), getObject());
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	/** Left, top, right, bottom in pixels. */
	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public float getTextSize() {
		return view().getTextSize();
	}

	public void setTextSize(float size) {
		view().setTextSize(size);
	}

	public int getHeight() {
		return view().getHeight();
	}
}
