/*
 * A click validates the trimmed address locally, then posts it as an "email" property to
 * auth/forgot_password. A parsed success moves on and closes this screen, and a server error
 * appears in an OK dialog. ButterKnife wires the field and the button in onCreate.
 */
package com.Cyvilio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.Dialogs;
import com.Utility.ErrorLayout;
import com.Utility.ValidationUtil;
import com.ixrador.Functions;
import com.ixrador.R;

/**
 * First step of a password reset: asks the server to send a reset code to the email, then opens
 * ChangePasswordActivity, where the code is used.
 */
public class ForgotPasswordActivity extends BaseActivity {

    private ErrorLayout errorLayout;
    @Bind(R.id.email_et)
    EditText email_et;

    @OnClick(R.id.send_btn)
    public void onClick(View v) {
        String email = email_et.getText().toString().trim();
        // Local check first: an empty or malformed address shows a three-second alert, and no
        // request is sent.
        if (!ValidationUtil.isValidEmail(email)) {
            errorLayout.showAlert(getAppString(R.string.invalid_username), ErrorLayout.MsgType.Error);
        } else {
            callAPIForgotPassword(email);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and must come before any use of email_et.
        ButterKnife.bind(this);
        errorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        // Prefills the field from the "Email" extra; with no such extra, getStringExtra gives null
        // and the field shows empty text.
        email_et.setText(getIntent().getStringExtra("Email"));
        setAppBar("");
    }

    private void callAPIForgotPassword(String email) {
        BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setCacheEnabled(false);
        final BaseModel baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    startActivity(new Intent(ForgotPasswordActivity.this, ChangePasswordActivity.class));
                    // finish removes this screen, so going back from the next screen skips it.
                    finish();
                } else {
                    // Shows the message the model read from the failed response.
                    Dialogs.showOKDialog(ForgotPasswordActivity.this, getString(R.string.password_reset), baseModel.GlobalError, null);
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });
        baseRequest.callAPI(1, Functions.getInstance().getJsonObject("email", email), "auth/forgot_password", "");
    }
}
