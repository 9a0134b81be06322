/*
 * Builds and runs the app's main screen. When the page framework calls _b4xpage_created, it loads
 * the layout, registers four secondary pages, prepares the Audio folder and the SQLite database,
 * colours the widgets from values held by the about page, and fills the reader list. The category
 * picker's value picks one of the tables Name1, Name2 or Name3. _sqlselectlist then adds that
 * table's rows to the list view one at a time, pausing briefly after each row. Tapping a row
 * stores the reader and opens the reader page. Long-running steps are resumable state machines
 * that return while they wait on a dialog, a sleep or another sub. _sql1 is shared by every query
 * and is opened by _upload, which must run first.
 */
package com.lanravo.salafi.quran;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import igolub.permissionmanager.b4a.PermissionsManager;
import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Events reach this class by name through callSub or the htSubs method table. Each handler returns
 * an empty string.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * This table is static, so it is built once from this class's methods and reused by every
	 * later instance.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public PermissionsManager _pm = null;
	public b4ximageview _b4ximageview1 = null;
	public customlistview _clv1 = null;
	public m_about _m_aboutpage = null;
	public m_readr _m_readrpage = null;
	public m_import_and_export _m_import_and_exportpage = null;
	public m_about_dawnload _m_about_dawnloadpage = null;
	public B4XViewWrapper _about_button = null;
	/**
	 * The display name of the last row read by a list fill. It is overwritten on every row.
	 */
	public String _name = "";
	/**
	 * The NameE column of the last row read by a list fill.
	 */
	public String _namee = "";
	public int _id = 0;
	/**
	 * Set to "db.db" in _class_globals. The same file name is used in the assets folder and in
	 * callsuball._dir.
	 */
	public String _dbname = "";
	public B4XViewWrapper.B4XBitmapWrapper _icon = null;
	/**
	 * Built on item click as the category, then the tapped label's text in brackets. For example,
	 * category C and label L give "C  : [ L ]".
	 */
	public String _readername = "";
	/**
	 * The NameE value of the tapped row. It also names the reader's folder under Audio.
	 */
	public String _readernamee = "";
	/**
	 * The table the list currently shows. _tools sets it to Name1 and the picker handler updates
	 * it.
	 */
	public String _listname = "";
	/** Counts the list fills; a fill that is no longer the latest stops. */
	public int _fillindex = 0;
	public SQL _sql1 = null;
	/**
	 * Colours are kept as numeric strings. Each use parses them with Double.parseDouble and casts
	 * to an int ARGB colour.
	 */
	public String _colorprimary = "";
	public String _colorsecondry = "";
	public B4XViewWrapper _downloadfolder_button = null;
	public b4xplusminus _selecttyp_b4xplusminus = null;
	public B4XViewWrapper _line1_label = null;
	public B4XViewWrapper _line2_label = null;
	public B4XViewWrapper _line3_label = null;
	public B4XViewWrapper _black_label = null;
	public String _title = "";
	public B4XViewWrapper _title_label = null;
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
	 * Creates the BA context only once. It then sets the field defaults: in shell mode by calling
	 * _class_globals through reflection, otherwise by raising the class_globals event. Either way,
	 * the defaults exist before _initialize goes on.
	 */
	private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lanravo.salafi.quran.b4xmainpage");
            
          if (htSubs == null) {
        			this.ba.loadHtSubs(this.getClass());
        			htSubs = this.ba.htSubs;
        		}
            
        }
        if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

	public String _about_button_click() throws Exception {
		b4xpages._showpage(ba, "m_AboutPage");
		return "";
	}

	public String _activityresume() throws Exception {
		return "";
	}

	/**
	 * Starts the close-confirmation sub right away and returns a wrapper the caller can wait on.
	 * The sub's result is false on every path that finishes normally.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
		request.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
	}

	/**
	 * The order matters. _tools reads colours from m_AboutPage through getpage, so that page must
	 * be added first. _upload opens _sql1, and both _loadlist and _updatedatabase query it.
	 * _checkupdate is set before the about page's update handler runs. If that handler throws, the
	 * error is only logged and page creation still completes.
	 */
	public String _b4xpage_created(B4XViewWrapper root) throws Exception {
		_root = root;
		root.LoadLayout("MainPage", ba);
		b4xpages._settitle(ba, this, _title);
		_m_aboutpage._initialize(ba);
		b4xpages._addpage(ba, "m_AboutPage", _m_aboutpage);
		_m_readrpage._initialize(ba);
		b4xpages._addpage(ba, "m_readrPage", _m_readrpage);
		_m_about_dawnloadpage._initialize(ba);
		b4xpages._addpage(ba, "m_about_dawnloadPage", _m_about_dawnloadpage);
		_m_import_and_exportpage._initialize(ba);
		b4xpages._addpage(ba, "m_import_and_exportPage", _m_import_and_exportpage);
		// callsuball._dir was set in _initialize from the permissions manager's safe external
		// folder. All audio is stored under it.
		String audioDir = callsuball._dir + "/Audio";
		if (!File.Exists(audioDir, "")) {
			File.MakeDir(callsuball._dir, "Audio");
		}
		Common.LogImpl("2852031", audioDir, 0);
		_tools();
		_upload();
		_loadlist();
		_updatedatabase();
		((m_about) b4xpages._getpage(ba, "m_AboutPage"))._checkupdate = 1;
		try {
			Common.CallSubNew(ba, _m_aboutpage, "Button_Update_Click");
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("2852056", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	public String _b4xpage_resize(int width, int height) throws Exception {
		return "";
	}

	/**
	 * Resets every field to its default. It runs from innerInitialize, before _initialize loads
	 * _icon and sets the storage folder.
	 */
	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_pm = new PermissionsManager();
		_b4ximageview1 = new b4ximageview();
		_clv1 = new customlistview();
		_m_aboutpage = new m_about();
		_m_readrpage = new m_readr();
		_m_import_and_exportpage = new m_import_and_export();
		_m_about_dawnloadpage = new m_about_dawnload();
		_about_button = new B4XViewWrapper();
		_name = "";
		_namee = "";
		_id = 0;
		_dbname = "db.db";
		_icon = new B4XViewWrapper.B4XBitmapWrapper();
		_readername = "";
		_readernamee = "";
		_listname = "";
		_fillindex = 0;
		_sql1 = new SQL();
		_colorprimary = "";
		_colorsecondry = "";
		_downloadfolder_button = new B4XViewWrapper();
		_selecttyp_b4xplusminus = new b4xplusminus();
		_line1_label = new B4XViewWrapper();
		_line2_label = new B4XViewWrapper();
		_line3_label = new B4XViewWrapper();
		_black_label = new B4XViewWrapper();
		_title = "المصحف السلفي الجامع";
		_title_label = new B4XViewWrapper();
		return "";
	}

	/**
	 * value is the NameE that the list fill passed as the item value. The label text comes from
	 * the panel's first view.
	 */
	public String _clv1_itemclick(int index, Object value) throws Exception {
		_readernamee = BA.ObjectToString(value);
		B4XViewWrapper panel = _clv1._getpanel(index);
		_readername = BA.ObjectToString(_selecttyp_b4xplusminus._getselectedvalue()) + "  : [ "
				+ panel.GetView(0).getText() + " ]";
		String readerDir = callsuball._dir + "/Audio/" + _readernamee;
		// Creates the reader's folder only if it is missing. The reader page can then assume the
		// folder exists.
		if (!File.Exists(readerDir, "")) {
			File.MakeDir(callsuball._dir, "Audio/" + _readernamee);
		}
		b4xpages._showpage(ba, "m_readrPage");
		return "";
	}

	/**
	 * Creates a table named tableName with Id, Name, Lenth and Quality columns and copies Id and
	 * Name into it from an existing table. Both statements run in one transaction, and a failure
	 * is logged and rolled back.
	 */
	public Common.ResumableSubWrapper _create_insert_table_updatedatabase(String tableName) throws Exception {
		ResumableSub_CREATE_INSERT_Table_UpdateDataBase sub = new ResumableSub_CREATE_INSERT_Table_UpdateDataBase(this,
				tableName);
		sub.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
	}

	public String _downloadfolder_button_click() throws Exception {
		// MsgboxAsync does not block, so the folder intent below starts while the dialog is still
		// showing.
		B4XViewWrapper.XUI.MsgboxAsync(ba,
				BA.ObjectToCharSequence("لاستعراض السور التي تم تنزيلها إذهب إلى الذاكرة الداخلية   : -\nAndroid/data/com.lanravo.salafi_quran/files/Audio"),
				BA.ObjectToCharSequence("مجلد التحميلات"));
		// If no app can open a folder with the resource/folder type, StartActivity throws. The
		// exception is recorded and logged with an empty message, and the dialog stays open.
		try {
			IntentWrapper intent = new IntentWrapper();
			intent.Initialize("android.intent.action.VIEW", callsuball._dir + "/Audio/");
			intent.SetType("resource/folder");
			Common.StartActivity(ba, intent.getObject());
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("21703966", "", 0);
		}
		return "";
	}

	/**
	 * innerInitialize must come first: it creates ba and runs _class_globals, which builds _pm
	 * before the next lines use it. The 24dip icon is reused by the close dialog.
	 */
	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		_icon = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "icon.png", Common.DipToCurrent(24),
				Common.DipToCurrent(24), false);
		// Sets the shared folder path that every file and database path in this class builds on.
		callsuball._dir = _pm.GetSafeDirDefaultExternal("");
		return "";
	}

	/**
	 * Returns as soon as the resumable sub reaches its first sleep. The list fill happens later.
	 */
	public void _loadlist() throws Exception {
		new ResumableSub_LoadList(this).resume(ba, null);
	}

	/**
	 * The value is matched against the three strings that LoadList put in the picker. Index 0 maps
	 * to Name1, 1 to Name2 and 2 to Name3. Any other value leaves the list empty and _listname
	 * unchanged.
	 */
	public String _selecttyp_b4xplusminus_valuechanged(Object value) throws Exception {
		// The list is cleared before the new fill starts. The new fill also raises _fillindex, so
		// an older fill that is still sleeping stops when it next wakes.
		_clv1._clear();
		switch (BA.switchObjectToInt(value, "مصاحف مكتملة", "مصاحف غير مكتملة", "تلاوات منوعة")) {
			case 0:
				_sqlselectlist("Name1");
				_listname = "Name1";
				break;
			case 1:
				_sqlselectlist("Name2");
				_listname = "Name2";
				break;
			case 2:
				_sqlselectlist("Name3");
				_listname = "Name3";
				break;
		}
		return "";
	}

	/**
	 * Opens the database only once, so repeated calls do nothing.
	 */
	public String _sql1initialize() throws Exception {
		if (!_sql1.IsInitialized()) {
			_sql1.Initialize(callsuball._dir, _dbname, false);
		}
		return "";
	}

	/**
	 * Callers pass one of Name1, Name2 or Name3, and the name is used directly as the table in the
	 * SELECT.
	 */
	public void _sqlselectlist(String table) throws Exception {
		new ResumableSub_SqlSelectList(this, table).resume(ba, null);
	}

	/**
	 * Requires m_AboutPage to be registered already. Its colour strings must be numeric, because
	 * Double.parseDouble throws on an empty or non-numeric string. For example, "-16777216" parses
	 * to opaque black.
	 */
	public String _tools() throws Exception {
		m_about aboutPage = (m_about) b4xpages._getpage(ba, "m_AboutPage");
		_colorprimary = aboutPage._colorprimary;
		_colorsecondry = aboutPage._colorsecondry;
		_root.setColor((int) Double.parseDouble(_colorprimary));
		// Sets the default table before the picker handler picks one.
		_listname = "Name1";
		_line1_label.setColor((int) Double.parseDouble(_colorprimary));
		_line1_label.setText(BA.ObjectToCharSequence(""));
		_line1_label.SendToBack();
		_line2_label.setColor((int) Double.parseDouble(_colorsecondry));
		_line2_label.setText(BA.ObjectToCharSequence(""));
		_line2_label.SendToBack();
		_line3_label.setColor((int) Double.parseDouble(_colorprimary));
		_line3_label.setText(BA.ObjectToCharSequence(""));
		_line3_label.SendToBack();
		_title_label.setColor(0);
		_title_label.setText(BA.ObjectToCharSequence("مصاحف مرتلة و تلاوات منوعة للقراء السلفيين من البلاد اليمنية"));
		_title_label.BringToFront();
		_title_label.setTextColor((int) Double.parseDouble(_colorprimary));
		_title_label.setFont(callsuball._createb4xfont(ba, callsuball._fontname_droidsansarabic, 18.0F, 18.0F));
		_title_label.SetTextAlignment("CENTER", "RIGHT");
		// Wraps the underlying TextView so the long title can break over several lines.
		AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _title_label.getObject())
				.setSingleLine(false);
		_b4ximageview1._load(File.getDirAssets(), "icon.png");
		_b4ximageview1._mbackgroundcolor = 0;
		_b4ximageview1._setresizemode("FILL");
		// -16777216 is 0xFF000000, which is opaque black.
		_black_label.setColor(-16777216);
		_black_label.setText(BA.ObjectToCharSequence(""));
		_black_label.SendToBack();
		_selecttyp_b4xplusminus._pnlminus.setColor((int) Double.parseDouble(_colorsecondry));
		_selecttyp_b4xplusminus._pnlplus.setColor((int) Double.parseDouble(_colorsecondry));
		_selecttyp_b4xplusminus._mainlabel.setTextColor((int) Double.parseDouble(_colorsecondry));
		_selecttyp_b4xplusminus._mainlabel.setFont(B4XViewWrapper.XUI.CreateDefaultBoldFont(20.0F));
		_selecttyp_b4xplusminus._lblplus.setTextColor((int) Double.parseDouble(_colorprimary));
		_selecttyp_b4xplusminus._lblminus.setTextColor((int) Double.parseDouble(_colorprimary));
		_about_button.setText(BA.ObjectToCharSequence("حول التطبيق"));
		_about_button.setFont(callsuball._createb4xfont(ba, callsuball._fontname_droidsansarabic, 14.0F, 14.0F));
		_about_button.SetColorAndBorder((int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorprimary), Common.DipToCurrent(10));
		_about_button.setTextColor((int) Double.parseDouble(_colorprimary));
		_downloadfolder_button.setText(BA.ObjectToCharSequence("مجلد التنــزيلات"));
		_downloadfolder_button.setFont(callsuball._createb4xfont(ba, callsuball._fontname_droidsansarabic, 14.0F, 14.0F));
		_downloadfolder_button.SetColorAndBorder((int) Double.parseDouble(_colorsecondry), Common.DipToCurrent(1),
				(int) Double.parseDouble(_colorprimary), Common.DipToCurrent(10));
		_downloadfolder_button.setTextColor((int) Double.parseDouble(_colorprimary));
		return "";
	}

	// Reads the schema version from Settings and migrates older databases
	public void _updatedatabase() throws Exception {
		new ResumableSub_UpdateDataBase(this).resume(ba, null);
	}

	// Copies the bundled database on first run, then opens it
	public String _upload() throws Exception {
		// Copies only when the file is missing, so an existing database keeps its data and any
		// earlier migrations.
		if (!File.Exists(callsuball._dir, _dbname)) {
			File.Copy(File.getDirAssets(), _dbname, callsuball._dir, _dbname);
		}
		_sql1initialize();
		return "";
	}

	/**
	 * Runs the version 1 migration and returns a wrapper. _updatedatabase waits on it through the
	 * complete event.
	 */
	public Common.ResumableSubWrapper _ver1_updatedatabase() throws Exception {
		ResumableSub_Ver1_UpdateDataBase sub = new ResumableSub_Ver1_UpdateDataBase(this);
		sub.resume(ba, null);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
	}

	/**
	 * The sender is stored before dispatch so the handler can read it. Only the page-created and
	 * picker-changed events are routed here; any other name returns SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		if (BA.fastSubCompare(sub, "SELECTTYP_B4XPLUSMINUS_VALUECHANGED")) {
			return _selecttyp_b4xplusminus_valuechanged(args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public void _complete(boolean ok) throws Exception {}

	public void _msgbox_result(int result) throws Exception {}

	/**
	 * Flow: state 0 shows the dialog and suspends, state 5 reads the pressed button, and state 1
	 * goes to state 3 to exit on a positive answer or to state 4 otherwise. State 4 returns false.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(com.lanravo.salafi.quran.b4xmainpage parent) {
            this.parent = parent;
        }
        com.lanravo.salafi.quran.b4xmainpage parent;
        String _message = "";
		String _good = "";
		String _bad = "";
		int _result = 0;
		Object _sf = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (state != -1) {
				switch (state) {
					case 0:
						state = 1;
						_message = "هل تريد اغلاق من التطبيق ؟";
						// Overwrites the shared _title field. After this, the page's stored title
						// holds the dialog title.
						parent._title = "اغلاق التطبيق";
						_good = "خروج";
						_bad = "ليس بعد";
						_result = 0;
						// The three text arguments are the positive, cancel and negative buttons,
						// and the cancel text is empty. The icon is the 24dip bitmap loaded in
						// _initialize.
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba, BA.ObjectToCharSequence(_message),
								BA.ObjectToCharSequence(parent._title), _good, "", _bad,
								AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										parent._icon.getObject()));
						Common.WaitFor("msgbox_result", ba, this, _sf);
						// State 5 must be set before returning, so that the next resume reads the
						// button code from result[0].
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						_result = (Integer) result[0];
						break;
					case 1:
						this.state = 4;
						if (_result == parent._xui.DialogResponse_Positive) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						Common.ExitApplication();
						break;
					case 4:
						this.state = -1;
						Common.ReturnFromResumableSub(this, false);
						return;
				}
			}
			Common.ReturnFromResumableSub(this, null);
		}
	}

	/**
	 * Reads Ver from the Settings row with Id 1. If there are several rows, the last one wins;
	 * with no row, Ver stays 0. Only version 1 runs a migration, and every other value ends the
	 * sub without one.
	 */
	public static class ResumableSub_UpdateDataBase extends BA.ResumableSub {
        public ResumableSub_UpdateDataBase(com.lanravo.salafi.quran.b4xmainpage parent) {
            this.parent = parent;
        }
        com.lanravo.salafi.quran.b4xmainpage parent;
        int _ver = 0;
		SQL.ResultSetWrapper _cursor = null;
		boolean _ok = false;

        @Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_ver = 0;
						_cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
								parent._sql1.ExecQuery("SELECT Ver FROM Settings where Id=1"));
						break;
					case 1:
						this.state = 4;
						if (_cursor.NextRow()) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 1;
						_ver = _cursor.GetInt("Ver");
						break;
					case 4:
						this.state = 5;
						_cursor.Close();
						Common.LogImpl("21507339", "Ver : " + BA.NumberToString(_ver), 0);
						break;
					case 5:
						this.state = 10;
						if (_ver == 1) {
							this.state = 7;
						} else if (_ver == 2) {
							this.state = 9;
						}
						break;
					case 7:
						this.state = 10;
						// The sub waits for the migration's complete event. State 11 is set before
						// returning so that the resumed call reads its Boolean result.
						Common.WaitFor("complete", ba, this, parent._ver1_updatedatabase());
						this.state = 11;
						return;
					case 9:
						this.state = 10;
						break;
					case 10:
						this.state = -1;
						break;
					case 11:
						this.state = 10;
						_ok = (Boolean) result[0];
						break;
				}
			}
		}
	}

	/**
	 * Applies every change inside one transaction. catchState 9 covers states 3 to 7, so any error
	 * there is logged at state 9 and then reaches state 10. State 10 closes the cursor and ends
	 * the transaction without TransactionSuccessful, so the changes are rolled back. The sub
	 * returns true either way.
	 */
	public static class ResumableSub_Ver1_UpdateDataBase extends BA.ResumableSub {
        public ResumableSub_Ver1_UpdateDataBase(com.lanravo.salafi.quran.b4xmainpage parent) {
            this.parent = parent;
        }
        com.lanravo.salafi.quran.b4xmainpage parent;
        SQL.ResultSetWrapper _cursor = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (state != -1) {
						switch (state) {
							case 0:
								state = 1;
								parent._sql1.BeginTransaction();
								break;
							case 1:
								this.state = 10;
								this.catchState = 9;
								this.state = 3;
								break;
							case 3:
								this.state = 4;
								this.catchState = 9;
								// Rewrites the display names of rows 1 to 7 in Name1. Rows with
								// other ids are left as they are.
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ الشيخ يحيى بن علي الحجوري' where Id=1;");
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ شمسان بن مرشد الريمي' where Id=2;");
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ سليمان المالي' where Id=3;");
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ عبدالرحمن بن عبدالمجيد الشميري' where Id=4;");
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ عمر بن محمد الزريقي' where Id=5;");
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ ابو اليمان عدنان المصقري' where Id=6;");
								parent._sql1.ExecNonQuery("Update Name1 set Name='القارئ أبو حمزة عيسى المصنف' where Id=7;");
								_cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
										parent._sql1.ExecQuery("SELECT NameE FROM Name1"));
								break;
							case 4:
								this.state = 7;
								if (_cursor.NextRow()) {
									this.state = 6;
								}
								break;
							case 6:
								this.state = 4;
								// Each NameE value in Name1 names a per-reader table. In each such
								// table, rows whose Quality is '0' get Lenth '-1'.
								parent._sql1.ExecNonQuery("Update "+_cursor.GetString("NameE")+"  set Lenth='-1' where Quality='0';");
								break;
							case 7:
								this.state = 10;
								// Raising Ver to 2 stops _updatedatabase from running this
								// migration again, but only if the transaction commits.
								parent._sql1.ExecNonQuery("Update Settings set Ver=2 where Id=1;");
								parent._sql1.TransactionSuccessful();
								break;
							case 9:
								this.state = 10;
								this.catchState = 0;
								Common.LogImpl("21638424", Common.LastException(ba).getMessage(), 0);
								break;
							case 10:
								this.state = -1;
								this.catchState = 0;
								if (_cursor != null) {
									_cursor.Close();
								}
								parent._sql1.EndTransaction();
								Common.ReturnFromResumableSub(this, true);
								return;
						}
					}
					Common.ReturnFromResumableSub(this, null);
					return;
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Fills the picker with the three categories and selects the first one. After a 500 ms sleep,
	 * it calls the value-changed handler by name with that first item, which starts the first list
	 * fill.
	 */
	public static class ResumableSub_LoadList extends BA.ResumableSub {
        public ResumableSub_LoadList(com.lanravo.salafi.quran.b4xmainpage parent) {
            this.parent = parent;
        }
        com.lanravo.salafi.quran.b4xmainpage parent;
        List _list1 = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (state != -1) {
				switch (state) {
					case 0:
						state = -1;
						_list1 = new List();
						_list1.Initialize();
						_list1.Add("مصاحف مكتملة");
						_list1.Add("مصاحف غير مكتملة");
						_list1.Add("تلاوات منوعة");
						parent._selecttyp_b4xplusminus._setstringitems(_list1);
						parent._selecttyp_b4xplusminus._setselectedvalue(_list1.Get(0));
						Common.Sleep(ba, this, 500);
						// State 1 is set after Sleep registers the wake-up, so the next resume
						// runs the handler call.
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						// This goes through callSub, which sends
						// SELECTTYP_B4XPLUSMINUS_VALUECHANGED to
						// _selecttyp_b4xplusminus_valuechanged.
						Common.CallSubNew2(ba, parent, "SelectTyp_B4XPlusMinus_ValueChanged", _list1.Get(0));
						break;
				}
			}
		}
	}

	/**
	 * Uses the same catchState pattern as the migration. Any error in state 3 skips
	 * TransactionSuccessful, and state 6 always ends the transaction and returns true.
	 */
	public static class ResumableSub_CREATE_INSERT_Table_UpdateDataBase extends BA.ResumableSub {
        public ResumableSub_CREATE_INSERT_Table_UpdateDataBase(com.lanravo.salafi.quran.b4xmainpage parent,String _tablename) {
            this.parent = parent;
            this._tablename = _tablename;
        }
        com.lanravo.salafi.quran.b4xmainpage parent;
        String _tablename;
        String _sql_create_table = "";
        String _sql_insert_table = "";

        @Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (state != -1) {
						switch (state) {
							case 0:
								state = 1;
								_sql_create_table = "CREATE TABLE \""+Common.SmartStringFormatter("",_tablename)+"\" (\n"+"\t\"Id\"\tINTEGER(3) Not Null UNIQUE,\n"+"\t\"Name\"\tVARCHAR(20) Not Null UNIQUE,\n"+"\t\"Lenth\"\tVARCHAR(20) DEFAULT -1,\n"+"\t\"Quality\"\tVARCHAR(4) DEFAULT 0);";
								_sql_insert_table = "\n"+"\tINSERT INTO "+Common.SmartStringFormatter("",_tablename)+"(Id,Name) Select Id,Name FROM YahyaAlhujouri;";
								parent._sql1.BeginTransaction();
								break;
							case 1:
								this.state = 6;
								this.catchState = 5;
								this.state = 3;
								break;
							case 3:
								this.state = 6;
								this.catchState = 5;
								parent._sql1.ExecNonQuery(_sql_create_table);
								parent._sql1.ExecNonQuery(_sql_insert_table);
								parent._sql1.TransactionSuccessful();
								break;
							case 5:
								this.state = 6;
								this.catchState = 0;
								Common.LogImpl("21572884", Common.LastException(ba).getMessage(), 0);
								break;
							case 6:
								this.state = -1;
								this.catchState = 0;
								parent._sql1.EndTransaction();
								Common.ReturnFromResumableSub(this, true);
								return;
						}
					}
					Common.ReturnFromResumableSub(this, null);
					return;
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					this.state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Each fill claims a new _fillindex value. It then adds one row, styles the row's label, and
	 * sleeps 10 ms, and on waking it checks whether it is still the latest fill. For example, fill
	 * A takes value 1; the user switches category, so the list is cleared and fill B takes value
	 * 2. When A wakes it sees 1 ≠ 2, goes to state 8 and closes its cursor.
	 */
	public static class ResumableSub_SqlSelectList extends BA.ResumableSub {
        public ResumableSub_SqlSelectList(com.lanravo.salafi.quran.b4xmainpage parent,String _table) {
            this.parent = parent;
            this._table = _table;
        }
        com.lanravo.salafi.quran.b4xmainpage parent;
        String _table;
        SQL.ResultSetWrapper _cursor = null;
		int _i = 0;
		int _myfillindex = 0;
		B4XViewWrapper _pnl = null;
		B4XViewWrapper _lbl = null;

        @Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_i = 0;
						parent._fillindex++;
						_myfillindex = parent._fillindex;
						// Every column is read. The loop uses only Id, Name and NameE, and NameE
						// is passed as the item value that _clv1_itemclick receives.
						_cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
								parent._sql1.ExecQuery("SELECT * FROM "+_table));
						break;
					case 1:
						this.state = 8;
						if (_cursor.NextRow()) {
							this.state = 3;
						}
						break;
					case 3:
						this.state = 4;
						parent._id = _cursor.GetInt("Id");
						parent._name = _cursor.GetString("Name");
						parent._namee = _cursor.GetString("NameE");
						parent._clv1._addtextitem(parent._name,parent._namee);
						// _i counts the rows this fill has added. It matches the panel index
						// because the list was empty when the fill began.
						_pnl = parent._clv1._getpanel(_i);
						break;
					case 4:
						this.state = 7;
						// Styling is skipped when the panel's first view is not a TextView.
						if (_pnl.GetView(0).getObjectOrNull() instanceof TextView) {
							this.state = 6;
						}
						break;
					case 6:
						this.state = 7;
						_lbl = _pnl.GetView(0);
						_lbl.SetTextAlignment("CENTER","CENTER");
						_lbl.setTextColor((int) (Double.parseDouble(parent._colorsecondry)));
						_lbl.SetColorAndBorder((int) (Double.parseDouble(parent._colorprimary)),Common.DipToCurrent(2),(int) (Double.parseDouble(parent._colorsecondry)),Common.DipToCurrent(10));
						_lbl.setFont(callsuball._createb4xfont(ba,callsuball._fontname_droidsansarabic,16.0F,30.0F));
						break;
					case 7:
						this.state = 1;
						_i++;
						// The 10 ms sleep lets the UI draw between rows and gives a newer fill the
						// chance to replace this one.
						Common.Sleep(ba,this,10);
						this.state = 9;
						return;
					case 8:
						this.state = -1;
						// This state is also reached when a newer fill takes over, so the cursor
						// is closed on both paths.
						_cursor.Close();
						break;
					case 9:
						this.state = 1;
						// A newer fill has cleared the list: this one ends.
						if (_myfillindex != parent._fillindex) {
							this.state = 8;
						}
						break;
				}
			}
		}
	}
}
