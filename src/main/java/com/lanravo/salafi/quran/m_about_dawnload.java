/*
 * Lists the downloaded audio tracks whose file size on disk matches the length stored in a
 * database table. When the page is created, it loads its layout, opens the SQLite database named
 * by the main page, and copies colour strings from the about page to style the root and the title
 * label. Each time the page appears, a resumable coroutine queries the table named by the main
 * page's _readernamee. It checks each row's mp3 file in the reader page's audio directory and adds
 * a styled, numbered entry to the custom list view for every match. A loading indicator is shown
 * before the query and hidden after the cursor is closed.
 */
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class m_about_dawnload extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method>htSubs;
    /**
     * Builds the BA context only once per instance. The method map htSubs is static, so the
     * reflection scan runs once and every instance shares it. class_globals then runs through
     * reflection in shell mode, or through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba =new BA(_ba, this, htSubs, "com.lanravo.salafi.quran.m_about_dawnload");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", m_about_dawnload.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Dispatches only B4XPAGE_CREATED by name; any other sub name gets the SubNotFound marker.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
		}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example3.customlistview _clv_aboutdawnload = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public String _colorprimary = "";
public String _colorsecondry = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _title_label = null;
public com.lanravo.salafi.quran.b4xloadingindicator _b4xloading = null;
public igolub.permissionmanager.b4a.PermissionsManagerFileProvider _fileprovider = null;
public igolub.permissionmanager.b4a.PermissionsManagerConstants _permissionsmanager = null;
public b4a.example.dateutils _dateutils = null;
public com.lanravo.salafi.quran.main _main = null;
public com.lanravo.salafi.quran.callsuball _callsuball = null;
public com.lanravo.salafi.quran.myservice _myservice = null;
public com.lanravo.salafi.quran.starter _starter = null;
public com.lanravo.salafi.quran.b4xpages _b4xpages = null;
public com.lanravo.salafi.quran.b4xcollections _b4xcollections = null;
public com.lanravo.salafi.quran.httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Starts a new coroutine on every appearance, and the list is rebuilt from scratch because state 0
 * clears it.
 */
public void _b4xpage_appear() throws Exception{
new ResumableSub_B4XPage_Appear(this).resume(ba, null);
}

/**
 * The page registered as m_AboutPage must already exist, because its colour strings are read here.
 * Colours are decimal strings parsed with Double.parseDouble, so an empty colour string would
 * throw NumberFormatException.
 */
public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root1.LoadLayout("lu_about_dawnload",ba);
_sql1initialize();
com.lanravo.salafi.quran.m_about _m_about1 = (com.lanravo.salafi.quran.m_about)(com.lanravo.salafi.quran.b4xpages._getpage(ba,"m_AboutPage"));
_colorprimary = _m_about1._colorprimary;
_colorsecondry = _m_about1._colorsecondry;
_root.setColor((int)(Double.parseDouble(_colorprimary)));
_title_label.setText(BA.ObjectToCharSequence("\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0633\u0648\u0631 \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u0646\u0632\u064a\u0644\u0647\u0627 \u0648\u062c\u0648\u062f\u0627\u062a\u0647\u0627"));
_title_label.setFont(com.lanravo.salafi.quran.callsuball._createb4xfont(ba,com.lanravo.salafi.quran.callsuball._fontname_droidsansarabic,16,30));
// Background and border use the secondary colour, with a 2dip border width and a corner radius of
// 0.
_title_label.SetColorAndBorder((int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_title_label.setTextColor((int)(Double.parseDouble(_colorprimary)));
_title_label.SetTextAlignment("CENTER","CENTER");
// The page title is copied from the label text that was just set.
com.lanravo.salafi.quran.b4xpages._settitle(ba,this,_title_label.getText());
return "";
}

/**
 * Logs the tag and closes the page only for the tag "back"; every other tag is ignored.
 */
public String _b4xpage_menuclick(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("25111809","Tag : "+_tag,0);
if (_tag.equals("back")) {
com.lanravo.salafi.quran.b4xpages._closepage(ba,this);
}
return "";
}

public String _back_button_click() throws Exception{
com.lanravo.salafi.quran.b4xpages._closepage(ba,this);
return "";
}

/**
 * Only constructs the wrapper objects. That is why _hideloading checks IsInitialized before hiding
 * the indicator.
 */
public String _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_clv_aboutdawnload = new b4a.example3.customlistview();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_colorprimary = "";
_colorsecondry = "";
_title_label = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b4xloading = new com.lanravo.salafi.quran.b4xloadingindicator();
return "";
}

public String _hideloading() throws Exception{
if (_b4xloading.IsInitialized()) {
_b4xloading._hide();
}
return "";
}

public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}

public String _showloading() throws Exception{
_b4xloading._show();
// Raises the indicator's base view above its sibling views so that list content cannot cover it.
_b4xloading._mbase.BringToFront();
return "";
}

/**
 * Opens the connection only once, and later calls reuse it. The file comes from callsuball._dir
 * plus the main page's _dbname, and the false flag means the database is not created if it is
 * missing.
 */
public String _sql1initialize() throws Exception{
String _dbname = com.lanravo.salafi.quran.b4xpages._getmanager(ba)._mainpage._dbname;
if (!_sql1.IsInitialized()) {
_sql1.Initialize(com.lanravo.salafi.quran.callsuball._dir,_dbname,false);
}
return "";
}

