/*
 * Turns a list of challenge groups into ListView rows, each showing the group's challenge text,
 * its opportunity count and an icon that alternates by row. Each row is inflated once and then
 * reused through a ViewHolder stored as the view's tag, so findViewById and font setup run only
 * for new rows. The list comes from setChallengeGroups and has to be set before the list view asks
 * for a count.
 */
package com.evbevik.prizewheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelGetMoreSpinsResponse;
import com.melbevo.garrolin.core.core.utils.FontManager;

import java.util.List;

/**
 * Lists the challenges that award extra prize wheel spins.
 *
 */
public class MoreSpinsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Read directly by getCount, getItem and getView, so it must be set before the adapter is
     * attached to a list.
     */
    private List<PrizeWheelGetMoreSpinsResponse.ChallengeGroup> challengeGroups;

    public void setChallengeGroups(List<PrizeWheelGetMoreSpinsResponse.ChallengeGroup> challengeGroups) {
        this.challengeGroups = challengeGroups;
    }

    public MoreSpinsAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class ViewHolder {
        ImageView imageView;
        TextView titleTextView;
        TextView spinNumberTextView;
        TextView spinTextView;
    }

    @Override
    public int getCount() {
        return challengeGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return challengeGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, -1, so the list has no stable ids to rely on.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // Fonts are applied only when a row is first inflated; a recycled row keeps both its font
        // and the views cached in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.prizewheel_morespins_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.spinNumberTextView = (TextView) convertView.findViewById(R.id.spinNumber);
            viewHolder.spinTextView = (TextView) convertView.findViewById(R.id.spinLabel);

            FontManager.getInstance()
                    .setFont(viewHolder.spinNumberTextView, context.getString(R.string.FONT_ALLER_BOLD));
            FontManager.getInstance()
                    .setFont(viewHolder.spinTextView, context.getString(R.string.FONT_ALLER_BOLD));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PrizeWheelGetMoreSpinsResponse.ChallengeGroup group = challengeGroups.get(position);
        // Rows alternate between the play and download icons.
        if (position % 2 == 0) {
            // Even positions get the play icon and odd ones the download icon, so rows 0, 1 and 2
            // show play, download and play.
            viewHolder.imageView.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.prizewheel_morespins_icon_play));
        } else {
            viewHolder.imageView.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.prizewheel_morespins_icon_download));
        }

        viewHolder.titleTextView.setText(group.getChallenge());
        // The count is concatenated into a String so that setText receives text.
        viewHolder.spinNumberTextView.setText("" + group.getNumOpps());

        return convertView;
    }
}
