/*
 * Screen where the user enters a reset code and a new password twice, then sends them to the
 * server's auth/reset_password endpoint. onCreate binds views through ButterKnife and only then
 * calls initViews. The text watchers set up there mark each field with a tick or a cross as it is
 * typed, on the left side when the stored language is "ar" and on the right otherwise. onClick
 * repeats the same length and match checks before it calls callAPIResetPassword, whose listener
 * shows the server's message and closes the screen on success.
 */
package com.Cyvilio;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.Dialogs;
import com.Utility.ErrorLayout;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Both are created again on each callAPIResetPassword call; the response listener reads the
     * baseModel field rather than a local copy.
     */
    private BaseModel baseModel;
    private BaseRequest baseRequest;


    /**
     * Built in initViews from the error_rl view; onClick shows its validation messages through it,
     * so it must exist before any button is pressed.
     */
    private ErrorLayout errorLayout;
    @Bind(R.id.code_et)
    EditText code_et;
    @Bind(R.id.new_password_et)
    EditText new_password_et;
    @Bind(R.id.confirm_new_password_et)
    EditText confirm_new_password_et;

    @OnClick({R.id.change_password_btn, R.id.cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password_btn:
                // Checks run in order and stop at the first failure, so only one message appears.
                // Lengths are taken after trim: for a code "ABC12345" (8 chars) and a new password
                // " abc12 " (5 after trim), the six-character message shows even if the confirm
                // field is also wrong.
                if (code_et.getText().toString().trim().length() < 8) {
                    errorLayout.showAlert(getAppString(R.string.Please_enter_codmusbe_in8char), ErrorLayout.MsgType.Error);
                } else if (new_password_et.getText().toString().trim().length() < 6) {
                    errorLayout.showAlert(getAppString(R.string.Please_enter_paswordmusbe_in6char), ErrorLayout.MsgType.Error);
                } else if (confirm_new_password_et.getText().toString().trim().length() < 6) {
                    errorLayout.showAlert(getAppString(R.string.invalid_confirm_password), ErrorLayout.MsgType.Error);
                } else if (!confirm_new_password_et.getText().toString().trim().equals(new_password_et.getText().toString().trim())) {
                    errorLayout.showAlert(getAppString(R.string.password_validation), ErrorLayout.MsgType.Error);
                } else {
                    // The values sent are the same trimmed strings that passed the checks above.
                    callAPIResetPassword(
                            code_et.getText().toString().trim(),
                            new_password_et.getText().toString().trim(),
                            confirm_new_password_et.getText().toString().trim());
                }
                break;
            case R.id.cancel_btn:
                // Cancel closes the screen without sending anything.
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // setContentView must come first so the ids resolve, and bind must come before initViews,
        // which uses every bound field.
        ButterKnife.bind(this);
        initViews();
        setAppBar("");
    }


    private void initViews() {

        errorLayout = new ErrorLayout(findViewById(R.id.error_rl));

        // The field is filled from the "Email" extra before its watcher is added, so no tick or
        // cross shows for that value until the user edits it. If the extra is absent,
        // setText(null) leaves the field empty.
        code_et.setText(getIntent().getStringExtra("Email"));
        code_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 8-character threshold as onClick: 7 characters after trim shows the cross,
                // 8 or more shows the tick. The stored language is read again on every edit.
                if (code_et.getText().toString().trim().length() < 8) {
                    if (SessionParam.getLanguageLoc(ChangePasswordActivity.this).equalsIgnoreCase("ar")) {
                        // setCompoundDrawablesWithIntrinsicBounds takes drawable ids for left,
                        // top, right and bottom, and 0 means none on that side, so the icon goes
                        // to the left for "ar" and to the right otherwise.
                        code_et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_x_icon, 0, 0, 0);
                    } else {
                        code_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_x_icon, 0);
                    }
                } else {
                    if (SessionParam.getLanguageLoc(ChangePasswordActivity.this).equalsIgnoreCase("ar")) {
                        code_et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
                    } else {
                        code_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
                    }
                }
            }
        });


        new_password_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Six-character threshold, matching the new-password check in onClick.
                if (new_password_et.getText().toString().trim().length() < 6) {

                    if (SessionParam.getLanguageLoc(ChangePasswordActivity.this).equalsIgnoreCase("ar")) {
                        new_password_et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_x_icon, 0, 0, 0);
                    } else {
                        new_password_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_x_icon, 0);
                    }
                } else {

                    if (SessionParam.getLanguageLoc(ChangePasswordActivity.this).equalsIgnoreCase("ar")) {
                        new_password_et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
                    } else {
                        new_password_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
                    }
                }
            }
        });

        confirm_new_password_et.addTextChangedListener(new TextWatcher() {

                                                           @Override
                                                           public void beforeTextChanged(CharSequence s, int start,
                                                                                         int count, int after) {
                                                           }

                                                           @Override
                                                           public void onTextChanged(CharSequence s, int start, int before,
                                                                                     int count) {
                                                           }

                                                           @Override
                                                           public void afterTextChanged(Editable s) {
                                                               // A cross shows when the trimmed confirm text is
                                                               // shorter than 6 or differs from the trimmed new
                                                               // password. This runs only when the confirm field
                                                               // changes; edits to new_password_et do not
                                                               // re-evaluate it.
                                                               if (confirm_new_password_et.getText().toString().trim().length() < 6 ||
                                                                       (!confirm_new_password_et.getText().toString().trim().equals(new_password_et.getText().toString().trim()))) {

                                                                   if (SessionParam.getLanguageLoc(ChangePasswordActivity.this).equalsIgnoreCase("ar")) {
                                                                       confirm_new_password_et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_x_icon, 0, 0, 0);
                                                                   } else {
                                                                       confirm_new_password_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_x_icon, 0);
                                                                   }
                                                               } else {
                                                                   if (SessionParam.getLanguageLoc(ChangePasswordActivity.this).equalsIgnoreCase("ar")) {
                                                                       confirm_new_password_et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
                                                                   } else {
                                                                       confirm_new_password_et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
                                                                   }
                                                               }
                                                           }
                                                       }
        );
    }

    /**
     * Builds a request, attaches the response listener, then posts the three values under the keys
     * reset_code, password and confirm_password.
     */
    private void callAPIResetPassword(String code, String newp, String confirmp) {

        baseRequest = new BaseRequest(this);
        baseRequest.setCacheEnabled(false);

        baseModel = new BaseModel();

        // The listener is set before callAPI so it is in place when the response arrives.
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber,
                                     String JsonResponse) {

                // When parse returns true, the server's Message is shown in a success dialog whose
                // button closes this screen. Otherwise GlobalError is shown with no listener, and
                // the user stays here to try again.
                if (baseModel.parse(JsonResponse)) {

                    Dialogs.showOKDialog(ChangePasswordActivity.this, getString(R.string.success), baseModel.Message, new Dialogs.DialogListener() {

                        @Override
                        public void onDialogButtonClick(int id, Object item) {
                            finish();
                        }
                    });
                } else {

                    Dialogs.showOKDialog(ChangePasswordActivity.this, getString(R.string.password_reset), baseModel.GlobalError, null);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse,
                                     String erroremsg) {
            }
        });

        // getJsonObject is given alternating keys and values.
        JsonObject inputs = Functions.getInstance().getJsonObject("reset_code", code,
                "password", newp, "confirm_password", confirmp);

        // The fourth argument is empty here, where LeagueSelectionActivityNew passes the session
        // key in the same position.
        baseRequest.callAPI(1, inputs, "auth/reset_password", "");
    }
}