/**
 * Coroutine state machine. Each state number is one block, state -1 ends it, and after Sleep the
 * method returns and later resumes at state 24.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(com.lanravo.salafi.quran.m_about_dawnload parent) {
this.parent = parent;
}
com.lanravo.salafi.quran.m_about_dawnload parent;
com.lanravo.salafi.quran.m_readr _value_m_readr = null;
String _diraudio = "";
String _sizefile = "";
String _qualitysqltext = "";
String _id_clv_aboutdawnload = "";
String _name_clv_aboutdawnload = "";
String _lenth_clv_aboutdawnload = "";
String _quality_clv_aboutdawnload = "";
int _icounter = 0;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _cursor = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_diraudio = (_value_m_readr = (com.lanravo.salafi.quran.m_readr)(com.lanravo.salafi.quran.b4xpages._getpage(ba,"m_readrPage")))._diraudio;
_sizefile = "";
_qualitysqltext = "";
parent._clv_aboutdawnload._clear();
_id_clv_aboutdawnload = "";
_name_clv_aboutdawnload = "";
_lenth_clv_aboutdawnload = "";
_quality_clv_aboutdawnload = "";
_icounter = 0;
parent._showloading();
_cursor = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), parent._sql1.ExecQuery("SELECT * FROM "+com.lanravo.salafi.quran.b4xpages._mainpage(ba)._readernamee));
break;

case 1:
//do while
this.state = 23;
// Once the cursor is exhausted, control goes to state 23, which closes the cursor and hides the
// loading indicator.
if (_cursor.NextRow()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_id_clv_aboutdawnload = BA.NumberToString(_cursor.GetInt("Id"));
_name_clv_aboutdawnload = _cursor.GetString("Name");
_lenth_clv_aboutdawnload = _cursor.GetString("Lenth");
_quality_clv_aboutdawnload = _cursor.GetString("Quality");
// yield once so the UI stays responsive while rows are read
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 24;
return;
case 24:
this.state = 4;
break;

case 4:
this.state = 9;
// The Id goes from string to double to int to build the file name through m_readr's _mp3name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_diraudio,_value_m_readr._mp3name((int)(Double.parseDouble(_id_clv_aboutdawnload))))) { 
this.state = 6;
}else { 
this.state = 8;
}
break;

case 6:
this.state = 9;
_sizefile = BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(_diraudio,_value_m_readr._mp3name((int)(Double.parseDouble(_id_clv_aboutdawnload)))));
break;

case 8:
this.state = 9;
// A missing file is given the size "1", so it is listed only if its stored Lenth is exactly "1".
// For example, a missing file with Lenth "345678" is skipped.
_sizefile = BA.NumberToString(1);
break;

case 9:
// This is a string comparison, so Lenth must be stored exactly as NumberToString renders the byte
// count, such as "345678".
this.state = 22;
// only list files whose size on disk matches the stored length
if (_lenth_clv_aboutdawnload.equals(_sizefile)) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 17;
// Any quality other than High or Low leaves _qualitysqltext holding the previous listed row's
// text, or empty for the first row.
if (_quality_clv_aboutdawnload.equals("High")) { 
this.state = 14;
}else if(_quality_clv_aboutdawnload.equals("Low")) { 
this.state = 16;
}
break;

case 14:
this.state = 17;
_qualitysqltext = "عالية";
break;

case 16:
this.state = 17;
_qualitysqltext = "منخفضة";
break;

case 17:
this.state = 18;
// The visible number is _icounter+1 passed through _entoar, and the row Id is stored as the item's
// value. For example, the third matched row shows number 3.
parent._clv_aboutdawnload._addtextitem("  م : "+com.lanravo.salafi.quran.callsuball._entoar(ba,BA.NumberToString((_icounter+1)))+"\n"+"  السورة : "+_name_clv_aboutdawnload+"\n"+"  الجودة : "+_qualitysqltext+"\n",_id_clv_aboutdawnload);
// _icounter counts only listed rows, and the list was cleared in state 0, so it equals the index
// of the item just added.
_pnl = parent._clv_aboutdawnload._getpanel(_icounter);
break;

case 18:
this.state = 21;
// Styling is applied only when the panel's first child is a TextView.
if (_pnl.GetView(0).getObjectOrNull() instanceof android.widget.TextView) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
_lbl = _pnl.GetView(0);
_lbl.SetTextAlignment("CENTER","RIGHT");
_lbl.setTextColor((int)(Double.parseDouble(parent._colorsecondry)));
// The background uses the primary colour, with a 1dip border in the secondary colour and a 5dip
// corner radius.
_lbl.SetColorAndBorder((int)(Double.parseDouble(parent._colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(parent._colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_lbl.setFont(com.lanravo.salafi.quran.callsuball._createb4xfont(ba,com.lanravo.salafi.quran.callsuball._fontname_droidsansarabic,16,30));
break;

case 21:
this.state = 22;
// Incremented for every listed row, whether or not the row was styled, so the numbering and panel
// indexes stay aligned.
_icounter = _icounter+1;
break;

case 22:
this.state = 1;
break;

case 23:
this.state = -1;
_cursor.Close();
parent._hideloading();
break;

            }
        }
    }
}
}
