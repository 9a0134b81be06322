/*
 * Builds and runs an About page: contact and share buttons, an about dialog, and an update check
 * against a version file downloaded from a web server. `_initialize` must run first, because it
 * turns the two theme colors into decimal strings. `_b4xpage_created` then loads the layout and
 * has `_tools` parse those strings to style each view. Click handlers launch Android intents for
 * email, Telegram, WhatsApp, the store and a share chooser, and they overwrite the shared `_url`
 * field as they go. Two resumable state machines pause on `Wait For` for dialog and HTTP results,
 * and `_checkupdate` decides whether the update check shows its notices.
 */
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

public class m_about extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Map of sub names to methods, shared by every instance; the first instance loads it and later
     * ones reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the BA context only once per instance, fills the static sub map on first use, then
     * runs `_class_globals`. It does that by reflection in shell mode and by raising the
     * `class_globals` event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lanravo.salafi.quran.m_about");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.lanravo.salafi.quran.m_about.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Holds an ARGB color as a decimal string that `_tools` parses back with `Double.parseDouble`. For
 * example, White is stored as "-1", which parses to -1.0 and casts back to -1.
 */
public String _colorprimary = "";
public String _colorsecondry = "";
public String _fontname_droidsansarabic = "";
/**
 * While this is 0, the update check shows the "already latest" and "check your connection"
 * notices; `_class_globals` and `_b4xpage_appear` both reset it to 0.
 */
public int _checkupdate = 0;
/**
 * Scratch URL that each intent handler overwrites before use, so its value after a click depends
 * on which button was pressed last.
 */
public String _url = "";
public B4XViewWrapper _lcontinue_us = null;
public B4XViewWrapper _lvar = null;
public B4XViewWrapper _lname_var = null;
public B4XViewWrapper _bwatsapp = null;
public B4XViewWrapper _bgmaile = null;
public B4XViewWrapper _btelegram = null;
public B4XViewWrapper _button_aboutapp = null;
public B4XViewWrapper _button_mypro = null;
public B4XViewWrapper _button_shear = null;
public B4XViewWrapper _labelname = null;
public String _versionname = "";
public int _versioncode = 0;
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
 * Runs each time the page is shown, so a manual update check after returning to the page always
 * shows its notices.
 */
public String _b4xpage_appear() throws Exception{
_checkupdate = 0;
return "";
}
/**
 * The title is set, then the layout is loaded into the page root. Styling comes after the load so
 * that `_tools` works on the views the layout creates.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_b4xpages._settitle(ba,this,"عن التطبيق");
_root = _root1;
_root.LoadLayout("lu_about",ba);
_tools();
// The version label shows the installed version name.
_lvar.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
return "";
}
public String  _back_button_click() throws Exception{
_b4xpages._closepage(ba,this);
return "";
}
/**
 * Opens the mail app with a fixed recipient and an empty subject and body.
 */
public String  _bgmaile_click() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _intent1 = null;
_intent1 = new anywheresoftware.b4a.phone.Phone.Email();
_intent1.To.Add("developer@mail.example");
_intent1.Subject = "";
_intent1.Body = "";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_intent1.GetIntent());
return "";
}
/**
 * A VIEW intent on the Telegram web link lets the system choose the app or browser that handles
 * it.
 */
public String  _btelegram_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inttelegram = null;
_inttelegram = new anywheresoftware.b4a.objects.IntentWrapper();
_url = "https://telegram.me/app_support";
_inttelegram.Initialize(_inttelegram.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_inttelegram.getObject());
return "";
}
/**
 * Starts the about dialog state machine at state 0; the null result array is only read after a
 * `Wait For` resumes it.
 */
public void  _button_aboutapp_click() throws Exception{
new ResumableSub_Button_AboutApp_Click(this).resume(ba, null);
}
/**
 * State 0 reads the whole of `about.txt` from the assets and shows it in an async dialog. State 4
 * stores the button code the dialog returns, and state -1 ends the machine.
 */
