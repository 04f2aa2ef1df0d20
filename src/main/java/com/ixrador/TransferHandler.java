/*
 * Builds and refreshes the player cards of a transfer screen and sends an edited lineup to the
 * server. formationPlayerFULL splits a squad by position into four rows, getPlayerView inflates
 * one card per player and wires its click, and setSinglePlayerView restyles a card in place after
 * a player is marked out. A card click either opens StaticsNewActivity for a result or shows a
 * transfer-out dialog, both reading and changing state held by the TransferFragment.
 * callApiUpdateLineup serialises a player list to JSON and reports the server's reply through a
 * dialog or a toast.
 */
package com.ixrador;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Home.TransferFragment;
import com.Models.BaseModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.Configs;
import com.Utility.Dialogs;
import com.Utility.FontLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.drarolix.StaticsNewActivity;

import java.util.ArrayList;

public class TransferHandler {

    /**
     * Shared instance created lazily by getInstance; being public it can also be read or replaced
     * directly.
     */
    public static TransferHandler instance;

    /**
     * Values stored in PlayerModel.transfer_status. TRANSFER_FREE equals TRANSFER_IN (1) and
     * TRANSFER_SCORE equals TRANSFER_OUT (2), so every check below against IN or OUT also matches
     * the paired constant.
     */
    final public static int TRANSFER_NO = 0;
    final static public int TRANSFER_FREE = 1;
    final static public int TRANSFER_IN = 1;
    final static public int TRANSFER_OUT = 2;
    final static public int TRANSFER_SCORE = 2;

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static TransferHandler getInstance() {
        if (instance == null)
            instance = new TransferHandler();
        return instance;
    }

    /**
     * Writes each player's index in the given list into its pos field, e.g. the third player gets
     * pos 2; the numbering follows the full list, not the position rows.
     */
    void fillPosition(ArrayList<PlayerModel> playerList) {
        for (int i = 0; i < playerList.size(); i++) {
            playerList.get(i).pos = i;
        }
    }

