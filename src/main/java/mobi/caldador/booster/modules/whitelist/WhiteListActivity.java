/*
 * Static helpers read and write the white-list set for any caller. The activity loads that set
 * into selected and lists the installed non-system apps, leaving out this app, sorted by label.
 * Each row tap flips one package in selected and then calls onSelectionChanged, which saves at
 * once here; WhiteListSaveActivity overrides it to do nothing and saves only on its Save button.
 */
package mobi.caldador.booster.modules.whitelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cyvolor.BaseActivity;

import speedupram.freeclean.boost.junkclean.R;

/**
 * The white list: the installed apps, each ticked when boosts leave it alone. A tap adds or
 * removes the app at once. The list is the "white_list" store's "selected_app_name_set".
 */
public class WhiteListActivity extends BaseActivity {

    private static final String PREFS = "white_list";
    private static final String KEY = "selected_app_name_set";

    /**
     * Working copy of the white list: rows read it for their tick and taps change it. Subclasses
     * use it to save the list themselves.
     */
    protected Set<String> selected;
    protected final List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();

    public static Set<String> getWhiteList(Context context) {
        // Returns a fresh copy, so callers may change it without touching the set
        // SharedPreferences holds. An unset key gives an empty set.
        return new HashSet<String>(prefs(context).getStringSet(KEY, new HashSet<String>()));
    }

    public static void saveWhiteList(Context context, Set<String> packages) {
        // Stores a copy, so later changes to the caller's set do not reach the saved value; apply
        // writes in the background.
        prefs(context).edit().putStringSet(KEY, new HashSet<String>(packages)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost_activity_white_list);
        setTitle(R.string.boost_white_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        selected = getWhiteList(this);
        loadApps();
        RecyclerView list = findViewById(R.id.boost_white_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppAdapter());
    }

    /** The installed apps that are not part of the system, by name. */
    private void loadApps() {
        final PackageManager pm = getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Apps with the system flag and this app itself are left out, so neither can be put on
            // the list here.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(getPackageName())) {
                apps.add(info);
            }
        }
        // Sorted by shown label ignoring case, so "alpha" comes before "Beta".
        Collections.sort(apps, new Comparator<ApplicationInfo>() {
            @Override
            public int compare(ApplicationInfo a, ApplicationInfo b) {
                return String.valueOf(pm.getApplicationLabel(a)).compareToIgnoreCase(String.valueOf(pm.getApplicationLabel(b)));
            }
        });
    }

    /** Called after each tap; here the change is stored at once. */
    protected void onSelectionChanged() {
        saveWhiteList(this, selected);
    }

    private class AppAdapter extends RecyclerView.Adapter<AppHolder> {

        @Override
        public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.b9, parent, false));
        }

        @Override
        public void onBindViewHolder(final AppHolder holder, int position) {
            final ApplicationInfo info = apps.get(position);
            PackageManager pm = getPackageManager();
            holder.icon.setImageDrawable(pm.getApplicationIcon(info));
            holder.name.setText(pm.getApplicationLabel(info));
            // The ticked image shows when the package is in selected, and the other image when it
            // is not.
            holder.check.setImageResource(selected.contains(info.packageName) ? R.drawable.io : R.drawable.ip);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the package was not on the list, so one tap either
                    // removes it or adds it.
                    if (!selected.remove(info.packageName)) {
                        selected.add(info.packageName);
                    }
                    // Rebinds only this row so its tick follows the new state; getAdapterPosition
                    // gives the row's current position.
                    notifyItemChanged(holder.getAdapterPosition());
                    onSelectionChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    private static class AppHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView name;
        final ImageView check;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ma);
            name = itemView.findViewById(R.id.me);
            check = itemView.findViewById(R.id.mb);
            // Two views of the shared row layout that this list does not use are hidden.
            itemView.findViewById(R.id.mc).setVisibility(View.GONE);
            itemView.findViewById(R.id.mf).setVisibility(View.GONE);
        }
    }
}
