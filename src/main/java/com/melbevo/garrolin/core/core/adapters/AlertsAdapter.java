/*
 * Shows alerts from a database cursor as list rows. Each row is inflated from one layout and
 * filled with the alert's title and blurb. Its icon is loaded through Glide, tied to the dashboard
 * fragment's activity. The alert-ID column name goes to the parent adapter at construction and
 * again on every cursor change or swap, so rows are keyed by alert ID throughout. get maps the
 * cursor row at a position back into an Alert object.
 */
package com.melbevo.garrolin.core.core.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.table.AlertsTable;
import com.melbevo.garrolin.core.core.dto.Alert;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.DashboardFragment;
import com.garrolin.scratch.lib.R;

public class AlertsAdapter extends CursorAdapter {

    private String _idColumnName;
    private final DashboardFragment dashboardFragment;

    public AlertsAdapter (DashboardFragment dashboardFragment, Cursor c, int flags) {
        // The context comes from the fragment's activity, so the fragment must already be attached
        // when this adapter is built.
        super(dashboardFragment.getLifecycleActivity().getBaseContext(), c, flags, AlertsTable.COL_ALERT_ID.getColumnName());
        this.dashboardFragment = dashboardFragment;
        this._idColumnName = AlertsTable.COL_ALERT_ID.getColumnName();
    }

    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the parent list view attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.swipe_row_b, parent, false);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        TextView title = (TextView) Utils.findById(view, R.id.title);
        TextView message = (TextView) Utils.findById(view, R.id.message);
        ImageView image = (ImageView) Utils.findById(view,R.id.image);

        // getColumnIndexOrThrow makes a cursor lacking any of these columns fail at once instead
        // of reading an invalid index.
        String alertTitle = cursor.getString(cursor.getColumnIndexOrThrow(AlertsTable.COL_ALERT_TITLE.getColumnName()));
        String blurb = cursor.getString(cursor.getColumnIndexOrThrow(AlertsTable.COL_ALERT_BLURB.getColumnName()));
        String icon = cursor.getString(cursor.getColumnIndexOrThrow(AlertsTable.COL_ICON_LOCATION.getColumnName()));

        title.setText(alertTitle);
        message.setText(blurb);

        RequestManager requestManager = GlideUtils.getRequestManager(dashboardFragment.getLifecycleActivity());
        // The failure metadata names this adapter, so a failed icon load can be traced to the
        // alerts list.
        GlideUtils.loadImage(requestManager,
                icon,
                image,
                GlideUtils.getImageLoadingFailedEventMetaData(AlertsAdapter.class.getSimpleName(), null));
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // Re-passes the ID column name so the new cursor keys rows the same way the first one did.
        super.changeCursor(cursor, _idColumnName);
    }

    public Cursor swapCursor(Cursor newCursor) {
        return super.swapCursor(newCursor, _idColumnName);
    }

    /**
     * Casts the item at position to a Cursor and copies its current row into a fresh Alert.
     */
    public Alert get(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        return GarrolinDBUtil.getObjectFromCursor(Alert.class, cursor, new Alert());
    }
}