public static class ResumableSub_Button_AboutApp_Click extends BA.ResumableSub {
public ResumableSub_Button_AboutApp_Click(m_about parent) {
this.parent = parent;
}
m_about parent;
String _m = "";
String _t = "";
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_m = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.txt");
_t = "عن التطبيق";
_sf = parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(_m),BA.ObjectToCharSequence(_t));
// `Wait For` hands control back here; the framework later calls `resume` again with `result[0]`
// holding the dialog response, and the state set below takes it up.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 4;
return;
case 4:
this.state = 1;
_result = (int) result[0];
break;

case 1:
this.state = 3;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
};
break;

case 3:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Opens the developer's store listing in a browser intent.
 */
public String  _button_mypro_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _piephoneintents = null;
_piephoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_piephoneintents.OpenBrowser(_url));
return "";
}
/**
 * Shares a plain-text message that holds the installed version name and download links for three
 * platforms. `WrapAsIntentChooser` lets the user pick the target app under the given chooser
 * title.
 */
public String  _button_shear_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _mapp = "";
_url = "https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_versionname = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The version name sits inside square brackets; for version 3.1 the first line reads "... [ 3.1 ]
// ...", followed by a blank line.
_mapp = "يمكنك تحميل تطبيق المصحف السلفي الجامع   [ "+_versionname+" ] بالضغط على الرابط في الأسفل\n"+"\n";
_mapp = _mapp+"للأندرويد "+anywheresoftware.b4a.keywords.Common.CRLF+"https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"+"\n\n"+"للأيفون"+anywheresoftware.b4a.keywords.Common.CRLF+"https://apps.apple.com/app/idAPP_STORE_ID"+"\n\n"+"للكمبيوتر"+anywheresoftware.b4a.keywords.Common.CRLF+"https://www.quran-app.example/?page_id=482";
_url = "https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_i.Initialize(_i.ACTION_SEND,"");
_i.PutExtra("android.intent.extra.TEXT",_mapp);
_i.SetType("text/plain");
_i.WrapAsIntentChooser("مشاركة التطبيق مع");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * Starts the update check state machine at state 0.
 */
