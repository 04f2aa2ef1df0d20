/*
 * Shows a summary of a pending player transfer handed over by the launching screen and sends it to
 * the server when the user confirms. onCreate reads the intent extras into fields and binds the
 * views, then initViews fills the transfer-in list and the balance, cost and transfer counters.
 * The wild card checkbox recomputes the balance in checkUncheckWildCard, using my_backup_balance
 * to restore the original figure when unchecked. Confirm checks points or balance and calls
 * processPlayerTransfer, which posts the transfers and closes with RESULT_OK on success; cancel
 * closes with the same result.
 */
package com.Home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.TransferInOutAdapter;
import com.Models.BaseModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Models.TransferModel;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseActivity;
import com.Utility.Configs;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

public class TransferSubmissionActivity extends BaseActivity {
    @Bind(R.id.transfer_tv)
    TextView transfer_tv;
    @Bind(R.id.wild_card_tv)
    TextView wild_card_tv;

    @Bind(R.id.bank_tv)
    TextView bank_tv;
    @Bind(R.id.cost_tv)
    TextView cost_tv;
    @Bind(R.id.left_in_tv)
    TextView left_in_tv;
    @Bind(R.id.additional_tv)
    TextView additional_tv;
    @Bind(R.id.msg_tv)
    TextView msg_tv;
    @Bind(R.id.free_transfer_tv)
    TextView free_transfer_tv;
    @Bind(R.id.top_ll)
    LinearLayout top_ll;
    @Bind(R.id.confirm_btn)
    Button confirm_btn;
    @Bind(R.id.cancel_btn)
    Button cancel_btn;
    @Bind(R.id.use_card_cb)
    CheckBox use_card_cb;
    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;

    @Bind(R.id.deadline_tv)
    TextView deadline_tv;
    @Bind(R.id.cb_tv)
    TextView cb_tv;

    /**
     * Wraps the error_rl view; onClick uses it to show validation alerts, and initViews creates
     * it.
     */
    ErrorLayout errorLayout;

    //Call apis for transfer and also update transfer screen accordingly.
    Context mContext;
    private TransferInOutAdapter transferInOutAdapter;
    private SessionParam sessionParam;
    TransferModel transferModel;
    /**
     * Number of paid transfers, each costing 4 points, so 2 shows a cost of -8 and needs 8 points
     * at confirm.
     */
    private int deducted_point_count = 0;
    private int free_transfer = 0;
    private int used_transfer = 0;
    /**
     * Balance shown in the bank and left-in fields; the wild card rewrites it and resets it from
     * my_backup_balance, which keeps the value received in the intent.
     */
    private double my_balance = 0;
    private double my_backup_balance = 0;

