// Stand-in for the runtime's StringUtils: text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringUtils {
	/** Height in pixels of the text wrapped at the label's inner width. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), label).getWidth()
				- label.getPaddingLeft() - label.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(width, 1))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
	}
}
