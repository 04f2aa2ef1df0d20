/*
 * Shows a label and a vertical list of leagues that another screen passes in through the launching
 * intent. The static getIntent helper packs the label, game id and list into extras and starts the
 * activity. onCreate binds views, reads those extras back through getIntentData, then hands the
 * game id and list to ViewMoreLeagueAdapter.
 */
package com.garvivik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.ViewMoreLeagueAdapter;
import com.Models.MyLeagueModel;
import com.Utility.BaseActivity;
import com.ixrador.R;

import java.util.ArrayList;

public class ViewMoreLeagueActivity extends BaseActivity {

	@Bind(R.id.label_tv)
	TextView labelTv;
	@Bind(R.id.title_iv)
	ImageView titleIv;
	@Bind(R.id.title_tv)
	TextView titleTv;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.genric_rv)
	RecyclerView genricRv;
	/**
	 * Both are filled from the intent extras in getIntentData.
	 */
	String label, gameUniqueID;
	private LinearLayoutManager mLayoutManager;
	ViewMoreLeagueAdapter viewMoreLeagueAdapter;

	/**
	 * The empty list is replaced in getIntentData by the one passed in the intent.
	 */
	ArrayList<MyLeagueModel> myLeagueArrayList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewmore_league);
		ButterKnife.bind(this);
		setAppBar("");
		// Must run before the adapter is built, since the adapter takes gameUniqueID and the list
		// read here.
		getIntentData();

		mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		genricRv.setLayoutManager(mLayoutManager);
		viewMoreLeagueAdapter = new ViewMoreLeagueAdapter(mContext, gameUniqueID);
		genricRv.setAdapter(viewMoreLeagueAdapter);
		viewMoreLeagueAdapter.setList(myLeagueArrayList);
		labelTv.setText(label);
	}

	/**
	 * Overloads Activity.getIntent() with a static starter that puts label, gameUniqueId and the
	 * list under the keys getIntentData reads. Passing the ArrayList selects the Serializable
	 * putExtra, so every MyLeagueModel in it must be serializable to cross into the new activity.
	 */
	public static void getIntent(Context context, String label, String gameUniqueId, ArrayList<MyLeagueModel> myLeagueArrayList) {
		Intent intent = new Intent(context, ViewMoreLeagueActivity.class);
		intent.putExtra("gameUniqueID", gameUniqueId);
		intent.putExtra("label", label);
		intent.putExtra("myLeagueArrayList", myLeagueArrayList);
		context.startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	private void getIntentData() {
		label = getIntent().getExtras().getString("label");
		gameUniqueID = getIntent().getExtras().getString("gameUniqueID");
		myLeagueArrayList = (ArrayList<MyLeagueModel>) getIntent().getExtras().get("myLeagueArrayList");
	}
}
