/*
 * Runs a fantasy lineup's transfer screen: it fetches transfer details for the last used league,
 * draws the lineup, bank, free transfers, point cost and wild card status, and tracks edits until
 * the user confirms or cancels. onCreateView binds views, then calls initViews, then
 * getTransferApi, whose success callback feeds setData. As players go out (transferOut) and
 * replacements come back through onActivityResult, the shared fields my_balance, free_transfer,
 * free_transfer_out, used_transfer and deducted_point_count are adjusted and shown. Confirm passes
 * these values to TransferSubmissionActivity or calls the lineup update, while cancel or a
 * successful submission reloads from the server and re-runs setData.
 */
package com.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Models.BaseModel;
import com.Models.LeagueModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Models.TransferModel;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.Utility.Configs;
import com.Utility.ErrorLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.ixrador.TransferHandler;

import java.util.ArrayList;

public class TransferFragment extends BaseFragment {

    @Bind(R.id.freetransfers_ll)
    LinearLayout freetransfers_ll;

    @Bind(R.id.cost_ll)
    LinearLayout cost_ll;

    @Bind(R.id.wildcard_ll)
    LinearLayout wildcard_ll;

    @Bind(R.id.player_rl)
    LinearLayout player_rl;

    @Bind(R.id.player_container_1_ll)
    LinearLayout player_container_1_ll;

    @Bind(R.id.player_container_2_ll)
    LinearLayout player_container_2_ll;

    @Bind(R.id.player_container_3_ll)
    LinearLayout player_container_3_ll;

    @Bind(R.id.player_container_4_ll)
    LinearLayout player_container_4_ll;

    @Bind(R.id.button_ll)
    LinearLayout button_ll;

    @Bind(R.id.deadline_tv)
    TextView deadline_tv;

    @Bind(R.id.bank_tv)
    TextView bank_tv;

    @Bind(R.id.cost_tv)
    TextView cost_tv;

    @Bind(R.id.wild_card_tv)
    TextView wildcard_tv;

    @Bind(R.id.transfer_tv)
    TextView freetransfers_tv;

    @Bind(R.id.confirm_btn)
    Button confirm_btn;

    @Bind(R.id.out_in_tv)
    TextView transfer_inout_tv;

    @Bind(R.id.status_ll)
    LinearLayout status_ll;

    /**
     * Set from getActivity() in onCreateView; initViews and setData read it, so they need the
     * fragment attached.
     */
    private Context mContext;

    String response;

    Bundle argument;

    BaseRequest baseRequest;

    BaseModel baseModel;

    TransferModel transferModel;

    LeagueModel leagueModel;

    SessionParam sessionParam;

    /**
     * Display text for the wild card state, set by setWildCardStatus and passed on as an extra.
     */
    String wildCardStatus;

    // Configs.APPLIED, DISABLE, AVAIBLE or NOT_AVAILABLE (1 to 4)
    int wildCardStatusInt;

    ErrorLayout mErrorLayout;


    public LeagueModel getLeagueModel() {
        return leagueModel;
    }

    public void setLeagueModel(LeagueModel leagueModel) {
        this.leagueModel = leagueModel;
    }

    /**
     * Working lineup: setData replaces it with the server lineup and onActivityResult edits it in
     * place; its transfer_status values drive checkButtonStatus.
     */
    ArrayList<PlayerModel> mSelectedPlayerList = new ArrayList<PlayerModel>();

    public ArrayList<PlayerModel> getmSelectedPlayerList() {
        return mSelectedPlayerList;
    }

    public void setmSelectedPlayerList(ArrayList<PlayerModel> mSelectedPlayerList) {
        this.mSelectedPlayerList = mSelectedPlayerList;
    }

    public TransferModel getTransferModel() {
        return transferModel;
    }

    public void setTransferModel(TransferModel transferModel) {
        this.transferModel = transferModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        argument = getArguments();
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_transfer, container, false);
        // Binding comes first because initViews and setData write to the bound views; initViews
        // must also run before getTransferApi, since setData reads the sessionParam field it
        // creates.
        ButterKnife.bind(this, view);
        initViews();
        getTransferApi();

