// Stand-in for the runtime's cross-platform view wrapper and its XUI helpers (dialogs, fonts,
// bitmaps, folders). Views are placed by their FrameLayout margins and sizes, as the designer
// scripts expect.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<View> {

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(this, layout, ba);
	}

	private FrameLayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (!(p instanceof FrameLayout.LayoutParams)) {
			p = p == null ? new FrameLayout.LayoutParams(0, 0) : new FrameLayout.LayoutParams(p);
			getObject().setLayoutParams(p);
		}
		return (FrameLayout.LayoutParams) p;
	}

	private void update() {
		getObject().setLayoutParams(lp());
	}

	public int getLeft() {
		return lp().leftMargin;
	}

	public void setLeft(int left) {
		lp().leftMargin = left;
		update();
	}

	public int getTop() {
		return lp().topMargin;
	}

	public void setTop(int top) {
		lp().topMargin = top;
		update();
	}

	public int getWidth() {
		return lp().width >= 0 ? lp().width : getObject().getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		update();
	}

	public int getHeight() {
		return lp().height >= 0 ? lp().height : getObject().getHeight();
	}

	public void setHeight(int height) {
		lp().height = height;
		update();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public int getColor() {
		Drawable d = getObject().getBackground();
		if (d instanceof ColorDrawable)
			return ((ColorDrawable) d).getColor();
		if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null)
			return ((GradientDrawable) d).getColor().getDefaultColor();
		return 0;
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setStroke(borderWidth, borderColor);
		g.setCornerRadius(cornerRadius);
		getObject().setBackground(g);
	}

	private TextView text() {
		return (TextView) getObject();
	}

	public String getText() {
		return text().getText().toString();
	}

	public void setText(CharSequence s) {
		text().setText(s);
	}

	public void setTextColor(int color) {
		text().setTextColor(color);
	}

	public float getTextSize() {
		return text().getTextSize() / text().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		text().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setFont(B4XFont font) {
		text().setTypeface(font.typeface);
		setTextSize(font.size);
	}

	/** Vertical TOP, CENTER or BOTTOM; horizontal LEFT, CENTER or RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT
				: Gravity.CENTER_HORIZONTAL;
		text().setGravity(v | h);
	}

	public B4XViewWrapper GetView(int index) {
		return ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SetRotationAnimated(int duration, float degrees) {
		getObject().animate().rotation(degrees).setDuration(duration);
	}

	public static class B4XFont {
		public final Typeface typeface;
		public final float size;

		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Cancel = -3;
		public static final int DialogResponse_Negative = -2;

		public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		/**
		 * Shows a dialog and returns it; the pressed button is raised later as msgbox_result on ba
		 * (positive -1, cancel -3, negative -2). A button with empty text is not shown.
		 */
		public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive,
				String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setMessage(message).setTitle(title);
			AlertDialog[] dialog = new AlertDialog[1];
			android.content.DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(dialog[0], "msgbox_result", which);
			if (!positive.isEmpty())
				b.setPositiveButton(positive, l);
			if (!cancel.isEmpty())
				b.setNeutralButton(cancel, l);
			if (!negative.isEmpty())
				b.setNegativeButton(negative, l);
			if (icon != null && icon.IsInitialized())
				b.setIcon(new BitmapDrawable(BA.activity.getResources(), icon.getObject()));
			b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "msgbox_result", DialogResponse_Cancel));
			dialog[0] = b.show();
			return dialog[0];
		}

		public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
				boolean keepAspectRatio) throws Exception {
			return ConvertToWrapper(new B4XBitmapWrapper(),
					CanvasWrapper.BitmapWrapper.load(dir, file, width, height, keepAspectRatio));
		}

		public static B4XFont CreateFont(Typeface typeface, float size) {
			return new B4XFont(typeface, size);
		}

		public static B4XFont CreateDefaultBoldFont(float size) {
			return new B4XFont(Typeface.DEFAULT_BOLD, size);
		}

		public static B4XFont CreateFontAwesome(float size) {
			return new B4XFont(TypefaceWrapper.LoadFromResources("fontawesome"), size);
		}

		public static B4XFont CreateMaterialIcons(float size) {
			return new B4XFont(TypefaceWrapper.getMATERIALICONS(), size);
		}

		public static boolean getIsB4i() {
			return false;
		}

		public static String getDefaultFolder() {
			return BA.applicationContext.getFilesDir().getPath();
		}
	}
}
