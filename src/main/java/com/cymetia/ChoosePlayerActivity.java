/*
 * Lists players of one position in a league so the user can pick a player for one slot of a lineup
 * passed in by the calling screen. onCreate binds views, reads the lineup, slot index, position
 * and caps from intent extras, builds the list UI and requests the first page. Each response
 * appends a page to playerList, marks players already in the lineup, refreshes the adapter and the
 * remaining-salary text, and stores next_offset in CurrentPage for load-more. A valid pick
 * replaces the slot and returns the whole lineup through setResult. Opening or closing search, and
 * each search, resets paging to offset 0.
 */
package com.cymetia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Adapter.OnItemClickLitener;
import com.Adapter.PlayerAdapter;
import com.Models.BaseModel;
import com.Models.FilterPlayerModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.RenlaDex.ApiClient;
import com.RenlaDex.ApiInterface;
import com.Utility.BaseActivity;
import com.Utility.ErrorLayout;
import com.Utility.LoadMore;
import com.Utility.SearchHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrador.Functions;
import com.ixrador.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ChoosePlayerActivity extends BaseActivity {
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    @Bind(R.id.no_item_tv)
    protected TextView mNoRecordTV;
    @Bind(R.id.playertype_tv)
    TextView playertype_tv;
    @Bind(R.id.rem_tv)
    TextView rem_tv;
    @Bind(R.id.search_iv)
    ImageButton search_iv;
    @Bind(R.id.search_et)
    EditText search_et;
    @Bind(R.id.title_iv)
    ImageView title_iv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.clear_ib)
    ImageButton clear_ib;
    @Bind(R.id.search_rl)
    RelativeLayout search_rl;
    @Bind(R.id.error_rl)
    RelativeLayout error_rl;
    /**
     * Both error wrappers sit on error_rl: errorLayout shows the empty-list message, and
     * mErrorLayout shows validation and network alerts.
     */
    ErrorLayout errorLayout;
    ErrorLayout mErrorLayout;
    PlayerAdapter playerAdapter;
    private ApiInterface apiService;
    private BaseModel baseModel;
    /**
     * Holds every page loaded since the last reset; the adapter receives it through setList after
     * each response.
     */
    private ArrayList<PlayerModel> playerList = new ArrayList<>();
    private Context mContext;
    private String playerposition;
    private FilterPlayerModel filterPlayerModel;
    private LoadMore loadMore;
    private String leagueId;
    private String max_player_per_team;
    private String salary_cap;
    private String salary_cap_unit;
    /**
     * Offset for the next request: 0 means the first page. It advances only to a next_offset from
     * a response that reports more data.
     */
    private int CurrentPage = 0;
    private int PageSize = 10;
    /**
     * Replaced in getIntentData by the caller's lineup; index position in it is the slot being
     * filled.
     */
    ArrayList<PlayerModel> selectedPlayerList = new ArrayList<>();
    int position;
    private SearchHandler searchHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseplayer);
        ButterKnife.bind(this);
        // Intent data must be read before initViews, whose first request uses playerposition and
        // leagueId.
        getIntentData();
        // mContext must be set before initViews, which passes it to the adapter and the progress
        // dialog.
        mContext = this;
        initViews();
        setAppBar();
    }


    @OnClick({R.id.search_iv, R.id.clear_ib})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv:
                // Text-change handling is switched off while the field is reset and switched back
                // on afterwards, so clearing the field is not taken as search input.
                searchHandler.setTextChangeEnable(false);

                search_rl.setVisibility(View.VISIBLE);
                title_iv.setVisibility(View.INVISIBLE);
                title_tv.setVisibility(View.INVISIBLE);
                search_iv.setVisibility(View.INVISIBLE);

                search_et.setText("");
                search_et.requestFocus();
                showSoftKeyboard(search_et);
                searchHandler.setTextChangeEnable(true);
                break;

            case R.id.clear_ib:
                search_et.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // isShown is true only while search_rl is visible, so back first closes the search bar and
        // leaves the screen only when search is already closed.
        if (search_et.isShown()) {
            title_iv.setVisibility(View.VISIBLE);
            title_tv.setVisibility(View.VISIBLE);
            search_rl.setVisibility(View.GONE);
            search_iv.setVisibility(View.VISIBLE);
            // Reloads from the first page without a search term and without the progress dialog.
            playerList.clear();
            playerAdapter.clearlist();
            CurrentPage = 0;
            callPlayerListApi(CurrentPage, "", false);
            hideSoftKeyboard();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * get extra data from previous activity
     */
    public void getIntentData() {
        // Unchecked cast of the caller's list. Later code reads index position of this list, so
        // the caller must pass a list that has that slot.
        selectedPlayerList = (ArrayList<PlayerModel>) getIntent().getSerializableExtra("playerlist");
        playerposition = getIntent().getStringExtra("playerposition");
        // Falls back to -1 when the extra is absent.
        position = getIntent().getIntExtra("position", -1);
        // The caps stay strings here and are parsed with Integer.parseInt or Double.parseDouble
        // when used, so they must hold numeric text.
        max_player_per_team = getIntent().getStringExtra("max_player_per_team");
        salary_cap = getIntent().getStringExtra("salary_cap");
        salary_cap_unit = getIntent().getStringExtra("salary_cap_unit");
        leagueId = getIntent().getStringExtra("leagueid");

    }

    /**
     * setup top app bar
     */
    public void setAppBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        // The up arrow goes through onBackPressed, so it also closes an open search bar before
        // leaving the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * initilize view and its control to setup view...
     */
    public void initViews() {
        // error layout initilization
        errorLayout = new ErrorLayout(error_rl);

        filterPlayerModel = new FilterPlayerModel();
        filterPlayerModel.position = playerposition;
        CurrentPage = 0;
        mErrorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        // The request is sent before playerAdapter is created, but Retrofit runs its callback
        // later on the main thread, so the adapter set below exists by then.
        callPlayerListApi(CurrentPage, "", true);

        // player adapter for player list
        playerAdapter = new PlayerAdapter(mContext, new OnItemClickLitener() {
            @Override
            public void onClick(int id, final int pos, final Object object) {
                final PlayerModel playerModel = (PlayerModel) object;
                // An id of 0 is the select action; any other id opens the player's detail screen.
                if (id == 0) {
                    if (!playerModel.isSelected) {
                        // The team limit is checked before the salary cap, so a player failing
                        // both gets only the team message.
                        if (isExceedTeamLimit(playerModel.team_id)) {
                            mErrorLayout.showAlert(String.format(getString(R.string.maxplayer_perteam_validation), "" + max_player_per_team), ErrorLayout.MsgType.Error);
                        } else {
                            if (isExceedSalary(salary_cap, playerModel.salary))
                                mErrorLayout.showAlert(getString(R.string.maxsalary_validation), ErrorLayout.MsgType.Error);
                            else {
                                // Example: with position 2, the chosen player replaces lineup
                                // entry 2 and the whole list goes back to the caller.
                                selectedPlayerList.set(position, playerModel);
                                Intent intent = new Intent();
                                intent.putExtra("playerlist", selectedPlayerList);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    } else
                        mErrorLayout.showAlert(getString(R.string.the_player_already_selected), ErrorLayout.MsgType.Error);
                } else {
                    Intent intent = new Intent(mContext, PlayerDetailActivity.class);
                    intent.putExtra("playerModel", playerModel);
                    intent.putExtra("leagueId", leagueId);
                    startActivity(intent);

                }
            }
        });
        recycle_view.setAdapter(playerAdapter);
        recycle_view.setLayoutManager(new LinearLayoutManager(this.mContext));
        loadMore = new LoadMore(recycle_view);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // CurrentPage holds the next_offset from the last response that reported more
                // data. The next page keeps the search term while the search bar is open.
                callPlayerListApi(CurrentPage, search_et.isShown() ? search_et.getText().toString() : "", true);
            }
        });
        playertype_tv.setText(Functions.getInstance().getPlayerPosition(mContext, playerposition));
        searchHandler = new SearchHandler(search_et, null);
        searchHandler.setSearchListener(new SearchHandler.SearchListener() {
            @Override
            public void onSearch(String text) {
                // Each new search term restarts paging from offset 0 with an empty list.
                playerList.clear();
                playerAdapter.clearlist();
                CurrentPage = 0;
                callPlayerListApi(CurrentPage, text, true);

            }
        });
    }


    /**
     * call api to get player list from server...
     */
    public void callPlayerListApi(int offset, String search, boolean isshowloader) {

        // A new dialog is made on each call but shown only when isshowloader is true. Both
        // callbacks dismiss it whatever that flag was.
        Dialog dg = Functions.getInstance().getProgressesDialog(mContext, "Please wait...");
        if (dg != null && isshowloader)
            dg.show();

        apiService = ApiClient.getClient().create(ApiInterface.class);

        JsonObject inputs = Functions.getInstance().getJsonObject("league_id", leagueId, "offset", offset + "", "search", search);
        JsonObject orderBY = new JsonObject();
        orderBY.addProperty("field", filterPlayerModel.field);
        orderBY.addProperty("order", filterPlayerModel.orderAD);

        JsonObject filter = new JsonObject();
        filter.addProperty("position", filterPlayerModel.position);
        filter.addProperty("salary", Double.valueOf(filterPlayerModel.salary));

        inputs.add("orderBy", orderBY);
        inputs.add("filter", filter);
        Call<JsonElement> call = apiService.getPlayerList(inputs, SessionParam.getLanguageServer(this));

        baseModel = new BaseModel();

        // This reads the CurrentPage field, not the offset parameter. After a next_offset of 10, a
        // load-more call shows the bottom loader, while a reset to 0 hides it.
        if (CurrentPage == 0) {
            bottom_loader_rl.setVisibility(View.GONE);
        } else {
            bottom_loader_rl.setVisibility(View.VISIBLE);
        }
        Log.v("TAG", "request : " + inputs.toString());

        call.enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The body is null for non-success HTTP responses; then only the loader is hidden
                // and the dialog dismissed.
                JsonElement jsonElement = response.body();
                bottom_loader_rl.setVisibility(View.GONE);
                if (jsonElement != null) {

                    // If parsing fails, the list, paging and texts all stay as they were.
                    if (baseModel.parse(jsonElement.toString())) {
                        baseModel.parseOtherTag();
                        // New players are appended, not replaced, so reset paths must clear
                        // playerList first.
                        playerList.addAll(baseModel.getList(PlayerModel.class, "players"));

                        // Selection flags are recomputed over every loaded page, not only the new
                        // one.
                        fillSelectedPlayers();
                        playerAdapter.setList(playerList);

                        calculatRemainingSalaary(salary_cap);
                        // Load-more stays enabled only while the server reports more data, and
                        // CurrentPage advances only then.
                        if (baseModel.is_load_more) {
                            loadMore.setLoadingMore(true);
                            CurrentPage = baseModel.next_offset;
                        } else
                            loadMore.setLoadingMore(false);
                        if (playerList.size() == 0)
                            mNoRecordTV.setVisibility(View.VISIBLE);
                        else
                            mNoRecordTV.setVisibility(View.GONE);

                        // An empty list shows both the no-records text and the nothing-to-show
                        // alert.
                        if (playerList.size() <= 0)
                            errorLayout.showAlert(getString(R.string.nothing_to_show), ErrorLayout.MsgType.Error);


                    }
                }

                if (dg != null)
                    dg.dismiss();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                System.out.println("JSON :" + call.toString());
                bottom_loader_rl.setVisibility(View.GONE);
                // A failure leaves CurrentPage unchanged, so the next load-more asks for the same
                // offset again.
                mErrorLayout.showAlert(getString(R.string.please_try_after_some_time), ErrorLayout.MsgType.Error);
                if (dg != null)
                    dg.dismiss();
            }

        });
    }
    /*
    fill wheather current player is already selected or not
     */

    public void fillSelectedPlayers() {
        // Each player is matched against the whole lineup by id, ignoring case, and its flag is
        // reset first, so each pass sets every flag afresh.
        boolean isSelected;
        for (int i = 0; i < playerList.size(); i++) {
            isSelected = false;
            for (int j = 0; j < selectedPlayerList.size(); j++) {
                // The loaded player's player_unique_id must be non-null, because equalsIgnoreCase
                // is called on it.
                if (playerList.get(i).player_unique_id.equalsIgnoreCase(selectedPlayerList.get(j).player_unique_id)
                        ) {
                    isSelected = true;
                    break;
                }
            }
            playerList.get(i).isSelected = isSelected;
        }

    }

    /**
     * chevk wheather team player limit reached or not
     */
    private boolean isExceedTeamLimit(String teamaid) {
        // Counts lineup players whose team matches, ignoring case and skipping null teams. The
        // count ignores whether one of them sits in the slot being replaced.
        int max_team_player = Integer.parseInt(max_player_per_team);
        int count = 0;
        for (int i = 0; i < selectedPlayerList.size(); i++) {
            if (selectedPlayerList.get(i).team_id != null && selectedPlayerList.get(i).team_id.equalsIgnoreCase(teamaid))
                count++;

        }

        // If the slot already holds a player of the same team, the swap leaves that team's count
        // unchanged, so it is allowed. Example: with a cap of 3 and three team-A players, an A
        // pick for a team-B slot is refused, but an A pick for an A slot is allowed.
        if (teamaid.equalsIgnoreCase(selectedPlayerList.get(position).team_id))
            return false;
        else if (count >= max_team_player)

            return true;
        else
            return false;
    }

    /**
     * this function is called to calculate remaining salary for current player according to selected player
     */
    private void calculatRemainingSalaary(String tsalary) {
        // Remaining salary is the cap minus the lineup total, plus the salary of the slot being
        // replaced. Example: cap 100, total 90 and slot 15 give 25.
        double consume_salary = 0;
        double totalsalary = Double.parseDouble(tsalary);

        for (int i = 0; i < selectedPlayerList.size(); i++) {
            consume_salary = consume_salary + selectedPlayerList.get(i).salary;
        }

        // first adding salary of current player becoz we are checking it after removing salary of
        // player on that position
        double remaining_salary = totalsalary - consume_salary + selectedPlayerList.get(position).salary;
        // The int cast truncates, so 25.9 is shown as $25 followed by the unit.
        String bold = "$" + (int) remaining_salary + salary_cap_unit;
        String unbold = getString(R.string.you_have);
        String sourceString = unbold + " <b>" + bold + "</b>";
        // Html.fromHtml turns the <b> tags into bold text after the you_have string.
        rem_tv.setText(Html.fromHtml(sourceString));
    }

    /**
     * @param tsalary              salary cap of league
     * @param current_playersalary salary of player
     */
    private boolean isExceedSalary(String tsalary, double current_playersalary) {
        double consume_salary = 0;
        double totalsalary = Double.parseDouble(tsalary);

        for (int i = 0; i < selectedPlayerList.size(); i++) {
            consume_salary = consume_salary + selectedPlayerList.get(i).salary;
        }
        // first adding salary of current player becoz we are checking it after removing salary of
        // player on that position
        double remaining_salary = totalsalary - consume_salary + selectedPlayerList.get(position).salary;
        // Uses the same remaining value as the display, and refuses only a strictly larger salary.
        // Example: with 25 remaining, 25 is allowed and 25.5 is refused.
        if (current_playersalary > remaining_salary)
            return true;
        else
            return false;
    }


}
