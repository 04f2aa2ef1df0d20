/*
 * Lets the user join a league game either from a searchable public list or by typing a private
 * code. onCreate binds views, styles the public tab as selected and loads the list, after which
 * search, pull-to-refresh and the tab buttons call back into getLobyGameList or one of the two
 * joinGameList overloads. Each request rebuilds the shared baseRequest and baseModel fields, and
 * its callback reads baseModel when the response arrives. The list request fills data_ll through
 * setData, and a successful join either removes the joined row or confirms the private join in a
 * dialog.
 */
package com.garvivik;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.Models.JoinLeagueModel;
import com.Models.LobbyGameListModel;
import com.Models.LobbyModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.Dialogs;
import com.Utility.ErrorLayout;
import com.Utility.SearchHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class JoinLeagueActivity extends BaseActivity {

	@Bind(R.id.public_bt)
	Button public_bt;
	@Bind(R.id.private_bt)
	Button private_bt;
	@Bind(R.id.searchleague_et)
	EditText searchleague_et;
	@Bind(R.id.private_code_et)
	EditText private_code_et;
	@Bind(R.id.empty_tv)
	TextView empty_tv;
	@Bind(R.id.joinleague_rl)
	RelativeLayout joinleague_rl;

	@Bind(R.id.public_ll)
	LinearLayout public_ll;
	@Bind(R.id.private_ll)
	LinearLayout private_ll;

	/**
	 * Set in onCreate to this activity and used as the owner of the success dialogs.
	 */
	Context mContext;

	@Bind(R.id.swipe_rl)
	SwipeRefreshLayout swipe_rl;

	/**
	 * The Error layout.
	 */
	ErrorLayout errorLayout;
	/**
	 * The Base model.
	 */
	private BaseModel baseModel;

	/**
	 * The Base request.
	 */
	private BaseRequest baseRequest;

	LobbyModel lobbyModel;
	JoinLeagueModel joinLeagueModel;
	@Bind(R.id.error_rl)
	RelativeLayout error_rl;
	@Bind(R.id.data_ll)
	LinearLayout data_ll;

	/**
	 * Sent as the request's paging offset; search resets it to 0 before reloading.
	 */
	int offset = 0;

	/**
	 * Replaced by each successful list response and read by setData for row text, so it must hold
	 * the list that is currently on screen.
	 */
	private ArrayList<LobbyGameListModel> list = new ArrayList<>();

	private SearchHandler searchHandler;

	/**
	 * Fetches the game list for the league last used in this session, filtered by searchtext, and
	 * shows it or the empty message. Rows are cleared before the request, so the screen stays
	 * blank if the response fails to parse. isinbackground is true only for pull-to-refresh, where
	 * the swipe spinner already shows progress.
	 */
	public void getLobyGameList(boolean isinbackground, String searchtext) {

		data_ll.removeAllViews();
		final SessionParam sessionParam = new SessionParam(this);
		String league_id = sessionParam.last_used_league_id;
		baseRequest = new BaseRequest(this);
		baseRequest.setCacheEnabled(false);
		baseRequest.setRunInBackground(isinbackground);
		baseModel = new BaseModel();
		baseRequest.setRunInBackground(isinbackground);
		baseRequest.setBaseRequestListner(new RequestReceiver() {
			@Override
			public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

				swipe_rl.setRefreshing(false);

				// When parse fails nothing but the spinner changes; neither the rows nor the empty
				// message are updated.
				if (baseModel.parse(JsonResponse)) {

					Gson gson = new Gson();
					// The data object is turned back into a string and re-parsed by Gson into a
					// LobbyModel.
					lobbyModel = gson.fromJson(baseModel.getDataObject() + "", LobbyModel.class);
					list = lobbyModel.getGame_data();

					// Exactly one of the empty message or the rows is shown, so the screen never
					// holds both.
					if (list.size() > 0) {
						empty_tv.setVisibility(View.GONE);
						setData(list);

					} else {
						empty_tv.setVisibility(View.VISIBLE);
					}

				}

			}

			@Override
			public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
				swipe_rl.setRefreshing(false);
				errorLayout.showAlert(getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
			}
		});

		JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", league_id, "offset", "" + offset, "search_text", "" + searchtext);
		baseRequest.callAPI(1, hashmapObject, "lobby/lobby_game_list", sessionParam.getSession_key());

	}

	/**
	 * Builds one inflated row per game in data_ll, replacing any earlier rows. The row text comes
	 * from the field list while the join button uses lst, so callers pass the field itself, as
	 * getLobyGameList does. Each click listener captures its own index and row view, so a join can
	 * later remove just that row.
	 */
	public void setData(final ArrayList<LobbyGameListModel> lst) {
		data_ll.removeAllViews();
		for (int j = 0; j < lst.size(); j++) {

			final int posision = j;

			final View view = getLayoutInflater().inflate(R.layout.list_item_join_league, null);

			TextView league_name_tv = (TextView) view.findViewById(R.id.league_name_tv);
			TextView user_tv = (TextView) view.findViewById(R.id.users_tv);
			Button join_bt = (Button) view.findViewById(R.id.join_bt);
			RelativeLayout parent_rl = (RelativeLayout) view.findViewById(R.id.parent_rl);

			league_name_tv.setText(list.get(j).getGame_name());
			user_tv.setText(list.get(j).getTotal_user_joined());

			join_bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					joinGameList(lst.get(posision), view);
				}
			});

			// alternate row backgrounds
			if (j % 2 == 0) {
				parent_rl.setBackgroundColor(Color.parseColor("#F0F0F0"));
			} else {
				parent_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}

			data_ll.addView(view);
		}
	}

	/**
	 * Joins a game by a typed private code. On success it marks the result as OK, so the caller
	 * can learn that a join happened, and confirms it in a dialog. A rejected code shows the
	 * server's GlobalError, while a transport failure is ignored.
	 */
	public void joinGameList(String privateCode) {

		final SessionParam sessionParam = new SessionParam(this);
		baseRequest = new BaseRequest(this);
		baseRequest.setCacheEnabled(false);
		baseModel = new BaseModel();

		baseRequest.setBaseRequestListner(new RequestReceiver() {
			@Override
			public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

				if (baseModel.parse(JsonResponse)) {

					setResult(RESULT_OK);
					Dialogs.showOKDialog(mContext, getString(R.string.success), baseModel.Message, null);

				} else {
					errorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
				}
			}

			@Override
			public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

			}
		});

		JsonObject hashmapObject = Functions.getInstance().getJsonObject("game_unique_id", privateCode);
		baseRequest.callAPI(1, hashmapObject, "lobby/join_game", sessionParam.getSession_key());

	}

	/**
	 * Joins a public game picked from the list and, on success, removes that game's row vv from
	 * data_ll. It then shows the empty message once no rows remain. Unlike the private-code path,
	 * it does not set a result here.
	 */
	public void joinGameList(LobbyGameListModel models, final View vv) {


		final SessionParam sessionParam = new SessionParam(this);
		baseRequest = new BaseRequest(this);
		baseRequest.setCacheEnabled(false);
		baseModel = new BaseModel();

		baseRequest.setBaseRequestListner(new RequestReceiver() {
			@Override
			public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {

				if (baseModel.parse(JsonResponse)) {

					data_ll.removeView(vv);

					// Recounted from data_ll rather than from the list, because rows are removed
					// one by one without rebuilding list.
					if (data_ll.getChildCount() <= 0) {
						empty_tv.setVisibility(View.VISIBLE);
					} else {
						empty_tv.setVisibility(View.GONE);
					}

					Dialogs.showOKDialog(mContext, getString(R.string.success), baseModel.Message, null);

				} else {
					errorLayout.showAlert(baseModel.GlobalError, ErrorLayout.MsgType.Error);
				}
			}

			@Override
			public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

			}
		});

		JsonObject hashmapObject = Functions.getInstance().getJsonObject("game_unique_id", models.getGame_unique_id());
		baseRequest.callAPI(1, hashmapObject, "lobby/join_game", sessionParam.getSession_key());

	}

	@Override
	public void onBackPressed() {
		// Always reports RESULT_OK on back, whether or not a join succeeded.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = JoinLeagueActivity.this;

		setContentView(R.layout.acivity_join_league);
		ButterKnife.bind(this);
		initView();

		// The first load runs in the foreground with no filter, before the search listener exists.
		getLobyGameList(false, "");

		searchHandler = new SearchHandler(searchleague_et, null);
		searchHandler.setSearchListener(new SearchHandler.SearchListener() {
			@Override
			public void onSearch(String text) {

				// A new search starts from an empty list at offset 0, so results of the previous
				// query are never mixed in.
				list.clear();
				offset = 0;
				data_ll.removeAllViews();
				getLobyGameList(false, searchleague_et.getText().toString().trim());


			}
		});

		setAppBar("");
	}

	void initView() {

		SessionParam sessionParam = new SessionParam(this);

		// Tints the screen background according to the league last used in the session.
		joinleague_rl.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, JoinLeagueActivity.this));

		errorLayout = new ErrorLayout(error_rl);

		// These calls give the public tab the selected styling, matching what the public_bt case
		// in onClick sets.
		Functions.getInstance().setDrawableColor(private_bt);
		Functions.getInstance().setDrawableColor2(public_bt);

		swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh always reloads unfiltered, even if search text is still in the box.
				getLobyGameList(true, "");
				
			}
		});
	}

	@OnClick({R.id.public_bt, R.id.private_bt, R.id.join_league_btn})
	void onClick(View view) {
		// The two tab cases swap which button gets which drawable colour and which panel is
		// visible. Swipe refresh is enabled only on the public tab, since the private panel has no
		// list to refresh.
		switch (view.getId()) {

			case R.id.public_bt:

				hideSoftKeyboard();
				Functions.getInstance().setDrawableColor(private_bt);
				Functions.getInstance().setDrawableColor2(public_bt);

				swipe_rl.setEnabled(true);

				private_ll.setVisibility(View.GONE);
				public_ll.setVisibility(View.VISIBLE);
				break;
			case R.id.private_bt:

				hideSoftKeyboard();
				// Switching to the private tab clears any search text.
				if (searchleague_et.getText().toString().trim().length() > 0) {
					searchleague_et.setText("");
				}

				Functions.getInstance().setDrawableColor(public_bt);
				Functions.getInstance().setDrawableColor2(private_bt);

				public_ll.setVisibility(View.GONE);
				private_ll.setVisibility(View.VISIBLE);
				swipe_rl.setEnabled(false);
				break;

			case R.id.join_league_btn:
				// The length check uses the untrimmed text, so a code made only of spaces is still
				// sent to the server.
				if (private_code_et.getText().toString().length() > 0) {
					joinGameList(private_code_et.getText().toString());


				} else {

					errorLayout.showAlert(getString(R.string.enter_private_code_validation), ErrorLayout.MsgType.Error);

				}
				break;
		}
	}
}
