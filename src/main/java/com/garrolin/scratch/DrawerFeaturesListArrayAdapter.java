/*
 * Adapts drawer menu titles into rows of text and icon, pairing each title with an icon taken by
 * position from a resource array. The array is chosen once in the constructor from whether the
 * client is registered and from DashboardViewHolder.isIsFeSpinner(), so a change in either only
 * shows after a new adapter is built. getView reuses row views through a tagged holder.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;

public class DrawerFeaturesListArrayAdapter extends ArrayAdapter<String> {

    private final String[] titles;

    /**
     * Holds one icon resource id per title, copied out of the typed array so that it can be
     * recycled; a position past the array's end gets -1.
     */
    private final int[] iconIds;
    private final LayoutInflater inflater;


    public DrawerFeaturesListArrayAdapter(final Context context, final int textViewResourceId,
                                          final String[] titles) {
        super(context, textViewResourceId, titles);

        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        this.titles = titles;

        final int iconsArrayResId;
        if (ClientContent.INSTANCE.isRegistered()) {
            if (!DashboardViewHolder.isIsFeSpinner()) {
                iconsArrayResId = R.array.var_left_drawer_menu_icons;
            } else {
                iconsArrayResId = R.array.pw_left_drawer_menu_icons;
            }
        } else {
            if (!DashboardViewHolder.isIsFeSpinner()) {
                iconsArrayResId = R.array.var_left_drawer_menu_icons_logged_out;
            } else {
                iconsArrayResId = R.array.pw_left_drawer_menu_icons_logged_out;
            }
        }
        // Covers four cases from two flags. For example, 6 titles with a 5-entry array give ids
        // for positions 0–4 and -1 for position 5.
        final TypedArray icons = context.getResources().obtainTypedArray(iconsArrayResId);
        iconIds = new int[titles.length];
        for (int i = 0; i < iconIds.length; i++) {
            iconIds[i] = i < icons.length() ? icons.getResourceId(i, -1) : -1;
        }
        // Releases the TypedArray once every id has been copied, as the framework requires after
        // reading.
        icons.recycle();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the view lookups run only once
        // per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drawer_feature_list_item, null);
            holder = new ViewHolder();
            holder.textView = Utils.findById(convertView, R.id.text);
            holder.imageView = Utils.findById(convertView, R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(titles[position]);
        holder.imageView.setImageResource(iconIds[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
