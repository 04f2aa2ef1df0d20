/*
 * Shows the user's lineup for the last used league: starters in four position rows, substitutes in
 * a bench row, booster buttons and a formation picker. getUserLinupApi loads the lineup into
 * lineupModel; setInitialFormation picks selectedFormation, fills the picker and calls
 * setCardButtonStatus, which sets boosType and starts a BgTask that splits players into
 * benchArrayList and formationArrayList and draws them. Swaps, captain choices, formation picks
 * and booster taps edit those lists and fields in place and reveal save and cancel. Save checks
 * for a captain and vice captain and posts everything through callApiUpdateLineup; cancel reloads
 * from the server.
 */
package com.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.SwapLitener;
import com.Models.BaseModel;
import com.Models.FormationModel;
import com.Models.LineUpModel;
import com.Models.LinupSettingModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiInterface;
import com.RenlaDex.BaseRequest;
import com.RenlaDex.RequestReceiver;
import com.Utility.BaseFragment;
import com.Utility.Configs;
import com.Utility.Dialogs;
import com.Utility.ErrorLayout;
import com.Utility.FontLoader;
import com.cymetia.PlayerDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;
import com.listener.SelectCaptainListener;

import java.util.ArrayList;

public class MyTeamFragment extends BaseFragment {

    @Bind(R.id.bench_layout)
    LinearLayout bench_layout;
    @Bind(R.id.player_container_1_ll)
    LinearLayout player_container_1_ll;
    @Bind(R.id.player_container_2_ll)
    LinearLayout player_container_2_ll;
    @Bind(R.id.player_container_3_ll)
    LinearLayout player_container_3_ll;
    @Bind(R.id.player_container_4_ll)
    LinearLayout player_container_4_ll;

    @Bind(R.id.totalypoint_tv)
    TextView totalypoint_tv;
    @Bind(R.id.weeklypoint_tv)
    TextView weeklypoint_tv;
    @Bind(R.id.sal_tv)
    TextView sal_tv;
    @Bind(R.id.sal_2tv)
    TextView sal_2tv;

    @Bind(R.id.league_detail_rl)
    RelativeLayout league_detail_rl;
    @Bind(R.id.deadline_tv)
    TextView deadline_tv;

    @Bind(R.id.formation_ll)
    LinearLayout formation_ll;

    @Bind(R.id.saveedit_tv)
    TextView saveedit_tv;
    @Bind(R.id.cancel_tv)
    TextView cancel_tv;

    @Bind(R.id.selected_formation_iv)
    ImageView selected_formation_iv;
    @Bind(R.id.top_rl)
    RelativeLayout top_rl;

