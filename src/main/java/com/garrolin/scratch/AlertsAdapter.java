/*
 * Turns a list of Alert objects into dashboard list rows for a DashboardFragment, inflating the
 * row layout only when no recycled row is offered and otherwise reusing the ViewHolder stored on
 * the row. Each row gets the alert's title, message and an icon that Picasso loads in the
 * background. The row also stores its alert id and an undo flag as view tags. Only the row whose
 * id matches the fragment's static idToKeepInUNDOState is drawn in undo state. Its undo button
 * slides the content back and clears that shared id, and every other row is reset because a
 * recycled row may still carry another row's offsets.
 */
package com.garrolin.scratch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.model.Alert;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AlertsAdapter extends ArrayAdapter<Alert> {
	private DashboardFragment dashboardFragment = null;
	/**
	 * The same list handed to ArrayAdapter; getView indexes it directly by position, so it must
	 * hold at least getCount() items.
	 */
	private ArrayList<Alert> items = null;
	private int layoutResourceId;

	public AlertsAdapter(DashboardFragment dashboardFragment, int layoutResourceId, ArrayList<Alert> items) {
		super(dashboardFragment.getActivity().getBaseContext(), layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
		this.dashboardFragment = dashboardFragment;
		this.items = items;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View convertViewCopy;
		ViewHolder holder = null;

		// A null convertView means nothing can be recycled, so the row is inflated and its child
		// views are looked up once and cached in a new holder.
		if (convertView == null) {
			LayoutInflater inflater = dashboardFragment.getActivity().getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.messageView = (TextView) convertView.findViewById(R.id.message);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.contentView = convertView.findViewById(R.id.content);
			holder.undoView = convertView.findViewById(R.id.undo);
			// The holder is stored under a resource-id key so the recycled-row branch can read it
			// back without repeating the findViewById lookups.
			convertView.setTag(R.id.TAG_VIEW_HOLDER, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.id.TAG_VIEW_HOLDER);
		}

		Alert alert = items.get(position);
	    holder.titleView.setText(alert.getTitle());
	    holder.messageView.setText(alert.getMessage());
	    
	    // The load runs asynchronously and both callbacks are empty, so a failed icon load leaves
	    // the row showing whatever the ImageView already held.
	    Picasso.with (dashboardFragment.getActivity ())
	           .load (alert.getIcon ())
	           .into (holder.imageView, 
	                  new Callback ()
	                  {

        	                  @Override
        	                  public void onSuccess ()
        	                  {
        	                  }

        	                  @Override
        	                  public void onError ()
        	                  {
        	                  }
        	           });

        	// Store the ID of the alert for this view
        	convertView.setTag(R.id.TAG_VIEW_ALERT_ID, alert.getId());
        	
        	// Only an alert with the right ID, should be in UNDO state because its the alert clicked to dismiss
        	boolean isUndo = false;
        	// TextUtils.isEmpty treats both null and "" as no kept id; the match ignores case, so
        	// a kept id of "A1" selects an alert whose id is "a1".
        	if (!TextUtils.isEmpty(DashboardFragment.idToKeepInUNDOState) && alert.getId().equalsIgnoreCase(DashboardFragment.idToKeepInUNDOState))
        	{
        		isUndo = true;
        	}
        	
        	convertView.setTag(R.id.TAG_VIEW_IS_UNDO, isUndo);

        	if (isUndo) {
        		// If this view should be in UNDO state, show it with the UNDO message
        		holder.contentView.setX(dashboardFragment.getActivity().getBaseContext().getResources().getDimension(R.dimen.dashboard_tabs_content_width));
        		holder.contentView.setAlpha(0f);
        		holder.undoView.setX(0);
        		holder.undoView.setAlpha(1f);
        		
            	convertView.setTag(R.id.TAG_VIEW_IS_UNDO, true);
            	
            	
            	// The listener needs a final reference to this row, and convertView itself is
            	// reassigned above, so it cannot be captured directly.
            	convertViewCopy = convertView;
        		convertView.findViewById(R.id.undo_button).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Animates the content back to zero translation and full opacity over the
						// platform's short animation time; the null listener drops any listener
						// left over from an earlier animation on this view.
						convertViewCopy.findViewById(R.id.content).animate()
						.translationX(0)
						.alpha(1)
		                .setDuration(dashboardFragment.getActivity().getBaseContext().getResources().getInteger(android.R.integer.config_shortAnimTime))
		                .setListener(null);

						convertViewCopy.setTag(R.id.TAG_VIEW_IS_UNDO, false);
						// Clearing the shared id means the next getView pass draws no row in undo
						// state.
						DashboardFragment.idToKeepInUNDOState = null;
					}
        			
        		});
        		
        		
        		
        	} else {
        		// If this view is not in UNDO state, reset it back to its original position, after being recycled.
        		holder.contentView.setX(0);
        		holder.contentView.setAlpha(1f);
        		holder.undoView.setX(0);
        		holder.undoView.setAlpha(1f);
        	}
        	
	    

		return convertView;
	}

	private class ViewHolder {
		TextView titleView;
		TextView messageView;
		ImageView imageView;
		View contentView;
		View undoView;
	}
}
