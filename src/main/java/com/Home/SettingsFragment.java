/*
 * Shows the profile of the user whose id SessionParam holds, and sends edits back to the server.
 * After the view is created, Initialization sets up the session, the API client and the listeners,
 * and getProfile then posts user_id to user/get_user_profile. On success, setValue fills the form,
 * saves the names into SessionParam and takes a trimmed snapshot of the fields into the m*Str
 * strings. Tapping update takes a new snapshot, checks it with isValidAll and posts it through
 * updateProfileAPI, with the birth date rewritten by dateFormat. Tapping cancel fetches the
 * profile again, which overwrites any edits.
 */
package com.Home;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.BaseModel;
import com.Models.ProfileModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiClient;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.Utility.Dialogs;
import com.Utility.ErrorLayout;
import com.Utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The fragment is the click listener for six views: cancel, update, both toggle rows, the birth
 * date field and the language link. onClick tells them apart by view id.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.first_name_et)
    protected EditText mFirstNameEt;
    @Bind(R.id.last_name_et)
    protected EditText mLastNameEt;
    @Bind(R.id.update_tv)
    protected TextView mUpdateTv;
    @Bind(R.id.cancel_tv)
    protected TextView mCancelTv;
    @Bind(R.id.email_et)
    protected EditText mEmailEt;
    @Bind(R.id.dob_et)
    protected EditText mDOBEt;
    @Bind(R.id.mobile_number_et)
    protected EditText mPhoneNumberEt;
    @Bind(R.id.password_et)
    protected EditText mPasswordEt;

    @Bind(R.id.email_alerts_iv)
    protected ImageView mEmailAlertIv;
    @Bind(R.id.email_alerts_tv)
    protected TextView mEmailAlertTv;
    @Bind(R.id.change_lang_tv)
    protected TextView change_lang_tv;

    @Bind(R.id.push_notif_iv)
    protected ImageView mUpdateNotifIv;
    @Bind(R.id.push_notif_tv)
    protected TextView mPushNotifTv;

    @Bind(R.id.mail_rl)
    RelativeLayout mail_rl;

    @Bind(R.id.scroll_view)
    ScrollView scroll_view;

    @Bind(R.id.email_alerts_rl)
    protected RelativeLayout email_alerts_rl;
    @Bind(R.id.push_notif_rl)
    protected RelativeLayout push_notif_rl;

    /**
     * Shared by setDOB and the date listener: setDOB creates it before showing the dialog, and
     * onDateSet changes that same instance.
     */
    Calendar myCalendar;
    private Context mContext;
    private SessionParam mSessionParam;
    private BaseModel baseModel;
    private BaseRequest baseRequest;
    private ApiInterface apiService;
    ErrorLayout mErrorLayout;

    /**
     * This is the snapshot that getValues fills. isValidAll and updateProfileAPI read these
     * strings and not the views, so getValues must run before either of them.
     */
    private String mFirstNameStr = "";
    private String mLastNameStr = "";
    private String mEmailStr = "";
    private String mPasswordStr = "";
    private String mDOBStr = "";
    private String mMobileNumberStr = "";
    private String mSupportersStr = "";
    private String mTeamNameStr = "";
    /**
     * Each toggle holds 0 or 1 and is sent to the server as the string "0" or "1".
     */
    private int mEmailALert = 0;
    private int mUpdateNotif = 0;
    private String user_id = "";

    private ProfileModel mProfileModel;

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalytics("Settings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before Initialization, which needs the context for SessionParam. The date dialog
        // also uses it.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before Initialization, because every listener there is attached to a
        // bound field.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialization must run first: getProfile reads user_id and mSessionParam, which
        // Initialization sets.
        Initialization(view);
        getProfile();
    }


    /*Initialization*/
    private void Initialization(View view) {

        mSessionParam = new SessionParam(mContext);
        user_id = mSessionParam.user_id;
        // The error banner is looked up in the activity's view tree, not in this fragment's
        // layout.
        mErrorLayout = new ErrorLayout(getActivity().findViewById(R.id.error_rl));
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mCancelTv.setOnClickListener(this);
        mUpdateTv.setOnClickListener(this);
        email_alerts_rl.setOnClickListener(this);
        push_notif_rl.setOnClickListener(this);
        mDOBEt.setOnClickListener(this);
        change_lang_tv.setOnClickListener(this);
        // When the password field gains focus, the scroll view scrolls to the field's horizontal
        // screen position and a fixed vertical offset of 700 pixels, which keeps the field clear
        // of the keyboard.
        mPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    int i = mPasswordEt.getTop() + 200;
                    int locations[] = new int[2];
                    mPasswordEt.getLocationOnScreen(locations);
                    int x = locations[0];
                    int y = locations[1];
                    System.out.println("TT " + x + " " + y);
                    scroll_view.smoothScrollTo(x, 700);

                }
            }
        });

        // Same scrolling as for the password field, to the same fixed vertical offset of 700.
        mPhoneNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int locations[] = new int[2];
                    mPhoneNumberEt.getLocationOnScreen(locations);
                    int x = locations[0];
                    int y = locations[1];
                    System.out.println("TT " + x + " " + y);
                    scroll_view.smoothScrollTo(x, 700);

                }
            }
        });

        Functions.getInstance().setUnderLine(change_lang_tv);


    }

    /**
     * Trims each field, so text made only of spaces becomes "" and fails the emptiness checks in
     * isValidAll.
     */
    private void getValues() {

        mFirstNameStr = mFirstNameEt.getText().toString().trim();
        mLastNameStr = mLastNameEt.getText().toString().trim();
        mEmailStr = mEmailEt.getText().toString().trim();
        mMobileNumberStr = mPhoneNumberEt.getText().toString().trim();
        mDOBStr = mDOBEt.getText().toString().trim();
        mPasswordStr = mPasswordEt.getText().toString().trim();

    }


    private void getProfile() {

        // Each call builds a new request and model. The listener reads the field baseModel, which
        // is the model just created here.
        baseRequest = new BaseRequest(getActivity(), this);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new GsonBuilder().create();
                    JSONObject jsonObj = baseModel.getDataObject();
                    // When the data has no profile_data, optString returns "". Gson returns null
                    // for empty input, so setValue is skipped and the form stays as it was.
                    mProfileModel = gson.fromJson(jsonObj.optString("profile_data", "").toString(), ProfileModel.class);

                    if (mProfileModel != null)
                        setValue();

                }
            }

            // A failed request shows nothing and leaves the form unchanged.
            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });

        JsonObject inputs = Functions.getInstance().getJsonObject("user_id", String.valueOf(user_id));
        // Request number 2 marks this fetch, and updateProfileAPI uses 1. The session key goes
        // with every call.
        baseRequest.callAPI(2, inputs, "user/get_user_profile", mSessionParam.getSession_key());
    }

    private void setValue() {

        mFirstNameEt.setText(mProfileModel.first_name);
        mLastNameEt.setText(mProfileModel.last_name);
        // Both names are stored only when a first name came back. The last name may still be
        // stored as null.
        if (mProfileModel.first_name != null) {
            SessionParam.writeFName(mContext, mProfileModel.first_name);
            SessionParam.writeLName(mContext, mProfileModel.last_name);
        }
        mEmailEt.setText(mProfileModel.email);
        // A stored date of "0000-00-00" means no date, so the field is left blank. setDOB and
        // dateFormat later parse this text as dd/MM/yy.
        mDOBEt.setText(mProfileModel.dob.contains("0000-00-00") ? "" : Functions.getInstance().formatDateSettings(mProfileModel.dob));
        mPhoneNumberEt.setText(mProfileModel.phone_no);


        // The snapshot now matches the loaded profile, so isBackAlert compares the user's edits
        // against these values.
        getValues();

        // Only the exact value 1 turns the toggle on; "0" or "2" both turn it off. A value that is
        // not a number makes parseInt throw NumberFormatException.
        if (Integer.parseInt(mProfileModel.email_alert) == 1) {
            mEmailALert = 1;
            mEmailAlertIv.setImageResource(R.drawable.ic_check);
        } else {
            mEmailALert = 0;
            mEmailAlertIv.setImageResource(R.drawable.ic_un_check);
        }

        if (Integer.parseInt(mProfileModel.push_notification) == 1) {
            mUpdateNotif = 1;
            mUpdateNotifIv.setImageResource(R.drawable.ic_check);
        } else {
            mUpdateNotif = 0;
            mUpdateNotifIv.setImageResource(R.drawable.ic_un_check);
        }

        // An email the server already has cannot be edited and its row is tinted grey. With no
        // email on file the field is open and the row is tinted white.
        if (mProfileModel != null && mProfileModel.email != null && mProfileModel.email.length() > 0) {
            mEmailEt.setEnabled(false);
            mail_rl.getBackground().setColorFilter(getActivity().getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);

        } else {
            mEmailEt.setEnabled(true);
            mail_rl.getBackground().setColorFilter(getActivity().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void isBackAlert() {

        // Compares the current trimmed text of five fields with the snapshot, ignoring case. The
        // password is not compared.
        String FirstNameStr = mFirstNameEt.getText().toString().trim();
        String LastNameStr = mLastNameEt.getText().toString().trim();
        String EmailStr = mEmailEt.getText().toString().trim();
        String DOBStr = mDOBEt.getText().toString().trim();
        String mobileNumberStr = mPhoneNumberEt.getText().toString().trim();

        if (mFirstNameStr.equalsIgnoreCase(FirstNameStr) && mLastNameStr.equalsIgnoreCase(LastNameStr) && mEmailStr.equalsIgnoreCase(EmailStr) && mDOBStr.equalsIgnoreCase(DOBStr) && mMobileNumberStr.equalsIgnoreCase(mobileNumberStr)) {


        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Cancel does not restore the snapshot; it fetches the profile again, and setValue
            // then overwrites every field.
            case R.id.cancel_tv:

                getProfile();

                break;
            case R.id.dob_et:
                setDOB(mDOBEt);
                break;
            case R.id.email_alerts_rl:
                setEmailAlert();
                break;
            case R.id.push_notif_rl:

                setUpdateNotif();
                break;

            case R.id.update_tv:
                // The snapshot is taken first, so validation and the request both see what is on
                // screen now.
                getValues();
                if (isValidAll()) {

                    updateProfileAPI();
                }
                break;
            case R.id.change_lang_tv:

                ((HomeScreenActivity) getActivity()).setFragment(10);


                break;

        }
    }

    /**
     * Flips between 0 and 1 and swaps the icon to match. The change is only sent when update is
     * tapped.
     */
    private void setEmailAlert() {

        if (mEmailALert == 0) {
            mEmailALert = 1;
            mEmailAlertIv.setImageResource(R.drawable.ic_check);
        } else {
            mEmailALert = 0;
            mEmailAlertIv.setImageResource(R.drawable.ic_un_check);
        }
    }

    private void setUpdateNotif() {

        if (mUpdateNotif == 0) {
            mUpdateNotif = 1;
            mUpdateNotifIv.setImageResource(R.drawable.ic_check);
        } else {
            mUpdateNotif = 0;
            mUpdateNotifIv.setImageResource(R.drawable.ic_un_check);
        }
    }


    /*Check in All valid or not*/
    private boolean isValidAll() {
        // Checks run in order and only the first failure is shown. The password is optional: empty
        // passes, "abc" fails for being under 6 characters, and "abcdef" passes.
        boolean isValid = false;
        if (TextUtils.isEmpty(mFirstNameStr)) {
            mErrorLayout.showAlert(getString(R.string.Please_enter_first_name), ErrorLayout.MsgType.Error);
        } else if (TextUtils.isEmpty(mLastNameStr)) {
            mErrorLayout.showAlert(getString(R.string.Please_enter_last_name), ErrorLayout.MsgType.Error);
        } else if (TextUtils.isEmpty(mEmailStr)) {
            mErrorLayout.showAlert(getString(R.string.Please_enter_email_address), ErrorLayout.MsgType.Error);
        } else if (!ValidationUtil.isValidEmail(mEmailStr)) {

            mErrorLayout.showAlert(getString(R.string.valid_enter_email), ErrorLayout.MsgType.Error);
        } else if (TextUtils.isEmpty(mDOBStr)) {
            mErrorLayout.showAlert(getString(R.string.Please_select_date_of_birth), ErrorLayout.MsgType.Error);
        } else if (TextUtils.isEmpty(mMobileNumberStr)) {
            mErrorLayout.showAlert(getString(R.string.Please_enter_phone_number), ErrorLayout.MsgType.Error);
        } else if (!TextUtils.isEmpty(mPasswordStr) && mPasswordStr.length() < 6) {
            mErrorLayout.showAlert(getString(R.string.Please_enter_paswordmusbe_in6char), ErrorLayout.MsgType.Error);
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void updateProfileAPI() {

        baseRequest = new BaseRequest(getActivity(), this);
        // Caching is turned off so the update always reaches the server.
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // Both outcomes show the server's message; only the title differs, either success
                // or the app name.
                if (baseModel.parse(JsonResponse)) {
                    Dialogs.showOKDialog(getActivity(), getString(R.string.success), baseModel.Message, null);
                } else {

                    Dialogs.showOKDialog(getActivity(), getString(R.string.app_name), baseModel.Message, null);

                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });

        // If mDOBStr cannot be parsed, dateFormat returns "" and the empty string is sent as the
        // date. For example, 05/03/92 is sent as 1992/03/05.
        JsonObject inputs = Functions.getInstance().getJsonObject("email", mEmailStr, "phone_no", mMobileNumberStr, "dob", dateFormat(mDOBStr), "first_name", mFirstNameStr, "last_name", mLastNameStr, "push_notification", mUpdateNotif + "", "email_alert", mEmailALert + "");

        // Only a non-empty password is added, so a blank field leaves the password out of the
        // request.
        if (mPasswordStr.length() > 0) {

            inputs.addProperty("password", mPasswordStr + "");
        }
        baseRequest.callAPI(1, inputs, "user/update_user_profile", mSessionParam.getSession_key());
    }

    private void setDOB(final EditText et) {
        myCalendar = Calendar.getInstance();

        // An empty field opens the picker on today's date. Otherwise the field text is parsed as
        // dd/MM/yy, the same pattern onDateSet writes.
        if (!TextUtils.isEmpty(et.getText().toString().trim())) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
            Date calendarDate = null;
            try {
                calendarDate = sdf.parse(et.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            myCalendar.setTime(calendarDate);
        }

        // Calendar months count from 0, just as DatePickerDialog expects, so the values pass
        // through unchanged.
        DatePickerDialog dialog = new DatePickerDialog(mContext, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                .get(Calendar.DATE));

        Calendar now = Calendar.getInstance();

        // Today is the latest date that can be picked, so no future birth date can be chosen.
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        dialog.show();


    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);
            String myFormat = "dd/MM/yy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            // sdf formats in the default locale for display. sdfen uses Locale.ENGLISH so mDOBStr
            // keeps ASCII digits that dateFormat can parse.
            SimpleDateFormat sdfen = new SimpleDateFormat(myFormat, Locale.ENGLISH);
            Log.v("SetDOB", "DOB selected: " + sdf.format(myCalendar.getTime()));

            mDOBEt.setText(sdf.format(myCalendar.getTime()));

            // When update is tapped, getValues replaces this value with the field's text.
            mDOBStr = sdfen.format(myCalendar.getTime());
        }

    };

    /**
     * Converts dd/MM/yy to yyy/MM/dd. A two-digit year is expanded into the hundred years up to
     * today, since a birth date lies in the past, and "yyy" prints it in full, e.g. 92 becomes
     * 1992 and 40 becomes 1940. Unparseable or empty input returns "".
     */
    public String dateFormat(String inputStr) {
        // Parses in the default locale, unlike the English output format.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -100);
        sdf.set2DigitYearStart(start.getTime());
        SimpleDateFormat pdf = new SimpleDateFormat("yyy/MM/dd", Locale.ENGLISH);
        String cutDate = "";
        try {
            // SimpleDateFormat is lenient by default, so "31/02/92" rolls over to 1992/03/02
            // rather than failing.
            Date date = sdf.parse(inputStr);
            cutDate = pdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.v("outputStr", "outputStr: " + cutDate);
        return cutDate;
    }
}