    ArrayList<PlayerModel> mSelectedPlayerList = new ArrayList<>();// all player-in and player-out lsit.
    ArrayList<PlayerModel> mTransferInPlayerList = new ArrayList<>();// transfer-in players only
    private String wildCardStatus;
    /**
     * Compared with the Configs constants to decide whether the wild card checkbox can be toggled;
     * wildCardStatus is only the text shown.
     */
    private int wildCardStatusInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout so the fields are filled when initViews runs; mContext
        // must be set before initViews because SessionParam and the adapter are built from it.
        getIntentData();
        setContentView(R.layout.activity_trasnfer_submission);
        ButterKnife.bind(this);
        mContext = this;
        initViews();
        setAppBar("");
    }

    /**
     * Views must already be bound when this runs. The list shows only transfer-in players, while
     * mSelectedPlayerList, with both directions, stays the source for the balance math and the
     * request that is sent.
     */
    private void initViews() {
        errorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        sessionParam = new SessionParam(mContext);
        top_ll.setBackgroundResource(Functions.getInstance().getTextBackBG(sessionParam.last_used_league_id,mContext));
        transferInOutAdapter = new TransferInOutAdapter(mContext, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        genric_rv.setLayoutManager(linearLayoutManager);
        genric_rv.setAdapter(transferInOutAdapter);
        // Tints the buttons' existing backgrounds red and green with SRC_ATOP, so each keeps its
        // shape and takes the new color.
        cancel_btn.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
        confirm_btn.getBackground().setColorFilter(mContext.getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
        mTransferInPlayerList = filterTrransferInList(mSelectedPlayerList);
        transferInOutAdapter.setList(mTransferInPlayerList);

        String msg = getString(R.string.you_are_about_to_transfer);
        String msg_players;
        if (mTransferInPlayerList.size() > 1) {
            msg_players = getString(R.string.players);
        }else{
            msg_players = getString(R.string.players);
        }
        // Html.fromHtml renders the count inside a red font tag, so only the number is colored;
        // with 3 players the text is the base message, a red 3 and the players label.
        String msg_color = "<font color='#ff0033' style='bold'>" + mTransferInPlayerList.size() + "</font>";
        msg_tv.setText(Html.fromHtml(msg + " " + msg_color+" "+msg_players));

        Functions.getInstance().setBackgroundTolayout(mContext,sessionParam.last_used_league_image,top_ll);

        // Runs before the checkbox listener is attached, so the forced check of an applied card does not
        // trigger checkUncheckWildCard.
        setTransferDetail(transferModel);
        setTransferUsedValues(transferModel);
        use_card_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TransferSubmissionActivity.this.checkUncheckWildCard(isChecked);
            }
        });
        FontLoader.setBoldTypeface(this, use_card_cb);
        FontLoader.setBoldTypeface(this, cb_tv);
    }

    /**
     * When checked, starts again from my_backup_balance and, for each selected player of
     * transfer_type 2 that replaces a transferred-out player, adds the outgoing salary and
     * subtracts the incoming one. For example, a backup of 5 with out 10 and in 12 gives 3. The
     * counters then read zero and the cost reads free. When unchecked, restores the backup balance
     * and the counters received in the intent.
     */
    private void checkUncheckWildCard(boolean isChecked) {
        if (isChecked) {
            my_balance = my_backup_balance;
            double sal = my_balance;
            for (int i=0;i<mSelectedPlayerList.size();i++){
                if (mSelectedPlayerList.get(i).getTransfer_out_model()!=null){
                    if (mSelectedPlayerList.get(i).transfer_type==2){
                        sal = (sal+mSelectedPlayerList.get(i).getTransfer_out_model().salary)-mSelectedPlayerList.get(i).salary;
                    }
                }
            }
            // This tests the balance before the loop result is assigned, that is the backup value;
            // when it is negative the box is unchecked, which fires the listener again with false
            // and restores the unchecked figures.
            if (my_balance>=0) {
                my_balance = sal;
                bank_tv.setText("$" + Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());
                if (my_balance > 0) {
                    left_in_tv.setTextColor(getResources().getColor(R.color.white));
                } else {
                    left_in_tv.setTextColor(getResources().getColor(R.color.red));
                }
                left_in_tv.setText("$" + Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());
                cost_tv.setText(getString(R.string.free));

                transfer_tv.setText("0");
                free_transfer_tv.setText("0");
                // With the card in use no paid transfers are counted, so the additional count
                // shows 0.
                additional_tv.setText("0(-4" + getString(R.string.pts_lower) + ")");
            }else{
                use_card_cb.setChecked(false);
            }

        }else{
            my_balance = my_backup_balance;
            bank_tv.setText("$"+Functions.formatDecimal(my_balance)+transferModel.getLineup_setting().getSalary_cap_unit());
            left_in_tv.setText("$"+Functions.formatDecimal(my_balance)+transferModel.getLineup_setting().getSalary_cap_unit());
            if (my_balance>0){
                left_in_tv.setTextColor(getResources().getColor(R.color.white));
            }else {
                left_in_tv.setTextColor(getResources().getColor(R.color.red));
            }
             additional_tv.setText(deducted_point_count+"(-4"+getString(R.string.pts_lower)+")");
            transfer_tv.setText(""+free_transfer);
            // Cost is minus four per paid transfer, so 3 gives -12; zero paid transfers show the
            // free label.
            cost_tv.setText(deducted_point_count > 0 ? ""+ (deducted_point_count * -4) : getString(R.string.free));
            free_transfer_tv.setText(""+ used_transfer);

        }
    }

    //get list from previous activity
    void getIntentData() {
        // Every read assumes the intent carries extras; getExtras returns null otherwise and this
        // first call throws. Missing numeric keys fall back to 0.
        transferModel = (TransferModel) getIntent().getExtras().get("transferModel");
        my_balance = getIntent().getExtras().getDouble("my_balance",0);
        my_backup_balance = my_balance;
        free_transfer = getIntent().getExtras().getInt("free_transfer",0);
        deducted_point_count = getIntent().getExtras().getInt("deducted_point_count",0);
        used_transfer = getIntent().getExtras().getInt("used_transfer",0);
        wildCardStatus = getIntent().getExtras().getString("wildCardStatus");
        wildCardStatusInt = getIntent().getExtras().getInt("wildCardStatusInt");
        // Not null-checked, and initViews iterates it, so the launching screen has to pass
        // playerlist.
        mSelectedPlayerList = (ArrayList<PlayerModel>) getIntent().getSerializableExtra("playerlist");
    }

    //transfer-in players, those with transfer type 1 first
    ArrayList<PlayerModel> filterTrransferInList(ArrayList<PlayerModel> playerModels) {
        // Keeps only transfer_status 1 entries; a null list throws at size().
        ArrayList<PlayerModel> filterPlayerModels = new ArrayList<>();
        for (int i = 0; i < playerModels.size(); i++) {
            if (playerModels.get(i).transfer_status == 1) {// if player is transfer in
                filterPlayerModels.add(playerModels.get(i));
            }
        }
        // move transfer type 1 players into a separate list

        ArrayList<PlayerModel> freelist = new ArrayList<>();
        // Removing shifts later items down, so i-- revisits the same index; each group keeps its
        // relative order. For example, [A type 2, B type 1, C type 2, D type 1] becomes [B, D, A,
        // C].
        for (int i=0;i<filterPlayerModels.size();i++){
            if (filterPlayerModels.get(i).transfer_type == 1){
                freelist.add(filterPlayerModels.get(i));
                filterPlayerModels.remove(i);
                i--;
            }
        }
        ArrayList<PlayerModel> mainlist = new ArrayList<>();
        mainlist.addAll(freelist);
        mainlist.addAll(filterPlayerModels);

        return mainlist;
    }

    //set deadline and wild card values
    private void setTransferDetail(TransferModel transferModel) {
        // Without transfer detail nothing here is set and the views keep their layout text;
        // getLineup_setting is called without a guard inside.
        if (transferModel != null && transferModel.getTransferDetailModel() != null) {
            setUnderLine(getString(R.string.deadline) + " " + Functions.formatDate(transferModel.getDeadline()),deadline_tv);
            deadline_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id,mContext));
            // my_balance still holds the intent value here, because the wild card listener is
            // attached afterwards.
            bank_tv.setText("$"+Functions.formatDecimal(my_balance)+transferModel.getLineup_setting().getSalary_cap_unit());
            if (deducted_point_count > 0) {
                cost_tv.setText(""+(deducted_point_count * -4));
            } else {
                cost_tv.setText(getString(R.string.free));
            }

            wild_card_tv.setText(""+wildCardStatus);
            transfer_tv.setText(""+free_transfer);

            // Available lets the user toggle the card, applied forces it on and locks it, disabled and
            // not available lock it off; any other value leaves the checkbox as laid out.
            if(wildCardStatusInt ==Configs.AVAIBLE){
               use_card_cb.setEnabled(true);
            }else  if(wildCardStatusInt ==Configs.DISABLE){
                use_card_cb.setEnabled(false);
            }else if(wildCardStatusInt ==Configs.NOT_AVAILABLE){
                use_card_cb.setEnabled(false);
            }else if(wildCardStatusInt == Configs.APPLIED){
                use_card_cb.setEnabled(false);
                use_card_cb.setChecked(true);
            }


        }
    }


    //set used transfers, deducted points and remaining balance
    void setTransferUsedValues(TransferModel transferModel) {
        // Puts used_transfer in free_transfer_tv, while transfer_tv holds free_transfer from
        // setTransferDetail; checkUncheckWildCard restores the same pairing when the box is
        // unchecked.
        if (transferModel != null && transferModel.getTransferDetailModel() != null) {
            transferModel.getTransferDetailModel().getFree_transfer();

            free_transfer_tv.setText("" + used_transfer);
            if (deducted_point_count > 0) {
                additional_tv.setText(deducted_point_count + "(-4" + getString(R.string.pts_lower) + ")");
            } else {
                additional_tv.setText("0(-4" + getString(R.string.pts_lower) + ")");
            }
            left_in_tv.setText("$"+Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());
            // Zero counts as nothing left, so it turns red just like a negative balance.
            if (my_balance>0){
                left_in_tv.setTextColor(getResources().getColor(R.color.white));
            }else{
                left_in_tv.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Runs asynchronously: the response arrives through the listener, and only a successful parse
     * closes the screen. The failure callback does nothing, which leaves the user on the screen.
     */
    public void processPlayerTransfer(final ArrayList<PlayerModel> playerModels) {
        // A local SessionParam, separate from the field, supplies the league id and the session
        // key for this request.
        final SessionParam sessionParam = new SessionParam(TransferSubmissionActivity.this);
        BaseRequest baseRequest = new BaseRequest(TransferSubmissionActivity.this);
        baseRequest.setCacheEnabled(false);
        final BaseModel baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean isCacheResponse, int requestAPINumber, String JsonResponse) {
                if (baseModel.parse(JsonResponse)) {
                    TransferSubmissionActivity.this.setResult(RESULT_OK);
                    TransferSubmissionActivity.this.finish();

                } else {
                    // Shows the first non-empty text among GlobalError, Message and
                    // getErrorMessage, where the literal text "null" counts as empty; if all three
                    // are empty, no toast appears.
                    if (baseModel.GlobalError != null && !baseModel.GlobalError.equals("null") && baseModel.GlobalError.length() > 0) {
                        Functions.getInstance().showToast(mContext, baseModel.GlobalError, true);
                    } else if (baseModel.Message != null && !baseModel.Message.equals("null") && baseModel.Message.length() > 0) {
                        Functions.getInstance().showToast(mContext, baseModel.Message, true);
                    } else {
                        String error_message = baseModel.getErrorMessage();
                        if (error_message != null && error_message.length() > 0) {
                            Functions.getInstance().showToast(mContext, error_message, true);
                        }
                    }
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
            }
        });


        JsonObject hashMapObj = Functions.getInstance().getJsonObject("league_id",sessionParam.last_used_league_id);


        JsonArray linJsonArray = new JsonArray();
        // Each entry pairs the outgoing and incoming player ids, positions and salaries, plus the
        // outgoing player's lineup_global_id and the incoming team id; in_player_pos is sent as a
        // string.
        for (PlayerModel model : playerModels) {// only players that replace a transferred-out player
            if (model.getTransfer_out_model() != null) {
                JsonObject linJsonObject = new JsonObject();
                linJsonObject.addProperty("out_player_id",model.getTransfer_out_model().player_unique_id);
                linJsonObject.addProperty("in_player_id",model.player_unique_id);
                linJsonObject.addProperty("out_player_pos",model.getTransfer_out_model().position);
                linJsonObject.addProperty("in_player_pos",""+(model.position));
                linJsonObject.addProperty("in_player_sal",model.salary);
                linJsonObject.addProperty("lineup_global_id",model.getTransfer_out_model().lineup_global_id);
                linJsonObject.addProperty("out_player_sal",model.getTransfer_out_model().salary);
                linJsonObject.addProperty("in_player_team_id",model.team_id);
                linJsonArray.add(linJsonObject);

            }
        }


        // The body is a single object holding league_id, is_wild_card as the checkbox stands at
        // submit time, and the transfer array.
        hashMapObj.addProperty("is_wild_card", use_card_cb.isChecked());
        hashMapObj.add("transfer", linJsonArray);

        baseRequest.callAPI(1, hashMapObj, "transfer/process_player_transfer", sessionParam.getSession_key());
    }


    @OnClick({R.id.confirm_btn, R.id.cancel_btn})
    void onClick(View btn) {
        switch (btn.getId()) {
            case R.id.cancel_btn:
                // Cancel returns RESULT_OK just as a successful submit does, so the caller gets
                // the same result code for both.
                TransferSubmissionActivity.this.setResult(RESULT_OK);
                TransferSubmissionActivity.this.finish();
                break;
            case R.id.confirm_btn:
                int total_points = 0;
                try {
                     // A missing or unparsable value, including a null detail model, is caught and
                     // leaves the total at 0, which blocks any transfer that costs points.
                     total_points = Integer.parseInt(transferModel.getTransferDetailModel().getTotal_points());
                }catch (Exception e){}

                int cost = 0;
                try {
                    cost = Integer.parseInt(transferModel.getTransferDetailModel().getCost());
                }catch (Exception e){}
                cost = Math.abs(cost);

                // Each paid transfer costs 4 points, so 3 paid transfers need 12; with 10 total
                // points the alert shows and nothing is sent.
                int deducted_points = deducted_point_count * 4;

                // With a toggleable wild card checked, points are not checked; only a negative
                // balance blocks the submit. An applied card goes through the point check instead.
                if (wildCardStatusInt ==Configs.AVAIBLE && use_card_cb.isChecked()){
                    if (my_balance<0){
                        errorLayout.showAlert(getString(R.string.maxsalary_validation), ErrorLayout.MsgType.Error);
                        break;
                    }else {
                        processPlayerTransfer(mSelectedPlayerList);
                        break;
                    }
                }else if (deducted_points>total_points){
                    errorLayout.showAlert(getString(R.string.validation_no_sufficient_score), ErrorLayout.MsgType.Error);
                    break;
                }
                // Reached when the points cover the cost, including when the wild card was already
                // applied rather than toggled.
                if (total_points >= deducted_points) {

                    processPlayerTransfer(mSelectedPlayerList);
                }
                break;
            default:
                break;
        }

    }
}