        Functions.managePlayerUi(getActivity(), player_rl);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalytics("Transfer");
    }

    public void initViews() {
        // error_rl is looked up in the hosting activity's layout, not this fragment's view, so the
        // activity must contain it.
        mErrorLayout = new ErrorLayout(getActivity().findViewById(R.id.error_rl));
        sessionParam = new SessionParam(getActivity());
        Functions.getInstance().setBackgroundTolayout(mContext, sessionParam.last_used_league_image, status_ll);

    }

    /**
     * Sends request number 1 with the last used league ID and the session key. Only success is
     * handled, so after a failure the screen keeps its previous data.
     */
    public void getTransferApi() {
        baseRequest = new BaseRequest(getActivity(), this);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                response = JsonResponse;
                setData(JsonResponse);
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });

        // A local SessionParam is read here; it shadows the field of the same name.
        SessionParam sessionParam = new SessionParam(getActivity());

        JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id);
        baseRequest.callAPI(1, hashmapObject, "transfer/get_transfer_details", sessionParam.getSession_key());
    }

    /**
     * Money left to spend, shown in bank_tv. It starts from the bank or the salary cap in setData,
     * rises when a player goes out and falls by each incoming player's salary.
     */
    private double my_balance = 0;

    /**
     * Free transfers left for incoming players; updateTransferValues counts it down.
     */
    private int free_transfer = 0;

    /**
     * Separate count of free outgoing transfers that starts at the same server value; transferOut
     * counts it down, so outs and ins are budgeted apart.
     */
    private int free_transfer_out = 0;

    /**
     * Does nothing if baseModel.parse rejects the response. The data object is turned into a
     * string and read again with Gson as a TransferModel. With transfer details present, the cost
     * and used counters reset and the free transfers come from the server. Without them, the free
     * transfer, cost and wild card rows are hidden and the bank starts from the salary cap.
     */
    private void setData(String JsonResponse) {
        if (baseModel.parse(JsonResponse)) {
            Gson gson = new Gson();
            transferModel = gson.fromJson(baseModel.getDataObject() + "", TransferModel.class);
            transfer_inout_tv.setText(getString(R.string.select_player_to_transfer_out));
            if (transferModel != null && transferModel.getLineupList() != null) {
                mSelectedPlayerList = transferModel.getLineupList();
                // formationPlayerFULL receives this fragment and the four containers to lay out
                // the lineup.
                TransferHandler.getInstance().formationPlayerFULL(mSelectedPlayerList, this, player_container_1_ll, player_container_2_ll, player_container_3_ll, player_container_4_ll);
            }

            if (transferModel != null) {
                setUnderLine(mContext.getResources().getString(R.string.deadline) + " " + Functions.formatDate(transferModel.getDeadline()), deadline_tv);
                deadline_tv.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(sessionParam.last_used_league_id, mContext));
            }

            if (transferModel != null && transferModel.getTransferDetailModel() != null) {
                bank_tv.setText("$" + transferModel.getTransferDetailModel().getBank() + transferModel.getLineup_setting().getSalary_cap_unit());
                deducted_point_count = 0;
                cost_tv.setText("" + getString(R.string.free));
                used_transfer = 0;
                freetransfers_tv.setText("" + transferModel.getTransferDetailModel().getFree_transfer());
                free_transfer = transferModel.getTransferDetailModel().getFree_transfer();
                free_transfer_out = transferModel.getTransferDetailModel().getFree_transfer();
                // A bank text that is not a number makes parseDouble throw here.
                my_balance = Double.parseDouble(transferModel.getTransferDetailModel().getBank());
                // Wild card status is set only in this branch, so without transfer details it
                // keeps its previous value.
                setWildCardStatus(transferModel);
            } else {
                freetransfers_ll.setVisibility(View.INVISIBLE);
                cost_ll.setVisibility(View.INVISIBLE);
                wildcard_ll.setVisibility(View.INVISIBLE);
                if (transferModel != null && transferModel.getLineup_setting() != null) {
                    bank_tv.setText("$" + transferModel.getLineup_setting().getSalary_cap() + transferModel.getLineup_setting().getSalary_cap_unit());
                    my_balance = Double.parseDouble(transferModel.getLineup_setting().getSalary_cap());
                }

            }
        }
    }

    public int getWildCardStatusInt() {
        return wildCardStatusInt;
    }

    public void setWildCardStatusInt(int wildCardStatusInt) {
        this.wildCardStatusInt = wildCardStatusInt;
    }

    /**
     * Underlines the whole string by spanning it from 0 to its length.
     */
    private void setUnderLine(String txt, TextView tv) {

        SpannableString content = new SpannableString(txt);
        content.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
        tv.setText(content);
    }


    /**
     * For confirm, a total_points text that is missing or not an integer counts as 0. The first
     * check stops when both the balance and the points are at or below 0, for example balance 0
     * and points 0, and then moves to fragment 100. Otherwise the two flags decide: any case with
     * show_transfer true goes to goToTransfer, update alone calls the lineup update API, and
     * neither shows an error.
     */
    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                int total_points = 0;
                try {
                    total_points = Integer.parseInt(transferModel.getTransferDetailModel().getTotal_points());
                } catch (Exception ex) {

                }
                if (my_balance <= 0 && total_points <= 0) {
                    mErrorLayout.showAlert(getString(R.string.you_dont_have_enough_balance), ErrorLayout.MsgType.Error);
                    ((HomeScreenActivity) getActivity()).setFragment(100);
                } else if (!transferModel.isShow_transfer() && !transferModel.is_update_lineup()) {
                    mErrorLayout.showAlert(getString(R.string.can_not_update_lineup), ErrorLayout.MsgType.Error);
                    ((HomeScreenActivity) getActivity()).setFragment(100);
                } else if (transferModel.isShow_transfer() && transferModel.is_update_lineup()) {
                    goToTransfer();
                } else if (transferModel.is_update_lineup() && !transferModel.isShow_transfer()) {
                    TransferHandler.getInstance().callApiUpdateLineup(TransferFragment.this, mSelectedPlayerList);
                } else if (!transferModel.is_update_lineup() && transferModel.isShow_transfer()) {
                    goToTransfer();
                }
                break;
            case R.id.cancel_btn:
                // Cancel discards local edits by reloading from the server and hiding the buttons.
                getTransferApi();
                button_ll.setVisibility(View.GONE);
                break;
            default:
        }

    }

    /**
     * The point cost is 4 per paid transfer, for example 3 paid transfers cost 12 points. It must
     * not exceed the user's total points, except when the wild card is available. Both paths send the
     * same extras.
     */
    private void goToTransfer() {
        // Stays 0 if the points text or the transfer detail is missing, as in onClick.
        double totalPoints = 0;
        try {
            totalPoints = Double.parseDouble(transferModel.getTransferDetailModel().getTotal_points());
        } catch (Exception ex) {

        }
        // each paid transfer costs 4 points
        int deducted_points = deducted_point_count * 4;
        // The comparison is strict: with 8 deducted points and totalPoints 8, the submission still
        // starts. APPLIED, like any status other than available, goes through this check.
        if (wildCardStatusInt != Configs.AVAIBLE) {
            if (deducted_points > totalPoints) {

                mErrorLayout.showAlert(getString(R.string.deducted_point_must_be_less), ErrorLayout.MsgType.Error);
            } else {
                Intent intent = new Intent(getActivity(), TransferSubmissionActivity.class);
                intent.putExtra("transferModel", transferModel);
                intent.putExtra("my_balance", my_balance);
                intent.putExtra("free_transfer", free_transfer);
                intent.putExtra("used_transfer", used_transfer);
                intent.putExtra("deducted_point_count", deducted_point_count);
                intent.putExtra("playerlist", mSelectedPlayerList);
                intent.putExtra("wildCardStatus", wildCardStatus);
                intent.putExtra("wildCardStatusInt", wildCardStatusInt);
                // Request code 101 lands in the else branch of onActivityResult, which reloads on
                // RESULT_OK.
                startActivityForResult(intent, 101);
            }
        } else {
            Intent intent = new Intent(getActivity(), TransferSubmissionActivity.class);
            intent.putExtra("transferModel", transferModel);
            intent.putExtra("my_balance", my_balance);
            intent.putExtra("free_transfer", free_transfer);
            intent.putExtra("used_transfer", used_transfer);
            intent.putExtra("deducted_point_count", deducted_point_count);
            intent.putExtra("playerlist", mSelectedPlayerList);
            intent.putExtra("wildCardStatus", wildCardStatus);
            intent.putExtra("wildCardStatusInt", wildCardStatusInt);
            startActivityForResult(intent, 101);
        }

    }

    public double getMy_balance() {
        return my_balance;
    }

    public void setMy_balance(double my_balance) {
        this.my_balance = my_balance;
    }

    public String getWildCardStatus() {
        return wildCardStatus;
    }

    public void setWildCardStatus(String wildCardStatus) {
        this.wildCardStatus = wildCardStatus;
    }

    public int getDeducted_point_count() {
        return deducted_point_count;
    }

    public void setDeducted_point_count(int deducted_point_count) {
        this.deducted_point_count = deducted_point_count;
    }

    /**
     * Number of paid incoming transfers; goToTransfer and the cost_tv text turn each one into 4
     * points.
     */
    private int deducted_point_count = 0;

    /**
     * Free transfers consumed so far; it goes up as free_transfer goes down.
     */
    private int used_transfer = 0;

    public int getFree_transfer() {
        return free_transfer;
    }

    public void setFree_transfer(int free_transfer) {
        this.free_transfer = free_transfer;
    }

    public int getUsed_transfer() {
        return used_transfer;
    }

    public void setUsed_transfer(int used_transfer) {
        this.used_transfer = used_transfer;
    }

    /**
     * Counts players by transfer_status, with 1 counted as in and 2 as out. An out without a
     * replacement disables confirm and asks for an incoming player, even if other swaps are done.
     * With only ins, confirm is enabled; with neither, the buttons are hidden. Example: statuses
     * 1, 2 and 0 give one out, so confirm stays disabled.
     */
    public void checkButtonStatus() {
        int transfer_out = 0;
        int transfer_in = 0;
        for (int i = 0; i < mSelectedPlayerList.size(); i++) {
            if (mSelectedPlayerList.get(i).transfer_status == 1) {
                transfer_in++;
            }
            if (mSelectedPlayerList.get(i).transfer_status == 2) {
                transfer_out++;
            }
        }
        if (transfer_out > 0) {
            button_ll.setVisibility(View.VISIBLE);
            confirm_btn.setBackgroundResource(R.drawable.gray_rectangle_rounded_corner);
            confirm_btn.setEnabled(false);
            transfer_inout_tv.setText(getString(R.string.select_player_to_transfer_in));
        } else if (transfer_in > 0) {
            button_ll.setVisibility(View.VISIBLE);
            confirm_btn.setBackgroundResource(R.drawable.green_rectangle_rounded_corner);
            confirm_btn.setEnabled(true);
            transfer_inout_tv.setText(getString(R.string.select_player_to_transfer_out));
        } else {
            button_ll.setVisibility(View.GONE);
            transfer_inout_tv.setText(getString(R.string.select_player_to_transfer_out));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 carries the outgoing and incoming players, the outgoing player's unique
        // id and a salary value. The new player takes the old one's lineup slot data and is marked
        // in (status 1) before updateTransferValues adjusts money and counters.
        if (requestCode == 100) {
            if (resultCode == getActivity().RESULT_OK) {
                PlayerModel oldplayerModel = (PlayerModel) data.getExtras().get("oldplayerModel");
                PlayerModel newplayerModel = (PlayerModel) data.getExtras().get("newplayerModel");
                String playerId = data.getExtras().getString("playerId");
                double salary = data.getExtras().getDouble("salary");
                newplayerModel.transfer_status = 1;
                newplayerModel.lineup_global_id = oldplayerModel.lineup_global_id;
                newplayerModel.is_bench = oldplayerModel.is_bench;
                newplayerModel.player_role = oldplayerModel.player_role;
                newplayerModel.master_game_roster_id = oldplayerModel.master_game_roster_id;
                newplayerModel = updateTransferValues(newplayerModel, oldplayerModel, salary);

                // The first player whose player_unique_id matches playerId, ignoring case, is
                // replaced, and the new player keeps the old one as its transfer-out model.
                for (int i = 0; i < mSelectedPlayerList.size(); i++) {
                    if (playerId.equalsIgnoreCase(mSelectedPlayerList.get(i).player_unique_id)) {
                        newplayerModel.setTransfer_out_model(oldplayerModel);
                        mSelectedPlayerList.set(i, newplayerModel);
                        break;
                    }
                }
                // Redraws the lineup and refreshes the buttons after the swap.
                TransferHandler.getInstance().formationPlayerFULL(mSelectedPlayerList, this, player_container_1_ll, player_container_2_ll, player_container_3_ll, player_container_4_ll);
                checkButtonStatus();
            }
        } else {
            // Any other request code, such as 101 from goToTransfer, reloads on RESULT_OK.
            if (resultCode == getActivity().RESULT_OK) {
                button_ll.setVisibility(View.GONE);
                getTransferApi();
            }
        }
    }

    /**
     * Adds the outgoing salary to my_balance and redraws bank_tv, with the salary cap unit when
     * transferModel is known. Example: a balance of 2.5 plus a salary of 7.0 shows 9.5, formatted
     * by Functions.formatDecimal.
     */
    public void addSalaryWhenTransferOut(double playerSalary) {
        my_balance = my_balance + playerSalary;
        if (transferModel != null) {
            bank_tv.setText("$" + Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());

        } else {
            bank_tv.setText("$" + Functions.formatDecimal(my_balance));
        }
    }

    /**
     * Reloads from the server and hides the buttons, the same steps cancel takes.
     */
    public void updateLineup() {
        getTransferApi();
        button_ll.setVisibility(View.GONE);
    }

    /**
     * Decides whether an outgoing player is free (transfer_type 1) or paid (type 2). With transfer
     * details and show_transfer, an applied wild card makes each out free; otherwise outs are free
     * while free_transfer_out lasts. Free outs add the player's salary to the balance at once and
     * paid outs do not. Example: with free_transfer_out 1, the first out is type 1 and counts it
     * down to 0, and the second is type 2. Without transfer details or show_transfer, each out is
     * free.
     */
    public PlayerModel transferOut(PlayerModel playerModel) {
        if (transferModel.getTransferDetailModel() != null && transferModel.isShow_transfer()) {
            if (wildCardStatusInt == Configs.APPLIED) {
                playerModel.transfer_type = 1;
                addSalaryWhenTransferOut(playerModel.salary);
            } else {
                if (free_transfer_out > 0) {
                    playerModel.transfer_type = 1;
                    addSalaryWhenTransferOut(playerModel.salary);
                    free_transfer_out--;
                } else {
                    playerModel.transfer_type = 2;
                }
            }
        } else {
            playerModel.transfer_type = 1;
            addSalaryWhenTransferOut(playerModel.salary);
        }
        return playerModel;
    }

    /**
     * Applies an incoming player to the money and counters, based on the outgoing player's
     * transfer_type and already_added flag. When already_added is set, the salary passed in is
     * added back before the new salary is subtracted; for example, balance 10.0, salary 6.5 and a
     * new salary of 8.0 give 8.5. A free out not yet added uses up a free transfer, and a paid out
     * not yet added adds one to deducted_point_count.
     */
    PlayerModel updateTransferValues(PlayerModel playerModel, PlayerModel oldplayerModel, double salary) {
        if (transferModel.getTransferDetailModel() != null && transferModel.isShow_transfer()) {
            if (wildCardStatusInt == Configs.APPLIED) {
                if (!oldplayerModel.already_added) {
                    my_balance = my_balance - playerModel.salary;
                } else {
                    my_balance = (my_balance + salary) - playerModel.salary;
                }
            } else {
                if (oldplayerModel.transfer_type == 1) {
                    if (!oldplayerModel.already_added) {
                        free_transfer--;
                        used_transfer++;
                        my_balance = my_balance - playerModel.salary;
                    } else {
                        my_balance = (my_balance + salary) - playerModel.salary;
                    }

                    freetransfers_tv.setText("" + free_transfer);
                    playerModel.transfer_type = 1;
                } else {
                    playerModel.transfer_type = 2;
                    if (!oldplayerModel.already_added) {
                        deducted_point_count++;
                    }
                }
            }
        } else {
            if (oldplayerModel.already_added) {
                my_balance = (my_balance + salary) - playerModel.salary;
            } else {
                my_balance = my_balance - playerModel.salary;
            }
        }
        if (transferModel != null) {
            bank_tv.setText("$" + Functions.formatDecimal(my_balance) + transferModel.getLineup_setting().getSalary_cap_unit());
        } else {
            bank_tv.setText("$" + Functions.formatDecimal((my_balance)));
        }

        // Cost shows the free text at zero and otherwise the negated points, for example a count
        // of 2 shows -8.
        if (deducted_point_count <= 0) {
            cost_tv.setText(getString(R.string.free));
        } else {
            int points_minus = -1 * deducted_point_count * 4;
            cost_tv.setText("" + points_minus);
        }
        return playerModel;
    }

    /**
     * Checks in order: a WILD_CARD booster means applied, and an all attack, triple captain or
     * golden card booster disables the wild card. Otherwise the wild_card text, when present and
     * not the word null, is parsed: above 0 is available, and 0 or below is not available. A
     * non-integer text makes Integer.parseInt throw. If no branch matches, the previous status is
     * kept and shown.
     */
    private void setWildCardStatus(TransferModel transferModel) {
        if (transferModel != null && transferModel.getTransferDetailModel() != null) {
            if (transferModel.getLineup_setting().getBooster_type().equalsIgnoreCase("WILD_CARD")) {
                wildCardStatus = getString(R.string.applied);
                wildCardStatusInt = Configs.APPLIED;
            } else if (transferModel.getLineup_setting().getBooster_type().equalsIgnoreCase(Configs.ALL_ATTACK)
                    || transferModel.getLineup_setting().getBooster_type().equalsIgnoreCase(Configs.TRIPLE_CAPTAIN)
                    || transferModel.getLineup_setting().getBooster_type().equalsIgnoreCase(Configs.GOLDEN_CARD)
                    ) {
                wildCardStatus = getString(R.string.disabled);
                wildCardStatusInt = Configs.DISABLE;
            } else if (transferModel.getTransferDetailModel().getWild_card() != null
                    && transferModel.getTransferDetailModel().getWild_card().length() > 0
                    && !transferModel.getTransferDetailModel().getWild_card().equalsIgnoreCase("null")
                    && Integer.parseInt(transferModel.getTransferDetailModel().getWild_card()) > 0) {
                wildCardStatus = getString(R.string.available);
                wildCardStatusInt = Configs.AVAIBLE;
            } else if (transferModel.getTransferDetailModel().getWild_card() != null
                    && transferModel.getTransferDetailModel().getWild_card().length() > 0
                    && !transferModel.getTransferDetailModel().getWild_card().equalsIgnoreCase("null")
                    && Integer.parseInt(transferModel.getTransferDetailModel().getWild_card()) <= 0) {
                wildCardStatus = getString(R.string.not_available);
                wildCardStatusInt = Configs.NOT_AVAILABLE;
            }
            wildcard_tv.setText(wildCardStatus);
        }
    }
}