public void  _button_update_click() throws Exception{
new ResumableSub_Button_Update_Click(this).resume(ba, null);
}
// Downloads the published version file and offers the store page when it lists a newer version code.
public static class ResumableSub_Button_Update_Click extends BA.ResumableSub {
public ResumableSub_Button_Update_Click(m_about parent) {
this.parent = parent;
}
m_about parent;
String _message = "";
String _title = "";
String _good = "";
String _nameapp = "";
String _uri = "";
String _bad = "";
int _result = 0;
/**
 * Text of the first line of the downloaded file, which is parsed as a number in state 16.
 */
String _myreadtext_versioncode = "";
/**
 * Every line after the first, each preceded by a newline; it is appended to the update prompt.
 */
String _myreadtext_new = "";
String _cancel = "";
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _m = "";
String _t = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _piephoneintents = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
httpjob _jupdateapp = null;
httpjob _job1 = null;
int _step;
int _limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

// Builds the remote file name from the package name: for package `a.b` the request goes to
// `.../App/a.b_Android.txt`. Its local copy is later saved as `a.b_Android.txt.txt`.
case 0:
this.state = 1;
_message = "يوجد تحديث للتطبيق على المتجر  هل تريد تثبيته ؟";
_title = "تحديث التطبيق";
_good = " تحديث ";
_nameapp = anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"_Android.txt";
// Stores the installed version code on the page, so state 16 can compare it with the published
// one.
parent._versioncode = anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
_uri = "https://www.quran-app.example/MyApp/Quran/App/"+_nameapp;
_jupdateapp = new httpjob();
_jupdateapp._initialize(ba,"JUpdateApp",parent);
_jupdateapp._download(_uri);
// The timeout is set on the request after `_download` builds it, giving the request 10000 ms.
_jupdateapp._getrequest().setTimeout(10000);
_bad = "ذكرني لاحقا";
break;

case 1:
this.state = 4;
if (parent._checkupdate==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 5;
// Pauses until the `jobdone` event for this job arrives; state 41 then takes the finished job from
// `result[0]`.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _jupdateapp);
this.state = 41;
return;
case 41:
this.state = 5;
_job1 = (httpjob) result[0];
break;

case 5:
this.state = 36;
// A successful download goes on to parse the file at state 7. A failure goes to state 31, which
// shows the connection notice only while `_checkupdate` is 0.
if (_jupdateapp._success) { 
this.state = 7;
}else {
this.state = 31;
}
break;

case 7:
this.state = 8;
// The response stream is copied into a file in `callsuball._dir`, overwriting any earlier copy,
// then read back as a list of lines.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(parent._callsuball._dir,_nameapp+".txt",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_job1._getinputstream().getObject(),_out.getObject());
_out.Close();
_myreadtext_versioncode = "";
_myreadtext_new = "";
_cancel = " الغاء ";
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(parent._callsuball._dir,_nameapp+".txt");
break;
case 8:
// States 42 and 43 form a counted loop with `_i` running from 0 to size-1 in steps of 1. An empty
// file gives a limit of -1, so the loop body never runs and the version text stays "".
this.state = 15;
_step = 1;
_limit = _list1.getSize()-1;
_i = 0 ;
this.state = 42;
break;
case 42:
this.state = 15;
if ((_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit)) this.state = 10;
break;
case 43:
this.state = 42;
_i = _i + _step;
break;

case 10:
this.state = 11;
// The first line of the file holds the published version code
_myreadtext_versioncode = BA.ObjectToString(_list1.Get(0));
break;

case 11:
this.state = 14;
if (_i>0) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_myreadtext_new = _myreadtext_new+"\n"+BA.ObjectToString(_list1.Get(_i));
break;

case 14:
this.state = 43;
break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("22555958","MyReadText_VersionCode : "+_myreadtext_versioncode,0);
anywheresoftware.b4a.keywords.Common.LogImpl("22555959","VersionCode : "+BA.NumberToString(parent._versioncode),0);
break;

case 16:
this.state = 29;
// The published code is parsed as a double and compared with the installed int: "25" gives 25.0 >
// 24, so the prompt is shown. Text that is empty or not a number throws `NumberFormatException`
// here.
if (Double.parseDouble(_myreadtext_versioncode)>parent._versioncode) { 
this.state = 18;
}else {
this.state = 24;
}
break;

case 18:
this.state = 19;
// Three-button prompt showing the update notice followed by the release notes: positive "update",
// cancel, and negative "remind me later", with no icon bitmap.
parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence(_message+_myreadtext_new),BA.ObjectToCharSequence(_title),_good,_cancel,_bad,AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
// With a null sender, this waits for the next `msgbox_result` raised for this page.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 44;
return;
case 44:
this.state = 19;
_result = (int) result[0];
break;

case 19:
this.state = 22;
// Only the positive button opens the app's store page; cancel and "remind me later" just move on
// to cleanup.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
_piephoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_piephoneintents.OpenBrowser("https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
break;

case 22:
this.state = 29;
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 28;
// The installed version is current or newer; the "already latest" notice appears only while
// `_checkupdate` is 0.
if (parent._checkupdate==0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_t = " تنبيه ";
_m = "الاصدار المثبت لديك هو أحدث اصدار للتطبيق";
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(_m),BA.ObjectToCharSequence(_t));
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 36;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 35;
if (parent._checkupdate==0) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
_t = " تنبيه ";
_m = " تأكد من اتصالك بالانترنت ";
parent._xui.MsgboxAsync(ba, BA.ObjectToCharSequence(_m),BA.ObjectToCharSequence(_t));
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 37;
// State 36 is reached from both the success and failure paths, so the job is released whatever the
// outcome.
_jupdateapp._release();
break;

case 37:
this.state = 40;
// The existence check matters because on the failure path the local copy was never written.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._callsuball._dir,_nameapp+".txt")) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.File.Delete(parent._callsuball._dir,_nameapp+".txt");
break;

case 40:
this.state = -1;
break;

            }
        }
    }
}
/**
 * `SmartStringFormatter` with an empty format turns each value into text, giving a link with a
 * fixed phone number and an empty message.
 */
