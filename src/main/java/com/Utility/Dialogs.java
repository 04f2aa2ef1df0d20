/*
 * Builds the player popups and simple alert boxes for a team-picking screen. swapPlayerView and
 * setPlayerView fill a player slot view from a PlayerModel, choosing a jersey image and a captain
 * or vice-captain marker. swapDialog shows a player's stats with a list of candidates; picking one
 * redraws the caller's slot through swapPlayerView and reports the pair to a SwapLitener, while
 * the captain buttons report a role code to a SelectCaptainListener. TransferOutDialog shows the
 * same stats with a transfer-out action, or falls back to showOKDialog when its list is empty. The
 * alert helpers report presses to a DialogListener as code 1 for the positive button and 2 for
 * cancel.
 */
package com.Utility;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Adapter.SwapLitener;
import com.Adapter.SwipePlayerDialogAdapter;
import com.Models.PlayerDatailModel;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.cymetia.PlayerDetailActivity;
import com.ixrador.Functions;
import com.ixrador.R;
import com.listener.SelectCaptainListener;

import java.util.ArrayList;

public class Dialogs {

    /**
     * Turns a slot view into a display of the given player: hides the role marker, stores the
     * model as the view's tag so later code can read the player back from the view, shows name and
     * salary, then picks a jersey image.
     */
    public static void swapPlayerView(PlayerModel playerModel, View view) {
        ImageView jersy_iv = (ImageView) view.findViewById(R.id.jercy_iv);
        view.findViewById(R.id.designation_tv).setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        view.setTag(playerModel);
        TextView name_tv = (TextView) view.findViewById(R.id.name_tv);
        TextView rate_tv = (TextView) view.findViewById(R.id.rate_tv);
        name_tv.setText(playerModel.first_name);
        rate_tv.setText("" + playerModel.salary);
        view.setPadding(15, 0, 15, 0);
        // Enabled players get a pink tint drawn over the jersey; SRC_ATOP limits the colour to the
        // image's own opaque shape.
        if (playerModel.isEnable) {
            jersy_iv.setColorFilter(view.getContext().getResources().getColor(R.color.pink), PorterDuff.Mode.SRC_ATOP);
        }
        // Without a unique player id there is no per-league jersey to look up, so position alone
        // decides: goalkeepers get the red jersey, every other position the blue one.
        if (TextUtils.isEmpty(playerModel.player_unique_id)) {
            if (playerModel.position.equals(Configs.POSITION_GK))
                jersy_iv.setImageResource(R.drawable.ic_red_jersy);
            else
                jersy_iv.setImageResource(R.drawable.ic_blue_jersy);

        } else {
            // Asks the model for a drawable name tied to the league last used in this session.
            String packageName = playerModel.getJerseyResource(new SessionParam(view.getContext()).last_used_league_id);

            // getIdentifier resolves that name among this app's drawables at run time and returns
            // 0 when no such drawable exists, which the next check turns into the same red or blue
            // fallback used above.
            int jerseyId = view.getContext().getResources().getIdentifier(packageName, "drawable", view.getContext().getPackageName());
            if (jerseyId == 0) {
                if (playerModel.position.equals(Configs.POSITION_GK))
                    jersy_iv.setImageResource(R.drawable.ic_red_jersy);
                else
                    jersy_iv.setImageResource(R.drawable.ic_blue_jersy);
            } else {
                jersy_iv.setImageResource(jerseyId);
            }
        }
    }