    /**
     * Expects at least four layouts, ordered goalkeeper, defender, midfielder, forward; fewer
     * throws ArrayIndexOutOfBoundsException at the first missing index. Each row is emptied before
     * its cards are added, so calling this again redraws the rows instead of appending to them.
     */
    public void formationPlayerFULL(final ArrayList<PlayerModel> playerList, final TransferFragment transferFragment, LinearLayout... linearlayout) {

        // Each list comes from Functions.getPositionBaseList with one of the four position
        // constants; only players in these four lists get a card.
        final ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_GK);
        final ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_DF);
        final ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_MF);
        final ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_FW);

        linearlayout[0].removeAllViews();
        for (int i = 0; i < GK_LIst.size(); i++) {
            linearlayout[0].addView(getPlayerView(transferFragment.getActivity(), GK_LIst.get(i), transferFragment));
        }

        linearlayout[1].removeAllViews();
        for (int i = 0; i < DF_LIst.size(); i++) {
            linearlayout[1].addView(getPlayerView(transferFragment.getActivity(), DF_LIst.get(i), transferFragment));
        }

        linearlayout[2].removeAllViews();
        for (int i = 0; i < MF_LIst.size(); i++) {
            linearlayout[2].addView(getPlayerView(transferFragment.getActivity(), MF_LIst.get(i), transferFragment));
        }

        linearlayout[3].removeAllViews();
        for (int i = 0; i < FW_LIst.size(); i++) {
            linearlayout[3].addView(getPlayerView(transferFragment.getActivity(), FW_LIst.get(i), transferFragment));
        }
        // pos is filled from the full list only after all four rows are drawn.
        fillPosition(playerList);

    }


    /**
     * Inflates one card for a player and styles it from transfer_status, player_unique_id,
     * player_role and salary. The model is stored as the view's tag and captured by the click
     * listener, which is where a card's transfer actions start.
     */
    public View getPlayerView(Context ctx, PlayerModel playerModel, TransferFragment transferFragment) {
        LayoutInflater li = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller adds the returned view to a row.
        View playerView = li.inflate(R.layout.item_player_ui, null);

        playerView.setTag(playerModel);


        LinearLayout main_ll = (LinearLayout) playerView.findViewById(R.id.main_ll);
        ImageView jercy_iv = (ImageView) playerView.findViewById(R.id.jercy_iv);
        TextView designation_tv = (TextView) playerView.findViewById(R.id.designation_tv);
        TextView name_tv = (TextView) playerView.findViewById(R.id.name_tv);
        TextView rate_tv = (TextView) playerView.findViewById(R.id.rate_tv);
        ImageView plus_iv = (ImageView) playerView.findViewById(R.id.plus_iv);
        ImageView injry_iv = (ImageView) playerView.findViewById(R.id.injury_iv);
        Functions.getInstance().setInjryImage(injry_iv, playerModel);
        // Players moving in or out both get the same white border drawable; any other status
        // clears the background.
        if (playerModel.transfer_status == TRANSFER_IN) {
            main_ll.setBackgroundResource(R.drawable.white_border);
        } else if (playerModel.transfer_status == TRANSFER_OUT) {
            main_ll.setBackgroundResource(R.drawable.white_border);
        } else {
            main_ll.setBackground(null);
        }

        // An outgoing player shows a disabled jersey and the plus icon.
        if (playerModel.transfer_status == TRANSFER_OUT) {
            jercy_iv.setImageResource(R.drawable.ic_blue_jersy_disable);
            plus_iv.setVisibility(View.VISIBLE);
        } else {
            plus_iv.setVisibility(View.GONE);

            // An empty player_unique_id marks an empty slot: it shows the plus icon and a plain
            // jersey, red for goalkeepers and blue otherwise; position must be non-null here.
            if (TextUtils.isEmpty(playerModel.player_unique_id)) {
                plus_iv.setVisibility(View.VISIBLE);
                if (playerModel.position.equals(Configs.POSITION_GK)) {
                    jercy_iv.setImageResource(R.drawable.ic_red_jersy);
                } else {
                    jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                }
            } else {
                plus_iv.setVisibility(View.GONE);
                // Looks up a drawable whose name comes from the model and the session's last used
                // league; getIdentifier returns 0 when no drawable has that name, and the blue
                // jersey is used then.
                int resID = ctx.getResources().
                        getIdentifier(playerModel.getJerseyResource(new SessionParam(ctx).last_used_league_id), "drawable", ctx.getPackageName());
                if (resID == 0) {
                    jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                } else {
                    jercy_iv.setImageResource(resID);
                }
            }
        }
        // Role "1" shows C and "2" shows V; other roles and a null role hide the label.
        if (playerModel.player_role != null) {
            if (playerModel.player_role.equalsIgnoreCase("1")) {
                designation_tv.setText("C");
                designation_tv.setVisibility(View.VISIBLE);

            } else if (playerModel.player_role.equalsIgnoreCase("2")) {
                designation_tv.setText("V");
                designation_tv.setVisibility(View.VISIBLE);

            } else {
                designation_tv.setVisibility(View.GONE);

            }
        } else {
            if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {

                designation_tv.setVisibility(View.GONE);
            } else {
                designation_tv.setVisibility(View.GONE);
            }

        }


        name_tv.setText(playerModel.last_name);
        // A salary of zero or less leaves the rate text as inflated from the layout.
        if (playerModel.salary > 0) {
            rate_tv.setText("" + playerModel.salary);
        }

        playerView.setPadding(4, 0, 4, 0);
        // Cards already moving in or out open StaticsNewActivity for a result with request code
        // 100; any other card shows TransferOutDialog to mark the player out.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerModel.transfer_status == TransferHandler.TRANSFER_OUT || playerModel.transfer_status == TransferHandler.TRANSFER_IN) {

                    Intent intent = new Intent(ctx, StaticsNewActivity.class);
                    intent.putExtra("transfermodel", transferFragment.getTransferModel());
                    // If the card replaced another player, that outgoing model is sent with
                    // already_added true; otherwise the card's own model is sent with
                    // already_added false. The ID, team and salary extras come from the card's
                    // model either way.
                    if(playerModel.getTransfer_out_model() != null) {
                        PlayerModel model = playerModel.getTransfer_out_model();
                        model.already_added = true;
                        intent.putExtra("playermodel", model);
                    }else {
                        playerModel.already_added = false;
                        intent.putExtra("playermodel", playerModel);
                    }
                    intent.putExtra("playerId", playerModel.player_unique_id);
                    intent.putExtra("playerTeamId", playerModel.team_id);
                    intent.putExtra("salary", playerModel.salary);
                    // The remaining extras carry the fragment's selected list, balance, transfer
                    // counts, wildcard state and the league's per-team player limit as they are at
                    // click time.
                    intent.putExtra("playerlist", transferFragment.getmSelectedPlayerList());
                    intent.putExtra("my_balance", transferFragment.getMy_balance());
                    intent.putExtra("free_transfer", transferFragment.getFree_transfer());
                    intent.putExtra("used_transfer", transferFragment.getUsed_transfer());
                    intent.putExtra("deducted_point_count", transferFragment.getDeducted_point_count());
                    intent.putExtra("wildCardStatus", transferFragment.getWildCardStatus());
                    intent.putExtra("wildCardStatusInt", transferFragment.getWildCardStatusInt());
                    intent.putExtra("max_player_per_team", transferFragment.getTransferModel().getLeague_details().getMax_player_per_team());

                    transferFragment.startActivityForResult(intent, 100);
                } else {
                    Dialogs.TransferOutDialog(transferFragment.getActivity(),
                            transferFragment.getmSelectedPlayerList(), playerModel, new Dialogs.DialogListener() {
                                @Override
                                public void onDialogButtonClick(int id, Object o) {
                                    // The dialog hands back a PlayerModel; it is marked out before
                                    // transferOut, and the model transferOut returns is the one
                                    // redrawn.
                                    PlayerModel model = (PlayerModel) o;
                                    model.transfer_status = TransferHandler.TRANSFER_OUT;
                                    model = transferFragment.transferOut(model);

                                    // Marks the first selected player whose unique ID matches
                                    // ignoring case, so the fragment's list agrees with the card;
                                    // with no match the list is left unchanged.
                                    for (int i = 0; i < transferFragment.getmSelectedPlayerList().size(); i++) {
                                        if (model.player_unique_id.equalsIgnoreCase(transferFragment.getmSelectedPlayerList().get(i).player_unique_id)) {
                                            transferFragment.getmSelectedPlayerList().get(i).transfer_status = TransferHandler.TRANSFER_OUT;
                                            break;
                                        }
                                    }

                                    // Restyles this card in place instead of rebuilding the row,
                                    // then lets the fragment refresh its buttons for the changed
                                    // selection.
                                    setSinglePlayerView(ctx, playerView, model);
                                    transferFragment.checkButtonStatus();
                                }
                            });
                }
            }
        });

        // Bold type is applied after all the card's text views are set.
        FontLoader.setBoldTypeface(ctx, playerView);

        return playerView;
    }

    /**
     * Restyles an existing card for a model without inflating a new view. Unlike getPlayerView it
     * also colours the name and rate backgrounds, grey for an outgoing player and header yellow
     * otherwise, and keeps space for the label of an injured player with no C or V role. It does
     * not set the name, the salary or the click listener, so the listener from getPlayerView keeps
     * the model it captured.
     */
    public View setSinglePlayerView(Context ctx, View playerView, PlayerModel playerModel) {

        playerView.setTag(playerModel);
        LinearLayout main_ll = (LinearLayout) playerView.findViewById(R.id.main_ll);
        ImageView jercy_iv = (ImageView) playerView.findViewById(R.id.jercy_iv);
        TextView designation_tv = (TextView) playerView.findViewById(R.id.designation_tv);
        TextView name_tv = (TextView) playerView.findViewById(R.id.name_tv);
        TextView rate_tv = (TextView) playerView.findViewById(R.id.rate_tv);
        ImageView plus_iv = (ImageView) playerView.findViewById(R.id.plus_iv);
        ImageView injry_iv = (ImageView) playerView.findViewById(R.id.injury_iv);
        Functions.getInstance().setInjryImage(injry_iv, playerModel);

        if (playerModel.transfer_status == TransferHandler.TRANSFER_IN) {
            main_ll.setBackgroundResource(R.drawable.white_border);
        } else if (playerModel.transfer_status == TransferHandler.TRANSFER_OUT) {
            main_ll.setBackgroundResource(R.drawable.white_border);
        } else {
            main_ll.setBackground(null);
        }

        if (playerModel.transfer_status == TransferHandler.TRANSFER_OUT) {
            jercy_iv.setImageResource(R.drawable.ic_blue_jersy_disable);
            plus_iv.setVisibility(View.VISIBLE);
            // Grey backgrounds mark the card as outgoing; the else branch resets them, so a card
            // can go back to its normal look.
            name_tv.setBackgroundColor(ctx.getResources().getColor(R.color.light_grey));
            rate_tv.setBackgroundColor(ctx.getResources().getColor(R.color.dark_grey));
        } else {
            name_tv.setBackgroundColor(ctx.getResources().getColor(R.color.yellow_header));
            rate_tv.setBackgroundColor(ctx.getResources().getColor(R.color.text_primary));
            plus_iv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(playerModel.player_unique_id)) {
                plus_iv.setVisibility(View.VISIBLE);
                if (playerModel.position.equals(Configs.POSITION_GK)) {
                    jercy_iv.setImageResource(R.drawable.ic_red_jersy);
                } else {
                    jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                }
            } else {
                int resID = ctx.getResources().
                        getIdentifier(playerModel.getJerseyResource(new SessionParam(ctx).last_used_league_id), "drawable", ctx.getPackageName());
                if (resID == 0) {
                    jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                } else {
                    jercy_iv.setImageResource(resID);
                }

            }
        }


        if (playerModel.player_role != null) {
            if (playerModel.player_role.equalsIgnoreCase("1")) {
                designation_tv.setText("C");
                designation_tv.setVisibility(View.VISIBLE);

            } else if (playerModel.player_role.equalsIgnoreCase("2")) {
                designation_tv.setText("V");
                designation_tv.setVisibility(View.VISIBLE);

            } else {
                // Injury status "1" makes the label INVISIBLE, which keeps its space in the
                // layout, while other players get GONE.
                if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {

                    designation_tv.setVisibility(View.INVISIBLE);
                } else {
                    designation_tv.setVisibility(View.GONE);
                }

            }
        } else {
            if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {

                designation_tv.setVisibility(View.INVISIBLE);
            } else {
                designation_tv.setVisibility(View.GONE);
            }

        }


        FontLoader.setBoldTypeface(ctx, playerView);

        return playerView;
    }

    /**
     * Sends the given players as the user's lineup to lineup/update_user_lineup as request number
     * 1, with caching off and the session key attached.
     */
    public void callApiUpdateLineup(final TransferFragment transferFragment, ArrayList<PlayerModel> arrayList) {

        final SessionParam sessionParam = new SessionParam(transferFragment.getActivity());
        BaseRequest baseRequest = new BaseRequest(transferFragment.getActivity());
        baseRequest.setCacheEnabled(false);
        final BaseModel baseModel = new BaseModel();

        // The listener is registered before callAPI so the reply reaches it.
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // On a successful parse the fragment updates its lineup before the confirmation
                // dialog appears.
                if (baseModel.parse(JsonResponse)) {
                    transferFragment.updateLineup();
                    Dialogs.showOKDialog(transferFragment.getActivity(), transferFragment.getString(R.string.success),
                            transferFragment.getString(R.string.update_linup_message), new Dialogs.DialogListener() {
                                @Override
                                public void onDialogButtonClick(int id, Object o) {
                                }
                            });


                } else if (baseModel.GlobalError != null && !baseModel.GlobalError.equals("null") && baseModel.GlobalError.length() > 0) {
                    // Messages are tried in order: GlobalError, then Message, then
                    // getErrorMessage; the first two are skipped when null, empty or the literal
                    // text "null", and nothing is shown if all three are empty.
                    Functions.getInstance().showToast(transferFragment.getActivity(), baseModel.GlobalError, true);
                } else if (baseModel.Message != null && !baseModel.Message.equals("null") && baseModel.Message.length() > 0) {
                    Functions.getInstance().showToast(transferFragment.getActivity(), baseModel.Message, true);
                } else {
                    String error = baseModel.getErrorMessage();
                    if (error != null && error.length() > 0) {
                        Functions.getInstance().showToast(transferFragment.getActivity(), error, true);

                    }
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });

        // Top-level fields: league and game from the session, formation and booster type from the
        // fragment's lineup setting, plus is_booster as a boolean.
        JsonObject hashmapObject = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id, "game_unique_id", sessionParam.game_unique_id, "lineup_formation", transferFragment.getTransferModel().getLineup_setting().getLineup_formation(), "booster_type", transferFragment.getTransferModel().getLineup_setting().getBooster_type());
        hashmapObject.addProperty("is_booster", transferFragment.getTransferModel().getLineup_setting().isShow_booster());

        JsonArray linJsonArray = new JsonArray();

        // Each player becomes one object in the lineup array, in list order; team_id is sent under
        // both player_team_id and team_id.
        for (PlayerModel lineUpModel : arrayList) {

            JsonObject linJsonObject = new JsonObject();

            linJsonObject.addProperty("player_unique_id", lineUpModel.player_unique_id);
            linJsonObject.addProperty("position", lineUpModel.position);
            linJsonObject.addProperty("master_game_roster_id", lineUpModel.master_game_roster_id);
            // Salary is sent as its string form rather than as a number.
            linJsonObject.addProperty("salary", lineUpModel.salary + "");
            linJsonObject.addProperty("player_team_id", lineUpModel.team_id);
            linJsonObject.addProperty("lineup_global_id", lineUpModel.lineup_global_id);

            // is_bench is sent as stored only when it equals "1" ignoring case; null or any other
            // value is sent as "0", e.g. "1" gives "1" while "0" or null give "0".
            if (lineUpModel.is_bench != null && lineUpModel.is_bench.equalsIgnoreCase("1")) {
                linJsonObject.addProperty("is_bench", lineUpModel.is_bench);
            } else {
                linJsonObject.addProperty("is_bench", "0");
            }

            linJsonObject.addProperty("player_role", lineUpModel.player_role);
            linJsonObject.addProperty("team_id", lineUpModel.team_id);
            linJsonObject.addProperty("first_name", lineUpModel.first_name);
            linJsonObject.addProperty("last_name", lineUpModel.last_name);
            linJsonObject.addProperty("full_name", lineUpModel.full_name);

            linJsonArray.add(linJsonObject);
        }
        hashmapObject.add("lineup", linJsonArray);


        // Requires a stored session, since the league, game and session key are all read from
        // SessionParam.
        baseRequest.callAPI(1, hashmapObject, "lineup/update_user_lineup", sessionParam.getSession_key());
    }

}
