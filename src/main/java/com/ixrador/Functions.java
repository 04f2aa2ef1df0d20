/*
 * A lazily created shared helper for screens. It covers JSON request bodies, player list filters
 * and formation changes, button and image styling, position labels, league colours, dialogs, and
 * number and date formatting. The instance holds no fields of its own, so instance and static
 * methods behave the same for every caller. Formation changes build on the two list filters, and
 * the position helpers share the keeper, defender, midfielder, forward order of POSITIONS.
 */
package com.ixrador;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Adapter.OnItemClickLitener;
import com.Models.PlayerModel;
import com.Models.SessionParam;
import com.Utility.Configs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Functions {

    private static Functions instance;
    /**
     * Order matters: changeFormation pairs index 0 with the single keeper and indexes 1 to 3 with
     * the formation's three numbers, and positionLabel picks labels by the same index.
     */
    private static final String[] POSITIONS = {Configs.POSITION_GK, Configs.POSITION_DF, Configs.POSITION_MF, Configs.POSITION_FW};

    public static Functions getInstance() {
        if (instance == null)
            instance = new Functions();
        return instance;
    }

    /**
     * Reads the arguments as key, value pairs: ("email", "x") becomes {"email":"x"}. An odd
     * trailing key is dropped, and no arguments give an empty object.
     */
    public JsonObject getJsonObject(String... keyValue) {
        JsonObject jsonObject = new JsonObject();
        for (int i = 0; i + 1 < keyValue.length; i += 2) {
            jsonObject.addProperty(keyValue[i], keyValue[i + 1]);
        }
        return jsonObject;
    }

    /**
     * Keeps players whose position equals the given one exactly; a null position matches none.
     */
    public ArrayList<PlayerModel> getPositionBaseList(ArrayList<PlayerModel> list, String position) {
        ArrayList<PlayerModel> result = new ArrayList<>();
        for (PlayerModel playerModel : list) {
            if (position != null && position.equals(playerModel.position))
                result.add(playerModel);
        }
        return result;
    }

    /**
     * Only an is_bench of "1" counts as bench, so "0", null or any other value lands in the
     * starters when isBench is false.
     */
    public static ArrayList<PlayerModel> filterPLayerList(ArrayList<PlayerModel> list, boolean isBench) {
        ArrayList<PlayerModel> result = new ArrayList<>();
        for (PlayerModel playerModel : list) {
            if ("1".equalsIgnoreCase(playerModel.is_bench) == isBench)
                result.add(playerModel);
        }
        return result;
    }

    public static ArrayList<PlayerModel> updateFormation(ArrayList<PlayerModel> list, String formation) {
        return changeFormation(list, formation);
    }

    /**
     * Per position, current starters keep their places first, then bench players in list order,
     * until the formation's count (1 keeper + "D-M-F") is on the pitch; the rest go to the bench.
     * An unparsable formation leaves is_bench as it is.
     */
    public static ArrayList<PlayerModel> changeFormation(ArrayList<PlayerModel> list, String formation) {
        // Worked case for "4-4-2": counts becomes {1, 4, 4, 2}. Six defenders with three current
        // starters keep those three, promote the first benched defender in list order, and bench
        // the other two. The same objects are changed in place, and players whose position is
        // outside POSITIONS are not touched.
        String[] parts = formation == null ? new String[0] : formation.trim().split("-");
        if (parts.length != 3)
            return list;
        int[] counts = new int[4];
        counts[0] = 1;
        try {
            for (int i = 0; i < 3; i++)
                counts[i + 1] = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            return list;
        }
        for (int i = 0; i < POSITIONS.length; i++) {
            ArrayList<PlayerModel> players = getInstance().getPositionBaseList(list, POSITIONS[i]);
            ArrayList<PlayerModel> ordered = filterPLayerList(players, false);
            ordered.addAll(filterPLayerList(players, true));
            // A position with fewer players than its count fields all of them.
            for (int j = 0; j < ordered.size(); j++)
                ordered.get(j).is_bench = j < counts[i] ? "0" : "1";
        }
        return list;
    }

    /**
     * Gives the pitch a height of the screen width, measured once and kept in the session.
     */
    public static void managePlayerUi(Context context, View pitch) {
        // A stored 0 is taken to mean not yet measured; the width is then read and saved, so later
        // calls reuse it.
        int height = SessionParam.readHeight(context);
        if (height == 0) {
            height = context.getResources().getDisplayMetrics().widthPixels;
            SessionParam.writeHeight(context, height);
        }
        ViewGroup.LayoutParams params = pitch.getLayoutParams();
        params.height = height;
        pitch.setLayoutParams(params);
    }

    public void setButtonColor(Button button, int state) {
        // These defaults cover every state other than active and disabled, BUTTON_ENABLE included:
        // white background, primary text colour, and the button left enabled.
        int background = R.color.white;
        int text = R.color.text_primary;
        if (state == Configs.BUTTON_ACTIVE) {
            background = R.color.green;
            text = R.color.white;
        } else if (state == Configs.BUTTON_DISABLE) {
            background = R.color.light_grey;
            text = R.color.dark_grey;
        }
        Context context = button.getContext();
        // mutate gives this button its own drawable state, so the colour filter does not tint
        // other views that share the same drawable.
        button.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, background), PorterDuff.Mode.SRC_ATOP);
        button.setTextColor(ContextCompat.getColor(context, text));
        button.setEnabled(state != Configs.BUTTON_DISABLE);
    }

    public String getImageNameFromFormation(String formation) {
        // "4-4-2" gives "formation_4_4_2", and null gives only the prefix.
        return "formation_" + (formation == null ? "" : formation.trim().replace("-", "_"));
    }

    public void setInjryImage(ImageView imageView, PlayerModel playerModel) {
        if ("1".equalsIgnoreCase(playerModel.injury_status)) {
            imageView.setImageResource(R.drawable.ic_injury);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void setJursy(PlayerModel playerModel, ImageView imageView, String leagueId) {
        Context context = imageView.getContext();
        // getIdentifier returns 0 when no drawable has that name, which sends the player to the
        // fallback jersey: red for a keeper, blue for everyone else.
        int id = 0;
        if (!TextUtils.isEmpty(playerModel.player_unique_id))
            id = context.getResources().getIdentifier(playerModel.getJerseyResource(leagueId), "drawable", context.getPackageName());
        if (id == 0)
            id = Configs.POSITION_GK.equals(playerModel.position) ? R.drawable.ic_red_jersy : R.drawable.ic_blue_jersy;
        imageView.setImageResource(id);
    }

    public String getPositionValues(Context context, String position) {
        return positionLabel(context, position, R.string.position_gk_short, R.string.position_df_short,
                R.string.position_md_short, R.string.position_fw_short);
    }

    public String getPlayerPosition(Context context, String position) {
        return positionLabel(context, position, R.string.position_gk, R.string.position_df,
                R.string.position_md, R.string.position_fw);
    }

    /**
     * labels must be passed in POSITIONS order; an unknown or null position gives an empty string.
     */
    private static String positionLabel(Context context, String position, int... labels) {
        for (int i = 0; i < POSITIONS.length; i++) {
            if (POSITIONS[i].equals(position))
                return context.getString(labels[i]);
        }
        return "";
    }

    /**
     * Same result as getPositionValues: the short label.
     */
    public String getPlayerPosition2(Context context, String position) {
        return getPositionValues(context, position);
    }

    public int getInjuryBackColorLeagueDetail(String leagueId, Context context) {
        return leagueColor(context, SessionParam.BG + leagueId, R.color.blue_dark);
    }

    public int getTextBackColorLeagueDetail(String leagueId, Context context) {
        return leagueColor(context, SessionParam.FG + leagueId, R.color.colorAccent);
    }

    /**
     * key joins a session prefix with the league id, so each league keeps its own colours.
     */
    private int leagueColor(Context context, String key, int fallback) {
        String color = SessionParam.getColor(context, key);
        try {
            // A leading # is added when missing. If parsing throws for any reason, a null stored
            // value included, the fallback resource colour is returned.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (RuntimeException e) {
            return ContextCompat.getColor(context, fallback);
        }
    }

    public int getTextBackBG(String leagueId, Context context) {
        return R.color.blue_dark;
    }

    public void setBackgroundTolayout(Context context, String image, View layout) {
        if (context == null || TextUtils.isEmpty(image))
            return;
        // A ViewTarget makes the loaded image the view's background rather than an ImageView
        // picture.
        Glide.with(context).load(image).into(new ViewTarget<View, GlideDrawable>(layout) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                view.setBackground(resource);
            }
        });
    }

    public void displayImage(Context context, final ProgressBar loader, String url, ImageView imageView) {
        // With no URL, any load pending on the view is cancelled and cleared, so a reused row does
        // not keep showing an earlier image.
        if (context == null || TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            if (loader != null)
                loader.setVisibility(View.GONE);
            return;
        }
        if (loader != null)
            loader.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (loader != null)
                    loader.setVisibility(View.GONE);
                // Returning false leaves Glide to place the image or its error drawable itself;
                // the listener only hides the spinner.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (loader != null)
                    loader.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Menu row icons, in the order of R.array.menu_item.
     */
    public int[] getMenuBackground(String id, Context context) {
        // Twelve entries; a new menu row needs its icon at the same index.
        return new int[]{R.drawable.ic_menu_team, R.drawable.ic_menu_transfer, R.drawable.ic_menu_points,
                R.drawable.ic_menu_stats, R.drawable.ic_menu_leagues, R.drawable.ic_menu_fixtures,
                R.drawable.ic_menu_news, R.drawable.ic_menu_help, R.drawable.ic_menu_settings,
                R.drawable.ic_menu_home, R.drawable.ic_menu_language, R.drawable.ic_menu_logout};
    }

    public void setDrawableColor(Button button) {
        // Same as setButtonColor with BUTTON_ENABLE, which gives the default white styling.
        setButtonColor(button, Configs.BUTTON_ENABLE);
    }

    public void setDrawableColor2(Button button) {
        setButtonColor(button, Configs.BUTTON_ACTIVE);
    }

    /**
     * The listener receives id 0, the tapped position and its label, so callers map the position
     * back into the list they built the items from, as CountryTeamSelectionActivity does.
     */
    public void showListSelection(Context context, int titleId, final OnItemClickLitener listener, final List<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (titleId != 0)
            builder.setTitle(titleId);
        builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                dialog.dismiss();
                listener.onClick(0, position, items.get(position));
            }
        });
        builder.show();
    }

    public void showToast(Context context, String message, boolean isLong) {
        // A null context or message shows nothing.
        if (context != null && message != null)
            Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the dialog without showing it; the caller shows and dismisses it. A null or empty
     * message hides the text line, and the window is stretched to fill the screen.
     */
    public static Dialog getProgressesDialog(Context ct, String message) {
        Dialog dialog = new Dialog(ct, R.style.progressDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog_loader);
        dialog.setCanceledOnTouchOutside(false);
        TextView message_tv = (TextView) dialog.findViewById(R.id.message_tv);
        if (message == null || message.equals("")) {
            message_tv.setVisibility(View.GONE);
        } else
            message_tv.setText(message);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Sets isSelected on each player in list whose player_unique_id matches one in selected,
     * ignoring case, and clears it on all others; a null id is never selected. The list is changed
     * in place and returned, and each player is compared with every selected one.
     */
    public ArrayList<PlayerModel> getSelectedList(ArrayList<PlayerModel> selected, ArrayList<PlayerModel> list) {
        for (PlayerModel playerModel : list) {
            playerModel.isSelected = false;
            for (PlayerModel selectedModel : selected) {
                if (playerModel.player_unique_id != null && playerModel.player_unique_id.equalsIgnoreCase(selectedModel.player_unique_id)) {
                    playerModel.isSelected = true;
                    break;
                }
            }
        }
        return list;
    }

    public boolean isValidTitle(String title) {
        // Rejects a title that contains any of these ten characters; the title must not be null.
        for (char c : "@~#^|$%&*!".toCharArray()) {
            if (title.indexOf(c) >= 0)
                return false;
        }
        return true;
    }

    public void setUnderLine(TextView textView) {
        SpannableString content = new SpannableString(textView.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    public static String formatDecimal(double value) {
        // Rounds half-even to at most two decimal places and drops trailing zeros: 3.14159 gives
        // "3.14", and 2.0 gives "2". English symbols keep the dot as the separator whatever the
        // default locale is.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    public String formateDacimelUpto_one_digit(double value) {
        // Rounds to one decimal place in the same way: 7.25 gives "7.2" under half-even rounding,
        // and 7.26 gives "7.3".
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    public static String formatDate(String date) {
        try {
            // Parses "yyyy-MM-dd HH:mm:ss" with English rules, but formats with
            // Locale.getDefault(), so month names follow that locale. Any failure, a null input
            // included, gives "".
            return new SimpleDateFormat("MMM dd, yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDateF(String date) {
        try {
            // Same parsing rules for a date-only string, written as day and short month name.
            return new SimpleDateFormat("dd MMM").format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateSettings(String date) {
        try {
            // Same parsing rules, written as day/month/two-digit year.
            return new SimpleDateFormat("dd/MM/yy").format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return "";
        }
    }
}
