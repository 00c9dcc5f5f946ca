/*
 * Opens a native date picker and returns the chosen date by calling the page's calendarCallback
 * function. execute checks selector, picks the starting date, and stores the argument object and
 * the web view in fields. dateSetListener later reads those fields. A second call before a date is
 * picked therefore replaces what the first pick sends.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalvirex.mobile.account.base.utils.StringHelper;

import java.util.Calendar;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarPlugin extends CordovaPlugin {

    CordovaWebView webView;
    JSONObject params;
    String selector;
    int year,month,day;

    /**
    *
    * 参数一action
    * 参数二args：参数
    * 参数三callback：返回结果
    */
    @Override
    public final boolean execute(String action, JSONArray args,final CallbackContext callback) throws JSONException {
        boolean flag = false;
        // getString throws JSONException for a missing key, here and for year, month and day;
        // execute passes it on to Cordova.
        params = args.getJSONObject(0);
        selector = params.getString("selector");
        if(StringHelper.isBlank(selector)){
            flag = false;
            callback.error("参数[0]:类型不能为空");
            return flag;
        }
        webView = super.webView;
        // The picker is preset only when year, month and day are all non-blank; otherwise it
        // starts at today's date.
        if(!StringHelper.isBlank(params.getString("year")) && !StringHelper.isBlank(params.getString("month")) && !StringHelper.isBlank(params.getString("day"))){
            year = Integer.valueOf(params.getString("year"));
            // DatePickerDialog takes a 0-based month: "05" loses its leading zero, becomes 5, then
            // index 4. Day "07" likewise becomes 7.
            if(params.getString("month").startsWith("0")){
                month = Integer.valueOf(params.getString("month").substring(1,2))-1;
            }else{
                month = Integer.valueOf(params.getString("month"))-1;
            }
            if(params.getString("day").startsWith("0")){
                day = Integer.valueOf(params.getString("day").substring(1,2));
            }else{
                day = Integer.valueOf(params.getString("day"));
            }
        }else{
            Calendar date = Calendar.getInstance();
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dialog = null;
        // getParent() is non-null when the Cordova activity is embedded in another activity, and
        // the dialog is then built on that parent.
        if(cordova.getActivity().getParent() == null){
            dialog = new DatePickerDialog(cordova.getActivity(),dateSetListener, year, month, day);
        }else{
            dialog = new DatePickerDialog(cordova.getActivity().getParent(),dateSetListener, year, month, day);
        }
        dialog.show();
        // The CallbackContext gets no result on success; the date arrives later through
        // calendarCallback.
        flag = true;
        return flag;
    }

    //日期控件改变时间监听
    DatePickerDialog.OnDateSetListener  dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
        	String date = "";
        	month+=1;
        	// Pads month and day to two digits for yyyy-MM-dd; month index 2 and day 12 give
        	// -03-12 after the year.
        	if(month<10 && day<10)
        	{
        		date = new StringBuilder().append(year).append("-").append("0").append(month).append("-").append("0").append(day).toString();
        	}else if(day<10){
        		date = new StringBuilder().append(year).append("-").append(month).append("-").append("0").append(day).toString();
        	}else if(month<10){
        		date = new StringBuilder().append(year).append("-").append("0").append(month).append("-").append(day).toString();
        	}else{
        		date = new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString();
        	}
            try {
                // The date joins the same params object given to execute, so the page gets its own
                // fields, such as selector, plus date as one JSON string.
                params.put("date",date);
                webView.sendJavascript("calendarCallback('"+params+"')");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