    /**
     * Shows the role marker on a slot: role "1" shows C, "2" shows V, and any other value,
     * including null or the empty string that swapDialog assigns on a swap, hides the marker.
     */
    public static void setPlayerView(PlayerModel playerModel, View view) {
        TextView designation_tv = (TextView) view.findViewById(R.id.designation_tv);
        if (playerModel.player_role != null) {
            if (playerModel.player_role.equalsIgnoreCase("1")) {
                designation_tv.setText("C");
                designation_tv.setVisibility(View.VISIBLE);
            } else if (playerModel.player_role.equalsIgnoreCase("2")) {
                designation_tv.setText("V");
                designation_tv.setVisibility(View.VISIBLE);
            } else {
                designation_tv.setVisibility(View.INVISIBLE);
            }
        } else {
            designation_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the popup for playerModel, the player currently shown in playerView, and lists the
     * players it may be swapped with. The dialog has no title, spans the full width and does not
     * close on a tap outside it.
     */
    public static void swapDialog(final Context context, final View playerView, final ArrayList<PlayerModel> players, final PlayerModel playerModel, PlayerDatailModel playerdetails, final SwapLitener swapLitener, final SelectCaptainListener selectCaptainListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.player_popup);

        // The window's current attributes are copied first so that only width and height are
        // replaced and its other settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);

        final ListView genericList = (ListView) dialog.findViewById(R.id.genric_rv);
        TextView name_tv = (TextView) dialog.findViewById(R.id.name_tv);
        ImageView user_iv = (ImageView) dialog.findViewById(R.id.user_iv);
        ImageButton cross_iv = (ImageButton) dialog.findViewById(R.id.cross_iv);
        TextView club_tv = (TextView) dialog.findViewById(R.id.club_tv);
        TextView pointsTv = (TextView) dialog.findViewById(R.id.points_tv);
        TextView positions_tv = (TextView) dialog.findViewById(R.id.positions_tv);
        TextView percent_tv = (TextView) dialog.findViewById(R.id.percent_tv);

        TextView sal_tv = (TextView) dialog.findViewById(R.id.position_tv);
        TextView jersy_num_tv = (TextView) dialog.findViewById(R.id.jersy_num_tv);

        TextView point_tv = (TextView) dialog.findViewById(R.id.point_tv);
        TextView swape_tv = (TextView) dialog.findViewById(R.id.swape_tv);

        FontLoader.setBoldTypeface(context, point_tv);
        FontLoader.setBoldTypeface(context, percent_tv);
        FontLoader.setBoldTypeface(context, swape_tv);
        FontLoader.setBoldTypeface(context, point_tv);
        FontLoader.setBoldTypeface(context, name_tv);

        point_tv.setText("" + playerModel.total_points);
        point_tv.setText("" + playerModel.total_points);
        jersy_num_tv.setVisibility(View.VISIBLE);
        club_tv.setText(playerModel.team_name);
        name_tv.setText(playerModel.last_name);
        jersy_num_tv.setText(playerModel.jersey_number);
        // The percentage is formatted to one decimal with the sign in front; the Arabic branch
        // below formats it again with the sign placed after the number instead.
        String percentText = "%" + Functions.getInstance().formateDacimelUpto_one_digit(playerModel.getSelection_percent());
        //for Arabic language convert %09 to 09%
        if (SessionParam.getLanguageLoc(context).equalsIgnoreCase("ar")) {
            percentText = Functions.getInstance().formateDacimelUpto_one_digit(playerModel.getSelection_percent()) + "%";
        }
        percent_tv.setText(percentText);

        positions_tv.setText(Functions.getInstance().getPositionValues(context, playerModel.position));
        sal_tv.setText("" + playerModel.salary);

        // Draws the header jersey from the same session league id that swapPlayerView uses.
        Functions.getInstance().setJursy(playerModel, user_iv, new SessionParam(context).last_used_league_id);

        final SwipePlayerDialogAdapter swapListAdapter = new SwipePlayerDialogAdapter(context, players);
        genericList.setAdapter(swapListAdapter);
        // Picking a candidate marks it in the adapter, closes the dialog, clears the incoming
        // player's role, redraws the caller's slot with that player, and only then tells the
        // listener which player comes in (first argument) and which goes out (second).
        genericList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                swapListAdapter.selectedPos = position;
                swapListAdapter.notifyDataSetChanged();
                dialog.dismiss();
                // The adapter was built over this same players list, so the clicked position
                // indexes it directly.
                PlayerModel model = players.get(position);
                model.player_role = "";
                swapPlayerView(model, playerView);
                swapLitener.swap(model, playerModel);

            }
        });
        // The button listeners are attached after show; the views already exist because
        // setContentView inflated the layout earlier.
        dialog.show();

        // The captain and vice-captain buttons pass role codes "1" and "2", the same codes
        // setPlayerView turns into C and V.
        dialog.findViewById(R.id.captain_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectCaptainListener.captainSelected("1", playerModel);


            }
        });
        dialog.findViewById(R.id.vicecaptain_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectCaptainListener.captainSelected("2", playerModel);

            }
        });

        // Opens the detail screen with the player and league id as extras while this dialog stays
        // open; putting playerModel in an Intent requires it to be Parcelable or Serializable.
        dialog.findViewById(R.id.viewprofile_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayerDetailActivity.class);
                intent.putExtra("playerModel", playerModel);
                intent.putExtra("leagueId", new SessionParam(context).last_used_league_id);
                context.startActivity(intent);
            }
        });

        // The close icon only dismisses; neither listener is told.
        cross_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a player's details with a transfer-out action when players is non-empty; the list
     * itself is not displayed, only its size is checked. With an empty list it instead shows an OK
     * alert built from the swap_player_validation format string with the player's position filled
     * in.
     */
    public static void TransferOutDialog(final Context context, final ArrayList<PlayerModel> players, final PlayerModel playerModel, final DialogListener dialogListener) {
        if (players.size() > 0) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.transferout_player_popup);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            TextView name_tv = (TextView) dialog.findViewById(R.id.name_tv);
            ImageView user_iv = (ImageView) dialog.findViewById(R.id.user_iv);
            ImageButton cross_iv = (ImageButton) dialog.findViewById(R.id.cross_iv);
            TextView club_tv = (TextView) dialog.findViewById(R.id.club_tv);

            TextView pointsTv = (TextView) dialog.findViewById(R.id.points_tv);
            TextView positions_tv = (TextView) dialog.findViewById(R.id.positions_tv);
            TextView position_tv = (TextView) dialog.findViewById(R.id.position_tv);

            TextView point_tv = (TextView) dialog.findViewById(R.id.point_tv);
            point_tv.setText("" + playerModel.total_points);
            TextView percent_tv = (TextView) dialog.findViewById(R.id.percent_tv);
            TextView jersy_num_tv = (TextView) dialog.findViewById(R.id.jersy_num_tv);
            jersy_num_tv.setText(playerModel.jersey_number);
            jersy_num_tv.setVisibility(View.VISIBLE);
            club_tv.setText(playerModel.team_name);
            name_tv.setText(playerModel.last_name);
            // position_tv holds the salary here, as sal_tv does in swapDialog.
            position_tv.setText(playerModel.salary + "");

            FontLoader.setBoldTypeface(context, name_tv);
            FontLoader.setBoldTypeface(context, point_tv);
            FontLoader.setBoldTypeface(context, percent_tv);
            FontLoader.setBoldTypeface(context, positions_tv);
            String percentText = "%" + Functions.getInstance().formateDacimelUpto_one_digit(playerModel.getSelection_percent());
            //for Arabic language convert %09 to 09%
            if (SessionParam.getLanguageLoc(context).equalsIgnoreCase("ar")) {
                percentText = Functions.getInstance().formateDacimelUpto_one_digit(playerModel.getSelection_percent()) + "%";
            }
            percent_tv.setText(percentText);
            positions_tv.setText(Functions.getInstance().getPositionValues(context, playerModel.position));

            Functions.getInstance().setJursy(playerModel, user_iv, new SessionParam(context).last_used_league_id);

            dialog.show();

            // Unlike the same button in swapDialog, this one closes the dialog before opening the
            // detail screen.
            dialog.findViewById(R.id.viewprofile_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, PlayerDetailActivity.class);
                    intent.putExtra("playerModel", playerModel);
                    intent.putExtra("leagueId", new SessionParam(context).last_used_league_id);
                    context.startActivity(intent);
                }
            });
            // Reports code 1 together with the player; what the transfer does is left entirely to
            // the listener.
            dialog.findViewById(R.id.transferout_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogListener.onDialogButtonClick(1, playerModel);

                }
            });

            cross_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            showOKDialog(context, context.getString(R.string.app_name), String.format(context.getString(R.string.swap_player_validation), playerModel.position), null);
        }

    }

    /**
     * Shows an alert with one OK button that the back key cannot dismiss; the title is skipped
     * when null or empty. The listener is optional and, when given, receives code 1 with null
     * data.
     */
    public static void showOKDialog(Context context, String title, String message, final DialogListener dialogListener) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            alertbox.setTitle(title);
        alertbox.setMessage(message);
        alertbox.setCancelable(false);
        alertbox.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialogListener != null)
                    dialogListener.onDialogButtonClick(1, null);
                dialogInterface.dismiss();
            }
        });

        alertbox.show();
    }


    /**
     * Same shape as showOKDialog, but the single button carries the update label; the listener, if
     * given, receives code 1 and decides what the update does.
     */
    public static void updateAppDialog(final Context context, String title, String message, final DialogListener dialogListener) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            alertbox.setTitle(title);
        alertbox.setMessage(message);
        alertbox.setCancelable(false);

        alertbox.setPositiveButton(context.getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialogListener != null) {
                    dialogListener.onDialogButtonClick(1, null);
                }
                dialogInterface.dismiss();
            }
        });

        alertbox.show();
    }

    /**
     * Shows a two-button alert with no title that the back key cannot dismiss: OK reports 1 and
     * Cancel reports 2. The listener is called without a null check, so callers must pass one.
     */
    public static void showOKCancelDialog(Context context, String message, final DialogListener dialogListener) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
        alertbox.setMessage(message);
        alertbox.setCancelable(false);

        alertbox.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogListener.onDialogButtonClick(1, null);
                dialogInterface.dismiss();
            }
        });

        alertbox.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogListener.onDialogButtonClick(2, null);
                dialogInterface.dismiss();
            }
        });

        alertbox.show();
    }

    /**
     * Callback used by these dialogs: buttonRes is 1 for the positive or action button and 2 for
     * cancel, and data carries the player for transfer out and null in the alert helpers.
     */
    public interface DialogListener {
        public void onDialogButtonClick(int buttonRes, Object data);
    }

}
