/*
 * Drives a page that lists the tracks of the selected reader, downloads each track's audio on
 * demand and plays it with a seek bar, a timer and play, pause, repeat and continuous-play
 * controls. Page events from B4XPages enter through the _b4xpage_* methods. Every flow that waits
 * for a dialog, a download or a sleep runs as one of the nested ResumableSub state machines, which
 * keep their locals as fields and re-enter resume with the awaited result. A SQLite table named
 * after the reader holds Quality and Lenth columns for each track, and the play and download paths
 * treat a track as present only when its file size on disk equals the stored Lenth. The
 * single-track and whole-collection downloads share the downloader, its tracker and the visibility
 * of _download_label, and each path checks that label to refuse starting a second download.
 */
package com.lanravo.salafi.quran;

import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so that a sub can be invoked on this instance by name through
 * callSub.
 */
public class m_readr extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so it is shared by every instance: the first innerInitialize fills it from this
	 * class's methods and later instances reuse the same name-to-method table.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;

	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public bctoast _toast = null;
	public bottomenu _bottomenu1 = null;
	public customlistview _clv1 = null;
	public SQL _sql1 = null;
	public SQL.ResultSetWrapper _rs = null;
	public m_about _m_aboutpage = null;
	public MediaPlayerWrapper _mediaplayerm = null;
	/**
	 * File name of the selected track as built by _mp3name; BPlay_Click does nothing while it is
	 * empty, which is the state before any list item has been clicked.
	 */
	public String _valueclv1 = "";
	/**
	 * Copy of _valueclv1 taken when a download is chosen; DLoad builds its address and target file
	 * from this copy, not from the live selection.
	 */
	public String _valueclv1load = "";
	/**
	 * Position of the selected item in _clv1; its database row is looked up as Id = index + 1.
	 */
	public int _indexclv1 = 0;
	/**
	 * Copy of _indexclv1 taken when a download is chosen; DLoad writes the downloaded length to
	 * row Id = this value + 1.
	 */
	public int _indexclv1load = 0;
	/**
	 * Play state read by BPlay_Click: 0 loads and starts the file, 1 means playing so the next
	 * click pauses, 2 means paused so the next click resumes. Item clicks and track completion
	 * reset it to 0, so the next click loads a fresh file.
	 */
	public int _soundpausecounter = 0;
	public B4XViewWrapper _lnamesora = null;
	public B4XViewWrapper _bplay = null;
	public B4XViewWrapper _lbegin = null;
	public B4XViewWrapper _lend = null;
	public b4xseekbar _b4xseekbar1 = null;
	public Timer _timerm = null;
	public B4XViewWrapper _bplaycontenu = null;
	public B4XViewWrapper _bdublicat = null;
	/**
	 * Repeat flag, 1 while the repeat button shows the secondary fill; _mediaplayerm_complete then
	 * restarts the same track.
	 */
	public int _dublicat = 0;
	/**
	 * Continuous-play flag toggled by _bplaycontenu_click; when it is 1 and repeat is off,
	 * completion moves on to the next item.
	 */
	public int _playcontenu = 0;
	public hintoverlay _hints = null;
	public B4XViewWrapper _bpre = null;
	public B4XViewWrapper _bnext = null;
	public B4XViewWrapper _download_label = null;
	public rangedownloader _downloader = null;
	public rangedownloader._rangedownloadtracker _tracker = null;
	/**
	 * "High" or "Low" once a download is chosen; it is written to the Quality column and also used
	 * as a segment of the download address.
	 */
	public String _quality = "";
	public String _server = "";
	/**
	 * Colors are held as decimal strings copied from the about page; each use converts them with
	 * Double.parseDouble and casts the result to int.
	 */
	public String _colorprimary = "";
	public String _colorsecondry = "";
	public int _id = 0;
	/**
	 * Counter of the whole-collection download, running from 1 to 114; it is also the database Id
	 * and the number passed to _mp3name.
	 */
	public int _ifilenameall = 0;
	public String _name = "";
	public String _diraudio = "";
	public String _filenameall = "";
	/**
	 * Display text for the current quality, used in the continue-download dialog and in the
	 * progress title built by ResumableSub_Track.
	 */
	public String _qualitysqltext = "";
	/**
	 * Text of the list item being played or downloaded, read from its first view;
	 * ResumableSub_Track puts it into the progress label and notification.
	 */
	public String _soraname = "";
	public CanvasWrapper.BitmapWrapper _play_icon = null;
	public B4XViewWrapper _title_label = null;
	public b4ximageview _icon_b4ximageview = null;
	public B4XViewWrapper _linetitle_label = null;
	public B4XViewWrapper _background_label = null;
	/**
	 * QualityNum of the reader's row in the list table; 1 blanks the high-quality button in the
	 * download dialogs and appends _qualitynumalert to their message.
	 */
	public int _qualitynum = 0;
	public String _qualitynumalert = "";
	/**
	 * Name of the reader whose tracks are loaded; B4XPage_Appear rebuilds the list only when the
	 * main page's reader name differs from it.
	 */
	public String _mark = "";
	public b4xloadingindicator _b4xloading = null;
	public B4XViewWrapper _trackercancel_button = null;
	public B4XViewWrapper.B4XBitmapWrapper _icon = null;
	public PermissionsManagerFileProvider _fileprovider = null;
	public PermissionsManagerConstants _permissionsmanager = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public callsuball _callsuball = null;
	public myservice _myservice = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates this instance's BA only once, then runs _class_globals, by reflection in shell mode
	 * and otherwise through the class_globals event, so every field starts from its default.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.lanravo.salafi.quran.m_readr");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", m_readr.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Starts the Appear flow and returns when it first suspends, so the list may still be filling
	 * when this call returns.
	 */
	public void _b4xpage_appear() throws Exception {
		new ResumableSub_B4XPage_Appear(this).resume(ba, null);
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	/**
	 * Returns a wrapper around the running sub so B4XPages can wait for its answer; both paths of
	 * that sub answer false.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public void _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
	}

	/**
	 * Only the "back" tag closes the page; any other tag is ignored.
	 */
	public String _b4xpage_menuclick(String _tag) throws Exception {
		if (_tag.equals("back")) {
			b4xpages._closepage(ba, this);
		}
		return "";
	}

	/**
	 * Moving the seek bar jumps the player, e.g. value 25 on a 200000 ms track sets position
	 * 50000. If the player is not playing afterwards, BPlay_Click runs, which starts playback when
	 * _soundpausecounter is 0 or resumes it when it is 2.
	 */
	public String _b4xseekbar1_valuechanged(int _value) throws Exception {
		if (_mediaplayerm.IsInitialized()) {
			// the seek bar works in percent of the track duration
			_mediaplayerm.setPosition((int) (_value / 100.0 * _mediaplayerm.getDuration()));
		}
		if (!_mediaplayerm.IsPlaying()) {
			_bplay_click();
		}
		return "";
	}

	/**
	 * Toggles repeat by comparing the button's background with the primary color: primary counts
	 * as off, so it switches to a secondary fill with primary border and text and sets _dublicat
	 * to 1; any other color switches back and clears it. The corner radius is 50 dip on B4i and
	 * 100 dip elsewhere.
	 */
	public String _bdublicat_click() throws Exception {
		float _r = B4XViewWrapper.XUI.getIsB4i() ? Common.DipToCurrent(50) : Common.DipToCurrent(100);
		// getColor returns an int that is widened to double for this comparison, so the color
		// string must parse to exactly the same integer for the button to count as off.
		if (_bdublicat.getColor() == Double.parseDouble(_colorprimary)) {
			_bdublicat.SetColorAndBorder((int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(1),
					(int) Double.parseDouble(_colorprimary), (int) _r);
			callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorprimary),
					AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
					(Button) _bdublicat.getObject()));
			_dublicat = 1;
			Common.LogImpl("24128780", "ok", 0);
		} else {
			_bdublicat.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
					(int) Double.parseDouble(_colorsecondry), (int) _r);
			callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorsecondry),
					AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
					(Button) _bdublicat.getObject()));
			_dublicat = 0;
			Common.LogImpl("24128785", "no", 0);
		}
		return "";
	}

	/**
	 * Plays the item after the current one. With 114 items and the current index 113, the next
	 * index 114 exceeds size - 1 = 113 and nothing happens.
	 */
	public String _bnext_click() throws Exception {
		int _nextindex = _indexclv1 + 1;
		if (_nextindex > 0 && _nextindex <= _clv1._getsize() - 1) {
			// Passes the item's stored value, which _clv1_itemclick turns into the file name.
			_clv1_itemclick(_nextindex, _clv1._getvalue(_nextindex));
		}
		return "";
	}

	/**
	 * Runs the bottom-menu action flow; the value is the position of the tapped entry, in the
	 * order the entries are added in B4XPage_Created.
	 */
	public void _bottomenu1_selected(int _value) throws Exception {
		new ResumableSub_BottoMenu1_Selected(this, _value).resume(ba, null);
	}

	/**
	 * Starts BPlay_Click, which plays, pauses or resumes the selected file or, when the file on
	 * disk does not match its stored length, offers to download it.
	 */
	public void _bplay_click() throws Exception {
		new ResumableSub_BPlay_Click(this).resume(ba, null);
	}

	/**
	 * Same color-based toggle as _bdublicat_click, but it drives _playcontenu instead of
	 * _dublicat.
	 */
	public String _bplaycontenu_click() throws Exception {
		float _r = B4XViewWrapper.XUI.getIsB4i() ? Common.DipToCurrent(50) : Common.DipToCurrent(100);
		if (_bplaycontenu.getColor() == Double.parseDouble(_colorprimary)) {
			_bplaycontenu.SetColorAndBorder((int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(1),
					(int) Double.parseDouble(_colorprimary), (int) _r);
			callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorprimary),
					AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
					(Button) _bplaycontenu.getObject()));
			_playcontenu = 1;
			Common.LogImpl("23670027", "ok", 0);
		} else {
			_bplaycontenu.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
					(int) Double.parseDouble(_colorsecondry), (int) _r);
			callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorsecondry),
					AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
					(Button) _bplaycontenu.getObject()));
			_playcontenu = 0;
			Common.LogImpl("23670033", "no", 0);
		}
		return "";
	}

	/**
	 * Plays the item before the current one; at index 0 there is no earlier item and the click is
	 * ignored.
	 */
	public String _bpre_click() throws Exception {
		int _currentindex = _indexclv1;
		int _previndex = _currentindex - 1;
		if (_currentindex > 0) {
			_clv1_itemclick(_previndex, _clv1._getvalue(_previndex));
		}
		return "";
	}

	/**
	 * Resets every field to a fresh wrapper or default value; innerInitialize runs it once per
	 * instance, before _initialize reads anything from the main page.
	 */
	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_toast = new bctoast();
		_bottomenu1 = new bottomenu();
		_clv1 = new customlistview();
		_sql1 = new SQL();
		_rs = new SQL.ResultSetWrapper();
		_m_aboutpage = new m_about();
		_mediaplayerm = new MediaPlayerWrapper();
		_valueclv1 = "";
		_valueclv1load = "";
		_indexclv1 = 0;
		_indexclv1load = 0;
		_soundpausecounter = 0;
		_lnamesora = new B4XViewWrapper();
		_bplay = new B4XViewWrapper();
		_lbegin = new B4XViewWrapper();
		_lend = new B4XViewWrapper();
		_b4xseekbar1 = new b4xseekbar();
		_timerm = new Timer();
		_bplaycontenu = new B4XViewWrapper();
		_bdublicat = new B4XViewWrapper();
		_dublicat = 0;
		_playcontenu = 0;
		_hints = new hintoverlay();
		_bpre = new B4XViewWrapper();
		_bnext = new B4XViewWrapper();
		_download_label = new B4XViewWrapper();
		_downloader = new rangedownloader();
		_tracker = new rangedownloader._rangedownloadtracker();
		_server = "";
		_colorprimary = "";
		_colorsecondry = "";
		_id = 0;
		_ifilenameall = 0;
		_name = "";
		_quality = "";
		_diraudio = "";
		_filenameall = "";
		_qualitysqltext = "";
		_soraname = "";
		_play_icon = new CanvasWrapper.BitmapWrapper();
		_title_label = new B4XViewWrapper();
		_icon_b4ximageview = new b4ximageview();
		_linetitle_label = new B4XViewWrapper();
		_background_label = new B4XViewWrapper();
		_qualitynum = 0;
		_qualitynumalert = "\u0647\u0630\u0627 \u0627\u0644\u0645\u0635\u062d\u0641 \u064a\u062d\u062a\u0648\u064a \u062d\u0627\u0644\u064a\u0627 \u0639\u0644\u0649 \u062c\u0648\u062f\u0629 \u0645\u0646\u062e\u0641\u0636\u0629 \u0641\u0642\u0637";
		_mark = "";
		_b4xloading = new b4xloadingindicator();
		_trackercancel_button = new B4XViewWrapper();
		_icon = new B4XViewWrapper.B4XBitmapWrapper();
		return "";
	}

	/**
	 * Selecting an item resets the play state to 0, so BPlay_Click loads the new file instead of
	 * pausing or resuming the old one. An exception, such as a value that is not a number, is
	 * logged rather than thrown.
	 */
	public String _clv1_itemclick(int _index, Object _value) throws Exception {
		try {
			_soundpausecounter = 0;
			// The item value holds the track Id added by B4XPage_Appear; _mp3name turns it into
			// the file name.
			_valueclv1 = _mp3name((int) BA.ObjectToNumber(_value));
			_indexclv1 = _index;
			_bplay_click();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("23407888", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	public String _clv1_itemlongclick(int _index, Object _value) throws Exception {
		return "";
	}

	/**
	 * Splits milliseconds into hours, minutes and seconds, each two digits wide: 3725000 ms gives
	 * 1 h, 62 min mod 60 = 2 and 3725 s mod 60 = 5, so "01:02:05". Hours wrap at 24.
	 */
	public String _converttotimeformat(int _timeinmilliseconds) throws Exception {
		double _ms = _timeinmilliseconds;
		int _minutes = (int) Common.Floor(_ms / 60000.0 % 60.0);
		int _seconds = (int) Common.Floor(_ms / 1000.0 % 60.0);
		int _hour = (int) Common.Floor(_ms / 3600000.0 % 24.0);
		return Common.NumberFormat(_hour, 2, 0) + ":" + Common.NumberFormat(_minutes, 2, 0)
				+ ":" + Common.NumberFormat(_seconds, 2, 0);
	}

	/**
	 * Only the first size is applied to the font; the second size argument does not affect the
	 * result.
	 */
	public B4XViewWrapper.B4XFont _createb4xfont(String _asset, float _size, float _size2) throws Exception {
		return B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.LoadFromAssets(_asset), _size);
	}

	/**
	 * Starts the single-track download of _valueclv1load in _quality, so the caller sets both of
	 * them first.
	 */
	public void _dload() throws Exception {
		new ResumableSub_DLoad(this).resume(ba, null);
	}

	/**
	 * Sets the tracker's Cancel flag without asking; callSub reaches it under the name "FF".
	 */
	public String _ff() throws Exception {
		_tracker.Cancel = true;
		return "";
	}

	/**
	 * Checks IsInitialized first, so calling it while the indicator has not been set up does
	 * nothing.
	 */
	public String _hideloading() throws Exception {
		if (_b4xloading.IsInitialized()) {
			_b4xloading._hide();
		}
		return "";
	}

	/**
	 * After the globals exist, copies the icon from the main page; that icon is shown in every
	 * dialog of this page, so the main page must exist before this runs.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		_icon = b4xpages._mainpage(this.ba)._icon;
		return this;
	}

	/**
	 * Runs when a track ends: stops the player, sets the play button to the same glyph the pause
	 * branch of BPlay_Click uses, fills the seek bar, stops the timer and resets the play state to
	 * 0. Repeat takes precedence: with _dublicat 1 the same file starts again and continuous play
	 * is not checked; otherwise _playcontenu 1 moves to the next item.
	 */
	public String _mediaplayerm_complete() throws Exception {
		if (_mediaplayerm.IsInitialized()) {
			_mediaplayerm.Stop();
		}
		_bplay.setText(BA.ObjectToCharSequence(Common.Chr(61469)));
		_b4xseekbar1._setvalue(100);
		_timerm.setEnabled(false);
		_soundpausecounter = 0;
		if (_dublicat == 1) {
			_bplay_click();
			return "";
		}
		if (_playcontenu == 1) {
			_bnext_click();
		}
		return "";
	}

	/**
	 * Builds and posts a media-style notification with a single Play action aimed at main. It uses
	 * notification id 1, the same id ResumableSub_Track posts and cancels, so the two replace each
	 * other.
	 */
	public String _mediastyle_notification() throws Exception {
		nb6 _n = new nb6();
		nb6 _initialized = _n._initialize(ba, "default", B4AApplication.getLabelName(), "DEFAULT");
		_initialized._smallicon(B4AApplication.getIcon());
		_n._addbuttonaction(_play_icon, "Play", main.getObject(), "Play");
		_n._mediastyle();
		_n._build("Actions", "Actions", "tag", main.getObject()).Notify(1);
		return "";
	}

	// builds the zero-padded file name of a track, e.g. 7 -> "007.mp3"
	public String _mp3name(int _number) throws Exception {
		String _a = "";
		if (_number < 10) {
			_a = "00" + BA.NumberToString(_number) + ".mp3";
		}
		if (_number > 9 && _number < 100) {
			_a = "0" + BA.NumberToString(_number) + ".mp3";
		}
		// From 100 up the number is used as it is, e.g. 114 gives "114.mp3".
		if (_number > 99) {
			_a = BA.NumberToString(_number) + ".mp3";
		}
		return _a;
	}

	/**
	 * Maps "High" and "Low" to their display text; any other value of _quality leaves
	 * _qualitysqltext as it was.
	 */
	public String _qualityall() throws Exception {
		if (_quality.equals("High")) {
			_qualitysqltext = "\u0639\u0627\u0644\u064a\u0629";
		} else if (_quality.equals("Low")) {
			_qualitysqltext = "\u0645\u0646\u062e\u0641\u0636\u0629";
		}
		return "";
	}

	/**
	 * Returns a wrapper so B4XPage_Created can wait on it with WaitFor("complete").
	 */
	public Common.ResumableSubWrapper _showhint() throws Exception {
		ResumableSub_ShowHint rsub = new ResumableSub_ShowHint(this);
		rsub.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Brings the indicator to the front so it is drawn over the other views; the cancel flow shows
	 * it and the failure paths of both downloads hide it.
	 */
	public String _showloading() throws Exception {
		_b4xloading._show();
		_b4xloading._mbase.BringToFront();
		return "";
	}

	/**
	 * Opens the database file named by the main page in callsuball._dir without creating it; once
	 * it is open, later calls leave the connection alone.
	 */
	public String _sql1initialize() throws Exception {
		String _namedb = b4xpages._getmanager(ba)._mainpage._dbname;
		if (!_sql1.IsInitialized()) {
			_sql1.Initialize(callsuball._dir, _namedb, false);
		}
		return "";
	}

	/**
	 * Runs every 1000 ms while enabled. It converts the position to a percent of the duration,
	 * e.g. 30000 of 120000 ms gives 25, and shows the elapsed time in _lbegin.
	 */
	public String _timerm_tick() throws Exception {
		double _position = _mediaplayerm.getPosition();
		double _duration = _mediaplayerm.getDuration();
		_b4xseekbar1._setvalue((int) (_position / _duration * 100.0));
		_lbegin.setText(BA.ObjectToCharSequence(_converttotimeformat(_mediaplayerm.getPosition())));
		return "";
	}

	/**
	 * Applies this page's toast style (right to left, vertically centred, a fixed panel color,
	 * white text) to the given toast and shows the text.
	 */
	public String _toastall(bctoast _toastview, String _text) throws Exception {
		_toastview._bb1._rtl = true;
		_toastview._verticalcenterpercentage = 50;
		_toastview._pnl.setColor(-14846179);
		_toastview._defaulttextcolor = Common.Colors.White;
		_toastview._show(_text);
		return "";
	}

	/**
	 * Styles the layout's views from the about page's color strings. It looks that page up under
	 * "m_AboutPage", so it must run after the page has been added, as B4XPage_Created does. The
	 * repeat and continuous buttons start with the primary fill, which their click handlers read
	 * as off.
	 */
	public String _tools() throws Exception {
		m_about _aboutpage = (m_about) b4xpages._getpage(ba, "m_AboutPage");
		_colorprimary = _aboutpage._colorprimary;
		_colorsecondry = _aboutpage._colorsecondry;
		_root.setColor((int) Double.parseDouble(_colorprimary));
		_background_label.setText(BA.ObjectToCharSequence(Common.Chr(61970)));
		_background_label.setTextColor(503316480);
		_background_label.setColor((int) Double.parseDouble(_colorprimary));
		_background_label.SendToBack();
		_background_label.setFont(B4XViewWrapper.XUI.CreateFontAwesome(300.0F));
		_background_label.SetTextAlignment("TOP", "CENTER");
		_download_label.setText(BA.ObjectToCharSequence(""));
		_download_label.setTextSize(14.0F);
		_download_label.SetColorAndBorder(-9384460, Common.DipToCurrent(4), Common.Colors.White, Common.DipToCurrent(0));
		_download_label.setTextColor(-16776961);
		_download_label.SetTextAlignment("CENTER", "CENTER");
		_trackercancel_button.setText(BA.ObjectToCharSequence("\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u0646\u0640\u0640\u0632\u064a\u0644"));
		AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
				(Button) _trackercancel_button.getObject()).setSingleLine(false);
		// Rotates the cancel button by 270 degrees with a 0 ms animation, so the change is
		// immediate.
		_trackercancel_button.SetRotationAnimated(0, 270.0F);
		_trackercancel_button.setFont(callsuball._createb4xfont(ba, callsuball._fontname_droidsansarabic, 18.0F, 20.0F));
		_trackercancel_button.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(5));
		callsuball._buttontextcolor(ba, -65536,
				AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
				(Button) _trackercancel_button.getObject()));
		_trackercancel_button.SetTextAlignment("CENTER", "CENTER");
		_bpre.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(50));
		callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorsecondry),
				AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _bpre.getObject()));
		_bdublicat.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(50));
		_bdublicat.setTextColor((int) Double.parseDouble(_colorsecondry));
		_bplay.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(0),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(50));
		callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorsecondry),
				AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _bplay.getObject()));
		_bplaycontenu.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(50));
		callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorsecondry),
				AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
				(Button) _bplaycontenu.getObject()));
		_bnext.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(50));
		callsuball._buttontextcolor(ba, (int) Double.parseDouble(_colorsecondry),
				AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _bnext.getObject()));
		_b4xseekbar1._color1 = (int) Double.parseDouble(_colorsecondry);
		_b4xseekbar1._color2 = (int) Double.parseDouble(_colorsecondry);
		_b4xseekbar1._thumbcolor = Common.Colors.White;
		_b4xseekbar1._update();
		_lend.setTextColor((int) Double.parseDouble(_colorsecondry));
		_lbegin.setTextColor((int) Double.parseDouble(_colorsecondry));
		_bottomenu1._backgroundcolor = (int) Double.parseDouble(_colorsecondry);
		_lnamesora.setTextColor((int) Double.parseDouble(_colorsecondry));
		_linetitle_label.setColor((int) Double.parseDouble(_colorsecondry));
		_linetitle_label.setText(BA.ObjectToCharSequence("                                       "));
		_linetitle_label.setTextColor((int) Double.parseDouble(_colorprimary));
		// Loads icon.png from the assets into the header image view and fills the view with it.
		_icon_b4ximageview._load(File.getDirAssets(), "icon.png");
		_icon_b4ximageview._mbackgroundcolor = 0;
		_icon_b4ximageview._setresizemode("FILL");
		_title_label.setFont(callsuball._createb4xfont(ba, callsuball._fontname_droidsansarabic, 16.0F, 30.0F));
		_title_label.SetColorAndBorder((int) Double.parseDouble(_colorprimary), Common.DipToCurrent(0),
				(int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(0));
		_title_label.setTextColor(-6723582);
		_title_label.SetTextAlignment("CENTER", "RIGHT");
		AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _title_label.getObject())
				.setPadding(new int[] {Common.DipToCurrent(3), Common.DipToCurrent(1), Common.DipToCurrent(3),
				Common.DipToCurrent(1)});
		return "";
	}

	/**
	 * Starts ResumableSub_Track for this tracker; it runs alongside the download and ends when the
	 * tracker reports Completed.
	 */
	public void _track(rangedownloader._rangedownloadtracker _t) throws Exception {
		new ResumableSub_Track(this, _t).resume(ba, null);
	}

	/**
	 * Starts the cancel confirmation; B4XPage_CloseRequest also calls this while the download
	 * label is visible.
	 */
	public void _trackercancel_button_click() throws Exception {
		new ResumableSub_TrackerCancel_Button_Click(this).resume(ba, null);
	}

	/**
	 * Only the sub named "FF" is dispatched; the sender is stored first so the called sub can read
	 * it.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "FF")) {
			return _ff();
		}
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(boolean _success) throws Exception {}

	public void _msgbox_result(int _result) throws Exception {}

	/**
	 * Rebuilds the track list when a different reader is selected: it reads QualityNum from the
	 * list table, sets _diraudio, clears the list and adds one styled item for each row of the
	 * reader's table.
	 */
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		int _i = 0;
		SQL.ResultSetWrapper _cursor = null;
		B4XViewWrapper _pnl = null;
		B4XViewWrapper _lbl = null;
		m_readr parent;

		public ResumableSub_B4XPage_Appear(m_readr parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							continue;
						case 1:
							state = 4;
							// Same reader as the last load, so the list is already built and the
							// flow ends without touching it.
							if (parent._mark.equals(b4xpages._mainpage(ba)._readername)) {
								state = 3;
							}
							continue;
						case 3:
							state = 4;
							return;
						case 4:
							state = 5;
							parent._mark = b4xpages._mainpage(ba)._readername;
							continue;
						case 5:
							state = 8;
							if (parent._bottomenu1.IsInitialized()) {
								state = 7;
							}
							continue;
						case 7:
							state = 8;
							parent._bottomenu1._setposition(2);
							continue;
						case 8:
							state = 9;
							b4xpages._settitle(ba, parent, b4xpages._mainpage(ba)._readername);
							parent._title_label.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._readername));
							// The reader's row is matched with LIKE on NameE through a bound
							// parameter, while the table name from the main page is concatenated
							// into the SQL.
							parent._rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
									parent._sql1.ExecQuery2("SELECT * FROM " + b4xpages._mainpage(ba)._listname
									+ " where NameE like ?", new String[] {b4xpages._mainpage(ba)._readernamee}));
							continue;
						case 9:
							state = 12;
							if (parent._rs.NextRow()) {
								state = 11;
							}
							continue;
						case 11:
							state = 9;
							// Every matching row overwrites _qualitynum, so with several matches
							// the last one wins and with none it keeps its previous value.
							parent._qualitynum = parent._rs.GetInt("QualityNum");
							continue;
						case 12:
							state = 13;
							parent._rs.Close();
							// Audio files for this reader sit in the Audio folder of
							// callsuball._dir, in a subfolder named by the main page's
							// _readernamee.
							parent._diraudio = callsuball._dir + "/Audio/" + b4xpages._mainpage(ba)._readernamee;
							parent._clv1._clear();
							continue;
						case 13:
							state = 26;
							catchState = 25;
							// Everything up to the cursor close runs under catchState 25, so a
							// failing query or view access is logged in state 25 and the flow
							// ends.
							state = 15;
							continue;
						case 15:
							state = 16;
							catchState = 25;
							_i = 0;
							// _i counts added items, so _getpanel(_i) reaches the panel of the
							// item just added.
							_cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
									parent._sql1.ExecQuery("SELECT * FROM " + b4xpages._mainpage(ba)._readernamee));
							continue;
						case 16:
							state = 23;
							if (_cursor.NextRow()) {
								state = 18;
							}
							continue;
						case 18:
							state = 19;
							parent._id = _cursor.GetInt("Id");
							parent._name = _cursor.GetString("Name");
							// Sleep(0) yields to the message loop once per row, letting the UI
							// update while a long table loads; the flow resumes in state 27, which
							// adds the item.
							Common.Sleep(ba, this, 0);
							state = 27;
							return;
						case 19:
							state = 22;
							// Only a label in the first view of the item panel is restyled.
							if (_pnl.GetView(0).getObjectOrNull() instanceof TextView) {
								state = 21;
							}
							continue;
						case 21:
							state = 22;
							_lbl = _pnl.GetView(0);
							_lbl.SetTextAlignment("CENTER", "CENTER");
							_lbl.setTextColor((int) Double.parseDouble(parent._colorprimary));
							_lbl.SetColorAndBorder((int) Double.parseDouble(parent._colorsecondry), 0,
									(int) Double.parseDouble(parent._colorprimary), Common.DipToCurrent(30));
							_lbl.setFont(callsuball._createb4xfont(ba, callsuball._fontname_uthman, 28.0F, 28.0F));
							continue;
						case 22:
							state = 16;
							_i++;
							continue;
						case 23:
							state = 26;
							_cursor.Close();
							continue;
						case 25:
							state = 26;
							catchState = 0;
							Common.LogImpl("23080258", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;
						case 26:
							state = -1;
							catchState = 0;
							continue;
						case 27:
							state = 19;
							// Each row becomes a list item with Name as its text and Id as its
							// value; item clicks rely on that value.
							parent._clv1._addtextitem(parent._name, parent._id);
							_pnl = parent._clv1._getpanel(_i);
							continue;
						default:
							continue;
					}
				} catch (Exception e) {
					// catchState 0 means no try block is active, so the error propagates;
					// otherwise the flow jumps to the catch state with the exception recorded.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		m_readr parent;

		public ResumableSub_B4XPage_CloseRequest(m_readr parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 4;
						// A visible download label means a download is running: the cancel dialog
						// is shown and the page stays open. Otherwise the page closes itself
						// through _closepage. Both paths return false to B4XPages.
						if (parent._download_label.getVisible()) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						parent._trackercancel_button_click();
						Common.ReturnFromResumableSub(this, false);
						return;
					case 4:
						state = -1;
						b4xpages._closepage(ba, parent);
						Common.ReturnFromResumableSub(this, false);
						return;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		boolean _ok = false;
		m_readr parent;
		B4XViewWrapper _root1;

		public ResumableSub_B4XPage_Created(m_readr parent, B4XViewWrapper _root1) {
			this.parent = parent;
			this._root1 = _root1;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = -1;
						parent._root = _root1;
						parent._play_icon = Common.LoadBitmapResize(File.getDirAssets(), "play.png",
								Common.DipToCurrent(24), Common.DipToCurrent(24), false);
						// The layout is loaded before any of the views below are used.
						parent._root.LoadLayout("lu_readr", ba);
						parent._hideloading();
						parent._hints._initialize(ba, parent._root);
						parent._sql1initialize();
						parent._toast._initialize(ba, parent._root);
						parent._toast._bb1._rtl = true;
						parent._download_label.setVisible(false);
						parent._trackercancel_button.setVisible(false);
						parent._m_aboutpage._initialize(ba);
						// Adding the about page here lets _tools find it under "m_AboutPage" two
						// steps later.
						b4xpages._addpage(ba, "m_AboutPage", parent._m_aboutpage);
						// The timer starts disabled with a 1000 ms interval; BPlay_Click enables
						// it, and its ticks reach _timerm_tick through the "TimerM" event prefix.
						parent._timerm.Initialize(ba, "TimerM", 1000L);
						parent._tools();
						// Player events go to subs with the MediaPlayerM prefix, such as
						// _mediaplayerm_complete.
						parent._mediaplayerm.Initialize2(ba, "MediaPlayerM");
						parent._lnamesora.setFont(parent._createb4xfont(callsuball._fontname_droidsansarabic, 16.0F, 16.0F));
						// Five entries are added; their positions 0 to 4 are the values handled in
						// BottoMenu1_Selected, and position 2, which that flow treats as doing
						// nothing, is selected.
						parent._bottomenu1._addmenu(BA.ObjectToString(Common.Chr(59691)), B4XViewWrapper.XUI.CreateMaterialIcons(30.0F));
						parent._bottomenu1._addmenu(BA.ObjectToString(Common.Chr(61677)), B4XViewWrapper.XUI.CreateFontAwesome(30.0F));
						parent._bottomenu1._addmenu(BA.ObjectToString(Common.Chr(61461)), B4XViewWrapper.XUI.CreateFontAwesome(30.0F));
						parent._bottomenu1._addmenu(BA.ObjectToString(Common.Chr(61473)), B4XViewWrapper.XUI.CreateFontAwesome(30.0F));
						parent._bottomenu1._addmenu(BA.ObjectToString(Common.Chr(61976)), B4XViewWrapper.XUI.CreateFontAwesome(30.0F));
						parent._bottomenu1._setposition(2);
						// The flow suspends until the hint sequence finishes and resumes in state
						// 1 with its boolean result.
						Common.WaitFor("complete", ba, this, parent._showhint());
						state = 1;
						return;
					case 1:
						state = -1;
						_ok = (Boolean) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Handles a bottom-menu tap: 0 deletes the reader's downloaded files after two confirmations,
	 * 1 downloads all 114 tracks one after another in a chosen quality, 3 and 4 open other pages
	 * and 2 does nothing.
	 */
	public static class ResumableSub_BottoMenu1_Selected extends BA.ResumableSub {
		BA.IterableList _files;
		int _filecount;
		int _fileindex;
		int _limit;
		int _step;
		String _message = "";
		String _title = "";
		String _good = "";
		String _bad = "";
		String _cancel = "";
		Object _sf = null;
		int _result = 0;
		String _n = "";
		B4XViewWrapper _pnl = null;
		String _lengh = "";
		String _qualitysql = "";
		String _sizefile = "";
		boolean _success = false;
		m_readr parent;
		int _value;

		public ResumableSub_BottoMenu1_Selected(m_readr parent, int _value) {
			this.parent = parent;
			this._value = _value;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.LogImpl("23342337", BA.NumberToString(_value), 0);
						// The menu goes back to position 2 before the action runs, so the
						// highlight returns there whichever entry was tapped.
						parent._bottomenu1._setposition(2);
						continue;
					case 1:
						state = 98;
						switch (_value) {
							case 0:
								state = 3;
								break;
							case 1:
								state = 25;
								break;
							case 2:
								state = 93;
								break;
							case 3:
								state = 95;
								break;
							case 4:
								state = 97;
								break;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 7;
						// No deletion is offered while the download label is visible; the toast is
						// shown and the flow ends.
						if (parent._download_label.getVisible()) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						parent._toastall(parent._toast,
								"\u0647\u0646\u0627\u0643 \u0639\u0645\u0644\u064a\u0629 \u062a\u0646\u0632\u064a\u0644 \u062a\u062c\u0631\u064a \u0627\u0644\u0627\u0646");
						return;
					case 7:
						state = 8;
						_message = "\u0647\u0644 \u062a\u0631\u064a\u062f \u062d\u0630\u0641 \u0627\u0644\u0645\u0635\u062d\u0641 \u0643\u0627\u0645\u0644\u0627  \u0644\u0623\u062c\u0644 \u062a\u0646\u0632\u064a\u0644\u0647 \u0628\u062c\u0648\u062f\u0629 \u0627\u062e\u0631\u0649 \u0627\u0644\u062e\u0627\u0635 \u0628\u0640\u0640\u0640\u0640\u0640 \u061f\n\n"
								+ b4xpages._mainpage(ba)._readername;
						_title = " \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062d\u0630\u0641 ";
						_good = "\u062d\u0630\u0641";
						_bad = "\u0644\u0627";
						_cancel = "\u0627\u0644\u063a\u0627\u0621";
						// Only the positive answer leads to the second confirmation.
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(_title), _good, _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 99;
						return;
					case 8:
						state = 23;
						// A negative or cancel answer jumps to state 23 and the flow ends without
						// deleting.
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						_message = "\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0627\u0643\u0645\u0627\u0644 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062d\u0630\u0641 \u061f";
						_title = " \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062d\u0630\u0641 ";
						_good = "\u062a\u0623\u0643\u064a\u062f";
						_bad = "\u062a\u0631\u0627\u062c\u0639";
						_cancel = "\u0627\u0644\u063a\u0627\u0621";
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(_title), _good, _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 100;
						return;
					case 11:
						state = 22;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 13;
						}
						continue;
					case 13:
						state = 14;
						continue;
					case 14:
						state = 21;
						// Lists the reader folder and visits each entry by index through states
						// 101, 16 and 102.
						_files = File.ListFiles(parent._diraudio);
						_fileindex = 0;
						_filecount = _files.getSize();
						state = 101;
						continue;
					case 16:
						state = 17;
						Common.LogImpl("23342374", _n, 0);
						continue;
					case 17:
						state = 20;
						// Only names containing ".mp3" are deleted; other files in the folder
						// stay.
						if (_n.contains(".mp3")) {
							state = 19;
						}
						continue;
					case 19:
						state = 20;
						File.Delete(parent._diraudio, _n);
						Common.LogImpl("23342379", "del", 0);
						continue;
					case 20:
						state = 102;
						continue;
					case 21:
						state = 22;
						// After deleting, every row with Id > 0 gets Quality '0' and Lenth '-1'.
						// The play path gives a missing file the size "1", so "-1" never matches
						// it and each track is offered for download again.
						parent._sql1.ExecNonQuery("UPDATE " + b4xpages._mainpage(ba)._readernamee
								+ " set Quality='0',Lenth='-1' where Id>0");
						B4XViewWrapper.XUI.MsgboxAsync(ba,
								BA.ObjectToCharSequence("\u062a\u0645\u062a \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062d\u0630\u0641 \u0628\u0646\u062c\u0627\u062d"),
								BA.ObjectToCharSequence("\u062a\u0646\u0628\u064a\u0647 \u062d\u0630\u0641"));
						continue;
					case 22:
						state = 23;
						continue;
					case 23:
						state = 98;
						continue;
					case 25:
						state = 26;
						continue;
					case 26:
						state = 29;
						// A running download blocks the collection download; the toast is shown
						// and the flow ends.
						if (parent._download_label.getVisible()) {
							state = 28;
						}
						continue;
					case 28:
						state = 29;
						parent._toastall(parent._toast,
								"\u0647\u0646\u0627\u0643 \u0639\u0645\u0644\u064a\u0629 \u062a\u0646\u0632\u064a\u0644 \u062a\u062c\u0631\u064a \u0627\u0644\u0627\u0646");
						return;
					case 29:
						state = 30;
						_message = "\u0647\u0644 \u062a\u0631\u064a\u062f \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0645\u0635\u062d\u0641 \u0643\u0627\u0645\u0644\u0627 \u061f";
						_title = "\u0644\u0645 \u064a\u062a\u0645 \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0645\u0635\u062d\u0641 \u0643\u0627\u0645\u0644\u0627 ";
						_good = "\u062a\u0646\u0632\u064a\u0644 \u0628\u062c\u0648\u062f\u0629 \u0639\u0627\u0644\u064a\u0629";
						_bad = "\u062a\u0646\u0632\u064a\u0644 \u0628\u062c\u0648\u062f\u0629 \u0645\u0646\u062e\u0641\u0636\u0629";
						_cancel = "\u0627\u0644\u063a\u0627\u0621";
						continue;
					case 30:
						state = 35;
						// With QualityNum 1 the positive button is blank, so only Low quality or
						// cancel can be chosen, and the extra alert text is appended to the
						// message.
						if (parent._qualitynum == 1) {
							state = 32;
							continue;
						}
						state = 34;
						continue;
					case 32:
						state = 35;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,
								BA.ObjectToCharSequence(_message + "\n" + parent._qualitynumalert),
								BA.ObjectToCharSequence(_title), "", _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						continue;
					case 34:
						state = 35;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(_title), _good, _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						continue;
					case 35:
						state = 36;
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 103;
						return;
					case 36:
						state = 39;
						// Positive chooses High, negative Low, and cancel stops without changes.
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 38;
						}
						continue;
					case 38:
						state = 39;
						parent._quality = "High";
						continue;
					case 39:
						state = 42;
						if (_result == parent._xui.DialogResponse_Negative) {
							state = 41;
						}
						continue;
					case 41:
						state = 42;
						parent._quality = "Low";
						continue;
					case 42:
						state = 45;
						if (_result == parent._xui.DialogResponse_Cancel) {
							state = 44;
						}
						continue;
					case 44:
						state = 45;
						return;
					case 45:
						state = 46;
						parent._ifilenameall = 0;
						continue;
					case 46:
						// walks through all 114 suras
						state = 91;
						_step = 1;
						_limit = 114;
						parent._ifilenameall = 1;
						state = 104;
						continue;
					case 48:
						state = 49;
						// Track n uses the file _mp3name(n) and the list item at index n - 1, e.g.
						// n = 1 uses "001.mp3" and panel 0.
						parent._filenameall = parent._mp3name(parent._ifilenameall);
						_pnl = parent._clv1._getpanel(parent._ifilenameall - 1);
						parent._soraname = _pnl.GetView(0).getText();
						// The Id is concatenated into the query; the last matching row supplies
						// Lenth and Quality, and both stay empty strings when no row matches.
						parent._rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
								parent._sql1.ExecQuery("SELECT * FROM " + b4xpages._mainpage(ba)._readernamee + " where Id ="
								+ BA.NumberToString(parent._ifilenameall)));
						_lengh = "";
						_qualitysql = "";
						continue;
					case 49:
						state = 52;
						if (parent._rs.NextRow()) {
							state = 51;
						}
						continue;
					case 51:
						state = 49;
						_lengh = parent._rs.GetString("Lenth");
						_qualitysql = parent._rs.GetString("Quality");
						continue;
					case 52:
						state = 59;
						parent._rs.Close();
						// A stored quality that differs from the chosen one means the file on disk
						// is of the other quality, so it is deleted first; e.g. choosing Low for a
						// row marked High removes the file, its size becomes "1" and it is
						// downloaded again.
						if (!parent._quality.equals(_qualitysql)) {
							state = 54;
						}
						continue;
					case 54:
						state = 55;
						continue;
					case 55:
						state = 58;
						if (File.Exists(parent._diraudio, parent._filenameall)) {
							state = 57;
						}
						continue;
					case 57:
						state = 58;
						File.Delete(parent._diraudio, parent._filenameall);
						continue;
					case 58:
						state = 59;
						continue;
					case 59:
						state = 60;
						// The chosen quality is written for every track, whether it needs
						// downloading or not, before the size check.
						parent._sql1.ExecNonQuery("UPDATE " + b4xpages._mainpage(ba)._readernamee + " set Quality='"
								+ parent._quality + "' where Id =" + BA.NumberToString(parent._ifilenameall));
						continue;
					case 60:
						state = 65;
						if (parent._quality.equals("High")) {
							state = 62;
							continue;
						}
						if (parent._quality.equals("Low")) {
							state = 64;
						}
						continue;
					case 62:
						state = 65;
						parent._qualitysqltext = "\u0639\u0627\u0644\u064a\u0629";
						continue;
					case 64:
						state = 65;
						parent._qualitysqltext = "\u0645\u0646\u062e\u0641\u0636\u0629";
						continue;
					case 65:
						state = 66;
						_sizefile = "";
						continue;
					case 66:
						state = 71;
						if (File.Exists(parent._diraudio, parent._filenameall)) {
							state = 68;
							continue;
						}
						state = 70;
						continue;
					case 68:
						state = 71;
						// A missing file is represented by size "1", which differs from the reset
						// value "-1".
						_sizefile = BA.NumberToString(File.Size(parent._diraudio, parent._filenameall));
						continue;
					case 70:
						state = 71;
						_sizefile = BA.NumberToString(1);
						continue;
					case 71:
						// a file whose size differs from the stored length is (re)downloaded
						state = 90;
						if (!_lengh.equals(_sizefile)) {
							state = 73;
							continue;
						}
						state = 85;
						continue;
					case 73:
						state = 74;
						parent._downloader._initialize(ba);
						// A new tracker is created for each track and handed to _track before the
						// download starts, so the progress display follows this track.
						parent._tracker = parent._downloader._createtracker();
						parent._track(parent._tracker);
						parent._download_label.setVisible(true);
						parent._trackercancel_button.setVisible(true);
						parent._server = "https://audio.example/MyApp/Quran/"
								+ b4xpages._mainpage(ba)._readernamee + "/" + parent._quality + "/"
								+ parent._filenameall;
						// The loop suspends until the download completes; state 106 stores the
						// boolean result and continues in state 74.
						Common.WaitFor("complete", ba, this,
								parent._downloader._download(parent._diraudio, parent._filenameall,
								parent._server, parent._tracker));
						state = 106;
						return;
					case 74:
						state = 83;
						if (_success) {
							state = 76;
							continue;
						}
						state = 82;
						continue;
					case 76:
						state = 77;
						parent._download_label.setVisible(false);
						parent._trackercancel_button.setVisible(false);
						// On success the byte count from the tracker becomes the stored Lenth,
						// which later size checks compare with the file on disk.
						parent._sql1.ExecNonQuery("UPDATE " + b4xpages._mainpage(ba)._readernamee + " set Lenth='"
								+ BA.NumberToString(parent._tracker.TotalLength) + "' where Id ="
								+ BA.NumberToString(parent._ifilenameall));
						continue;
					case 77:
						state = 80;
						// The success toast appears only after the last track, number 114.
						if (parent._ifilenameall == 114) {
							state = 79;
						}
						continue;
					case 79:
						state = 80;
						parent._toastall(parent._toast,
								"\u062a\u0645 \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0645\u0635\u062d\u0641 \u0643\u0627\u0645\u0644\u0627 \u0628\u0646\u062c\u0627\u062d");
						continue;
					case 80:
						state = 83;
						continue;
					case 82:
						state = 83;
						// Hides the indicator the cancel dialog may have shown; a failed download
						// ends the whole loop, so the later tracks wait for the next run.
						parent._hideloading();
						parent._download_label.setVisible(false);
						parent._trackercancel_button.setVisible(false);
						parent._toastall(parent._toast,
								"\u0644\u0645 \u062a\u062a\u0645 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062a\u0646\u0632\u064a\u0644 \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649");
						// leaves the loop
						state = 91;
						continue;
					case 83:
						state = 90;
						continue;
					case 85:
						state = 86;
						continue;
					case 86:
						state = 89;
						// A track whose size already matches is skipped; if that track is the last
						// one, the completion toast is still shown.
						if (parent._ifilenameall == 114) {
							state = 88;
						}
						continue;
					case 88:
						state = 89;
						parent._toastall(parent._toast,
								"\u062a\u0645 \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0645\u0635\u062d\u0641 \u0643\u0627\u0645\u0644\u0627 \u0628\u0646\u062c\u0627\u062d");
						continue;
					case 89:
						state = 90;
						continue;
					case 90:
						state = 105;
						continue;
					case 91:
						state = 98;
						continue;
					case 93:
						state = 98;
						continue;
					case 95:
						state = 98;
						b4xpages._showpage(ba, "m_import_and_exportPage");
						continue;
					case 97:
						state = 98;
						b4xpages._showpage(ba, "m_about_dawnloadPage");
						continue;
					case 98:
						state = -1;
						continue;
					// States 99, 100 and 103 copy the dialog answer into _result and go back to
					// the state that examines it.
					case 99:
						state = 8;
						_result = (Integer) result[0];
						continue;
					case 100:
						state = 11;
						_result = (Integer) result[0];
						continue;
					case 101:
						state = 21;
						// Entries are visited in the order ListFiles returns them.
						if (_fileindex < _filecount) {
							state = 16;
							_n = BA.ObjectToString(_files.Get(_fileindex));
						}
						continue;
					case 102:
						state = 101;
						_fileindex++;
						continue;
					case 103:
						state = 36;
						_result = (Integer) result[0];
						continue;
					case 104:
						state = 91;
						// Generic for-loop test; with _step 1 it runs while the counter is at most
						// 114.
						if (_step > 0 && parent._ifilenameall <= _limit
								|| _step < 0 && parent._ifilenameall >= _limit) {
							state = 48;
						}
						continue;
					case 105:
						state = 104;
						parent._ifilenameall += _step;
						continue;
					case 106:
						state = 74;
						_success = (Boolean) result[0];
						Common.LogImpl("23342489", "Complete, success = " + BA.ObjectToString(_success), 0);
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Plays, pauses or resumes the selected track or, when the file on disk does not match its
	 * stored length, offers to continue, replace or start its download.
	 */
	public static class ResumableSub_BPlay_Click extends BA.ResumableSub {
		int _limit;
		int _step;
		B4XViewWrapper _pnl = null;
		String _lengh = "";
		String _qualitysql = "";
		String _sizefile = "";
		int _i = 0;
		String _message = "";
		String _title = "";
		String _good = "";
		String _bad = "";
		String _cancel = "";
		Object _sf = null;
		int _result = 0;
		m_readr parent;

		public ResumableSub_BPlay_Click(m_readr parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 4;
						// No track has been selected yet, so there is nothing to do.
						if (parent._valueclv1.equals("")) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						return;
					case 4:
						state = 5;
						_pnl = parent._clv1._getpanel(parent._indexclv1);
						parent._soraname = _pnl.GetView(0).getText();
						// The Id is the list index plus one, so list position i must hold the row
						// whose Id is i + 1; e.g. index 0 reads Id 1.
						parent._rs = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
								parent._sql1.ExecQuery("SELECT * FROM " + b4xpages._mainpage(ba)._readernamee + " where Id ="
								+ BA.NumberToString(parent._indexclv1 + 1)));
						_lengh = "";
						_qualitysql = "";
						continue;
					case 5:
						state = 8;
						if (parent._rs.NextRow()) {
							state = 7;
						}
						continue;
					case 7:
						state = 5;
						_lengh = parent._rs.GetString("Lenth");
						_qualitysql = parent._rs.GetString("Quality");
						continue;
					case 8:
						state = 13;
						parent._rs.Close();
						// Quality values other than High and Low, such as '0', leave
						// _qualitysqltext with its previous text.
						if (_qualitysql.equals("High")) {
							state = 10;
							continue;
						}
						if (_qualitysql.equals("Low")) {
							state = 12;
						}
						continue;
					case 10:
						state = 13;
						parent._qualitysqltext = "\u0639\u0627\u0644\u064a\u0629";
						continue;
					case 12:
						state = 13;
						parent._qualitysqltext = "\u0645\u0646\u062e\u0641\u0636\u0629";
						continue;
					case 13:
						state = 14;
						_sizefile = "";
						continue;
					case 14:
						state = 19;
						if (File.Exists(parent._diraudio, parent._valueclv1)) {
							state = 16;
							continue;
						}
						state = 18;
						continue;
					case 16:
						state = 19;
						_sizefile = BA.NumberToString(File.Size(parent._diraudio, parent._valueclv1));
						continue;
					case 18:
						state = 19;
						// A missing file gets size "1"; e.g. a reset row has Lenth "-1", so the
						// two differ and a download is offered, while a stored Lenth "1234567"
						// with a 1234567-byte file lets the track play.
						_sizefile = BA.NumberToString(1);
						continue;
					case 19:
						state = 20;
						Common.LogImpl("23735592", "ValueClv1  " + parent._valueclv1, 0);
						continue;
					case 20:
						state = 23;
						_step = 1;
						// Every item is first painted in the secondary colors with white text,
						// then state 23 highlights the selected one, so only that item stands out.
						_limit = parent._clv1._getsize() - 1;
						_i = 0;
						state = 78;
						continue;
					case 22:
						state = 79;
						_pnl = parent._clv1._getpanel(_i);
						_pnl.GetView(0).SetColorAndBorder((int) Double.parseDouble(parent._colorsecondry), 0,
								(int) Double.parseDouble(parent._colorsecondry), Common.DipToCurrent(30));
						_pnl.GetView(0).setTextColor(Common.Colors.White);
						continue;
					case 23:
						state = 24;
						_pnl = parent._clv1._getpanel(parent._indexclv1);
						// The selected item's text is also shown in _lnamesora.
						parent._lnamesora.setText(BA.ObjectToCharSequence(_pnl.GetView(0).getText()));
						_pnl.GetView(0).SetColorAndBorder((int) Double.parseDouble(parent._colorprimary),
								Common.DipToCurrent(1), (int) Double.parseDouble(parent._colorsecondry),
								Common.DipToCurrent(30));
						_pnl.GetView(0).setTextColor((int) Double.parseDouble(parent._colorsecondry));
						continue;
					case 24:
						// the file is incomplete or missing when its size differs from the stored length
						state = 70;
						if (!_lengh.equals(_sizefile)) {
							state = 26;
						}
						continue;
					case 26:
						state = 27;
						continue;
					case 27:
						state = 30;
						// Playback stops before any download dialog, so the old track does not
						// keep playing.
						if (parent._mediaplayerm.IsPlaying()) {
							state = 29;
						}
						continue;
					case 29:
						state = 30;
						parent._mediaplayerm.Stop();
						continue;
					case 30:
						state = 33;
						// A running download blocks a second one; the toast is shown and the flow
						// ends.
						if (parent._download_label.getVisible()) {
							state = 32;
						}
						continue;
					case 32:
						state = 33;
						parent._toastall(parent._toast,
								"\u0647\u0646\u0627\u0643 \u0639\u0645\u0644\u064a\u0629 \u062a\u0646\u0632\u064a\u0644 \u062a\u062c\u0631\u064a \u0627\u0644\u0627\u0646");
						return;
					case 33:
						state = 56;
						// Quality other than '0' means a download of this track was started
						// earlier with that quality. The user may continue it (positive), switch
						// quality (negative) or cancel.
						if (!_qualitysql.equals("0")) {
							state = 35;
						}
						continue;
					case 35:
						state = 36;
						_message = "\u062a\u0645 \u0627\u0644\u0628\u062f\u0621 \u0628\u062a\u0646\u0632\u064a\u0644 \u0647\u0630\u0647 \u0627\u0644\u0633\u0648\u0631\u0629 \u0645\u0646 \u0642\u0628\u0644 \u0628\u062c\u0648\u062f\u0629 "
								+ parent._qualitysqltext
								+ " \u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631 \u0628\u0627\u0644\u062a\u0646\u0632\u064a\u0644 \u061f";
						_title = "\u062e\u064a\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u0646\u0632\u064a\u0644";
						_good = "\u0627\u0644\u0627\u0633\u062a\u0645\u0631\u0627\u0631 \u0641\u064a \u0627\u0644\u062a\u0646\u0632\u064a\u0644";
						_bad = "\u062a\u0646\u0632\u064a\u0644 \u0628\u062c\u0648\u062f\u0629 \u0627\u062e\u0631\u0649";
						_cancel = "\u0627\u0644\u063a\u0627\u0621";
						continue;
					case 36:
						state = 41;
						// With QualityNum 1 the negative button is blank, so the user can only
						// continue in the stored quality or cancel.
						if (parent._qualitynum == 1) {
							state = 38;
							continue;
						}
						state = 40;
						continue;
					case 38:
						state = 41;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,
								BA.ObjectToCharSequence(_message + "\n" + parent._qualitynumalert),
								BA.ObjectToCharSequence(_title), _good, _cancel, "",
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						continue;
					case 40:
						state = 41;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(_title), _good, _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						continue;
					case 41:
						state = 42;
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 80;
						return;
					case 42:
						state = 45;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 44;
						}
						continue;
					case 44:
						state = 45;
						// Continuing reuses the stored quality for the download, and the flow then
						// ends without playing.
						parent._quality = _qualitysql;
						parent._indexclv1load = parent._indexclv1;
						parent._valueclv1load = parent._valueclv1;
						parent._qualityall();
						parent._dload();
						return;
					case 45:
						state = 52;
						if (_result == parent._xui.DialogResponse_Negative) {
							state = 47;
						}
						continue;
					case 47:
						state = 48;
						// Switching quality deletes any partial file and then, since the answer is
						// not cancel, falls through to the fresh download dialog in state 56.
						parent._indexclv1load = parent._indexclv1;
						parent._valueclv1load = parent._valueclv1;
						continue;
					case 48:
						state = 51;
						if (File.Exists(parent._diraudio, parent._valueclv1load)) {
							state = 50;
						}
						continue;
					case 50:
						state = 51;
						File.Delete(parent._diraudio, parent._valueclv1load);
						continue;
					case 51:
						state = 52;
						continue;
					case 52:
						state = 55;
						if (_result == parent._xui.DialogResponse_Cancel) {
							state = 54;
						}
						continue;
					case 54:
						state = 55;
						return;
					case 55:
						state = 56;
						continue;
					case 56:
						state = 57;
						_message = "\u0647\u0644 \u062a\u0631\u064a\u062f \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0633\u0648\u0631\u0629 \u061f";
						// The title uses the text of _pnl, which at this point is the selected
						// item's panel set in state 23.
						_title = "\u0644\u0645 \u064a\u062a\u0645 \u062a\u0646\u0632\u064a\u0644 "
								+ _pnl.GetView(0).getText() + " \u0628\u0639\u062f";
						_good = "\u062a\u0646\u0632\u064a\u0644 \u0628\u062c\u0648\u062f\u0629 \u0639\u0627\u0644\u064a\u0629";
						_bad = "\u062a\u0646\u0632\u064a\u0644 \u0628\u062c\u0648\u062f\u0629 \u0645\u0646\u062e\u0641\u0636\u0629";
						_cancel = "\u0627\u0644\u063a\u0627\u0621";
						continue;
					case 57:
						state = 62;
						// With QualityNum 1 the positive button is blank, so only Low quality or
						// cancel remains.
						if (parent._qualitynum == 1) {
							state = 59;
							continue;
						}
						state = 61;
						continue;
					case 59:
						state = 62;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,
								BA.ObjectToCharSequence(_message + "\n" + parent._qualitynumalert),
								BA.ObjectToCharSequence(_title), "", _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						continue;
					case 61:
						state = 62;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(_title), _good, _cancel, _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						continue;
					case 62:
						state = 63;
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 81;
						return;
					case 63:
						state = 66;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 65;
						}
						continue;
					case 65:
						state = 66;
						parent._quality = "High";
						parent._indexclv1load = parent._indexclv1;
						parent._valueclv1load = parent._valueclv1;
						// The chosen quality is saved for row Id = index + 1 before the download
						// starts, so a later click sees it and offers to continue.
						parent._sql1.ExecNonQuery("UPDATE " + b4xpages._mainpage(ba)._readernamee + " set Quality='"
								+ parent._quality + "' where Id =" + BA.NumberToString(parent._indexclv1load + 1));
						parent._qualityall();
						parent._dload();
						continue;
					case 66:
						state = 69;
						if (_result == parent._xui.DialogResponse_Negative) {
							state = 68;
						}
						continue;
					case 68:
						state = 69;
						parent._quality = "Low";
						parent._indexclv1load = parent._indexclv1;
						parent._valueclv1load = parent._valueclv1;
						parent._sql1.ExecNonQuery("UPDATE " + b4xpages._mainpage(ba)._readernamee + " set Quality='"
								+ parent._quality + "' where Id =" + BA.NumberToString(parent._indexclv1load + 1));
						parent._qualityall();
						parent._dload();
						continue;
					case 69:
						// After either download choice the flow ends without playing; a later
						// click plays once the file size matches the stored length.
						state = 70;
						return;
					case 70:
						// 0 = start playing, 1 = pause, 2 = resume
						state = 77;
						if (parent._soundpausecounter == 0) {
							state = 72;
							continue;
						}
						if (parent._soundpausecounter == 1) {
							state = 74;
							continue;
						}
						if (parent._soundpausecounter == 2) {
							state = 76;
						}
						continue;
					case 72:
						state = 77;
						parent._bplay.setText(BA.ObjectToCharSequence(Common.Chr(62092)));
						parent._timerm.setEnabled(true);
						// Only state 0 loads a file; states 1 and 2 act on the file already
						// loaded.
						parent._mediaplayerm.Load(parent._diraudio, parent._valueclv1);
						parent._mediaplayerm.Play();
						parent._soundpausecounter = 1;
						// The end-time label shows the duration of the file just loaded.
						parent._lend.setText(BA.ObjectToCharSequence(parent._converttotimeformat(parent._mediaplayerm.getDuration())));
						continue;
					case 74:
						state = 77;
						parent._bplay.setText(BA.ObjectToCharSequence(Common.Chr(61469)));
						parent._mediaplayerm.Pause();
						parent._timerm.setEnabled(false);
						parent._soundpausecounter = 2;
						continue;
					case 76:
						state = 77;
						parent._bplay.setText(BA.ObjectToCharSequence(Common.Chr(62092)));
						parent._soundpausecounter = 1;
						parent._mediaplayerm.Play();
						parent._timerm.setEnabled(true);
						continue;
					case 77:
						state = -1;
						continue;
					case 78:
						state = 23;
						// Generic for-loop test; with _step 1 it visits indexes 0 to size - 1.
						if (_step > 0 && _i <= _limit || _step < 0 && _i >= _limit) {
							state = 22;
						}
						continue;
					case 79:
						state = 78;
						_i += _step;
						continue;
					case 80:
						state = 42;
						// States 80 and 81 copy the dialog answer into _result before the branches
						// above examine it.
						_result = (Integer) result[0];
						continue;
					case 81:
						state = 63;
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Downloads the track _valueclv1load in _quality into _diraudio while ResumableSub_Track shows
	 * progress, then records its length or reports failure.
	 */
	public static class ResumableSub_DLoad extends BA.ResumableSub {
		boolean _success = false;
		m_readr parent;

		public ResumableSub_DLoad(m_readr parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						parent._downloader._initialize(ba);
						parent._tracker = parent._downloader._createtracker();
						parent._track(parent._tracker);
						parent._download_label.setVisible(true);
						parent._trackercancel_button.setVisible(true);
						// The download address is built from a fixed base, the reader's
						// _readernamee, the quality and the file name, so the chosen quality
						// selects which copy is fetched.
						parent._server = "https://audio.example/MyApp/Quran/" + b4xpages._mainpage(ba)._readernamee + "/"
								+ parent._quality + "/" + parent._valueclv1load;
						Common.WaitFor("complete", ba, this,
								parent._downloader._download(parent._diraudio, parent._valueclv1load,
								parent._server, parent._tracker));
						state = 7;
						return;
					case 1:
						state = 6;
						if (_success) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 6;
						parent._download_label.setVisible(false);
						parent._trackercancel_button.setVisible(false);
						// The tracker's TotalLength becomes Lenth for Id = saved index + 1;
						// BPlay_Click later compares this value with the file size to decide
						// whether to play.
						parent._sql1.ExecNonQuery("UPDATE " + b4xpages._mainpage(ba)._readernamee + " set Lenth='"
								+ BA.NumberToString(parent._tracker.TotalLength) + "' where Id ="
								+ BA.NumberToString(parent._indexclv1load + 1));
						continue;
					case 5:
						state = 6;
						// On failure the indicator a cancel may have shown is hidden too, and the
						// quality saved earlier stays, so the next click offers to continue the
						// download.
						parent._hideloading();
						parent._download_label.setVisible(false);
						parent._trackercancel_button.setVisible(false);
						parent._toastall(parent._toast,
								"\u0644\u0645 \u062a\u062a\u0645 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062a\u0646\u0632\u064a\u0644 \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649 \u0623\u0648 \u062a\u0627\u0643\u062f \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0627\u0646\u062a\u0631\u0646\u062a");
						continue;
					case 6:
						state = -1;
						continue;
					case 7:
						state = 1;
						_success = (Boolean) result[0];
						Common.LogImpl("23866636", "Complete, success = " + BA.ObjectToString(_success), 0);
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Shows four hints in turn, one per control, then asks whether to show them again; it returns
	 * true when it finishes.
	 */
	public static class ResumableSub_ShowHint extends BA.ResumableSub {
		String _m_logintxt = "";
		boolean _b = false;
		String _message = "";
		String _title = "";
		String _good = "";
		String _bad = "";
		int _result = 0;
		Object _sf = null;
		m_readr parent;

		public ResumableSub_ShowHint(m_readr parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						// the hints are shown until this marker file has been copied
						state = 1;
						_m_logintxt = "00.txt";
						continue;
					case 1:
						state = 8;
						if (!File.Exists(B4XViewWrapper.XUI.getDefaultFolder(), _m_logintxt)) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						// Hint colors are set once, and each of the four hints is awaited before
						// the next one starts.
						parent._hints._outlinecolor = 1719402709;
						parent._hints._captioncolor = Common.Colors.White;
						parent._hints._textcolor = -8650539;
						Common.WaitFor("complete", ba, this,
								parent._hints._show(parent._bdublicat,
								"\u062a\u0643\u0631\u0627\u0631 \u0627\u0644\u0633\u0648\u0631\u0629"));
						state = 9;
						return;
					case 4:
						state = 7;
						// A positive answer copies the marker file into the default folder; any
						// other answer leaves it missing, so the hints appear again next time.
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						File.Copy(File.getDirAssets(), _m_logintxt, B4XViewWrapper.XUI.getDefaultFolder(), _m_logintxt);
						continue;
					case 7:
						state = 8;
						continue;
					case 8:
						state = -1;
						Common.ReturnFromResumableSub(this, true);
						return;
					// Each resume after a hint stores its result in _b and starts the next hint;
					// after the fourth, state 12 shows the final dialog.
					case 9:
						state = 4;
						_b = (Boolean) result[0];
						Common.WaitFor("complete", ba, this,
								parent._hints._show(parent._bplaycontenu,
								"\u062a\u0634\u063a\u064a\u0644 \u0645\u062a\u0648\u0627\u0635\u0644 \u0644\u0644\u0645\u0635\u062d\u0641"));
						state = 10;
						return;
					case 10:
						state = 4;
						_b = (Boolean) result[0];
						Common.WaitFor("complete", ba, this,
								parent._hints._show(parent._bnext,
								"\u0627\u0644\u0633\u0648\u0631\u0629 \u0627\u0644\u062a\u0627\u0644\u064a\u0629"));
						state = 11;
						return;
					case 11:
						state = 4;
						_b = (Boolean) result[0];
						Common.WaitFor("complete", ba, this,
								parent._hints._show(parent._bpre,
								"\u0627\u0644\u0633\u0648\u0631\u0629 \u0627\u0644\u0633\u0627\u0628\u0642\u0629"));
						state = 12;
						return;
					case 12:
						state = 4;
						_b = (Boolean) result[0];
						_message = "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0638\u0647\u0627\u0631 \u0647\u0630\u0647 \u0627\u0644\u062a\u0644\u0645\u064a\u062d\u0627\u062a \u0639\u0646\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0641\u064a \u0627\u0644\u0645\u0631\u0629 \u0627\u0644\u0642\u0627\u062f\u0645\u0629 \u061f";
						_title = "\u0627\u0638\u0647\u0627\u0631 \u0627\u0644\u062a\u0644\u0645\u064a\u062d\u0627\u062a";
						_good = "\u0639\u062f\u0645 \u0627\u0638\u0647\u0627\u0631";
						_bad = "\u0627\u0638\u0647\u0627\u0631";
						// _result is cleared before the dialog, so a value from earlier cannot
						// lead to the copy.
						_result = 0;
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(_title), _good, "", _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 13;
						return;
					case 13:
						state = 4;
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Updates the progress label and a progress notification about every 100 ms until the tracker
	 * reports Completed, then removes the notification.
	 */
	public static class ResumableSub_Track extends BA.ResumableSub {
		int _thepercentage = 0;
		NotificationWrapper _notif = null;
		String _contenttitle = "";
		String _contenttext = "";
		String _progress = "";
		nb6 _n = null;
		m_readr parent;
		rangedownloader._rangedownloadtracker _t;

		public ResumableSub_Track(m_readr parent, rangedownloader._rangedownloadtracker _t) {
			this.parent = parent;
			this._t = _t;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							_thepercentage = 0;
							_notif = new NotificationWrapper();
							// The title combines the current item text and quality text, so
							// _soraname and _qualitysqltext must be set before _track runs, as
							// BPlay_Click and the collection loop do.
							_contenttitle = parent._soraname + " - \u0628\u062c\u0648\u062f\u0629 :" + parent._qualitysqltext;
							_contenttext = _contenttitle + "\n" + b4xpages._mainpage(ba)._readername;
							continue;
						case 1:
							state = 10;
							if (!_t.Completed) {
								state = 3;
							}
							continue;
						case 3:
							state = 4;
							// Sizes appear in megabytes with two decimals, e.g. 5242880 bytes
							// gives 5.00. The percent in this text is the one computed on the
							// previous pass, 0 on the first.
							_progress = "" + Common.SmartStringFormatter("1.2", Double.valueOf(_t.CurrentLength / 1024.0 / 1024.0))
									+ "MB / "
									+ Common.SmartStringFormatter("1.2", Double.valueOf(_t.TotalLength / 1024.0 / 1024.0))
									+ "MB" + "    " + BA.NumberToString(_thepercentage) + " %";
							// Suspends for 100 ms; the flow resumes in state 16, which recomputes
							// the percent and updates the label.
							Common.Sleep(ba, this, 100);
							state = 16;
							return;
						case 4:
							state = 9;
							// Errors while building or posting the notification are logged in
							// state 8, and the loop goes on.
							catchState = 8;
							state = 6;
							continue;
						case 6:
							state = 9;
							catchState = 8;
							// The notification is rebuilt on every pass with id 1 and alert-once
							// set, so each update replaces the previous one without a new alert.
							_n = new nb6();
							nb6 _initialized = _n._initialize(ba, "default", B4AApplication.getLabelName(), "DEFAULT");
							_initialized._smallicon(B4AApplication.getIcon());
							_n._progress(_thepercentage, 100, false);
							_n._onlyalertonce(true);
							_notif = _n._build(_progress, _contenttext, "nProgress", main.getObject());
							_n._bigtextstyle("", _contenttext, "text");
							_n._visibility("PUBLIC");
							_n._setdefaults(false, false, false);
							_notif.Notify(1);
							continue;
						case 8:
							state = 9;
							catchState = 0;
							Common.LogImpl("23932206", "NB6 : " + BA.ObjectToString(Common.LastException(ba)), 0);
							continue;
						case 9:
							state = 1;
							catchState = 0;
							continue;
						case 10:
							state = 15;
							catchState = 14;
							state = 12;
							continue;
						case 12:
							state = 15;
							catchState = 14;
							// The notification is cancelled through the last wrapper built; a
							// failure here is only logged.
							_notif.Cancel(1);
							continue;
						case 14:
							state = 15;
							catchState = 0;
							Common.LogImpl("23932218", BA.ObjectToString(Common.LastException(ba)), 0);
							continue;
						case 15:
							state = -1;
							catchState = 0;
							continue;
						case 16:
							state = 4;
							double _current = _t.CurrentLength;
							double _total = _t.TotalLength;
							// Percent from the current and total bytes, e.g. 2621440 of 10485760
							// gives 25.
							_thepercentage = (int) (_current / _total * 100.0);
							parent._download_label.setText(BA.ObjectToCharSequence("[ " + _progress + " ] " + _contenttitle));
							continue;
						default:
							continue;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Asks whether to cancel the running download; a positive answer shows the loading indicator
	 * and sets the tracker's Cancel flag.
	 */
	public static class ResumableSub_TrackerCancel_Button_Click extends BA.ResumableSub {
		String _message = "";
		String _title = "";
		String _good = "";
		String _bad = "";
		int _result = 0;
		m_readr parent;

		public ResumableSub_TrackerCancel_Button_Click(m_readr parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_message = "\u0647\u0644 \u062a\u0631\u064a\u062f \u0627\u0644\u063a\u0627\u0621 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062a\u0646\u0632\u064a\u0644 \u061f";
						_title = "\u0627\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u0646\u0632\u064a\u0644";
						_good = "\u0627\u0644\u063a\u0627\u0621 \u0627\u0644\u062a\u0646\u0632\u064a\u0644";
						_bad = "\u0627\u0633\u062a\u0645\u0631\u0627\u0631 \u0627\u0644\u062a\u0646\u0632\u064a\u0644";
						_result = 0;
						// The dialog is built with an empty cancel button text, offering only its
						// positive and negative buttons.
						B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message), BA.ObjectToCharSequence(_title),
								_good, "", _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
								parent._icon.getObject()));
						Common.WaitFor("msgbox_result", ba, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// Any answer other than positive leaves the download running.
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						parent._showloading();
						parent._tracker.Cancel = true;
						continue;
					case 4:
						state = -1;
						continue;
					case 5:
						state = 1;
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
