/*
 * Shows the user's reward transaction history as a list, newest first, under a date bar that
 * follows the dates scrolled past. onCreate hides the list and the placeholder behind a loader,
 * then passes the shared mAccountHistory list to ClientContent.getAccountHistory. On success the
 * callback reads that list, not the response. It sorts the list and notifies the adapter, or shows
 * the placeholder when the list is empty or the call fails. The nested adapter draws each row with
 * alternating colours, a value formatted by reward type, an icon, and a date separator where the
 * day changes.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.AuditTrailResponse;
import com.melbevo.garrolin.core.core.models.AccountTransaction;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Settings_AccountHistoryActivity extends GarrolinBaseFragmentActivity implements NewActionBar.OnBackButtonClickListener {
    private final String TAG = Settings_AccountHistoryActivity.class.getSimpleName();
    /**
     * The same list instance is handed to the adapter and to getAccountHistory, and is sorted in
     * place. Replacing it with a new list would cut the adapter off from the data.
     */
    private List<AccountTransaction> mAccountHistory = new ArrayList<>();
    /**
     * The same pattern both writes the date bar and parses its text back in onScroll, so the two
     * uses must stay in step.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.settings_account_history);

        NewActionBar actionBar = (NewActionBar) findViewById(R.id.action_bar);
        actionBar.setOnBackButtonClickListener(this);

        final TextView dateBar = Utils.findById(Settings_AccountHistoryActivity.this, R.id.reward_date);
        // Today's date fills the bar until the history arrives.
        dateBar.setText(mSimpleDateFormat.format(new Date()));

        final ListView transactionList = (ListView) findViewById(R.id.transaction_list);
        final AccountTransactionAdapter adapter = new AccountTransactionAdapter(this, R.layout.account_transaction_row, mAccountHistory);
        transactionList.setAdapter(adapter);

        final LinearLayout placeholder = (LinearLayout) findViewById(R.id.history_placeholder);

        final ProgressBar cloverLoader = (ProgressBar) findViewById(R.id.in_line_loader);
        // Only the loader is visible until one of the network callbacks decides between the list
        // and the placeholder.
        cloverLoader.setVisibility(View.VISIBLE);

        placeholder.setVisibility(View.GONE);
        transactionList.setVisibility(View.GONE);

        ClientContent.INSTANCE.getAccountHistory(mAccountHistory, new NetworkCallback<AuditTrailResponse>() {
            @Override
            public void onSuccess(final AuditTrailResponse auditResponse) {
                JRGLog.d(TAG + "getAccountHistory", "onSuccess");
                cloverLoader.setVisibility(View.GONE);
                // An empty result is shown the same way as a failure: placeholder visible, list
                // hidden.
                if (mAccountHistory.size() == 0) {
                    placeholder.setVisibility(View.VISIBLE);
                    transactionList.setVisibility(View.GONE);
                } else {
                    placeholder.setVisibility(View.GONE);
                    transactionList.setVisibility(View.VISIBLE);
                    // The list is sorted before notifyDataSetChanged so the first draw is already
                    // newest first. That ordering also makes get(0) the newest transaction for the
                    // date bar.
                    sortTransactions();
                    adapter.notifyDataSetChanged();
                    dateBar.setText(mSimpleDateFormat.format(mAccountHistory.get(0).getRewardDate()));
                }
            }

            @Override
            public void onFailure(final NetworkError error) {
                JRGLog.d(TAG + "getAccountHistory", "onFailure");
                cloverLoader.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
                transactionList.setVisibility(View.GONE);
            }
        });

        transactionList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Holds the first visible index from the previous callback; comparing it with the new
            // index tells the scroll direction.
            private int firstVisiblePositionBuffer = 0;

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Skipped while the list is empty, since there is then no item at the first
                // visible position to read.
                if (mAccountHistory.size() > 0) {
                    AccountTransaction t = (AccountTransaction) transactionList.getItemAtPosition(transactionList.getFirstVisiblePosition());
                    Date currentDate = null;
                    try {
                        // Reads the date currently shown in the bar back into a Date, using the
                        // same MM/dd/yy pattern it was written with.
                        currentDate = mSimpleDateFormat.parse(dateBar.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Scrolling down moves toward older rows, because the list is newest first.
                    // The bar only moves to an earlier date, for example from 03/05/24 to 03/04/24
                    // when the top row's date is 03/04/24.
                    if (firstVisiblePositionBuffer < firstVisibleItem) {
                        if (t.getRewardDate().before(currentDate))
                            dateBar.setText(mSimpleDateFormat.format(t.getRewardDate()));
                    }

                    // Scrolling up moves toward newer rows, so the bar only moves to a later date
                    // than it shows.
                    if (firstVisiblePositionBuffer > firstVisibleItem) {
                        if (t.getRewardDate().after(currentDate))
                            dateBar.setText(mSimpleDateFormat.format(t.getRewardDate()));
                    }
                    // Stored after both checks so the next callback compares against this
                    // position.
                    firstVisiblePositionBuffer = firstVisibleItem;
                }
            }
        });
    }

    private void sortTransactions() {
        // Orders by reward date, descending: if the first date is earlier the comparator returns
        // +1 and places it after. For example, 03/04/24 against 03/05/24 gives +1, so 03/05/24
        // comes first.
        Collections.sort(mAccountHistory, (transaction, t1) -> {
            if (transaction.getRewardDate().before(t1.getRewardDate())) {
                return +1;
            }
            if (transaction.getRewardDate().equals(t1.getRewardDate())) {
                return 0;
            }
            if (transaction.getRewardDate().after(t1.getRewardDate())) {
                return -1;
            }
            return -1;
        }
    );
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home item closes the screen with no exit animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0, 0 right after the back handling suppresses the exit transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackButtonClick() {
        // The custom action bar's back button goes through the same path as the system back key.
        onBackPressed();
    }

    /**
     * Renders one row per transaction from the list it was built with, which is the activity's
     * shared mAccountHistory.
     */
    private static final class AccountTransactionAdapter extends ArrayAdapter<AccountTransaction> {
        private final int layoutResourceId;
        private final List<AccountTransaction> accountHistory;
        private final LayoutInflater inflater;
        /**
         * Formats dates per day, so rows on the same calendar day produce equal strings.
         */
        private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);

        public AccountTransactionAdapter(final Activity context, final int layoutResourceId, final List<AccountTransaction> h) {
            super(context, layoutResourceId, h);
            this.layoutResourceId = layoutResourceId;
            this.accountHistory = h;
            this.inflater = context.getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;

            // New rows are inflated and their child views looked up once, then cached in a
            // ViewHolder tag. Recycled rows reuse that tag.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();

                holder.separator = Utils.findById(convertView, R.id.reward_date_container);
                holder.rewardDate = Utils.findById(convertView, R.id.reward_date);

                holder.container = Utils.findById(convertView, R.id.reward_container);
                holder.rewardDescription = Utils.findById(convertView, R.id.reward_description);
                holder.rewardValue = Utils.findById(convertView, R.id.reward_value);
                holder.image = Utils.findById(convertView, R.id.reward_type_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AccountTransaction transaction = accountHistory.get(position);
            AccountTransaction previousTransaction;
            // Each row is compared with the row above to decide on a separator. Row 0 is compared
            // with itself, so it never shows one; the date bar above the list already shows that
            // day.
            if (position != 0) {
                previousTransaction = accountHistory.get(position - 1);
            } else {
                previousTransaction = accountHistory.get(position);
            }

            if (holder.rewardDescription != null) {
                holder.rewardDescription.setText(transaction.getRewardDescription());
            }

            if (holder.rewardValue != null) {
                // The format depends on the reward type. For example, CASH 2.5 shows "$2.50" and
                // TOKENS 12.0 shows "12 Tokens". For any other type the text is not set here.
                if (transaction.getRewardType().equals("CASH"))
                    holder.rewardValue.setText(String.format(Locale.US, "$%.2f", transaction.getRewardValue()));
                else if (transaction.getRewardType().equals("TOKENS"))
                    holder.rewardValue.setText(String.format(Locale.US, "%.0f Tokens", transaction.getRewardValue()));
                else if (transaction.getRewardType().equals("ENTRIES"))
                    holder.rewardValue.setText(String.format(Locale.US, "%.0f Entries", transaction.getRewardValue()));
            }


            if (holder.image != null) {
                // Stays 0 when the category matches none of the cases below.
                int rewardcategoryIcon = 0;
                switch (transaction.getRewardCategory()) {
                    case "DAILYREWARD":
                        rewardcategoryIcon = R.drawable.reward_category_daily;
                        break;
                    case "SCRATCHCARD":
                        rewardcategoryIcon = R.drawable.reward_category_scratchcard;
                        break;
                    case "APPINSTALL":
                        rewardcategoryIcon = R.drawable.reward_category_install;
                        break;
                    case "REFERAFRIEND":
                        rewardcategoryIcon = R.drawable.reward_category_friend;
                        break;
                }
                // No image URL: show the category icon.
                if (TextUtils.isEmpty(transaction.getRewardImageUrl())) {
                    Glide.with(getContext()).load(rewardcategoryIcon).into(holder.image);
                } else {
                    // Loads the remote image, using the category icon both while loading and on
                    // error. The listener logs failed loads, tagged with this activity's name.
                    Glide.with(getContext()).load(transaction.getRewardImageUrl())
                            // Fallback due to an error.
                            .error(rewardcategoryIcon)
                            // Fallback while loading.
                            .placeholder(rewardcategoryIcon)
                            .listener(GlideUtils.getLoggingRequestListener(transaction.getRewardImageUrl(), GlideUtils.getImageLoadingFailedEventMetaData(Settings_AccountHistoryActivity.class.getSimpleName(), null))).into(holder.image);
                }
            }
            // Even rows get a white container with grey children, and odd rows swap the two
            // colours. Both branches set every view, so a recycled row never keeps the colours of
            // its old position.
            if (position % 2 == 0) {

                if (holder.container != null) {
                    holder.container.setBackgroundResource(R.color.white_approved);
                }
                holder.rewardValue.setBackgroundResource(R.color.grey_light);
                holder.rewardDescription.setBackgroundResource(R.color.grey_light);
                holder.image.setBackgroundResource(R.color.grey_light);
            } else {

                if (holder.container != null) {
                    holder.container.setBackgroundResource(R.color.grey_light);
                }
                holder.rewardValue.setBackgroundResource(R.color.white_approved);
                holder.rewardDescription.setBackgroundResource(R.color.white_approved);
                holder.image.setBackgroundResource(R.color.white_approved);
            }
            // Compares formatted day strings rather than Date objects, so two rewards at different
            // times on 03/05/24 share one separator. The separator is shown only where the day
            // changes.
            if (!mSimpleDateFormat.format(transaction.getRewardDate()).equals(mSimpleDateFormat.format(previousTransaction.getRewardDate()))) {
                if (holder.separator != null && holder.rewardDate != null) {
                    holder.separator.setVisibility(View.VISIBLE);
                    holder.rewardDate.setText(mSimpleDateFormat.format(transaction.getRewardDate()));
                }
            } else {
                if (holder.separator != null) {
                    holder.separator.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * Caches the row's child views, found once at inflation. Any of them may be null if the
         * row layout lacks that id, which is why most uses check for null.
         */
        private class ViewHolder {
            TextView rewardDate;
            TextView rewardDescription;
            TextView rewardValue;
            ImageView image;

            View separator;
            View container;
        }
    }

}