    @Bind(R.id.triplcaptain_tv)
    Button triplcaptain_tv;
    @Bind(R.id.allAttack_tv)
    Button allAttack_tv;
    @Bind(R.id.goldencard_tv)
    Button goldencard_tv;
    @Bind(R.id.formation_disable_v)
    View formation_disable_v;
    /**
     * Current substitutes, drawn in bench_layout. Reassigned wholesale by BgTask, the update
     * response and setUpdatePlayerAcordingToformationData, and edited slot by slot by the swap
     * dialog; on save every entry gets player_role "0".
     */
    private ArrayList<PlayerModel> benchArrayList = new ArrayList<>();
    /**
     * Current starters, split by position across the four player_container rows; the captain and
     * vice captain roles live on these entries.
     */
    private ArrayList<PlayerModel> formationArrayList = new ArrayList<>();
    private BaseRequest baseRequest;
    private BaseModel baseModel;
    /**
     * Last lineup returned by the server; null until the first load parses, which is why onClick
     * checks it before use. BgTask and the formation helpers read its player list as the source
     * for every relayout.
     */
    LineUpModel lineupModel;

    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipe_rl;
    /**
     * Gates editing: when false, tapping a starter opens the player detail screen instead of the
     * swap dialog, and booster and formation taps do nothing.
     */
    boolean isEditable = true;
    /**
     * Active booster, "" for none. Seeded from the server in setCardButtonStatus, toggled by
     * performClickOnCard and sent as booster_type on save; the formation picker stays closed while
     * it equals ALL_ATTACK.
     */
    private String boosType = "";
    /**
     * Formation the user has chosen, left out of the picker and drawn whenever All Attack is not
     * active; set from the server in setInitialFormation and after a save, or by tapping a picker
     * thumbnail.
     */
    private String selectedFormation;
    /**
     * Formation that takes the place of selectedFormation in the player layout while the All
     * Attack booster is active.
     */
    private String allAttackFormation = "2-5-3";
    /**
     * Alert banner built over the host activity's error_rl view, used for the save validation
     * messages and the not-allowed message.
     */
    ErrorLayout errorLayout;
    private ApiInterface apiService;
    @Bind(R.id.player_rl)
    RelativeLayout player_rl;
    /**
     * Wall-clock marks around each BgTask; elapsedSeconds is whole seconds from integer division,
     * so a 1800 ms task logs 1.
     */
    long startTime;
    long endTime;
    long elapsedSeconds;
    /**
     * Recreated on every load; a successful load adds two splits and dumps them to the log.
     */
    TimingLogger timings;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_myteam, container, false);

        // Binding must come before every line below, since each of them touches a bound field.
        ButterKnife.bind(this, rootView);
        Functions.managePlayerUi(getActivity(), player_rl);
        FontLoader.setBoldTypeface(getActivity(), weeklypoint_tv);
        FontLoader.setBoldTypeface(getActivity(), totalypoint_tv);
        FontLoader.setBoldTypeface(getActivity(), sal_2tv);
        FontLoader.setBoldTypeface(getActivity(), sal_tv);
        // The first load passes false to setRunInBackground, while the pull-to-refresh path below
        // passes true.
        getUserLinupApi(false);
        // Looked up in the activity rather than in rootView, so the host layout must contain
        // error_rl.
        errorLayout = new ErrorLayout(getActivity().findViewById(R.id.error_rl));
        // A refresh closes and empties the picker first; the spinner is stopped in either request
        // callback.
        swipe_rl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                formation_ll.removeAllViews();
                formation_ll.setVisibility(View.GONE);
                getUserLinupApi(true);
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to analytics under "My Team" each time the fragment is created.
        setAnalytics("My Team");
    }

    @OnClick({R.id.cancel_tv, R.id.saveedit_tv, R.id.triplcaptain_tv, R.id.allAttack_tv, R.id.goldencard_tv, R.id.selected_formation_iv})
    public void onClick(View view) {
        // Dispatches by view id; the cases match the ids the binder wires to this method.
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel discards local edits by reloading from the server, whose callbacks hide
                // save and cancel again.
                getUserLinupApi(false);
                break;
            case R.id.saveedit_tv:
                // Saving sends bench and starters together, bench first, after clearing every
                // bench player's role so only starters can hold captain or vice captain.
                ArrayList<PlayerModel> playerModels = new ArrayList<>();

                for (int i = 0; i < benchArrayList.size(); i++) {
                    benchArrayList.get(i).player_role = "0";
                }

                playerModels.addAll(benchArrayList);
                playerModels.addAll(formationArrayList);
                // A failed check shows its own alert and leaves the edits in place for the user to
                // correct.
                if (isSelectedCaptainAndViceCaptain(playerModels)) {
                    isEditable = true;
                    // The server's is_update_lineup flag decides whether changes are accepted; if
                    // not, an alert shows and after 1500 ms the host switches to fragment 100,
                    // skipped if the activity is gone by then.
                    if (lineupModel != null && lineupModel.getLinupSettingModel() != null && lineupModel.getLinupSettingModel().is_update_lineup()) {
                        callApiUpdateLineup(playerModels);
                    } else {
                        errorLayout.showAlert(getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && !getActivity().isDestroyed())
                                    ((HomeScreenActivity) getActivity()).setFragment(100);
                            }
                        }, 1500);
                    }
                }
                break;
            case R.id.triplcaptain_tv:
                // Booster taps need a loaded lineup with settings, since performClickOnCard reads
                // the per-booster flags from them.
                if (isEditable && lineupModel != null && lineupModel.getLinupSettingModel() != null) {
                    performClickOnCard(Configs.TRIPLE_CAPTAIN, lineupModel.getLinupSettingModel());
                }
                break;
            case R.id.allAttack_tv:
                if (isEditable && lineupModel != null && lineupModel.getLinupSettingModel() != null) {
                    performClickOnCard(Configs.ALL_ATTACK, lineupModel.getLinupSettingModel());
                }
                break;
            case R.id.goldencard_tv:
                if (isEditable && lineupModel != null && lineupModel.getLinupSettingModel() != null) {
                    performClickOnCard(Configs.GOLDEN_CARD, lineupModel.getLinupSettingModel());
                }
                break;

            case R.id.selected_formation_iv:
                // boosType is null-checked before equalsIgnoreCase; the picker cannot open while
                // All Attack fixes the formation.
                if (boosType != null && isEditable && !boosType.equalsIgnoreCase(Configs.ALL_ATTACK)) {
                    // Works as a toggle: opening rebuilds the thumbnails from the latest lineup so
                    // the current choice is left out, and closing only hides them.
                    if (!formation_ll.isShown()) {
                        formation_ll.setVisibility(View.VISIBLE);
                        if (lineupModel != null) {
                            addformation(lineupModel.getFormationList());
                        }

                    } else {
                        formation_ll.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * First resets all three buttons from the server flags: disabled when a flag is "0", enabled
     * otherwise. Then it toggles the tapped booster. Tapping the selected one clears it, and
     * tapping another replaces it, so at most one booster is chosen and it is shown active. The
     * parameter shadows the field; this.boosType is the field.
     */
    private void performClickOnCard(String boosType, LinupSettingModel linupSettingModel) {

        // Every branch also shows save and cancel, so any booster tap counts as an unsaved edit
        // even if the booster ends up unchanged.
        if (linupSettingModel.getAll_attack().equalsIgnoreCase("0")) {
            cancelAndSaveButtonVisiblity(true);
            Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_DISABLE);
        } else {
            cancelAndSaveButtonVisiblity(true);
            Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_ENABLE);
        }

        if (linupSettingModel.getGolden_card().equalsIgnoreCase("0")) {
            Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_DISABLE);
            cancelAndSaveButtonVisiblity(true);

        } else {
            cancelAndSaveButtonVisiblity(true);
            Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_ENABLE);
        }
        if (linupSettingModel.getTriple_captain().equalsIgnoreCase("0")) {
            Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_DISABLE);
            cancelAndSaveButtonVisiblity(true);

        } else {
            Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_ENABLE);
            cancelAndSaveButtonVisiblity(true);

        }

        // Example: with no booster, tapping triple captain stores it and marks its button active;
        // tapping golden card next stores golden card instead, while triple captain's button was
        // already reset to enabled or disabled above.
        if (boosType.equalsIgnoreCase(Configs.TRIPLE_CAPTAIN)) {
            if (this.boosType.equalsIgnoreCase(Configs.TRIPLE_CAPTAIN)) {
                this.boosType = "";
                Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_ENABLE);
                cancelAndSaveButtonVisiblity(true);

            } else {
                this.boosType = boosType;
                Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_ACTIVE);
                cancelAndSaveButtonVisiblity(true);

            }
        } else if (boosType.equalsIgnoreCase(Configs.ALL_ATTACK)) {
            // The picker is closed here because it cannot be reopened while All Attack is active.
            if (formation_ll.isShown()) {
                formation_ll.setVisibility(View.GONE);
            }
            if (this.boosType.equalsIgnoreCase(Configs.ALL_ATTACK)) {
                this.boosType = "";
                Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_ENABLE);
                cancelAndSaveButtonVisiblity(true);

            } else {
                this.boosType = boosType;
                Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_ACTIVE);
                cancelAndSaveButtonVisiblity(true);

            }
        } else if (boosType.equalsIgnoreCase(Configs.GOLDEN_CARD)) {
            if (this.boosType.equalsIgnoreCase(Configs.GOLDEN_CARD)) {
                this.boosType = "";
                Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_ENABLE);
                cancelAndSaveButtonVisiblity(true);

            } else {
                this.boosType = boosType;
                Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_ACTIVE);
                cancelAndSaveButtonVisiblity(true);

            }
        }
        // Relays the players for the booster now in force through the change path of BgTask:
        // allAttackFormation with the picker covered by formation_disable_v, otherwise
        // selectedFormation with the cover removed.
        if (this.boosType.equalsIgnoreCase(Configs.ALL_ATTACK)) {
            formation_disable_v.setVisibility(View.VISIBLE);
            changePlayerAcordingToformationData(allAttackFormation);
            cancelAndSaveButtonVisiblity(true);

        } else {
            formation_disable_v.setVisibility(View.GONE);
            changePlayerAcordingToformationData(selectedFormation);
            cancelAndSaveButtonVisiblity(true);

        }

    }

    /**
     * Rebuilds the bench row from scratch; a card comes back null when the fragment is detached
     * and is skipped.
     */
    private void fillBenchPlayer(ArrayList<PlayerModel> arrayList) {
        bench_layout.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            View vv = getPlayerView(arrayList.get(i), true);
            if (vv != null) {
                // Each bench card gets weight 1 so the substitutes share the row width equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
                vv.setLayoutParams(params);
                // main_ll's parent inside item_player_ui must be a RelativeLayout for this cast;
                // centring keeps each bench card in the middle of its share of the row.
                LinearLayout main_ll = (LinearLayout) vv.findViewById(R.id.main_ll);
                RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) main_ll.getLayoutParams();
                rL.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bench_layout.addView(vv);
            }
        }
    }

    /**
     * Concatenates the lists getPositionBaseList returns for GK, DF, MF and FW, in that order, so
     * bench order follows position group rather than input order.
     */
    private ArrayList<PlayerModel> getBenchData(ArrayList<PlayerModel> playerList) {
        ArrayList<PlayerModel> arrayList = new ArrayList<>();
        ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_GK);
        ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_DF);
        ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_MF);
        ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(playerList, Configs.POSITION_FW);
        arrayList.clear();
        arrayList.addAll(GK_LIst);
        arrayList.addAll(DF_LIst);
        arrayList.addAll(MF_LIst);
        arrayList.addAll(FW_LIst);
        return arrayList;
    }

    /**
     * Numbers the shown thumbnails 1, 2, ... in list order, skipping the current formation.
     * Example: formations A, B, C with B selected give A position 1 and C position 2, and since 2
     * equals size 3 minus 1, getFormationView gives C the rounded bottom.
     */
    private void addformation(ArrayList<FormationModel> list) {
        if (formation_ll != null) {
            formation_ll.removeAllViews();
            int j = 0;
            for (int i = 0; i < list.size(); i++) {
                FormationModel model = list.get(i);
                if (!model.getFormation().equalsIgnoreCase(selectedFormation)) {
                    j++;
                    model.setPosition(j);
                    formation_ll.addView(getFormationView(model));
                }
            }
        }
    }

    /**
     * Asynchronous relayout using updateFormation; setCardButtonStatus uses this after a load or a
     * save.
     */
    private void setPlayerAcordingToformationData(String formation) {
        new BgTask().execute(formation, "update");
    }

    /**
     * Asynchronous relayout using changeFormation; booster taps and picker choices go through
     * this.
     */
    private void changePlayerAcordingToformationData(String formation) {
        new BgTask().execute(formation, "change");
    }

    /**
     * Synchronous variant on the calling thread: computes updateFormation once per list and draws
     * at once, without getBenchData's position ordering of the bench.
     */
    private void setUpdatePlayerAcordingToformationData(String formation) {
        benchArrayList = Functions.filterPLayerList(Functions.updateFormation(lineupModel.getLineUpList(), formation), true);
        fillBenchPlayer(benchArrayList);
        formationArrayList = Functions.filterPLayerList(Functions.updateFormation(lineupModel.getLineUpList(), formation), false);
        fillFormationPlayer(formationArrayList);
    }

    /**
     * Builds one picker thumbnail; the model sits in both the view's tag and the image's tag, and
     * the click handler reads it back from the image.
     */
    public View getFormationView(final FormationModel formationModel) {

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View formationView = vi.inflate(R.layout.popup_formation, null);

        ImageView formation_iv = (ImageView) formationView.findViewById(R.id.formation_iv);
        View view_hover = formationView.findViewById(R.id.view_hover);

        // The drawable is found by the name getImageNameFromFormation builds; getIdentifier
        // returns 0 when no drawable has that name.
        int id = getResources().getIdentifier(Functions.getInstance().getImageNameFromFormation(formationModel.getFormation()), "drawable", getActivity().getPackageName());
        formation_iv.setImageResource(id);
        formation_iv.setTag(formationModel);
        formationView.setTag(formationModel);

        // Only the thumbnail whose position equals the list size minus one gets the rounded bottom
        // background; the rest get a translucent white overlay.
        if (formationModel.getPosition() == lineupModel.getFormationList().size() - 1)
            view_hover.setBackgroundResource(R.drawable.white_rectangle_rounded_bottomr);
        else
            view_hover.setBackgroundColor(Color.parseColor("#80ffffff"));

        // Choosing a formation counts as an edit: it closes the picker, stores the choice, relays
        // the players through the change path and updates the header image.
        formation_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndSaveButtonVisiblity(true);
                formation_ll.setVisibility(View.GONE);
                final FormationModel model = (FormationModel) v.getTag();
                selectedFormation = model.getFormation();
                changePlayerAcordingToformationData(selectedFormation);
                int id = getResources().getIdentifier(Functions.getInstance().getImageNameFromFormation(model.getFormation()), "drawable", getActivity().getPackageName());
                selected_formation_iv.setImageResource(id);
            }
        });

        return formationView;
    }

    /**
     * Builds one player card. Returns null when the fragment has no live activity or is not added,
     * and an unconfigured card when playerModel is null.
     */
    public View getPlayerView(PlayerModel playerModel, boolean isbench) {

        if (getActivity() == null || getActivity().isDestroyed() || !isAdded())
            return null;

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = vi.inflate(R.layout.item_player_ui, null);
        if (playerModel != null) {
            view.setTag(playerModel);
            LinearLayout main_ll = (LinearLayout) view.findViewById(R.id.main_ll);
            ImageView jercy_iv = (ImageView) view.findViewById(R.id.jercy_iv);
            ImageView injry_iv = (ImageView) view.findViewById(R.id.injury_iv);
            Functions.getInstance().setInjryImage(injry_iv, playerModel);
            TextView designation_tv = (TextView) view.findViewById(R.id.designation_tv);
            TextView position_tv = (TextView) view.findViewById(R.id.position_tv);
            TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
            TextView rate_tv = (TextView) view.findViewById(R.id.rate_tv);

            // Only enabled players get the pink jersey tint; both branches clear main_ll's
            // background.
            if (playerModel.isEnable) {
                jercy_iv.setColorFilter(getResources().getColor(R.color.pink), PorterDuff.Mode.SRC_ATOP);
                main_ll.setBackground(null);
            } else {
                main_ll.setBackground(null);
            }

            // A player with no unique id gets a placeholder jersey, red for goalkeepers and blue
            // otherwise; other players get their team jersey for the last used league, falling
            // back to the same placeholders when getIdentifier finds no drawable and returns 0.
            if (TextUtils.isEmpty(playerModel.player_unique_id)) {
                if (playerModel.position.equals(Configs.POSITION_GK)) {
                    jercy_iv.setImageResource(R.drawable.ic_red_jersy);
                } else {
                    jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                }
            } else {
                int id = getResources().getIdentifier(playerModel.getJerseyResource(new SessionParam(getActivity()).last_used_league_id), "drawable", getActivity().getPackageName());
                if (id == 0) {
                    if (playerModel.position.equals(Configs.POSITION_GK)) {
                        jercy_iv.setImageResource(R.drawable.ic_red_jersy);
                    } else {
                        jercy_iv.setImageResource(R.drawable.ic_blue_jersy);
                    }
                } else
                    jercy_iv.setImageResource(id);
            }

            // Bench cards show the position label and never the injury icon; starters show the
            // role badge instead.
            if (isbench) {
                designation_tv.setVisibility(View.GONE);
                position_tv.setVisibility(View.VISIBLE);
                position_tv.setText(Functions.getInstance().getPositionValues(getActivity(), playerModel.position));
                injry_iv.setVisibility(View.GONE);
            } else {
                position_tv.setVisibility(View.GONE);
                // Role "1" shows C and "2" shows V; without a badge, an injured player
                // (injury_status "1") keeps the badge's space as INVISIBLE while others collapse
                // it with GONE.
                if (playerModel.player_role != null) {
                    if (playerModel.player_role.equalsIgnoreCase("1")) {
                        designation_tv.setText("C");
                        designation_tv.setVisibility(View.VISIBLE);
                    } else if (playerModel.player_role.equalsIgnoreCase("2")) {
                        designation_tv.setText("V");
                        designation_tv.setVisibility(View.VISIBLE);
                    } else {
                        if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {
                            designation_tv.setVisibility(View.INVISIBLE);
                        } else
                            designation_tv.setVisibility(View.GONE);
                    }
                } else {
                    if (playerModel.injury_status != null && playerModel.injury_status.equalsIgnoreCase("1")) {
                        designation_tv.setVisibility(View.INVISIBLE);
                    } else
                        designation_tv.setVisibility(View.GONE);
                }
            }

            name_tv.setText(playerModel.last_name);

            // The opponent label is set only when team_abbreviation is present and not the literal
            // text "null".
            if (playerModel.team_abbreviation != null && !playerModel.team_abbreviation.equalsIgnoreCase("null")) {
                rate_tv.setText(playerModel.getNext_opponent_label() + "");
            }

            // Padding is given in raw pixels, so the visible gap differs across screen densities.
            view.setPadding(15, 0, 15, 0);
            // Final copy for the listener, which reads the current tag from it when opening the
            // swap dialog.
            final View playerView = view;
            view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (isEditable) {
                                                if (!isbench) {
                                                    PlayerModel playerModel = (PlayerModel) playerView.getTag();
                                                    // The swap dialog is offered only the bench players
                                                    // sharing this starter's position.
                                                    Dialogs.swapDialog(getActivity(), playerView, Functions.getInstance().getPositionBaseList(benchArrayList, playerModel.position), playerModel, null, new SwapLitener() {
                                                        @Override
                                                        public void swap(PlayerModel oldBenchPlayerModel, PlayerModel newBenchPlayerModel) {
                                                            cancelAndSaveButtonVisiblity(true);
                                                            for (int i = 0; i < benchArrayList.size(); i++) {
                                                                if (benchArrayList.get(i).player_unique_id.equalsIgnoreCase(oldBenchPlayerModel.player_unique_id)) {
                                                                    newBenchPlayerModel.player_role = "0";
                                                                    newBenchPlayerModel.is_bench = "1";
                                                                    benchArrayList.set(i, newBenchPlayerModel);
                                                                    break;
                                                                }
                                                            }

                                                            for (int i = 0; i < formationArrayList.size(); i++) {
                                                                if (formationArrayList.get(i).player_unique_id.equalsIgnoreCase(newBenchPlayerModel.player_unique_id)) {
                                                                    oldBenchPlayerModel.is_bench = "0";
                                                                    formationArrayList.set(i, oldBenchPlayerModel);
                                                                    break;
                                                                }
                                                            }

                                                            fillBenchPlayer(benchArrayList);
                                                            fillFormationPlayer(formationArrayList);
                                                        }
                                                    }, new SelectCaptainListener() {
                                                        @Override
                                                        public void captainSelected(String type, PlayerModel playerModel) {
                                                            cancelAndSaveButtonVisiblity(true);
                                                            for (int i = 0; i < formationArrayList.size(); i++) {
                                                                if (type.equalsIgnoreCase("1") && formationArrayList.get(i).player_role.equalsIgnoreCase("1")) {
                                                                    formationArrayList.get(i).player_role = "0";
                                                                    break;
                                                                } else if (type.equalsIgnoreCase("2") && formationArrayList.get(i).player_role.equalsIgnoreCase("2")) {
                                                                    formationArrayList.get(i).player_role = "0";
                                                                    break;
                                                                }
                                                            }


                                                            for (int i = 0; i < formationArrayList.size(); i++) {
                                                                if (formationArrayList.get(i).player_unique_id.equalsIgnoreCase(playerModel.player_unique_id)) {
                                                                    formationArrayList.get(i).player_role = type;
                                                                    break;
                                                                }
                                                            }
                                                            fillFormationPlayer(formationArrayList);
                                                        }
                                                    });
                                                } else {
                                                    Intent detail_intent = new Intent(getActivity(), PlayerDetailActivity.class);
                                                    detail_intent.putExtra("playerModel", playerModel);
                                                    detail_intent.putExtra("leagueId", new SessionParam(getActivity()).last_used_league_id);
                                                    startActivity(detail_intent);
                                                }
                                            } else {
                                                Intent detail_intent = new Intent(getActivity(), PlayerDetailActivity.class);
                                                detail_intent.putExtra("playerModel", playerModel);
                                                detail_intent.putExtra("leagueId", new SessionParam(getActivity()).last_used_league_id);
                                                startActivity(detail_intent);
                                            }
                                        }
                                    }
            );
            FontLoader.setBoldTypeface(getActivity(), view);
        }
        return view;
    }

    /**
     * Rows 1 to 4 hold GK, DF, MF and FW; each row is cleared and refilled, so calling this again
     * after an edit redraws the whole pitch.
     */
    public void fillFormationPlayer(ArrayList<PlayerModel> players) {
        ArrayList<PlayerModel> GK_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_GK);
        ArrayList<PlayerModel> DF_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_DF);
        ArrayList<PlayerModel> MF_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_MF);
        ArrayList<PlayerModel> FW_LIst = Functions.getInstance().getPositionBaseList(players, Configs.POSITION_FW);

        player_container_1_ll.removeAllViews();
        for (int i = 0; i < GK_LIst.size(); i++) {
            player_container_1_ll.addView(getPlayerView(GK_LIst.get(i), false));

        }

        player_container_2_ll.removeAllViews();
        for (int i = 0; i < DF_LIst.size(); i++) {
            player_container_2_ll.addView(getPlayerView(DF_LIst.get(i), false));
        }


        player_container_3_ll.removeAllViews();
        for (int i = 0; i < MF_LIst.size(); i++) {
            player_container_3_ll.addView(getPlayerView(MF_LIst.get(i), false));
        }

        player_container_4_ll.removeAllViews();
        for (int i = 0; i < FW_LIst.size(); i++) {
            player_container_4_ll.addView(getPlayerView(FW_LIst.get(i), false));

        }
    }

    /**
     * Loads the lineup for the session's last used league. A fresh BaseRequest and BaseModel are
     * made each call, and the callbacks read the baseModel field, so they parse with whichever
     * model was assigned last.
     */
    public void getUserLinupApi(boolean isInBg) {
         timings = new TimingLogger("TIMES ", "methodA");


        baseRequest = new BaseRequest(getActivity(), this);
        baseModel = new BaseModel();
        baseRequest.setRunInBackground(isInBg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                cancelAndSaveButtonVisiblity(false);
                swipe_rl.setRefreshing(false);
                // A successful load matches the server, so save and cancel are hidden;
                // setInitialFormation runs before setData and reads lineupModel's settings.
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    // The data object is turned back into a JSON string for Gson; concatenating it
                    // with "" calls its toString.
                    lineupModel = gson.fromJson("" + baseModel.getDataObject(), LineUpModel.class);
                    setInitialFormation();
                    timings.addSplit("work A");
                    setData(lineupModel.getLinupSettingModel());
                    timings.addSplit("work B");
                    timings.dumpToLog();
                }

            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {
                // On failure only the buttons and spinner are reset; the previous lineup stays on
                // screen.
                cancelAndSaveButtonVisiblity(false);
                swipe_rl.setRefreshing(false);
            }
        });
        SessionParam sessionParam = new SessionParam(getActivity());

        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", sessionParam.last_used_league_id);
        baseRequest.callAPI(1, inputs,
                "lineup/get_user_lineup/", sessionParam.getSession_key());
    }

    /**
     * Prefers last_lineup_formation unless it is null or one of the literal values "null", "0",
     * "false" or "1", or lineup_formation is empty; otherwise uses lineup_formation. Example: last
     * "4-4-2" with lineup "3-5-2" picks "4-4-2"; last "0" picks "3-5-2".
     */
    void setInitialFormation() {
        if (lineupModel.getLinupSettingModel().getLast_lineup_formation() != null &&
                !lineupModel.getLinupSettingModel().getLast_lineup_formation().equalsIgnoreCase("null") &&
                !lineupModel.getLinupSettingModel().getLast_lineup_formation().equalsIgnoreCase("0") &&
                !lineupModel.getLinupSettingModel().getLast_lineup_formation().equalsIgnoreCase("false") &&
                !lineupModel.getLinupSettingModel().getLast_lineup_formation().equalsIgnoreCase("1") &&
                lineupModel.getLinupSettingModel().getLineup_formation().length() > 0) {
            selectedFormation = lineupModel.getLinupSettingModel().getLast_lineup_formation();
        } else {
            selectedFormation = lineupModel.getLinupSettingModel().getLineup_formation();
        }
        // selectedFormation must be set before the picker is built, which leaves it out, and
        // before setCardButtonStatus, which lays out the players in it.
        int id = getResources().getIdentifier(Functions.getInstance().getImageNameFromFormation(selectedFormation), "drawable", getActivity().getPackageName());
        selected_formation_iv.setImageResource(id);
        addformation(lineupModel.getFormationList());
        setCardButtonStatus(lineupModel.getLinupSettingModel());
    }

    /**
     * Posts the edited lineup; caching is turned off so the response reflects this save.
     */
    public void callApiUpdateLineup(ArrayList<PlayerModel> arrayList) {
        final SessionParam sessionParam = new SessionParam(getActivity());
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setCacheEnabled(false);
        baseModel = new BaseModel();
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccessAPI(boolean result, int requestAPINumber, String JsonResponse) {
                // On success the server's lineup replaces local state and is redrawn at once with
                // updateFormation, then an OK dialog appears whose button reloads from the server;
                // setCardButtonStatus here also queues a BgTask relayout.
                if (baseModel.parse(JsonResponse)) {
                    Gson gson = new Gson();
                    lineupModel = gson.fromJson("" + baseModel.getDataObject(), LineUpModel.class);
                    selectedFormation = lineupModel.getLinupSettingModel().getLineup_formation();
                    int id = getResources().getIdentifier(Functions.getInstance().getImageNameFromFormation(selectedFormation), "drawable", getActivity().getPackageName());
                    selected_formation_iv.setImageResource(id);

                    benchArrayList = Functions.filterPLayerList(Functions.updateFormation(lineupModel.getLineUpList(), selectedFormation), true);
                    fillBenchPlayer(benchArrayList);
                    formationArrayList = Functions.filterPLayerList(Functions.updateFormation(lineupModel.getLineUpList(), selectedFormation), false);

                    fillFormationPlayer(formationArrayList);
                    setCardButtonStatus(lineupModel.getLinupSettingModel());
                    Dialogs.showOKDialog(getActivity(), "", getString(R.string.your_team_updated_s), new Dialogs.DialogListener() {
                        @Override
                        public void onDialogButtonClick(int id, Object o) {
                            getUserLinupApi(false);
                        }
                    });
                } else if (baseModel.GlobalError != null && !baseModel.GlobalError.equals("null") && baseModel.GlobalError.length() > 0) {
                    // The first non-empty one of GlobalError, Message and getErrorMessage is
                    // toasted; the literal "null" counts as empty for the first two.
                    Functions.getInstance().showToast(getActivity(), baseModel.GlobalError, true);
                } else if (baseModel.Message != null && !baseModel.Message.equals("null") && baseModel.Message.length() > 0) {
                    Functions.getInstance().showToast(getActivity(), baseModel.Message, true);
                } else {
                    String error = baseModel.getErrorMessage();
                    if (error != null && error.length() > 0) {
                        Functions.getInstance().showToast(getActivity(), error, true);

                    }
                }
            }

            @Override
            public void onFailureAPI(int requestAPINumber, String JsonResponse, String erroremsg) {

            }
        });

        String formation = selectedFormation;

        JsonObject hashmapObject = Functions.getInstance().getJsonObject(
                "league_id", sessionParam.last_used_league_id,
                "game_unique_id", sessionParam.game_unique_id,
                "lineup_formation", formation,
                "booster_type", boosType);

        // The payload carries league, game, formation and booster; is_booster is true only for the
        // three booster constants, so "" or "wild_card" sends false.
        if (boosType.equalsIgnoreCase(Configs.TRIPLE_CAPTAIN) ||
                boosType.equalsIgnoreCase(Configs.GOLDEN_CARD) ||
                boosType.equalsIgnoreCase(Configs.ALL_ATTACK)) {
            hashmapObject.addProperty("is_booster", true);
        } else
            hashmapObject.addProperty("is_booster", false);
        // One entry per player in the order given, bench first when called from onClick; is_bench
        // is normalised to "1" or "0", and salary is sent as a string.
        JsonArray linJsonArray = new JsonArray();
        for (PlayerModel lineUpModel : arrayList) {

            JsonObject linJsonObject = new JsonObject();
            linJsonObject.addProperty("player_unique_id", lineUpModel.player_unique_id);
            linJsonObject.addProperty("position", lineUpModel.position);
            linJsonObject.addProperty("master_game_roster_id", lineUpModel.master_game_roster_id);
            linJsonObject.addProperty("salary", "" + lineUpModel.salary);
            linJsonObject.addProperty("player_team_id", lineUpModel.team_id);
            linJsonObject.addProperty("lineup_global_id", lineUpModel.lineup_global_id);
            if (lineUpModel.is_bench != null && lineUpModel.is_bench.equalsIgnoreCase("1")) {
                linJsonObject.addProperty("is_bench", lineUpModel.is_bench);
            } else
                linJsonObject.addProperty("is_bench", "0");

            linJsonObject.addProperty("player_role", lineUpModel.player_role);
            linJsonObject.addProperty("team_id", lineUpModel.team_id);

            linJsonObject.addProperty("first_name", lineUpModel.first_name);
            linJsonObject.addProperty("last_name", lineUpModel.last_name);
            linJsonObject.addProperty("full_name", lineUpModel.full_name);
            linJsonArray.add(linJsonObject);
        }

        hashmapObject.add("lineup", linJsonArray);

        baseRequest.callAPI(1, hashmapObject, "lineup/update_user_lineup", sessionParam.getSession_key());
    }

    /**
     * Underlines the whole text by spanning it from index 0 to its length.
     */
    private void setUnderLine(String txt, TextView tv) {
        SpannableString content = new SpannableString(txt);
        content.setSpan(new UnderlineSpan(), 0, txt.length(), 0);
        tv.setText(content);
    }

    void setData(LinupSettingModel linupSettingModel) {
        if (linupSettingModel != null) {
            // Zero or negative points show "-" rather than a number.
            if (linupSettingModel.getWeekly_points() > 0) {
                weeklypoint_tv.setText(linupSettingModel.getWeekly_points() + "");
            } else
                weeklypoint_tv.setText("-");

            if (linupSettingModel.getTotal_points() > 0) {
                totalypoint_tv.setText(linupSettingModel.getTotal_points() + "");
            } else
                totalypoint_tv.setText("-");

            // Salary cap and its unit are joined with no space between them.
            sal_tv.setText(linupSettingModel.getSalary_cap() + linupSettingModel.getSalary_cap_unit());
            SessionParam sessionParam = new SessionParam(getActivity());
            sal_2tv.setText(linupSettingModel.getTransfer() + "");
            ((HomeScreenActivity) getActivity()).setMenuTitle(sessionParam.last_used_league_name);
            Functions.getInstance().setBackgroundTolayout(getActivity(), sessionParam.last_used_league_image, league_detail_rl);
            // The deadline label is the localised prefix, a space and the formatted date, all
            // underlined.
            setUnderLine(getString(R.string.deadline) + " " + Functions.formatDate(linupSettingModel.getDeadline_date()), deadline_tv);
            top_rl.setBackgroundColor(Functions.getInstance().getInjuryBackColorLeagueDetail(new SessionParam(getActivity()).last_used_league_id, getActivity()));
        }
    }

    /**
     * Takes the booster from the server. A flag of "0" disables its button; the chosen booster is
     * active. All three are disabled when boosters are hidden or "wild_card" is active. The block
     * at the end sets formation_disable_v and overrides the settings in the branches above.
     */
    void setCardButtonStatus(LinupSettingModel linupSettingModel) {
        if (linupSettingModel != null) {
            // The server's booster becomes the local one, so a reload discards any unsaved booster
            // tap.
            boosType = linupSettingModel.getBooster_type();
            if (linupSettingModel.getAll_attack().equalsIgnoreCase("0")) {
                Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_DISABLE);
            } else {
                Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_ENABLE);
            }

            if (linupSettingModel.getGolden_card().equalsIgnoreCase("0")) {
                Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_DISABLE);
            } else {
                Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_ENABLE);
            }
            if (linupSettingModel.getTriple_captain().equalsIgnoreCase("0")) {
                Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_DISABLE);
            } else {
                Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_ENABLE);
            }

            if (!linupSettingModel.isShow_booster()) {
                Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_DISABLE);
                Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_DISABLE);
                Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_DISABLE);
            } else if (linupSettingModel.getBooster_type().length() > 0) {
                if (linupSettingModel.getBooster_type().equalsIgnoreCase("wild_card")) {
                    Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_DISABLE);
                    Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_DISABLE);
                    Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_DISABLE);
                } else if (linupSettingModel.getBooster_type().equalsIgnoreCase(Configs.TRIPLE_CAPTAIN)) {
                    Functions.getInstance().setButtonColor(triplcaptain_tv, Configs.BUTTON_ACTIVE);
                } else if (linupSettingModel.getBooster_type().equalsIgnoreCase(Configs.ALL_ATTACK)) {
                    Functions.getInstance().setButtonColor(allAttack_tv, Configs.BUTTON_ACTIVE);
                    formation_disable_v.setVisibility(View.GONE);
                } else if (linupSettingModel.getBooster_type().equalsIgnoreCase(Configs.GOLDEN_CARD)) {
                    formation_disable_v.setVisibility(View.VISIBLE);
                    Functions.getInstance().setButtonColor(goldencard_tv, Configs.BUTTON_ACTIVE);
                }
            }
            // Lays out the players through the update path: allAttackFormation under All Attack,
            // else selectedFormation, so selectedFormation must already be set.
            if (boosType.equalsIgnoreCase(Configs.ALL_ATTACK)) {
                formation_disable_v.setVisibility(View.VISIBLE);
                setPlayerAcordingToformationData(allAttackFormation);
            } else {
                formation_disable_v.setVisibility(View.GONE);
                setPlayerAcordingToformationData(selectedFormation);
            }
        }

    }

    /**
     * Scans every player for role "1" and "2". The captain check comes first, so with both missing
     * only the captain alert shows; an empty list fails on the captain.
     */
    boolean isSelectedCaptainAndViceCaptain(ArrayList<PlayerModel> list) {

        boolean isCaptain = false;
        boolean isVCaptain = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).player_role != null && list.get(i).player_role.equalsIgnoreCase("1")) {
                isCaptain = true;
            }
            if (list.get(i).player_role != null && list.get(i).player_role.equalsIgnoreCase("2")) {
                isVCaptain = true;
            }
        }
        if (!isCaptain) {
            errorLayout.showAlert(getString(R.string.please_select_captain), ErrorLayout.MsgType.Error);
            return false;
        }
        if (!isVCaptain) {
            errorLayout.showAlert(getString(R.string.please_select_vcaptain), ErrorLayout.MsgType.Error);
            return false;
        }

        return true;
    }

    /**
     * Shown after any local edit and hidden whenever a load returns, success or failure.
     */
    void cancelAndSaveButtonVisiblity(boolean isVisible) {

        if (isVisible) {
            saveedit_tv.setVisibility(View.VISIBLE);
            cancel_tv.setVisibility(View.VISIBLE);
        } else {
            saveedit_tv.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }

    }

    /**
     * Builds but does not show a full-screen, untitled loading dialog that outside touches cannot
     * cancel; the caller must show and dismiss it.
     */
    public Dialog getProgressesDialog(Context ct, String message) {
        Dialog dialog = new Dialog(ct, R.style.progressDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog_loader);
        dialog.setCanceledOnTouchOutside(false);
        TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
        // A null or empty message hides the text view, leaving only the loader.
        if (message == null || message.equals("")) {
            message_tv.setVisibility(View.GONE);
        } else
            message_tv.setText(message);
        // Copies the window's current attributes and overrides only width and height, so the other
        // window settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * params[0] is the formation. params[1] is "change", which uses changeFormation; any other
     * value uses updateFormation. The list fields are reassigned on the worker thread, and views
     * are touched only in onPostExecute on the UI thread, and not once the fragment is detached.
     */
    class BgTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground and marks the start for the elapsed-time
            // log.
            startTime = System.currentTimeMillis();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Both params are required; any params[1] other than "change" takes the
            // updateFormation branch.
            if (params[1].equalsIgnoreCase("change")) {
                // changeFormation runs once per list; only the bench is reordered by position
                // group.
                benchArrayList = getBenchData(Functions.filterPLayerList(Functions.changeFormation(lineupModel.getLineUpList(), params[0]), true));
                formationArrayList = Functions.filterPLayerList(Functions.changeFormation(lineupModel.getLineUpList(), params[0]), false);
            } else {
                benchArrayList = getBenchData(Functions.filterPLayerList(Functions.updateFormation(lineupModel.getLineUpList(), params[0]), true));
                formationArrayList = Functions.filterPLayerList(Functions.updateFormation(lineupModel.getLineUpList(), params[0]), false);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            endTime = System.currentTimeMillis();
            // Example: 2500 ms elapsed logs 2, since integer division truncates.
            elapsedSeconds = (endTime - startTime) / 1000;
            Log.v("Time", "Time : " + elapsedSeconds);
            if (!isAdded())
                return;
            fillBenchPlayer(benchArrayList);
            fillFormationPlayer(formationArrayList);
        }
    }
}
