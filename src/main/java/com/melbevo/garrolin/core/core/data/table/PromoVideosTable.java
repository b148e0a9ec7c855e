/*
 * Declares a one-column table of promo video strings. It builds a row from a single string and
 * reads every row of a cursor into a list of PromoVideo holders.
 */
package com.melbevo.garrolin.core.core.data.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.data.ColumnHelper;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;

import java.util.ArrayList;
import java.util.List;

public class PromoVideosTable {
    public static final String TBL_NAME = PromoVideosTable.class.getSimpleName();

    public static final ColumnHelper COL_PROMO_VIDEO = ColumnHelper.createStringColumn("promo_video");

    public static final ColumnHelper[] COLUMNS = {
            COL_PROMO_VIDEO,
    };

    public static class PromoVideo {

        private String promo_video;

        public PromoVideo() {
            this.promo_video = "";
        }

        public String getPromoVideo() {
            return promo_video;
        }

        public void setPromoVideo(String mPromoVideo) {
            this.promo_video = mPromoVideo;
        }

        /**
         * Returns null, not an empty list, when there are no rows. Rows are read with moveToNext
         * from the cursor's current position: a fresh cursor at position -1 yields every row, but
         * one already moved to the first row would skip it. The list is presized to the row count.
         */
        public static List<PromoVideo> fromCursor(Cursor c) {
            if (c.getCount() < 1) {
                return null;
            } else {
                final List<PromoVideo> mPromoVideos = new ArrayList<PromoVideo>(c.getCount());
                while (c.moveToNext()) {
                    mPromoVideos.add(GarrolinDBUtil.getObjectFromCursor(PromoVideo.class, c, new PromoVideo()));
                }
                return mPromoVideos;
            }
        }
    }

    /**
     * Wraps the single string in a one-column row; the value is passed straight through.
     */
    public static ContentValues getContentValues(String mPromoVideo) {
        final ContentValues cv = new ContentValues();
        cv.put(COL_PROMO_VIDEO.getColumnName(), mPromoVideo);
        return cv;
    }
}
