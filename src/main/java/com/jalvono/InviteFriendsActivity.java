/*
 * Lets the user collect email addresses as removable tags and send them as invites for one game,
 * named by the game_unique_id extra. Addresses enter emailList either from the text field, when a
 * valid address is followed by a comma or semicolon, or in bulk from MailSelectionActivity, which
 * opens after the contacts permission check and returns its selection under "LIST" for reloadAll
 * to redraw. The invite row posts the list and the game id through BaseRequest and closes the
 * screen when the reply parses. The copy and skip buttons copy the game id or close without
 * sending.
 */
package com.jalvono;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Models.BaseModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.ErrorLayout;
import com.Utility.ValidationUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_PERMISSIONS = 21;
    private ApiInterface apiService;
    private BaseModel baseModel;
    private BaseRequest baseRequest;
    private ErrorLayout errorLayout;
    @Bind(R.id.invite_friends_rl)
    protected LinearLayout mInviteFriendsRl;
    @Bind(R.id.code_tv)
    protected TextView mCodeTv;
    @Bind(R.id.email_et)
    protected EditText mEmailEt;
    @Bind(R.id.skip_tv)
    TextView skip_tv;
    @Bind(R.id.mail_tag_ll)
    LinearLayout mail_tag_ll;
    @Bind(R.id.horizental_sw)
    HorizontalScrollView horizental_sw;
    @Bind(R.id.contanct_ib)
    ImageView contanct_ib;
    @Bind(R.id.copy_tv)
    TextView copy_tv;
    private Context mContext;
    private SessionParam mSessionParam;
    private String mSetEmailStr = "";

    //create array to store permission
    private final String[] mStoragePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set from the intent extra in onCreate, shown in mCodeTv, copied by copy_tv and sent with
     * every invite; getStringExtra returns null when the extra is absent.
     */
    String game_unique_id="";
    /**
     * Holds the tagged addresses in the order their tags were added, and addEmail does not check
     * for repeats. The field is reassigned, not only changed, when an addEmail tag is removed and
     * when the picker returns.
     */
    ArrayList<String>emailList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        mContext = this;
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede mCodeTv.setText and Initialization, which use the bound fields.
        ButterKnife.bind(this);
        game_unique_id = getIntent().getStringExtra("game_unique_id");
        mCodeTv.setText(game_unique_id);
        Initialization();
        setAppBar("");
    }

    private void Initialization() {
        errorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        mSessionParam = new SessionParam(mContext);
        mEmailEt.setOnClickListener(this);
        mInviteFriendsRl.setOnClickListener(this);
        skip_tv.setOnClickListener(this);
        contanct_ib.setOnClickListener(this);
        copy_tv.setOnClickListener(this);
        // Empties the tag row so that it starts out matching emailList.
        mail_tag_ll.removeAllViews();
        mEmailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // a typed "," or ";" after a valid address turns it into a tag
                if(!TextUtils.isEmpty(s.toString().trim())){

                String str = mEmailEt.getText().toString().trim();
                    String str_mail = str.substring(0,mEmailEt.getText().toString().trim().length()-1);
                    if (ValidationUtil.isValidEmail(str_mail) && (str.endsWith(",")||str.endsWith(";"))) {
                        String address = mEmailEt.getText().toString().trim().substring(0,mEmailEt.getText().toString().trim().length()-1);
                        addEmail(false,address);

                        // Clearing the field runs afterTextChanged again with empty text, which
                        // the isEmpty check skips.
                        mEmailEt.setText("");
                    }

                }
            }
        });
    }

    /**
     * Appends the address to emailList and a tag view for it at the end of mail_tag_ll; tapping
     * that tag removes its view and one matching list entry.
     */
    public void addEmail(boolean isClearAll, final String email){
        horizental_sw.setVisibility(View.VISIBLE);
        emailList.add(email);
final View tagView = getLayoutInflater().inflate(R.layout.item_mail_txt,null);
        final TextView title_tv = (TextView)tagView.findViewById(R.id.title_tv);
        title_tv.setText(email);
        title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works on a copy so the loop over emailList is not modifying the list it
                // iterates.
                final ArrayList<String> tmpEmailLIst = new ArrayList<String>();
                for(String address : emailList){
                    tmpEmailLIst.add(""+address);
                }
                // One copy of the address goes with this one tag view. For example, [a, b, a]
                // becomes [b, a].
                for(String address : emailList){
                    if(address.equals(email)){
                        tmpEmailLIst.remove(email);
                        break;
                    }
                }
                mail_tag_ll.removeView(tagView);
                emailList = tmpEmailLIst;

            }
        });

        mail_tag_ll.addView(tagView);

        // After 500 ms scrolls the tag row to its right end so the newest tag is visible, then
        // puts focus back in the input for the next address.
        horizental_sw.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizental_sw.fullScroll(View.FOCUS_RIGHT);
                mEmailEt.requestFocus();
            }
        }, 500);

    }

    /**
     * Rebuilds all tag views from emailList, e.g. after the contact picker returns.
     */
    public void reloadAll(){
        mail_tag_ll.removeAllViews();
        horizental_sw.setVisibility(View.VISIBLE);

        // Tags are built from this copy, while the click handlers below remove from whatever list
        // the emailList field refers to at click time.
        ArrayList<String> tempList = new ArrayList<>();
        for(String str :emailList){
            tempList.add(str);
        }

        for(final String  address : tempList){

            final View tagView = getLayoutInflater().inflate(R.layout.item_mail_txt,null);
            final TextView title_tv = (TextView)tagView.findViewById(R.id.title_tv);
            title_tv.setText(address);

            title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first entry equal to the tag's text, editing emailList in place
                    // instead of replacing it; with [a, b, a], tapping either a tag leaves [b, a].
                    String str = title_tv.getText().toString();
                    if (emailList.contains(str))
                        emailList.remove(str);


                    mail_tag_ll.removeView(tagView);
                    if (emailList.size() != 0) {
                        horizental_sw.setVisibility(View.VISIBLE);
                    }
                }
            });

            mail_tag_ll.addView(tagView);
        }

        horizental_sw.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizental_sw.fullScroll(View.FOCUS_RIGHT);
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the code used when opening MailSelectionActivity; a cancelled picker does not
        // return RESULT_OK, so emailList and the tags stay unchanged.
        if (requestCode == 120 && resultCode == RESULT_OK) {

            // The returned list replaces emailList as a whole, so an earlier address stays only if
            // the returned list contains it.
            emailList = data.getStringArrayListExtra("LIST");
                reloadAll();

        }
    }

    private void setClipboard(String text) {
        // Below Honeycomb the older android.text.ClipboardManager takes plain text directly; later
        // versions take a ClipData labelled "Copied Text". Both paths show the same toast.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(text);
            Toast.makeText(InviteFriendsActivity.this, "Copied to clipboard", Toast.LENGTH_LONG).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(InviteFriendsActivity.this, "Copied to clipboard", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Opens the picker at once when READ_CONTACTS is already granted; otherwise it requests the
     * permission with code 545, and onRequestPermissionsResult opens the picker after a grant. The
     * current emailList goes along as "LIST" so the picker can mark those addresses.
     */
    private void checkContactPermission() {
        if (ContextCompat.checkSelfPermission(InviteFriendsActivity.this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(InviteFriendsActivity.this,
                    new String[]{Manifest.permission.READ_CONTACTS},545);
        } else {
            Intent intent = new Intent(this,MailSelectionActivity.class);
            intent.putExtra("LIST",emailList);
            startActivityForResult(intent,120);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 545 opens the picker; a denial, or an empty result array as
        // when the request is interrupted, leaves the screen as it is.
        if(requestCode == 545 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            Intent intent = new Intent(this,MailSelectionActivity.class);
            intent.putExtra("LIST",emailList);
            startActivityForResult(intent,120);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on mEmailEt also reach this switch but match no case.
        switch (v.getId()) {
            case R.id.contanct_ib:
                checkContactPermission();
                break;
            case R.id.invite_friends_rl:
                sendInviteFriendsAPI(emailList);
                break;
            case R.id.copy_tv:

                setClipboard(game_unique_id);
                break;
            case R.id.skip_tv:
                finish();
                break;
        }
    }

    private void sendInviteFriendsAPI(ArrayList<String> emailLIst) {

        // The alert shows only when the list is empty and the field does not hold one valid
        // address; a non-empty list is sent even when the field holds invalid text, which then
        // stays in the field.
        if ((emailLIst == null || emailLIst.size() == 0) && !ValidationUtil.isValidEmail(mEmailEt.getText().toString())) {
            errorLayout.showAlert(getResources().getString(R.string.valid_enter_email), ErrorLayout.MsgType.Error);
        } else {
            if(ValidationUtil.isValidEmail(mEmailEt.getText().toString())){
                // The typed address becomes a tag in emailList, the passed list, and leaves the
                // input, so a second press does not add it again.
                addEmail(false, mEmailEt.getText().toString());
                mEmailEt.setText("");
            }
            baseRequest = new BaseRequest<BaseModel>(this);
            baseRequest.setCacheEnabled(false);
            final BaseModel baseModel = new BaseModel();
            JsonObject inputs = Functions.getInstance().getJsonObject("game_unique_id", game_unique_id);

            JsonArray jsonArr = new JsonArray();
            // Filled after the typed address was added, so it is included; tags a and b plus a
            // typed c give ["a","b","c"].
            for(String str : emailLIst){
                jsonArr.add(str);
            }
            inputs.add("invite_emails",jsonArr);
            baseRequest.setBaseRequestListner(new RequestReceiver() {
                @Override
                public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                    // The screen closes only when baseModel.parse accepts the reply; otherwise it
                    // stays open.
                    if (baseModel.parse(JsonResponse)) {
                        Toast.makeText(InviteFriendsActivity.this, baseModel.Message, Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

                }
            });
            // Posts to create_game/send_game_invite with request number 1 and the stored session
            // key; the reply arrives on the listener set above.
            baseRequest.callAPI(1, inputs, "create_game/send_game_invite", mSessionParam.getSession_key());
        }
    }


}