public String  _bwatsapp_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _iwatsapp = null;
_url = "https://api.whatsapp.com/send?phone="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","+10000000000")+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","");
_iwatsapp = new anywheresoftware.b4a.objects.IntentWrapper();
_iwatsapp.Initialize(_iwatsapp.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_iwatsapp.getObject());
return "";
}
/**
 * Resets every global to its default and creates empty view wrappers. `innerInitialize` calls it
 * before `_initialize` sets the colors.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_colorprimary = "";
_colorsecondry = "";
_fontname_droidsansarabic = "droid-sans.ttf";
_checkupdate = 0;
_url = "";
_lcontinue_us = new B4XViewWrapper();
_lvar = new B4XViewWrapper();
_lname_var = new B4XViewWrapper();
_bwatsapp = new B4XViewWrapper();
_bgmaile = new B4XViewWrapper();
_btelegram = new B4XViewWrapper();
_button_aboutapp = new B4XViewWrapper();
_button_mypro = new B4XViewWrapper();
_button_shear = new B4XViewWrapper();
_labelname = new B4XViewWrapper();
_versionname = "";
_versioncode = 0;
return "";
}

/**
 * Loads the typeface from the assets on every call and wraps it as a cross-platform font of the
 * given size.
 */
public B4XViewWrapper.B4XFont  _createb4xfont(String _name,float _size,float _b) throws Exception{
return _xui.CreateFont(TypefaceWrapper.LoadFromAssets(_name),_size);
}
/**
 * The colors are set after `innerInitialize` because `_class_globals` resets them to "".
 * `Colors.RGB(199,145,31)` is stored as "-3698401", the signed value of 0xFFC7911F.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_colorprimary = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
_colorsecondry = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB(199,145,31));
return this;
}
/**
 * Has no body; the update check takes the job result through its `Wait For` instead.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Parses the two color strings on each use and applies fonts and `SetColorAndBorder` (background,
 * border width, border color, corner radius), scaling dips to pixels. If it runs before
 * `_initialize`, `Double.parseDouble("")` throws.
 */
public String  _tools() throws Exception{
_root.setColor((int)(Double.parseDouble(_colorprimary)));
_lcontinue_us.setFont(_createb4xfont(_fontname_droidsansarabic,20,20));
_lcontinue_us.SetColorAndBorder((int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_lcontinue_us.setTextColor((int)(Double.parseDouble(_colorprimary)));
_labelname.setFont(_createb4xfont(_fontname_droidsansarabic,30,30));
_labelname.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(3),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_labelname.setTextColor((int)(Double.parseDouble(_colorsecondry)));
_lvar.setFont(_createb4xfont(_fontname_droidsansarabic,30,30));
_lvar.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_lvar.setTextColor((int)(Double.parseDouble(_colorsecondry)));
_bwatsapp.setTextColor((int)(Double.parseDouble(_colorsecondry)));
_bwatsapp.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_bgmaile.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_btelegram.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_lname_var.setFont(_createb4xfont(_fontname_droidsansarabic,22,22));
_lname_var.SetColorAndBorder((int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_lname_var.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_button_aboutapp.setFont(_createb4xfont(_fontname_droidsansarabic,20,20));
_button_aboutapp.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_button_shear.setFont(_createb4xfont(_fontname_droidsansarabic,20,20));
_button_shear.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_button_mypro.setFont(_createb4xfont(_fontname_droidsansarabic,20,20));
_button_mypro.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
// Each view is cast to `android.widget.Button` before its text color is set, so these six views
// must be Buttons in the layout or a `ClassCastException` is thrown.
_callsuball._buttontextcolor(ba,(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_btelegram.getObject())));
_callsuball._buttontextcolor(ba,(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_bwatsapp.getObject())));
_callsuball._buttontextcolor(ba,(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_bgmaile.getObject())));
_callsuball._buttontextcolor(ba,(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_button_mypro.getObject())));
_callsuball._buttontextcolor(ba,(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_button_shear.getObject())));
_callsuball._buttontextcolor(ba,(int)(Double.parseDouble(_colorsecondry)),anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_button_aboutapp.getObject())));
return "";
}
/**
 * Records the sender, then dispatches `B4XPAGE_CREATED` directly with the root view from
 * `args[0]`. Any other sub name returns `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
