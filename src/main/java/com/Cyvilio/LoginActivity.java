/*
 * Signs a user in or up by email and password, Facebook or Twitter, and on success stores the
 * session and opens the home screen. Every path ends in callAPI_getLeague, which posts one JSON
 * body to the login/signup endpoint. When the screen was opened with IsFromLineUP, that body also
 * carries the country, team, league, game and player lineup read from the intent. onCreate sets up
 * the Facebook and Twitter SDKs, inflates the layout and binds the fields before initViews
 * attaches the social callbacks and the password field's listener. Social login results come back
 * through onActivityResult, which hands them to both SDKs.
 */
package com.Cyvilio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Home.HomeScreenActivity;
import com.Models.BaseModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.ClearCacheTask;
import com.Utility.Configs;
import com.Utility.ErrorLayout;
import com.Utility.ValidationUtil;
import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";
    @Bind(R.id.facebook_ll)
    LinearLayout facebook_ll;
    @Bind(R.id.twitter_ll)
    LinearLayout twitter_ll;
    @Bind(R.id.create_new_tv)
    TextView create_new_tv;
    @Bind(R.id.forgot_tv)
    TextView forgot_tv;
    @Bind(R.id.done_tv)
    TextView done_tv;
    @Bind(R.id.email_et)
    EditText email_et;
    @Bind(R.id.password_et)
    EditText password_et;
    LoginButton loginButton;
    Context mContext;
    ErrorLayout mErrorLayout;
    /**
     * These selection values are filled by getIntentData only in the lineup flow; otherwise they
     * stay empty and are not added to the request body.
     */
    String countryID = "";
    String teamID = "";
    String leagueID = "";
    String teamName = "";
    String gameUniqueID = "";
    /**
     * Holds the Firebase token read in onCreate; it stays empty when none is available yet, and
     * callAPI_getLeague then sends a fixed default string instead.
     */
    public String deviceToken = "";
    /**
     * checkValidation writes the trimmed email and password here; callers send emailSTR but read
     * the password again from password_et.
     */
    String emailSTR = "";
    String password = "";
    /**
     * The lineup comes from the intent and may be null, in which case no lineup array is added.
     */
    ArrayList<PlayerModel> playerModelArrayList;
    BaseModel baseModel;
    boolean isFromLineUp;
    private BaseRequest baseRequest;
    private CallbackManager callbackManager;
    private TwitterLoginButton twitterLoginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK, its callback manager and Fabric with Twitter are set up before
        // setContentView, because the layout holds both SDKs' login buttons.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        TwitterAuthConfig authConfig = new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET);
        Fabric.with(this, new Twitter(authConfig), new Crashlytics());

        setContentView(R.layout.activity_login);
        mContext = this;
        // Binding must come before initViews, which uses password_et, done_tv and forgot_tv.
        ButterKnife.bind(this);
        initViews();
        getIntentData();
        new ClearCacheTask(null);
        setAppBar();
        // getToken can return null or empty before Firebase has a token; deviceToken then keeps
        // its empty default.
        if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
            deviceToken = FirebaseInstanceId.getInstance().getToken();
        }

    }

    public void setAppBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // An empty title leaves the toolbar showing only the back arrow.
        getSupportActionBar().setTitle("");
        // The navigation listener is set after setSupportActionBar, which installs its own
        // listener on the toolbar and would replace one set earlier.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initViews() {
        twitterLoginButton = (TwitterLoginButton) findViewById(R.id.twitter_login_button);
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;

                Log.e("Result", result.data.toString());
                String msg = "@" + session.getUserName() + " logged in! (#" + session.getUserId() + ")";
                TwitterAuthToken authToken = session.getAuthToken();
                String token = authToken.token;
                String secret = authToken.secret;
                // Twitter sign-in sends only the numeric user id as social_id with social_type
                // twitter; email, password and the name fields go empty.
                callAPI_getLeague("", "", "" + session.getUserId(), "twitter", deviceToken, gameUniqueID, "", "", "",
                        "", "");
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });
        loginButton = (LoginButton) findViewById(R.id.login_button);
        // Results reach this callback through callbackManager, which onActivityResult feeds; a
        // successful login then fetches the profile before calling the API.
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                System.out.println("ACCESS  CA");
            }

            @Override
            public void onError(FacebookException error) {
                System.out.println("ACCESS  ERROR");
            }
        });


        // ErrorLayout wraps error_rl and shows every validation and server alert on this screen.
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        password_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME "done" action submits the login form
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The same validation and request run here as for done_tv, so the keyboard's
                    // done key and the on-screen button behave alike.
                    if (checkValidation())
                        callAPI_getLeague(emailSTR, password_et.getText().toString(), "", "", deviceToken, gameUniqueID,
                                "", "", "", "", "");
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // for done still runs.
                return false;
            }
        });
        // Both labels are underlined at runtime, since their text comes from string resources.
        setUnderLine(getString(R.string.done), done_tv);
        setUnderLine(getString(R.string.forgot_password), forgot_tv);
    }

    /**
     * An extra that is missing from the intent comes back as null and replaces the empty default.
     */
    public void getIntentData() {
        isFromLineUp = getIntent().getBooleanExtra("IsFromLineUP", false);
        if (isFromLineUp) {
            playerModelArrayList = (ArrayList<PlayerModel>) getIntent().getSerializableExtra("PlayerList");
            countryID = getIntent().getStringExtra("CuntryID");
            teamID = getIntent().getStringExtra("TeamID");
            leagueID = getIntent().getStringExtra("LeagueID");
            teamName = getIntent().getStringExtra("TeamName");
            gameUniqueID = getIntent().getStringExtra("GameUniqueID");
        }
    }

    @OnClick({R.id.main_rl, R.id.facebook_ll, R.id.twitter_ll, R.id.create_new_tv, R.id.forgot_tv, R.id.done_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_rl:
                hideSoftKeyboard();
                break;
            case R.id.facebook_ll:
                // An existing access token skips the login dialog and goes straight to the profile
                // request. Otherwise LoginManager asks for these read permissions, and its result
                // arrives through onActivityResult at the callback registered in initViews.
                if (AccessToken.getCurrentAccessToken() != null) {
                    getFacebookProfile(AccessToken.getCurrentAccessToken());
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email", "user_likes", "user_education_history", "user_work_history", "user_birthday"));
                }
                break;
            case R.id.twitter_ll:
                // The layout's own row forwards to the TwitterLoginButton so that button's auth
                // flow and the callback set in initViews handle the result.
                twitterLoginButton.performClick();
                break;
            case R.id.done_tv:
                if (checkValidation())
                    callAPI_getLeague(emailSTR, password_et.getText().toString(), "", "", deviceToken, gameUniqueID,
                            "", "", "", "", "");
                break;
            case R.id.create_new_tv:
                // A new account starts at the league grid: a league, then a team, then this screen.
                startActivity(new Intent(this, LeagueSelectionActivityNew.class));
                finishAllActivities();
                break;
            case R.id.forgot_tv:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                // The current email text is passed unvalidated and may be empty.
                intent.putExtra("Email", email_et.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the Graph API, asynchronously, for the user's fields listed below; the callback feeds
     * them to callAPI_getLeague with social_type facebook.
     */
    public void getFacebookProfile(AccessToken access_token) {
        GraphRequest request = GraphRequest.newMeRequest(access_token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(
                    JSONObject object,
                    GraphResponse response) {
                if (object != null) {
                    // optString returns an empty string for any missing key, so an account that
                    // shares no email or birthday still gets a request, with those values blank.
                    String email_facebook = object.optString("email", "");
                    String facebook_id = object.optString("id");
                    String FirstNameSocial = object.optString("first_name");
                    String LastNameSocial = object.optString("last_name");
                    String dob = object.optString("birthday");
                    String gender = object.optString("gender");


                    callAPI_getLeague(email_facebook, "", facebook_id, "facebook", deviceToken, gameUniqueID,
                            FirstNameSocial, LastNameSocial, dob, "", gender);
                } else {
                    Toast.makeText(getApplicationContext(), "Something going wrong , Please check your network connection", Toast.LENGTH_LONG).show();
                }

            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,birthday,gender,first_name,last_name,picture,education,work");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Builds and sends one login/signup request and handles its reply. The base body holds the
     * credentials or social identity, the device type and id, and the profile fields. In the
     * lineup flow it also carries the selections and a lineup array. A fresh BaseModel and
     * BaseRequest are made on each call, and the listener reads the reply into that model.
     */
    public void callAPI_getLeague(String email, String password, String socialID, String socialType, String deviceID,
                                  String game_unique_id, String fisrtName, String Lastname, String dob, String imageUrl, String gender) {
        baseModel = new BaseModel();
        baseRequest = new BaseRequest<>(this);
        baseRequest.setCacheEnabled(false);
        // The body is built from alternating key and value arguments; a null or empty device id is
        // replaced by a fixed string so the field is never blank.
        JsonObject hasMapObject = Functions.getInstance().getJsonObject("email", email, "password", password, "device_type", Configs.DEVICE_TYPE, "device_id", deviceID == null||deviceID.length()<=
                0 ? "abcd" : deviceID,
                "social_type", socialType, "social_id", socialID, "first_name", fisrtName,
                "last_name", Lastname, "dob", dob, "gender", gender, "image", imageUrl);
        // Only a screen opened from the lineup flow sends the chosen league, team and game, so the
        // account is created with them.
        if (isFromLineUp) {
            hasMapObject.addProperty("country", countryID);
            hasMapObject.addProperty("favourite_club", teamID);
            hasMapObject.addProperty("league_id", leagueID);
            hasMapObject.addProperty("game_unique_id", game_unique_id);
            hasMapObject.addProperty("team_name", teamName);
            if (playerModelArrayList != null) {
                JsonArray linJsonArray = new JsonArray();
                // Each player becomes one object with five fields; salary is turned into text by
                // concatenation, so a salary of 7 is sent as "7". For example, two players give a
                // lineup array of two objects.
                for (PlayerModel lineUpModel : playerModelArrayList) {
                    JsonObject linJsonObject = new JsonObject();
                    linJsonObject.addProperty("player_unique_id", lineUpModel.player_unique_id);
                    linJsonObject.addProperty("position", lineUpModel.position);
                    linJsonObject.addProperty("master_game_roster_id", lineUpModel.master_game_roster_id);
                    linJsonObject.addProperty("salary", "" + lineUpModel.salary);
                    linJsonObject.addProperty("player_team_id", lineUpModel.team_id);
                    linJsonArray.add(linJsonObject);
                }
                hasMapObject.add("lineup", linJsonArray);
            }
        }
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccessAPI(boolean success, int requestAPINumber, String response) {
                baseModel.parse(response);
                // ResponseCode is compared as a string. On "200" the profile_data object and
                // session_key are persisted as the session before the home screen is started.
                if (baseModel.ResponseCode != null && baseModel.ResponseCode.equals("200")) {
                    SessionParam sessionParam = new SessionParam(baseModel.getDataObject().optJSONObject("profile_data"));
                    sessionParam.setSession_key(baseModel.getDataObject().optString("session_key"));
                    sessionParam.persist(LoginActivity.this);
                    Intent intent = new Intent(LoginActivity.this, HomeScreenActivity.class);
                    intent.putExtra("Fragment", 100);
                    startActivity(intent);
                    finishAllActivities();
                } else if (baseModel.ResponseCode != null && baseModel.ResponseCode.equals("501")) {
                    // On "501" a validation message goes back to the activity that started this
                    // one with RESULT_OK, and this screen closes without signing in.
                    Intent intet = new Intent();
                    intet.putExtra("message", getString(R.string.validation_league_and_team));
                    setResult(RESULT_OK, intet);
                    finish();

                } else if (baseModel.GlobalError != null && !baseModel.GlobalError.equals("")) {
                    // Error text is chosen in order: GlobalError, then Message, then the second
                    // entry of getErrorLoginType. The last branch relies on that list having at
                    // least two entries.
                    mErrorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
                } else if (baseModel.Message != null && !baseModel.Message.equals("")) {
                    mErrorLayout.showAlert(baseModel.Message, ErrorLayout.MsgType.Error);
                } else {
                    ArrayList<String> lst = baseModel.getErrorLoginType();
                    mErrorLayout.showAlert(lst.get(1), ErrorLayout.MsgType.Error);

                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String errorCode, String errorResponse) {
            }
        });
        // Caching was disabled above, so each attempt goes to the server.
        baseRequest.callAPI(1, hasMapObject, "auth/login_signup/", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both SDKs get every result; without these calls neither the Facebook nor the Twitter
        // callback would fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the stream line by line into one string, ending every line with "\n" whatever its
     * original line ending was. The stream is closed in all cases. A null stream gives null, and
     * an IOException mid-read is logged while the text read so far is returned.
     */
    private String readStreamFully(long size, InputStream inputStream) {
        if (inputStream == null)
            return null;
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        long count = 0;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
                count += line.length();
            }
        } catch (IOException ignored) {
            ignored.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return sb.toString();
    }


    /**
     * Stores the trimmed inputs and checks them in order; the first failing check shows its alert
     * and returns false. Example: a valid email with password "abc12" (5 characters) shows the
     * invalid password alert, while "abc123" passes.
     */
    public boolean checkValidation() {
        boolean ret = false;
        emailSTR = email_et.getText().toString().trim();
        password = password_et.getText().toString().trim();
        if (!ValidationUtil.isValidEmail(emailSTR)) {
            mErrorLayout.showAlert(getAppString(R.string.invalid_username), ErrorLayout.MsgType.Error);
        } else if (password.length() < 6) {
            mErrorLayout.showAlert(getAppString(R.string.Invalid_password), ErrorLayout.MsgType.Error);
        } else
            ret = true;
        return ret;
    }


}
